package app.velroria.Velroria.support

import android.Manifest
import android.app.Activity
import android.net.Uri
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.velroria.Velroria.AppRun
import app.velroria.Velroria.R
import app.velroria.Velroria.model.AuthModel
import app.velroria.Velroria.view.ChatActivity
import app.velroria.Velroria.view.ImagePickerActivity
import app.di.NetworkModule
import common.AuthStore
import common.PreferenceStorage
import common.ServerOverride
import io.socket.client.IO
import app.velroria.Velroria.storage.UserDataHandler
import org.json.JSONObject
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The support chat (ChatActivity) against the stub's messages pages and its Socket.IO chat. */
@RunWith(RobolectricTestRunner::class)
class SupportChatTest {
    /**
     * Added to the clock so that two users made in the same run get different phones. 42 is padded
     * by "%07d" to "0000042", giving "09120000042".
     */
    private var phones = 0

    /** A user logged in with the stub's code, its token stored as the app stores it; returns the token. */
    private fun loggedIn(): String {
        val app = RuntimeEnvironment.getApplication()
        val storage = PreferenceStorage(app)
        val client = NetworkModule.provideOkHttpClient(AuthStore(UserDataHandler(app, storage)))
        val api = NetworkModule.provideApiService(NetworkModule.provideRetrofit(client, NetworkModule.provideGsonConverterFactory()))
        val phone = "0912" + "%07d".format(System.nanoTime() % 10000000 + ++phones)
        AppRun.backend
        api.sendPhone(AuthModel(phone, "")).execute()
        val token = api.verifyCode(AuthModel(phone, AppRun.backend.lastCode(phone))).execute().body()!!.token!!
        // Stored under the key the app reads the access token from.
        storage.putString("AccessTokenPref", token)
        return token
    }

    /** The user's earlier messages, sent over the stub's chat socket as another device of theirs would. */
    private fun sentBefore(token: String, texts: List<String>) {
        // rewrite points the chat host at the stub. The token goes in the query, and only the
        // websocket transport is used.
        val socket = IO.socket(ServerOverride.rewrite("https://chat.example"), IO.Options().apply {
            query = "token=$token"; transports = arrayOf("websocket")
        })
        val echoed = CountDownLatch(texts.size + 1) // the join's history, then each message back
        socket.on("messages") { echoed.countDown() }
        val joined = CountDownLatch(1)
        // Listeners are registered before connect, so an early event is not missed.
        socket.on("connect") { joined.countDown() }
        socket.connect()
        assertTrue(joined.await(10, TimeUnit.SECONDS))
        // The join comes before any message, and its history is counted by the latch above.
        socket.emit("join", JSONObject(mapOf("category" to "support")).toString())
        for (text in texts) {
            socket.emit("message", JSONObject(mapOf("mode" to "text", "category" to "support", "message" to text)).toString())
            Thread.sleep(5)
        }
        assertTrue(echoed.await(10, TimeUnit.SECONDS))
        socket.disconnect()
    }

    /** The support category opened as SupportFragment opens it. */
    private lateinit var controller: ActivityController<ChatActivity>

    private fun openSupport(token: String): ChatActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatActivity::class.java)
            .putExtra("chatType", "support").putExtra("chatToken", token).putExtra("chatFromAuth", false)
        controller = AppRun.launch(ChatActivity::class.java, intent)
        AppRun.idle(3000) // the socket's join and, after two seconds, the first page
        return controller.get()
    }

    /**
     * nulls are kept, so positions match the adapter's.
     */
    private fun shown(chat: ChatActivity) = chat.messages.map { it?.message }

    @Test
    fun historyPagesThenASentTextComesBack() {
        val token = loggedIn()
        sentBefore(token, (1..12).map { "m$it" })
        val chat = openSupport(token)
        // 12 sent, and the first page holds the newest ten, m3 to m12.
        assertEquals((3..12).map { "m$it" }, shown(chat))

        val list = chat.findViewById<RecyclerView>(R.id.CHAContentRv)
        // A scroll far past the list's height reaches the top, which loads the older page with m1
        // and m2.
        list.scrollBy(0, -100000)
        AppRun.idle(1000)
        assertEquals((1..12).map { "m$it" }, shown(chat))

        val send = chat.findViewById<View>(R.id.CHASend)
        // Blank text keeps send disabled.
        chat.binding.CHAInsertTextArea.setText("  ")
        assertFalse(send.isEnabled)
        chat.binding.CHAInsertTextArea.setText("Hello")
        assertTrue(send.isEnabled)
        send.performClick()
        assertFalse(send.isEnabled)
        AppRun.idle(1000)
        assertEquals("Hello", shown(chat).last())
        // 12 earlier messages plus the sent one: the text comes back once.
        assertEquals(13, shown(chat).size)
    }

    @Test
    fun withoutTheServerTheCachedFirstPageIsShown() {
        val token = loggedIn()
        sentBefore(token, listOf("a", "b", "c"))
        // The first open fills the cache with the first page; the activity is then finished.
        openSupport(token).finish()
        val server = System.getProperty(ServerOverride.PROPERTY)
        // Nothing listens on port 1, so every request fails.
        System.setProperty(ServerOverride.PROPERTY, "http://127.0.0.1:1")
        try {
            val chat = openSupport(token)
            assertEquals(listOf("a", "b", "c"), shown(chat))
            assertEquals(chat.getString(R.string.ServerError), ShadowToast.getTextOfLatestToast())
        } finally {
            System.setProperty(ServerOverride.PROPERTY, server)
        }
    }

    @Test
    fun aVoiceIsRecordedSentAndPlayed() {
        val token = loggedIn()
        sentBefore(token, listOf("Hello"))
        val chat = openSupport(token)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        chat.binding.CHAMicrophone.performClick() // granted: Dexter answers at once
        // Long enough for the timer to move off its placeholder.
        AppRun.idle(2500)
        assertEquals(View.VISIBLE, chat.binding.CHARecorderControllerArea.visibility)
        assertNotEquals(chat.getString(R.string.TimerPlaceholder), chat.binding.CHAVoiceTimer.text.toString()) // it counts
        chat.binding.CHAStopRecord.performClick()
        File(chat.voicePath).writeBytes(byteArrayOf(1, 2, 3)) // what the recorder wrote (Robolectric's writes nothing)
        chat.binding.CHASendVoice.performClick()
        assertEquals(View.VISIBLE, chat.binding.CHAMicrophone.visibility)
        AppRun.idle(1000)
        val voice = chat.messages.last()!!
        assertEquals("voice", voice.mode)

        val url = ServerOverride.rewrite("https://media.example" + voice.voicePath)
        // ShadowMediaPlayer needs media info for the exact data source. MediaInfo(1000, 0) is 1000
        // ms long and prepares with no delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(1000, 0))
        val row = chat.binding.CHAContentRv.findViewHolderForAdapterPosition(chat.messages.size - 1)!!.itemView
        val play = row.findViewById<View>(R.id.userVoiceMessageBtn)
        play.performClick()
        AppRun.idle(300)
        assertTrue(chat.mediaPlayer!!.isPlaying)
        play.performClick() // stopped, then tapped twice before the voice is prepared
        play.performClick(); play.performClick()
        shadowOf(chat.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE) // as a device's player
        AppRun.idle(300)
        assertTrue(chat.mediaPlayer?.isPlaying == true)
        play.performClick(); play.performClick() // stopped, and tapped again: it is being prepared when the screen closes
        // With ASSERT, a player call in a wrong state throws, so the destroy below fails if
        // closing during preparation misuses the player.
        shadowOf(chat.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT) // throws, as a device's

        // the voice's row taken again for the text, as the list recycles its rows: only the text is shown
        val reused = chat.binding.CHAContentRv.findViewHolderForAdapterPosition(chat.messages.size - 1)!!
        // Binds the text's position into the holder that showed the voice.
        chat.binding.CHAContentRv.adapter!!.onBindViewHolder(reused, chat.messages.indexOfFirst { it?.message == "Hello" })
        assertTrue(reused.itemView.findViewById<View>(R.id.userTextMessageBody).isShown)
        assertFalse(reused.itemView.findViewById<View>(R.id.userVoiceMessageLay).isShown)
        controller.pause().stop().destroy()
    }

    @Test
    fun aPickedImageIsSent() {
        val token = loggedIn()
        val chat = openSupport(token)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        chat.binding.CHAPhoto.performClick()
        val picker = shadowOf(chat).nextStartedActivityForResult
        assertEquals(ImagePickerActivity::class.java.name, picker.intent.component!!.className)
        // A real PNG from the stub stands for the picker's cropped file.
        val cropped = Uri.fromFile(File("stubs/backend/media/book.png").absoluteFile)
        shadowOf(chat).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra("path", cropped))
        AppRun.idle(1000)
        val image = chat.messages.last()!!
        assertEquals("image", image.mode)
        // The stub stores chat images under "/uploads/chat/".
        assertTrue(image.imagePath!!.startsWith("/uploads/chat/"))
    }
}
