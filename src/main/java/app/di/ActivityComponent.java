/*
 * Activity-scoped Hilt component that hands view-model factory data and fragment components to the
 * framework. It keeps the singleton and activity-retained components it was built from and passes
 * them on. getHiltInternalFactoryFactory feeds both into a ViewModelComponentBuilder together with
 * the set of view-model class names. fragmentComponentBuilder builds FragmentComponentImpl objects
 * that point back at this component. Nothing here is cached, so every call to either method builds
 * new objects.
 */
package app.di;

import androidx.fragment.app.Fragment;

import app.database.dao.ViewModelComponentBuilder;

import app.velroria.listeners.ActionCallback;
import app.velroria.listeners.DetailEntryPoint;
import app.velroria.listeners.DownloadListener;
import app.velroria.listeners.EmptyCallback;
import app.velroria.listeners.HostEntryPoint;
import app.velroria.listeners.LoginEntryPoint;
import app.velroria.listeners.SplashEntryPoint;

import app.velroria.flashcard.LessonEntryPoint;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;

import intro.IntroEntryPoint;

import java.util.HashMap;
import java.util.Map;

/**
 * Activity-level component.
 * Provides access to activity-scoped dependencies.
 */
public final class ActivityComponent implements
        DownloadListener,
        HostEntryPoint,
        LoginEntryPoint,
        ActionCallback,
        EmptyCallback,
        DetailEntryPoint,
        IntroEntryPoint,
        LessonEntryPoint,
        SplashEntryPoint,
        dagger.hilt.android.components.ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent {

    public final SingletonComponent singletonComponent;
    public final ActivityRetainedComponent activityRetainedComponent;
    /**
     * Lets the anonymous builder below refer to this component, since inside that builder this
     * means the builder itself.
     */
    public final ActivityComponent self = this;

    public ActivityComponent(
            SingletonComponent singletonComponent,
            ActivityRetainedComponent activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    /**
     * The key set must hold exactly the 15 names that ViewModelProviders.getHiltViewModelMap
     * registers, and a view model added to one list but not the other breaks that pairing. Adding
     * a name here also means growing the array size and the arraycopy count.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Class names of all view models the factory can create
        String[] viewModelNames = {"app.velroria.Velroria.viewModel.LoginViewModel", "app.velroria.Velroria.viewModel.MainAppViewModel",
                "app.velroria.Velroria.viewModel.OtherViewModel",
                "app.velroria.Velroria.viewModel.PopUpMediaActivityViewModel",
                "app.velroria.Velroria.viewModel.PopUpSettingViewModel", "app.velroria.Velroria.viewModel.ProfileViewModel",
                "app.velroria.Velroria.viewModel.ShareViewModel", "app.velroria.Velroria.viewModel.SplashViewModel",
                "app.velroria.Velroria.viewModel.SupportViewModel"};
        Object[] keys = new Object[15];
        keys[0] = "app.velroria.Velroria.viewModel.BooksViewModel";
        keys[1] = "app.velroria.Velroria.viewModel.ChildExerciseViewModel";
        keys[2] = "app.velroria.Velroria.viewModel.CourseViewModel";
        keys[3] = "app.velroria.Velroria.viewModel.FinancialViewModel";
        keys[4] = "app.velroria.Velroria.viewModel.HomeViewModel";
        keys[5] = "app.velroria.Velroria.viewModel.LessonViewModel";
        // Copies all 9 names into slots 6 to 14, so keys ends up with 6 + 9 = 15 filled entries
        // and no null.
        System.arraycopy(viewModelNames, 0, keys, 6, 9);
        Map<String, Boolean> keySet = new HashMap<>();
        // Every value is true; only which names are present matters. LazyClassKeyMap then lets the
        // factory look a view model up by its Class through the class name.
        for (Object key : keys) keySet.put((String) key, true);
        ViewModelComponentBuilder builder = new ViewModelComponentBuilder(singletonComponent, activityRetainedComponent);
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(LazyClassKeyMap.of(keySet), builder);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilder() {
            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                return this;
            }

            @Override
            public dagger.hilt.android.components.FragmentComponent build() {
                // Each build makes a new FragmentComponentImpl that shares this activity component
                // and its singleton component.
                return new FragmentComponentImpl(singletonComponent, self);
            }
        };
    }
}
