/*
 * Loads a flash card into the pop-up and refreshes it, optionally alerting the user first. run
 * creates the FlashCardViewModel kept on PopupManager only when none exists, so later calls reuse
 * it and its open dialog. The alert either vibrates or plays the chosen sound, depending on ringer
 * mode. Then the card's models go into the view model, the first one is bound, and the seen count
 * is raised.
 */
package app.flashcard.ui

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import app.velroria.Velroria.helpers.popup.PopupManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import relation.FlashCardItem
import common.Constants

/**
 * Shows the given flash card in the popup, optionally alerting with a sound or a vibration first
 */
class ShowCardWithAlert(
    private val popupManager: PopupManager,
    private val withAlert: Boolean,
    private val flashCardWithCards: FlashCardItem
) {

    fun run() {

        if (popupManager.viewModel == null) {

            val context = popupManager.applicationContext

            // Theme mode 1 counts as light; any other value gives the dark theme.
            val isDark =
                popupManager.userDataHandler.themeMode() != 1


            popupManager.viewModel = FlashCardViewModel(
                context,
                popupManager,
                isDark,
            )
        }


        if (withAlert) {
            val audioManager =
                popupManager.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            // Any mode other than normal, such as silent or vibrate, gets a 500 ms one-shot
            // vibration instead of a sound.
            if (audioManager.ringerMode != AudioManager.RINGER_MODE_NORMAL) {
                // If device is not in normal ringer mode, vibrate
                val v =
                    popupManager.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                v.vibrate(
                    VibrationEffect.createOneShot(
                        500,
                        VibrationEffect.DEFAULT_AMPLITUDE
                    )
                )
            } else {
                // If device is in normal ringer mode, play a sound


                val curols = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                // A muted music stream would make the sound inaudible, so it is raised to half its
                // maximum, for example 7 of 15; a nonzero volume is set back to itself.
                audioManager.setStreamVolume(
                    AudioManager.STREAM_MUSIC,
                    if (curols == 0) audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2 else curols,
                    0
                )
                // The raw resource is looked up by the name at the user's cardsAlert index in
                // Constants.alertSounds.
                val mPlayer = MediaPlayer.create(
                    popupManager,
                    popupManager.resources.getIdentifier(
                        Constants.alertSounds[popupManager.userDataHandler.getUserSettings().cardsAlert],
                        "raw",
                        popupManager.packageName
                    )
                )
                mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
                // when the sound is over, its player is let go and the user's volume given back
                mPlayer.setOnCompletionListener {
                    it.release()
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, curols, 0)
                }
                mPlayer.start()
            }
        }

        popupManager.viewModel?.let { viewModels ->

            if (viewModels.dialog != null) {
                viewModels.dialog!!.dismiss()
            }
            val popUpSettings = popupManager.popUpSettings()

            val themeData = popupManager.storage.decodeInt("userPreferenceThemeData", 1)

            val cardWithModel = flashCardWithCards

            val TAG = viewModels.logTag

            Log.e(TAG, "showCard Called")

            viewModels.dialog?.dismiss()

            viewModels.popUpSettings = popUpSettings

            val cardModels = cardWithModel.cardModels

            viewModels.cardModels = cardModels

            viewModels.card = cardWithModel.card

            viewModels.currentIndex = 0

            // Index 0 is bound and made current, so cardModels must not be empty or this throws
            // IndexOutOfBoundsException.
            viewModels.bindCard(cardModels[0], false)

            viewModels.setCurrentCard(viewModels.cardModels[viewModels.currentIndex])

            val db = popupManager.db
            // The seen count is written in a new coroutine on the main dispatcher, so refreshPopup
            // below can run before the write finishes; the new value is the loaded card's seen
            // plus 1.
            CoroutineScope(Dispatchers.Main).launch {

                db.contentDao()
                    .updateFlashCardSeen(
                        cardWithModel.card.seen + 1,
                        cardWithModel.card.id
                    )
            }
            popupManager.refreshPopup()
        }
    }
}
