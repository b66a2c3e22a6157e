package app.velroria.downloadmanager

import android.widget.Toast
import app.velroria.Velroria.R
import app.velroria.listeners.PopUpSettingFragment

// PopUpSettingFragment's answer (kind 3) when only marked cards were asked for and the chosen lessons have none.
class CoursesCallback(private val owner: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(noMarkedCards: Any?) {
        val fragment = owner as PopUpSettingFragment
        if (noMarkedCards == true && fragment.isAdded) {
            Toast.makeText(fragment.requireContext(), R.string.noMarkedFlashCard, Toast.LENGTH_SHORT).show()
        }
    }
}
