package app.velroria.Velroria.storage

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import app.velroria.Velroria.model.AlertModel
import app.velroria.Velroria.model.ProfileModel
import com.google.gson.Gson
import common.PreferenceStorage

/** The user's stored data (the access token, the profile, the theme and the alert sounds), kept in the app's preferences. */
class UserDataHandler(private val context: Context, storage: PreferenceStorage) {
    @JvmField
    val preferences: PreferenceStorage = storage

    // the same storage under the names the callers read it by
    @JvmField
    val storage: PreferenceStorage = storage

    @JvmField
    val store: PreferenceStorage = storage

    @JvmField
    val dataStore: PreferenceStorage = storage

    @JvmField
    val preferenceStorage: PreferenceStorage = storage

    fun getAccessTokenPref(): String? = preferences.getString("AccessTokenPref", null)

    /**
     * An empty stored token counts as logged out, the same as a missing one.
     */
    fun isLoggedIn(): Boolean = !getAccessTokenPref().isNullOrEmpty()

    // the profile the server last sent, saved as JSON (an empty one before the first)
    fun getProfile(): ProfileModel = preferences.getString("userPreferenceSavedData", null)
        ?.takeIf { it.isNotEmpty() }
        ?.let { Gson().fromJson(it, ProfileModel::class.java) } ?: ProfileModel()

    fun loadProfile(): ProfileModel = getProfile()

    /**
     * Reads and parses the stored JSON again on every access; nothing is cached.
     */
    val profile: ProfileModel
        @JvmName("profile") get() = getProfile()

    /**
     * The string is stored as given; getProfile parses it with Gson, so it must be JSON of
     * ProfileModel's fields.
     */
    fun saveProfile(json: String) = preferences.putString("userPreferenceSavedData", json)

    fun saveProfileJson(json: String) = saveProfile(json)

    // the stored theme (userPreferenceThemeData: 1 light, 2 dark, -1 as the phone), as ProfileViewModel.loadPoints reports it
    fun getPoints(): Int = preferences.prefs.getInt("userPreferenceThemeData", -1)

    // 1 light, 2 dark, -1 as the phone's setting; read back as the theme in use (1 light, 2 dark)
    fun themeMode(): Int {
        // A saved 1 or 2 is returned as it is. Only -1 (nothing chosen, or nothing saved) falls
        // back to the phone's night setting.
        val theme = getPoints()
        if (theme != -1) return theme
        // The mask keeps only uiMode's night bits; anything but UI_MODE_NIGHT_YES, undefined
        // included, reads as light (1).
        val night = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return if (night == Configuration.UI_MODE_NIGHT_YES) 2 else 1
    }

    fun applyTheme() {
        // Any stored value other than 1 or 2, including the -1 default, follows the system.
        AppCompatDelegate.setDefaultNightMode(
            when (getPoints()) {
                1 -> AppCompatDelegate.MODE_NIGHT_NO
                2 -> AppCompatDelegate.MODE_NIGHT_YES
                else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
        )
    }

    // the pop-up card alert sound and the main alert sound the user chose
    fun getUserSettings(): AlertModel = preferences.getString("userPreferenceAlertData", null)
        ?.takeIf { it.isNotEmpty() }
        ?.let { Gson().fromJson(it, AlertModel::class.java) } ?: AlertModel(0, 0)

    /**
     * getUserSettings parses this string with Gson, so toStringJson must give JSON of AlertModel's
     * fields.
     */
    fun saveAlertModel(alert: AlertModel) = preferences.putString("userPreferenceAlertData", alert.toStringJson())

    fun saveAlert(alert: AlertModel) = saveAlertModel(alert)
}
