package dialog

import android.app.Activity
import android.view.View

// The name some screens import the message dialog under; it is app.velroria.chat's showMessageDialog.
fun showMessageDialog(
    activity: Activity,
    message: String,
    retry: View.OnClickListener? = null,
    cancelable: Boolean = false,
    showCancel: Boolean = false,
    stretchText: Boolean = false
) = app.velroria.chat.showMessageDialog(activity, message, retry, cancelable, showCancel, stretchText)
