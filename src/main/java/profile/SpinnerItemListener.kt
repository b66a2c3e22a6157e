package profile

import android.view.View
import android.widget.AdapterView
import settings.TextSizeLevel

// The display settings' size pickers: 0 the exercise text size (pref txtSizeIndexPref), 1 the flash card text size
// (pref flashCardTxtSizePref); the sample text below each picker takes the new size.
class SpinnerItemListener(val fragment: SettingsFragment, val kind: Int) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val level = TextSizeLevel.values()[position]
        val binding = fragment.binding
        if (kind == 0) {
            fragment.storage.putString("txtSizeIndexPref", level.name)
            binding.exerciseFontSizeSampleTxt.textSize = binding.exerciseFontSizeSampleTxt.baseTextSize + level.sizeIncrease
        } else {
            fragment.storage.putString("flashCardTxtSizePref", level.name)
            binding.flashCardFontSizeSampleTxt.settings.defaultFontSize = fragment.resources.getInteger(level.resId)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
