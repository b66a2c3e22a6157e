package te

import android.app.Activity
import android.view.View

// the message dialog (app.velroria.chat) under the name SplashActivity imports it by
fun showMessageDialog(
    activity: Activity,
    message: String,
    retry: View.OnClickListener?,
    cancelable: Boolean,
    showCancel: Boolean,
    stretchText: Boolean
) = app.velroria.chat.showMessageDialog(activity, message, retry, cancelable, showCancel, stretchText)
