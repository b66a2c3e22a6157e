package app.velroria.Velroria.storage

import android.content.Context
import android.content.SharedPreferences
import common.PreferenceStorage

/** The user's stored data (the access token among it), kept in the app's preferences. */
class UserDataHandler(context: Context, storage: PreferenceStorage) {
    @JvmField
    val preferences: SharedPreferences = storage.prefs
}
