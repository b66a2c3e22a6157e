package utils

import android.app.Activity
import android.content.Context
import android.view.View

// The message dialogs of app.velroria.chat under the package some of their callers import them from.
fun showMessageDialog(activity: Activity, message: String, retry: View.OnClickListener?, cancelable: Boolean, showCancel: Boolean, defaults: Int) =
    app.velroria.chat.showMessageDialog(activity, message, retry, cancelable, showCancel, defaults)

fun showMessage(activity: Activity, message: String, retry: View.OnClickListener?, cancelable: Boolean, showCancel: Boolean, defaults: Int) =
    app.velroria.chat.showMessage(activity, message, retry, cancelable, showCancel, defaults)

// the chat's voice message playback (ChatObserver)
fun playAudio(context: Context, data: ByteArray) = app.velroria.chat.playAudio(context, data)
