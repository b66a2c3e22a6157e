package settings

import app.velroria.Velroria.R

// The text sizes of the settings: for the flash cards (pref "flashCardTxtSizePref", resId is the
// WebView font size) and for the exercise texts (pref "txtSizeIndexPref", sizeIncrease sp on the base).
enum class TextSizeLevel(val resId: Int, val sizeIncrease: Float) {
    Level1(R.integer.flashCardTextSizeLevel1, 0f),
    Level2(R.integer.flashCardTextSizeLevel2, 2f),
    Level3(R.integer.flashCardTextSizeLevel3, 4f);

    // the rows of the display settings' size pickers (SettingsFragment): 1, 2, 3
    val value: Int get() = ordinal + 1
    val label: String get() = value.toString()
}
