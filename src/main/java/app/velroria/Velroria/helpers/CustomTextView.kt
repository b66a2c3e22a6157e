/*
 * Text view that applies a user-chosen text size level on top of the size from XML. At
 * construction it turns the XML size into sp and reads the stored level from shared preferences.
 * It then sets the text size to the base size plus that level's increase.
 */
package app.velroria.Velroria.helpers

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.di.SingletonComponent
import dagger.hilt.android.EntryPointAccessors
import common.PreferenceStorage
import settings.TextSizeLevel

/**
 * TextView with support of preference text size
 * */
class CustomTextView (
    context: Context?,
    attrs: AttributeSet?
) : AppCompatTextView(context!!, attrs) {
    interface TextSizeKey

    var baseTextSize: Float
    /**
     * The preference storage is fetched from the application's Hilt entry point once, during
     * construction.
     */
    val preferences: PreferenceStorage = (EntryPointAccessors.fromApplication(
        this.context,
        TextSizeKey::class.java
    ) as SingletonComponent).preferenceStorageProvider.get() as PreferenceStorage

    init {

        // textSize is in pixels, so dividing by scaledDensity gives sp. For example, 42 px at a
        // scaledDensity of 3 gives 14 sp.
        baseTextSize = textSize / resources.displayMetrics.scaledDensity

        val textIndexPreference = preferences.sharedPreferences.getString("txtSizeIndexPref", null)
        // A missing or empty preference falls back to "Level1". Any other string that is not a
        // TextSizeLevel name makes valueOf throw an IllegalArgumentException.
        val textSizeLevel = TextSizeLevel.valueOf(
            if (textIndexPreference.isNullOrEmpty()) "Level1" else textIndexPreference
        )
        // Assigning textSize calls setTextSize in sp units, so with a 14 sp base the level's
        // increase is added on top of 14.
        textSize = baseTextSize + textSizeLevel.sizeIncrease
    }
}
