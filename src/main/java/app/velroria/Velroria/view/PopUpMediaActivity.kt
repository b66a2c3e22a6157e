/*
 * Shows one piece of media full screen, chosen by the "popUpMediaRequestType" extra: an image
 * loaded with Glide into imageView, a video shown in a dialog fragment, or a PDF handed to the
 * view model for download. onCreate binds the views by hand, attaches the loading and error
 * observers to the view model, hides the system bars and then dispatches on the request type.
 * Paths in "popUpMediaRequestUrl" are relative; they are appended to the backend base address and
 * passed through ServerOverride.rewrite before loading.
 */
package app.velroria.Velroria.view

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.ActivityPopUpMediaBinding

import app.velroria.Velroria.R
import app.velroria.Velroria.viewModel.PopUpMediaActivityViewModel

import ad.CursorUtil

import androidx.viewbinding.ViewBindings

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener
import android.graphics.drawable.Drawable
import com.github.barteksc.pdfviewer.PDFView

import androidx.core.view.WindowCompat

import app.support.DocumentType

import androidx.core.view.WindowInsetsCompat

import common.ClickListener

import app.velroria.listeners.BaseActivity
import app.velroria.listeners.ActivityInjector
import app.velroria.listeners.ImageLoadListener
import app.velroria.listeners.PopUpMediaObserver

import androidx.core.view.WindowInsetsControllerCompat
import common.ServerOverride

class PopUpMediaActivity : ActivityInjector(5) {


    lateinit var binding: ActivityPopUpMediaBinding
    /**
     * Set only for a PDF request; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pdfUrl: String

    private val viewModel: PopUpMediaActivityViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature has to run before setContentView, which happens further down.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // bind the layout views by hand, failing on the first missing one
        val view = layoutInflater.inflate(R.layout.activity_pop_up_media, null, false)
        // missingId always holds the id about to be looked up, so when a lookup returns null, the
        // exception after the nested blocks names that view.
        var missingId = R.id.close
        val close = ViewBindings.findChildViewById(view, R.id.close) as ImageView?
        if (close != null) {
            missingId = R.id.imageView
            val imageView = ViewBindings.findChildViewById(view, R.id.imageView) as ImageView?
            if (imageView != null) {
                missingId = R.id.pdfView
                val pdfView = ViewBindings.findChildViewById(view, R.id.pdfView) as PDFView?
                if (pdfView != null) {
                    missingId = R.id.progress
                    val progress = ViewBindings.findChildViewById(view, R.id.progress) as ProgressBar?
                    if (progress != null) {
                        binding = ActivityPopUpMediaBinding(view as ConstraintLayout, close, imageView, pdfView, progress, 1)
                        setContentView(binding.root)

                        // The observers are property initializers, so they already exist when
                        // onCreate runs, even though they are declared further down.
                        viewModel.loading.observe(this, loadingObserver)
                        viewModel.mediaError.observe(this, errorObserver)

                        this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR

                        val window: Window = this.window

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            WindowCompat.setDecorFitsSystemWindows(window, false)
                        } else {
                            WindowCompat.setDecorFitsSystemWindows(window, false)
                        }

                        // full screen: hide the system bars
                        val controller = WindowInsetsControllerCompat(this.window, this.window.decorView)
                        controller.hide(WindowInsetsCompat.Type.systemBars())
                        // Hidden bars reappear briefly when the user swipes from a screen edge.
                        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

                        binding.close.setOnClickListener(ClickListener(this, 6))

                        val extras = intent.extras
                        if (extras != null) {
                            val action = extras.getString("popUpMediaRequestType")
                            val url = extras.getString("popUpMediaRequestUrl")

                            if (action != null) {
                                when (action) {
                                    "popUpMediaImage" -> {
                                        binding.imageView.visibility = View.VISIBLE
                                        // url!! throws a NullPointerException if the image request
                                        // carries no "popUpMediaRequestUrl".
                                        loadImage(url!!)
                                    }

                                    "popUpMediaVideo" -> {
                                        // The relative path is joined to the backend base before
                                        // the rewrite, the same way loadImage builds its address.
                                        val request = CursorUtil.createVideoDialog(
                                            ServerOverride.rewrite("https://app-backend.example" + url!!), true
                                        )
                                        val fragmentManager = supportFragmentManager
                                        val transaction = fragmentManager.beginTransaction()
                                        // Removing any fragment already tagged "dialog" in the
                                        // same transaction keeps at most one video dialog on
                                        // screen.
                                        val previous = fragmentManager.findFragmentByTag("dialog")
                                        if (previous != null) {
                                            transaction.remove(previous)
                                        }
                                        // Because the transaction is on the back stack, pressing
                                        // back pops the dialog.
                                        transaction.addToBackStack(null)
                                        request.show(transaction, "dialog")
                                    }

                                    "popUpMediaPdf" -> {
                                        // The PDF path is kept in pdfUrl before the download
                                        // starts; progress and failures come back through the
                                        // loading and mediaError observers.
                                        pdfUrl = url!!
                                        viewModel.downloadMedia(pdfUrl, DocumentType.Pdf)
                                    }
                                }
                            }
                        }
                        // Success returns here, so the throw below is reached only when a view
                        // lookup failed.
                        return
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    /**
     * Shows the progress bar, then lets Glide load the rewritten image address into imageView;
     * ImageLoadListener receives this activity and the relative path.
     */
    fun loadImage(resourceToLoad: String) {
        binding.progress.visibility = View.VISIBLE
        Glide.with(this)
            .load(ServerOverride.rewrite("https://app-backend.example$resourceToLoad"))
            .listener(glideListener(
                ImageLoadListener(
                    this,
                    resourceToLoad
                )
            )
            ).into(binding.imageView)
    }

    // ImageLoadListener is written as a raw Glide listener; it handles the picture's Drawable
    @Suppress("UNCHECKED_CAST")
    private fun glideListener(listener: RequestListener<*>) = listener as RequestListener<Drawable>

    /**
     * Back always finishes the activity instead of running the default handling.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * Attached to viewModel.loading in onCreate; the second argument selects its behavior, with 1
     * used for the mediaError observer below.
     */
    private val loadingObserver = PopUpMediaObserver(this, 0)

    private val errorObserver = PopUpMediaObserver(this, 1)
}
