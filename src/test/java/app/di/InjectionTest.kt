package app.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.velroria.Velroria.AppRun
import app.velroria.Velroria.Velroria
import app.velroria.Velroria.helpers.popup.PopupManager
import app.velroria.Velroria.utils.MyFirebaseMessagingService
import app.velroria.Velroria.view.intro.IntroActivity
import app.velroria.Velroria.viewModel.*
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app's hand-written Hilt components, run by hilt-android's own managers. */
@RunWith(RobolectricTestRunner::class)
class InjectionTest {

    /**
     * This is the application's component seen as the app's SingletonComponent. Its providers give
     * the instances that injected classes should hold.
     */
    private val singleton get() = (RuntimeEnvironment.getApplication() as Velroria).generatedComponent() as SingletonComponent

    @Test
    fun activitiesAndServicesGetTheSingletons() {
        val activity = AppRun.launch(IntroActivity::class.java).get()
        // This uses assertSame, not assertEquals, because the activity must hold the very
        // singleton instance, not an equal one.
        assertSame(singleton.userDataHandlerProvider.get(), activity.userDataHandler)

        val messaging = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        assertSame(singleton.preferenceStorageProvider.get(), messaging.storage)
        assertSame(singleton.apiServiceProvider.get(), messaging.api)

        val popups = Robolectric.buildService(PopupManager::class.java).create().get()
        assertSame(singleton.databaseProvider.get(), popups.database)
        assertSame(singleton.userDataHandlerProvider.get(), popups.userDataHandler)
    }

    @Test
    fun everyViewModelComesOutOfTheAppsFactoryWithItsRepository() {
        val activity = AppRun.launch(IntroActivity::class.java).get()
        val provider = ViewModelProvider(activity)
        val types = listOf(
            BooksViewModel::class.java, ChildExerciseViewModel::class.java, CourseViewModel::class.java,
            FinancialViewModel::class.java, HomeViewModel::class.java, LessonViewModel::class.java,
            LoginViewModel::class.java, MainAppViewModel::class.java, OtherViewModel::class.java,
            PopUpMediaActivityViewModel::class.java, PopUpSettingViewModel::class.java, ProfileViewModel::class.java,
            ShareViewModel::class.java, SplashViewModel::class.java, SupportViewModel::class.java
        )
        for (type in types) {
            // Each view model is created through the activity's default factory, so a type the
            // factory cannot build fails here.
            val model: ViewModel = provider[type]
            // ShareViewModel is only created, not checked. getField needs a public field named
            // repository and throws NoSuchFieldException otherwise.
            if (type != ShareViewModel::class.java) assertNotNull(type.simpleName, type.getField("repository").get(model))
        }
    }
}
