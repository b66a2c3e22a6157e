package util

import common.Constants

// The pop-up reminder's intervals in minutes, by the index the user picked (PopUpSettingFragment.selectedTime).
object PopupOptions {
    /**
     * The list is untyped. An index past its end throws, so selectedTime must stay within it.
     */
    @JvmField
    val intervalMinutes: List<*> = Constants.DURATIONS_MINUTES
}
