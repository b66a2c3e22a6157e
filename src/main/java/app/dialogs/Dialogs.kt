package app.dialogs

import android.app.Dialog

// The dialog a screen keeps open, under the name the profile-data screen uses (app.velroria.chat.dialog).
var dialog: Dialog?
    get() = app.velroria.chat.dialog
    set(value) {
        app.velroria.chat.dialog = value
    }
