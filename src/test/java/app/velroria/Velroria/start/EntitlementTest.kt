package app.velroria.Velroria.start

import app.di.SingletonComponent
import app.velroria.Velroria.AppRun
import app.velroria.Velroria.Velroria
import app.velroria.Velroria.api.ApiService
import app.velroria.Velroria.data.AppDatabase
import app.velroria.Velroria.view.MainActivity
import app.velroria.Velroria.view.SplashActivity
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The splash saves what the server says the user owns (its unblockeds) to the database. */
@RunWith(RobolectricTestRunner::class)
class EntitlementTest {
    @Test
    fun aPaidLessonIsUnblockedInTheDatabaseByTheSplash() {
        AppRun.loggedInWithContent()
        val app = RuntimeEnvironment.getApplication() as Velroria
        val singleton = app.generatedComponent() as SingletonComponent
        val api = singleton.apiServiceProvider.get() as ApiService
        // The response body holds a "/pay/" link; the payment id is the text after "/pay/" up to
        // the next quote.
        val payment = api.postPurchase("purchase/lesson", """{"id":"words-p1-k1-l2"}""".toRequestBody(ApiService.JSON_MEDIA_TYPE))
            .execute().body()!!.string()
        // The payment is marked paid before the splash starts, so the splash's request already
        // sees it.
        AppRun.backend.markPaid(payment.substringAfter("/pay/").substringBefore('"'))

        val splash = AppRun.launch(SplashActivity::class.java).get()
        assertEquals(MainActivity::class.java.name, AppRun.nextStarted(splash)?.component?.className)
        val database = (singleton.databaseProvider.get() as AppDatabase).openHelper.readableDatabase
        // Both conditions are required, so a lesson that is unblocked but has no expiry does not
        // count.
        val unblocked = { database.query("SELECT id FROM lesson_table WHERE unblocked = 1 AND expireDate IS NOT NULL")
            .use { generateSequence { if (it.moveToNext()) it.getString(0) else null }.toList() } }
        // Saving can still be going on after Main is started, so the test waits for a row before
        // comparing the exact list.
        AppRun.until { unblocked().isNotEmpty() }
        assertEquals(listOf("words-p1-k1-l2"), unblocked())
    }
}
