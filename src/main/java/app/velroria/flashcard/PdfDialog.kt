package app.velroria.flashcard

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.di.NetworkModule
import app.velroria.Velroria.R
import app.velroria.Velroria.view.lesson.LessonActivity
import com.github.barteksc.pdfviewer.PDFView
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The PDF hint of a flash card's card: the file is fetched from the media server and shown. */
class PdfDialog(private val activity: LessonActivity) : DialogFragment() {
    /**
     * Null until setPdf accepts a path; the view then stays empty.
     */
    private var pdfUrl: String? = null

    /** Sets the PDF to show; false when the card has none. */
    fun setPdf(url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        // The card's path is appended to the host as it is, with no separator added.
        pdfUrl = "https://media.example$url"
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val pdfView = PDFView(activity, null)
        // Without a PDF the empty viewer is returned and nothing is fetched.
        val url = pdfUrl ?: return pdfView
        lifecycleScope.launch {
            try {
                // The download runs on the IO dispatcher; loading into the view happens back on
                // the main thread.
                val bytes = withContext(Dispatchers.IO) {
                    NetworkModule.provideFileDownloadApi(NetworkModule.provideGsonConverterFactory())
                        .fetch(url, emptyMap()).bytes()
                }
                pdfView.fromBytes(bytes).load()
            } catch (e: CancellationException) {
                throw e // the dialog closed while the file was coming: nothing to show
            } catch (e: Exception) {
                Log.d("PdfDialog", "loading $url: ${e.message}")
                Toast.makeText(activity, R.string.ErrorResponse, Toast.LENGTH_SHORT).show()
                dismiss()
            }
        }
        return pdfView
    }
}
