/*
 * Wraps the app's private SharedPreferences file "velroria_pref" with typed getters and setters.
 * All three preference fields point to the same object, so reads and writes through any of them
 * see the same data. Writes use apply, which updates the in-memory values at once and saves to
 * disk in the background. Several methods are only other names for one operation:
 * isPurchaseDisabled and isRestricted both report the "flagMode" flag, and encodeString and
 * saveBoolean forward to the put methods.
 */
package common;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceStorage {
    public final SharedPreferences prefs;
    // prefs under the names most callers read
    public final SharedPreferences preferences;
    public final SharedPreferences sharedPreferences;

    public PreferenceStorage(Context context) {
        prefs = context.getSharedPreferences("velroria_pref", Context.MODE_PRIVATE);
        preferences = prefs;
        sharedPreferences = prefs;
    }

    public final boolean isFlagMode() {
      // A missing "flagMode" key counts as false.
      return prefs.getBoolean("flagMode", false);
    }

    public final boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public final String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public final void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public final void putString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    // the names other callers use: the preferences themselves, the "coming soon" flag mode, MMKV-style accessors
    public final SharedPreferences getSharedPreferences() {
        return prefs;
    }

    public final boolean isPurchaseDisabled() {
        return isFlagMode();
    }

    public final boolean isRestricted() {
        return isFlagMode();
    }

    public final void encodeString(String key, String value) {
        putString(key, value);
    }

    public final int decodeInt(String key, int defValue) {
        // As with SharedPreferences.getInt, a key that holds a value of another type throws
        // ClassCastException instead of returning the default.
        return prefs.getInt(key, defValue);
    }

    // putBoolean under the name MyFirebaseMessagingService uses
    public final void saveBoolean(String key, boolean value) {
        putBoolean(key, value);
    }

    // signed in: the server's access token is stored (as UserDataHandler.isLoggedIn)
    public final boolean isLoggedIn() {
        String token = prefs.getString("AccessTokenPref", null);
        // Both a missing token and an empty token count as signed out.
        return token != null && !token.isEmpty();
    }
}
