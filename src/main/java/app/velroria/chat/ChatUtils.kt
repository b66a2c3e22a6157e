package app.velroria.chat

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.support.FieldType
import app.velroria.Velroria.R
import app.velroria.adapter.ListItemAdapter
import app.velroria.callback.FieldCallback

// The app's message dialogs.

/** The forced-update dialog SplashObserver shows; a new one replaces the old. */
@JvmField
var forceUpdateDialog: Dialog? = null

/** A dialog a screen keeps open and closes itself (the profile-data screen after a pick, the pop-up settings' alerts). */
@JvmField
var dialog: Dialog? = null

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

/**
 * A list to pick a profile field's value from (states, cities, ages, genders, interests); the picked
 * item goes to [callback] and the list closes.
 */
fun showPickerDialog(activity: Activity, items: List<Any>, type: FieldType, callback: FieldCallback) {
    if (activity.isFinishing) return
    val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
    val dialog = AlertDialog.Builder(activity).setView(list).create()
    list.adapter = ListItemAdapter(items, type, object : FieldCallback {
        override fun onSelectionResult(type: FieldType, data: Any) {
            dialog.dismiss()
            callback.onSelectionResult(type, data)
        }
    })
    dialog.show()
}

/** The interests list (login screen), picked from the same list. */
fun applyFavourites(activity: Activity, items: List<Any>, type: FieldType, callback: FieldCallback) =
    showPickerDialog(activity, items, type, callback)

/** Closes the soft keyboard of the activity's focused view. */
fun hideKeyboard(activity: Activity) {
    val view = activity.currentFocus ?: return
    (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
}

/** Plays a voice message's bytes (the chat's voice messages fetched as bytes, ChatObserver). */
fun playAudio(context: Context, data: ByteArray) {
    val file = java.io.File.createTempFile("voice", ".m4a", context.cacheDir)
    file.writeBytes(data)
    android.media.MediaPlayer().apply {
        setDataSource(file.path)
        setOnCompletionListener { it.release(); file.delete() }
        prepare()
        start()
    }
}
