/*
 * Compound view for a download control. It shows an icon with a label when idle, a determinate
 * progress bar with "downloaded/total" text while bytes arrive, or a processing label. The layout
 * is inflated by hand and its children are bound by id, and a missing child fails fast with its
 * resource name. Callers switch states through updateProgress, showIndeterminate and
 * showProcessing.
 */
package app.velroria.Velroria.helpers.downloadutils

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.ViewDownloadBinding
import app.velroria.Velroria.R
import androidx.viewbinding.ViewBindings
import downloadmanager.ByteFormatter
import app.velroria.downloadmanager.ByteRange

class DownloadView constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    val views: ViewDownloadBinding

    @JvmField
    var indeterminate = false
    @JvmField
    var hasProgress = false

    val defaultText: String

    init {
        // With attachToRoot set to false, inflate returns the layout's own root, which is added
        // manually. That root must be a ConstraintLayout for the cast below to succeed.
        val view = LayoutInflater.from(context).inflate(R.layout.view_download, this, false)
        addView(view)
        val layout = view as ConstraintLayout
        fun missingView(id: Int) = NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id)
        )
        // Each required child is looked up by id, and a missing one throws a NullPointerException
        // naming that id.
        val downloadText = ViewBindings.findChildViewById<View>(view, R.id.downloadText) as TextView?
            ?: throw missingView(R.id.downloadText)
        val icon = ViewBindings.findChildViewById<View>(view, R.id.icon) as ImageView?
            ?: throw missingView(R.id.icon)
        val progressBar = ViewBindings.findChildViewById<View>(view, R.id.progressBar) as ProgressBar?
            ?: throw missingView(R.id.progressBar)
        views = ViewDownloadBinding(layout, layout, downloadText, icon, progressBar, 5)
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.DownloadView)

        try {
            // The label falls back to "Download Txt" and the text color to white when the
            // attributes are absent. defaultText is kept so that showIndeterminate can restore the
            // label.
            defaultText = attributes.getString(R.styleable.DownloadView_downloadText)
                ?: "Download Txt"
            views.downloadText.text = defaultText
            views.downloadText.setTextColor(
                attributes.getColor(
                    R.styleable.DownloadView_downloadTextColor,
                    Color.WHITE
                )
            )
        } finally {
            // Recycling in finally returns the TypedArray even if reading an attribute throws.
            attributes.recycle()
        }
    }

    private fun setText(str: String) {
        views.downloadText.text = str
    }

    private fun setProgress(value: Int) {
        views.progressBar.let {
            // Indeterminate mode is turned off before the value is set, so the value shows as a
            // determinate fill.
            it.isIndeterminate = false
            it.progress = value
        }
    }

    fun updateProgress(byteRange: ByteRange) {
        // Only the first update after the bar was hidden with GONE swaps the icon for the bar.
        // Later updates just refresh the value and text.
        if (views.progressBar.visibility == View.GONE) {
            setProgressVisible(true)
            views.icon.visibility = View.INVISIBLE
        }
        // hasProgress is set to true here and is not cleared anywhere in this view.
        hasProgress = true
        setProgress(byteRange.progressPercent())
        setText(
            "${ByteFormatter.format(byteRange.downloaded)}/${
                ByteFormatter.format(
                    byteRange.total
                )
            }"
        )
    }

    fun showIndeterminate() {
        views.progressBar.let {
            // The bar is reset to 0 and left in indeterminate mode before being hidden. The icon
            // and default label then return.
            it.progress = 0
            it.isIndeterminate = true
        }

        setProgressVisible(false)
        views.icon.visibility = View.VISIBLE

        setText(defaultText)
    }

    /**
     * The bar is shown in whatever mode it was last left in. After showIndeterminate that is the
     * spinning indeterminate mode.
     */
    fun showProcessing() {
        setProgressVisible(true)
        views.icon.visibility = View.INVISIBLE
        setText("Processing ..")
    }

    fun setProgressVisible(visible: Boolean) {
        // Hiding uses GONE rather than INVISIBLE. This matters because updateProgress checks for
        // GONE to decide whether to reveal the bar.
        views.progressBar.visibility = if (visible) VISIBLE else GONE
    }
}
