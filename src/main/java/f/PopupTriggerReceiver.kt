package f

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.velroria.listeners.PopUpSettingFragment

// PopUpSettingFragment's receiver of the local "localTriggerBroadcast" (the fragment builds it with kind 2):
// a pop-up card was shown, so the settings hold the next trigger time to count down to.
class PopupTriggerReceiver(private val fragment: PopUpSettingFragment, private val kind: Int) : BroadcastReceiver() {
    /**
     * context, intent and kind are ignored. Any broadcast delivered here counts as a trigger.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        fragment.onPopupTriggered()
    }
}
