package common;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceStorage {
    public final SharedPreferences prefs;

    public PreferenceStorage(Context context) {
        prefs = context.getSharedPreferences("velroria_pref", 0);
    }

    public final boolean isFlagMode() {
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
}
