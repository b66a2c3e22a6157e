package ui

import android.app.Activity
import android.view.View
import app.support.FieldType
import app.velroria.callback.FieldCallback

// The login screen's messages and interests list (app.velroria.chat) under the package LoginObserver imports them from.
fun showSnackbar(activity: Activity, message: String, retry: View.OnClickListener?, cancelable: Boolean, showCancel: Boolean, defaults: Int) =
    app.velroria.chat.showSnackbar(activity, message, retry, cancelable, showCancel, defaults)

fun applyFavourites(activity: Activity, items: List<Any>, type: FieldType, callback: FieldCallback) =
    app.velroria.chat.applyFavourites(activity, items, type, callback)
