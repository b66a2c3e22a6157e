package app.velroria.fragment

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.di.NetworkModule
import app.velroria.Velroria.model.AuthModel
import app.velroria.Velroria.storage.UserDataHandler
import common.AuthStore
import common.PreferenceStorage
import common.ServerOverride
import checkout.VideoPlayerFragment
import com.google.android.exoplayer2.Player
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import androidx.recyclerview.widget.RecyclerView
import app.velroria.Velroria.AppRun
import app.velroria.Velroria.R
import app.velroria.Velroria.view.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NewsAndInviteTest {
    /**
     * The !! fails the test when the frame is empty.
     */
    private fun shown(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.mainActivityFrameLayout)!!

    @Test
    fun newsListThenANewsPage() {
        AppRun.loggedInWithContent()
        val main = AppRun.launch(MainActivity::class.java).get()
        AppRun.idle(500)
        main.findViewById<View>(R.id.mNews).performClick() // in the top sheet
        AppRun.idle(1500)
        val news = shown(main) as NewsFragment
        val list = news.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The news list has a single item.
        assertEquals(1, list.adapter!!.itemCount)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("دوره جدید", row.findViewById<TextView>(R.id.NIL_TopTitle).text.toString())
        row.findViewById<View>(R.id.NIL_CardMain).performClick()
        AppRun.idle(1000)
        val page = shown(main) as NewsDataFragment
        assertEquals("دوره جدید", page.requireView().findViewById<TextView>(R.id.NDF_TitleTxt).text.toString())
        assertEquals("دوره گرامر مقدماتی اکنون در دسترس است.", page.requireView().findViewById<TextView>(R.id.NDF_Body).text.toString())
        // Opening a page records the news as seen under its id.
        assertNotNull(runBlocking { news.getViewModel().repository.database.seenContentDao().findSeenContent("news1") })
    }

    @Test
    fun inviteCodeWrongThenRight() {
        val app = RuntimeEnvironment.getApplication()
        // A separate API client, outside the app's injection, registers a second user to act as
        // the inviter.
        val api = NetworkModule.provideApiService(NetworkModule.provideRetrofit(
            NetworkModule.provideOkHttpClient(AuthStore(UserDataHandler(app, PreferenceStorage(app)))), NetworkModule.provideGsonConverterFactory()))
        // Read only for the side effect of its getter, before the direct calls below.
        AppRun.backend
        api.sendPhone(AuthModel("09350000999", "")).execute()
        // Logs in with the code the backend issued for that phone; the reply carries the inviter's
        // own code.
        val inviter = api.verifyCode(AuthModel("09350000999", AppRun.backend.lastCode("09350000999"))).execute().body()!!
        AppRun.loggedInWithContent()
        val main = AppRun.launch(MainActivity::class.java).get()
        AppRun.idle(500)
        main.findViewById<View>(R.id.mLottery).performClick()
        AppRun.idle(1500)
        val lottery = shown(main) as LotteryPointsFragment
        assertEquals("0 امتیاز", lottery.binding.scoreText.text.toString())
        val ownCode = lottery.binding.ownCodeText.text.toString()
        assertTrue(ownCode.startsWith("VL"))
        lottery.binding.shareButton.performClick()
        // Sharing goes through a chooser, so the text is in the intent under EXTRA_INTENT.
        val shared = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(ownCode))

        // A well-formed code that belongs to no user is refused.
        lottery.binding.inviterCodeInput.setText("VL00000")
        lottery.binding.codeButton.performClick()
        AppRun.idle(1000)
        assertEquals(main.getString(R.string.IncorrectInviterCode), ShadowToast.getTextOfLatestToast())

        lottery.binding.inviterCodeInput.setText(inviter.inviteCode)
        lottery.binding.codeButton.performClick()
        AppRun.idle(1000)
        assertEquals(main.getString(R.string.AddInviterSuccess), ShadowToast.getTextOfLatestToast())
        // A valid inviter code raises the score from 0 to 10.
        assertEquals("10 امتیاز", lottery.binding.scoreText.text.toString())
        assertEquals(View.VISIBLE, lottery.binding.inviterArea.visibility)
    }

    // the player's state once it has loaded its video or failed to
    private fun loaded(player: VideoPlayerFragment): Int {
        // A load error also ends the wait, so the assertion that follows reports the state instead
        // of timing out.
        AppRun.until { player.player!!.playbackState == Player.STATE_READY || player.player!!.playerError != null }
        return player.player!!.playbackState
    }

    @Test
    fun aHelpVideoAndAVideoNewsPlay() {
        AppRun.loggedInWithContent()
        val main = AppRun.launch(MainActivity::class.java).get()
        AppRun.idle(500)
        main.findViewById<View>(R.id.mHelp).performClick()
        AppRun.idle(1500)
        val list = shown(main).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.itemText).performClick()
        AppRun.idle(500)
        val player = main.supportFragmentManager.findFragmentByTag("dialog") as VideoPlayerFragment
        // The expected URL goes through the same rewrite as the app's.
        assertEquals(ServerOverride.rewrite("https://media-host.example/media/video.mp4"),
            player.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertEquals(Player.STATE_READY, loaded(player)) // the server's video, loaded
        player.dismiss()
        main.findViewById<View>(R.id.mVideoNews).performClick() // in the top sheet
        AppRun.idle(1500)
        val news = shown(main).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        news.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.NIL_CardMain).performClick()
        AppRun.idle(500)
        val video = main.supportFragmentManager.findFragmentByTag("dialog") as VideoPlayerFragment
        assertEquals(Player.STATE_READY, loaded(video))
    }
}
