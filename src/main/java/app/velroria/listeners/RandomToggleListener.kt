package app.velroria.listeners

import android.widget.CompoundButton

// The pop-up settings' order switches (kind 0): random order and marked cards only.
class RandomToggleListener(private val fragment: PopUpSettingFragment, private val kind: Int) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        fragment.ps.randomStatus = fragment.binding.randomRadio.isChecked
        fragment.ps.markedStatus = fragment.binding.markRadio.isChecked
        fragment.saveSettings()
    }
}
