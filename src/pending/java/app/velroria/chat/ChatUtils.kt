package app.velroria.chat

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.widget.TextView
import app.velroria.Velroria.R

// The app's message dialogs.

/** The forced-update dialog SplashObserver shows; a new one replaces the old. */
@JvmField
var forceUpdateDialog: Dialog? = null

/**
 * Shows [message] in a dialog. With a [retry] action the dialog's button is "retry" and runs it,
 * without one the button only closes the dialog; [showCancel] adds a close button next to retry.
 * [cancelable]: back or a touch outside closes it. [stretchText]: the text fills the dialog's width
 * from the start instead of being centred.
 */
fun showMessageDialog(
    activity: Activity,
    message: String,
    retry: View.OnClickListener? = null,
    cancelable: Boolean = false,
    showCancel: Boolean = false,
    stretchText: Boolean = false
) {
    if (activity.isFinishing) return
    val text = TextView(activity).apply {
        this.text = message
        val padding = (20 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding / 2)
        gravity = if (stretchText) Gravity.START else Gravity.CENTER
    }
    val builder = AlertDialog.Builder(activity).setView(text).setCancelable(cancelable)
    if (retry != null) {
        builder.setPositiveButton(R.string.retry) { _, _ -> retry.onClick(text) }
        if (showCancel) builder.setNegativeButton(R.string.close, null)
    } else {
        builder.setPositiveButton(android.R.string.ok, null)
    }
    builder.show()
}

/** The form Java callers use: the last argument says which of the others were left at their defaults. */
fun showMessageDialog(
    activity: Activity,
    message: String,
    retry: View.OnClickListener?,
    cancelable: Boolean,
    showCancel: Boolean,
    defaults: Int
) = showMessageDialog(
    activity,
    message,
    if (defaults and 4 != 0) null else retry,
    defaults and 8 == 0 && cancelable,
    defaults and 16 == 0 && showCancel
)

/** A message to the user, in the same dialog. */
fun showMessage(
    activity: Activity,
    message: String,
    retry: View.OnClickListener?,
    cancelable: Boolean,
    showCancel: Boolean,
    defaults: Int
) = showMessageDialog(activity, message, retry, cancelable, showCancel, defaults)

/** A message about a failed request (login screen), in the same dialog. */
fun showSnackbar(
    activity: Activity,
    message: String,
    retry: View.OnClickListener?,
    cancelable: Boolean,
    showCancel: Boolean,
    defaults: Int
) = showMessageDialog(activity, message, retry, cancelable, showCancel, defaults)
