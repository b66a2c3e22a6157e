package app.velroria.Velroria.api

import android.app.Application
import api.FileDownloadApi
import app.di.NetworkModule
import app.velroria.Velroria.AppRun
import app.velroria.Velroria.model.AuthModel
import app.velroria.Velroria.model.ChatReceiveModel
import app.velroria.Velroria.storage.UserDataHandler
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.skydoves.sandwich.ApiResponse
import common.AuthStore
import common.PreferenceStorage
import common.ServerOverride
import io.socket.client.IO
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.StubBackend
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger

/** The app's server calls, through its own ApiService and clients, against stubs/backend started here. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServerApiTest {

    /**
     * A getter, so every use reads AppRun.backend at that moment rather than a copy taken at
     * construction.
     */
    private val backend get() = AppRun.backend

    /**
     * Reads the backend while the fields are set up, before the client and API below exist, so the
     * backend this class talks to is reached first.
     */
    private val storage = PreferenceStorage(RuntimeEnvironment.getApplication()).also { backend }
    /**
     * This storage instance is also the one login writes the token into, so a saved token and the
     * client's AuthStore share one place.
     */
    private val client = NetworkModule.provideOkHttpClient(AuthStore(UserDataHandler(RuntimeEnvironment.getApplication(), storage)))
    private val api = NetworkModule.provideApiService(NetworkModule.provideRetrofit(client, NetworkModule.provideGsonConverterFactory()))

    /**
     * Builds a JSON request body from pairs, so json("id" to "book1") sends {"id":"book1"}. Lists
     * and maps given as values are written as JSON arrays and objects.
     */
    private fun json(vararg pairs: Pair<String, Any>) = JSONObject(mapOf(*pairs)).toString().toRequestBody(ApiService.JSON_MEDIA_TYPE)

    /** Logs in with the code the server sent and keeps the token where the app keeps it. */
    private fun login(phone: String): String {
        // An empty code asks the server to send one. backend.lastCode then reads that code from
        // the backend instead of from a message.
        assertEquals(200, api.sendPhone(AuthModel(phone, "")).execute().code())
        val profile = api.verifyCode(AuthModel(phone, backend.lastCode(phone))).execute().body()!!
        storage.putString("AccessTokenPref", profile.token)
        // The test fails here if the verify answer carries no token.
        return profile.token!!
    }

    @Test
    fun phoneLoginWithTheGeneratedCode() {
        val logged = mutableListOf<String>()
        val log = object : Handler() {
            // The lock keeps the list consistent if records are published from threads other than
            // the test's.
            override fun publish(record: LogRecord) { synchronized(logged) { logged += record.message } }
            override fun flush() {}
            override fun close() {}
        }
        // Attached to the root logger, so records from every logger reach it.
        Logger.getLogger("").addHandler(log)
        // Before login there is no token, and the splash is refused.
        assertEquals(401, api.getSplash().execute().code())
        val token = login("09120000001")
        assertEquals("09120000001", api.fetchProfile().execute().body()!!.phone)
        // Removed before the checks, so the calls after this point add nothing to the list.
        Logger.getLogger("").removeHandler(log)
        // the calls are logged, but not the user's token or the answers' contents
        assertTrue(logged.any { it.contains("/user/profile") })
        // The trailing quote matches the number as it appears inside a JSON body, so this checks
        // that no request or answer body was logged.
        assertTrue(logged.none { it.contains(token) || it.contains("09120000001\"") })
        val splash = api.getSplash().execute().body()!!
        assertTrue(splash.first)
        assertEquals(10, splash.latestSupportBuildNumber)
    }

    @Test
    fun wrongAndRepeatedCodesGetTheStatusCodesTheAppHandles() {
        val phone = "09120000002"
        api.sendPhone(AuthModel(phone, "")).execute()
        // A second code request right after the first is refused.
        assertEquals(429, api.sendPhone(AuthModel(phone, "")).execute().code())
        val code = backend.lastCode(phone)
        // A code that differs from the real one whatever the real one is.
        val wrong = if (code == "00000") "11111" else "00000"
        assertEquals(403, api.verifyCode(AuthModel(phone, wrong)).execute().code())
        assertEquals(200, api.verifyCode(AuthModel(phone, code, androidId = "device-1")).execute().code())
        // A code already used once is refused on its second use.
        assertEquals(403, api.verifyCode(AuthModel(phone, code)).execute().code())
        api.sendPhone(AuthModel(phone, "")).execute()
        // A fresh code verified from a second device gets 402 after device-1 has logged in.
        assertEquals(402, api.verifyCode(AuthModel(phone, backend.lastCode(phone), androidId = "device-2")).execute().code())
        repeat(3) { api.verifyCode(AuthModel(phone, wrong)).execute() }
        // After three wrong codes even the right code from the known device is refused with 429.
        assertEquals(429, api.verifyCode(AuthModel(phone, backend.lastCode(phone), androidId = "device-1")).execute().code())
    }

    @Test
    fun contentAndLessons() {
        login("09120000003")
        val db = api.initDatabase("https://learnapp.example/api/v2/database/init").execute().body()!!
        // The four content types, in the order the answer lists them.
        assertEquals(listOf("words", "course", "longText", "alphabet"), db.db.map { it.type })
        val course = db.db[0].parentCourses!![0].courses!![0]
        val cards = course.lessons!![0].flashCards!![0].cards!!
        assertEquals(2, cards.size)
        assertEquals("book1", db.books[0].sessions!![0].book)
        val lessons = api.getLessonsByCourse("https://learnapp.example/api/v1/user/mainapp/course/lesson?courseId=${course.id}").execute().body()!!
        // Before any purchase no lesson is unblocked.
        assertEquals(listOf(false, false), lessons.map { it.unblocked })
        val sessions = api.getUserSessions("https://service.example/api/v1/user/mainapp/session?id=book1").execute().body()!!
        assertEquals(listOf(false, false, false), sessions.map { it.unblocked })
    }

    @Test
    fun aPurchaseStaysUnpaidUntilMarkedPaid() {
        login("09120000004")
        val lessonUrl = "https://learnapp.example/api/v1/user/mainapp/course/lesson?courseId=words-p1-k1"
        val pre = api.get("https://shop.example/api/v1/purchase/pre?id=words-p1-k1-l2").execute().body()!!
        // Both prices are 45000 for this lesson.
        assertEquals(45000 to 45000, pre.lessonPrice to pre.coursePrice)
        val unpaid = api.postPurchase("https://service.example/api/v1/purchase/lesson", json("id" to "words-p1-k1-l2")).execute()
        val payUrl = JSONObject(unpaid.body()!!.string()).getString("url")
        // The plain client fetches the payment page. It is the same client that carries the auth
        // header.
        assertTrue(client.newCall(Request.Builder().url(payUrl).build()).execute().body!!.string().contains("Not paid"))
        assertFalse(api.getLessonsByCourse(lessonUrl).execute().body()!![1].unblocked)
        // An unpaid purchase leaves the lesson locked and the purchase history empty.
        assertTrue(api.getFinancials().execute().body()!!.purchases.isEmpty())

        val paid = api.post("https://shop.example/api/v1/purchase/book", json("id" to "book1")).execute()
        // The payment id is the last path segment of the returned url.
        backend.markPaid(JSONObject(paid.body()!!.string()).getString("url").substringAfterLast('/'))
        val owned = api.getSplash().execute().body()!!.unblockedData.unblockedBooks
        assertEquals(listOf("book1-s2", "book1-s3"), owned.map { it.sessionId })
        val sessions = api.getUserSessions("https://service.example/api/v1/user/mainapp/session?id=book1").execute().body()!!
        // The book's second and third sessions are now unblocked; the first stays false.
        assertEquals(listOf(false, true, true), sessions.map { it.unblocked })
        val history = api.getFinancials().execute().body()!!.purchases.single()
        assertEquals("book" to 50000, history.type to history.priceToman)
        // Buying a book already owned is refused with 400.
        assertEquals(400, api.post("https://shop.example/api/v1/purchase/book", json("id" to "book1")).execute().code())
    }

    @Test
    fun syncCalls() = runBlocking {
        login("09120000005")
        assertTrue(api.markFlashCard(json("id" to "words-p1-k1-l1-f1", "mark" to true)) is ApiResponse.Success)
        val unknown = api.markFlashCard(json("id" to "no-card", "mark" to true))
        // An unknown card id comes back as a sandwich error carrying the 404 status, not as an
        // exception.
        assertEquals(404, (unknown as ApiResponse.Failure.Error).statusCode.code)
        val seen = listOf(mapOf("id" to "words-p1-k1-l1-f1", "count" to 3), mapOf("id" to "words-p1-k1-l1-f2", "count" to 1))
        assertTrue(api.postFlashCards(json("cards" to seen)).isSuccessful)
        val counts = api.fetchFlashCardSeen().body()!!.associate { it.card to it.count }
        // The seen counts read back are the ones just sent: 3 for f1 and 1 for f2.
        assertEquals(mapOf("words-p1-k1-l1-f1" to 3, "words-p1-k1-l1-f2" to 1), counts)
        assertTrue(api.post(json("id" to "words-p1-k1-l1", "type" to "lessonVideo")).isSuccessful)
        assertTrue(api.sendNotificationToken(json("notificationToken" to "fcm-1")) is ApiResponse.Success)
        val grade = api.getProfile().execute().body()!!.single()
        assertEquals("words-p1-k1" to 1.7, grade.course.id to grade.grade)
    }

    @Test
    fun supportHistory() = runBlocking {
        val token = login("09120000006")
        val received = LinkedBlockingQueue<String>()
        // ServerOverride.rewrite points the socket at the backend rather than the given host.
        val socket = IO.socket(ServerOverride.rewrite("https://backend.example"), IO.Options().apply {
            // The socket authenticates with the token in its query, not with a header.
            query = "token=$token"
            transports = arrayOf("websocket")
        })
        // Joins the category only once connected; an emit before that would not reach the server.
        socket.on("connect") { socket.emit("join", JSONObject(mapOf("category" to "Online")).toString()) }
        socket.on("messages") { received.add(it[0].toString()) }
        socket.connect()
        // The first messages event is the category's history, empty for a new user. poll gives
        // null after 20 seconds with no event.
        assertEquals("[]", received.poll(20, TimeUnit.SECONDS))
        val message = mapOf("clientId" to "c1", "mode" to "text", "category" to "Online", "isAdmin" to false,
            "image" to "", "message" to "سلام", "voice" to "")
        // Eleven messages is one more than a page holds, so the history has a second page.
        for (i in 1..11) socket.emit("message", JSONObject(message).toString())
        val echoes = (1..11).map { received.poll(20, TimeUnit.SECONDS) }
        socket.close()
        val type = object : TypeToken<List<ChatReceiveModel>>() {}.type
        // Each echo holds only the message just sent, so the last echo is a one-element list.
        val first = Gson().fromJson<List<ChatReceiveModel>>(echoes.last(), type).single()
        assertEquals("سلام" to "Online", first.message to first.category)

        val page = (api.fetchMessages("Online", 1) as ApiResponse.Success).data
        // Eleven messages split into pages of 10: the first page has 10 and a next page; the
        // second has 1.
        assertEquals(10, page.messages.size)
        assertTrue(page.pagination.isNextActive)
        assertEquals(1, (api.fetchMessages("Online", 2) as ApiResponse.Success).data.messages.size)
    }

    @Test
    fun rangedDownload() = runBlocking {
        val files: FileDownloadApi = NetworkModule.provideFileDownloadApi(NetworkModule.provideGsonConverterFactory())
        // Resolved against the working directory the tests run in.
        val whole = File("stubs/backend/media/voice.wav").readBytes()
        // An open Range from byte 1000 to the end. For a 5000-byte file that is 4000 bytes.
        val rest = files.fetch("https://media.example/media/voice.wav", mapOf("Range" to "bytes=1000-")).bytes()
        assertEquals(whole.size - 1000, rest.size)
        assertTrue(whole.copyOfRange(1000, whole.size).contentEquals(rest))
        // Without a Range header the whole file is sent, and its length is the file's size.
        assertEquals(whole.size.toLong(), api.download("https://learnapp.example/media/voice.wav").execute().body()!!.contentLength())
    }
}
