package app.velroria.dialogs

import android.app.Activity
import android.view.View
import app.velroria.chat.showMessageDialog

// The message dialog with a retry button, in the form the help screen calls it.
fun Activity.showDialog(message: String, retry: View.OnClickListener?, stretchText: Boolean) =
    showMessageDialog(this, message, retry, stretchText = stretchText)
