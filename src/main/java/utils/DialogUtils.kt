package utils

import android.app.Activity
import app.support.FieldType
import app.velroria.callback.FieldCallback

// The login screen's list picker and keyboard helpers (app.velroria.chat) under the name LoginClickListener calls.
object DialogUtils {
    @JvmStatic
    fun showListDialog(activity: Activity, items: List<Any>, type: FieldType, callback: FieldCallback) =
        app.velroria.chat.showPickerDialog(activity, items, type, callback)

    @JvmStatic
    fun hideKeyboard(activity: Activity) = app.velroria.chat.hideKeyboard(activity)
}
