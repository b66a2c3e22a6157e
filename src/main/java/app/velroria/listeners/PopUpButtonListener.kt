package app.velroria.listeners

import android.view.View

// The pop-up settings' buttons: 0 an interval back, 1 an interval on, 2 the area that covers the
// settings while the pop-up service runs (tells the user it is running).
class PopUpButtonListener(private val fragment: PopUpSettingFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> fragment.moveTimePicker(false)
            1 -> fragment.moveTimePicker(true)
            else -> fragment.checkPopupRunning()
        }
    }
}
