package app.velroria.Velroria.utils

import android.app.Dialog

// The name PopUpSettingFragment imports for the app's one open dialog (app.velroria.chat.dialog).
var dialog: Dialog?
    get() = app.velroria.chat.dialog
    set(value) {
        app.velroria.chat.dialog = value
    }
