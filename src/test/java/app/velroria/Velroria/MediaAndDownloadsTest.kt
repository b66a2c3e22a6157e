package app.velroria.Velroria

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import app.di.SingletonComponent
import app.support.MediaType
import app.velroria.Velroria.helpers.downloadutils.DownloadRequest.Info
import app.velroria.Velroria.view.PopUpMediaActivity
import app.velroria.downloadmanager.DownloadListener
import app.velroria.downloadmanager.DownloadManager
import app.velroria.downloadmanager.DownloadStatus
import cache.MediaCache
import checkout.VideoPlayerFragment
import dagger.hilt.android.EntryPointAccessors
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The download queue (a file from the server kept with its progress and state, a resumed download) and the media viewer. */
@RunWith(RobolectricTestRunner::class)
class MediaAndDownloadsTest {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun until(what: () -> Boolean) {
        repeat(200) { if (what()) return; AppRun.idle(50) }
    }

    /**
     * This collects every progress update, with the notification's progress at that moment, until
     * one reports COMPLETED. The list is guarded because the listener may run on another thread.
     */
    private fun download(manager: DownloadManager, path: String): List<Pair<Info, Int?>> {
        val updates = mutableListOf<Pair<Info, Int?>>()
        val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.listeners.add(object : DownloadListener {
            override fun onDownloadProgressUpdated(downloadInfo: Info) {
                val shown = shadowOf(notifications).getNotification(downloadInfo.notificationId)
                // copy() stores a snapshot, so later changes to the same Info do not alter earlier
                // entries.
                synchronized(updates) { updates += downloadInfo.copy() to shown?.extras?.getInt(Notification.EXTRA_PROGRESS) }
            }
        })
        manager.downloadMedia("https://media.example$path", "voice", MediaType.Music)
        until { synchronized(updates) { updates.any { it.first.state == DownloadStatus.COMPLETED } } }
        return synchronized(updates) { updates.toList() }
    }

    @Test
    fun aVoiceIsDownloadedWithItsProgressAndAnInterruptedOneResumes() {
        val manager = EntryPointAccessors.fromApplication(app, SingletonComponent::class.java).downloadManagerProvider.get() as DownloadManager
        val voice = File("stubs/backend/media/voice.wav").readBytes()
        // Reading backend points the server setting at the stub before the download starts.
        AppRun.backend

        val updates = download(manager, "/media/voice.wav")
        val kept = MediaCache.getCachedFile(app, "/media/voice.wav", MediaType.Music)
        assertArrayEquals(voice, kept.readBytes())
        val running = updates.filter { it.first.state == DownloadStatus.RUNNING }
        // progress is "downloaded,total". The last RUNNING update must report the whole file; for
        // a 1000-byte file that is "1000,1000".
        assertEquals("${voice.size},${voice.size}", running.last().first.progress)
        assertTrue(running.any { it.second == 100 })
        assertEquals(DownloadStatus.COMPLETED, updates.last().first.state)
        assertEquals(DownloadStatus.COMPLETED, runBlocking(Dispatchers.IO) { manager.store.findByUrl("https://media.example/media/voice.wav") }!!.state)

        // an interrupted download: its first bytes in the temporary file, its progress stored, paused
        val url = "https://media.example/media/book.png"
        val image = File("stubs/backend/media/book.png").readBytes()
        val temp = File.createTempFile("book.png", null, app.cacheDir).apply { writeBytes(image.copyOf(50)) }
        // This is a PAUSED record with the first 50 bytes already in its temp file. The first
        // update must report 50 bytes, and the finished file must still equal the whole image.
        runBlocking(Dispatchers.IO) { manager.store.upsert(Info(url = url, tempName = temp.name, state = DownloadStatus.PAUSED, progress = "50,${image.size}", mediaType = "Music", notificationId = 7)) }
        val resumed = download(manager, "/media/book.png")
        assertEquals("50,${image.size}", resumed.first().first.progress)
        assertArrayEquals(image, MediaCache.getCachedFile(app, "/media/book.png", MediaType.Music).readBytes())

        // a file the server does not have, with another queued behind it: its failure lets the next one start
        manager.downloadMedia("https://media.example/media/missing.wav", "missing", MediaType.Music)
        download(manager, "/media/notes.pdf")
        assertArrayEquals(File("stubs/backend/media/notes.pdf").readBytes(), MediaCache.getCachedFile(app, "/media/notes.pdf", MediaType.Music).readBytes())
        assertEquals(DownloadStatus.FAILED, runBlocking(Dispatchers.IO) { manager.store.findByUrl("https://media.example/media/missing.wav") }!!.state)
    }

    private fun viewer(type: String, url: String) = AppRun.launch(PopUpMediaActivity::class.java,
        Intent(app, PopUpMediaActivity::class.java).putExtra("popUpMediaRequestType", type).putExtra("popUpMediaRequestUrl", url)).get()

    @Test
    fun theViewerShowsAnImageAVideoAndAPdf() {
        val image = viewer("popUpMediaImage", "/media/book.png")
        assertEquals(View.VISIBLE, image.binding.imageView.visibility)
        image.binding.close.performClick()
        assertTrue(image.isFinishing)

        // The video viewer is given a .wav; only the type of fragment it opens is checked.
        val video = viewer("popUpMediaVideo", "/media/voice.wav")
        AppRun.idle(200)
        assertTrue(video.supportFragmentManager.findFragmentByTag("dialog") is VideoPlayerFragment)

        val pdf = viewer("popUpMediaPdf", "/media/notes.pdf")
        until { pdf.binding.pdfView.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, pdf.binding.pdfView.visibility)
        assertEquals(View.GONE, pdf.binding.progress.visibility)
    }
}
