package profile

import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.velroria.Velroria.model.AlertModel
import app.velroria.Velroria.storage.UserDataHandler
import app.velroria.Velroria.view.MainActivity
import app.velroria.Velroria.viewModel.ProfileViewModel
import checkout.ResultObserver
import common.Constants
import l2.FragmentAlertSettingBinding
import navigation.FragmentType

// The alert-sound settings ("Alert" row of the profile): the sound of the pop-up card reminder and the main alert,
// each one of the eight raw sounds; a new choice is played once and saved (AlertSpinnerListener).
class AlertSettingFragment : Hilt_AlertSettingFragment() {

    companion object {
        @JvmField
        var alertFlag = 0

        /**
         * position indexes Constants.alertSounds and must be within its range.
         */
        @JvmStatic
        fun onAlertChanged(fragment: AlertSettingFragment, position: Int) {
            val context = fragment.mActivity
            // getIdentifier gives 0 when no raw resource has that name.
            val sound = context.resources.getIdentifier(Constants.alertSounds[position], "raw", context.packageName)
            // MediaPlayer.create returns null when the sound can't be loaded. The null-safe call
            // then plays nothing instead of throwing.
            MediaPlayer.create(context, sound)?.apply {
                // Each preview makes its own player, released when playback completes.
                setOnCompletionListener { it.release() }
                start()
            }
        }
    }

    lateinit var mActivity: MainActivity
    lateinit var binding: FragmentAlertSettingBinding
    lateinit var userDataHandler: UserDataHandler
    val viewModel: ProfileViewModel by activityViewModels()

    @JvmField
    var alertModel: AlertModel? = null

    @JvmField
    val cardsAlertListener = AlertSpinnerListener(this, 0)

    @JvmField
    val mainAlertListener = AlertSpinnerListener(this, 1)

    /**
     * This observer watches the profile error stream, not the alert data itself.
     */
    val alertObserver = ResultObserver(2, this)

    override fun onBackPressed(): Boolean {
        // The content state is restored before the profile screen replaces this one.
        mActivity.setContentState(1)
        mActivity.replaceFragment(ProfileFragment(), FragmentType.Profile)
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAlertSettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mActivity = requireActivity() as MainActivity
        // Observers are tied to the view's lifecycle, so they stop when the view is destroyed.
        viewModel.profileError.observe(viewLifecycleOwner, alertObserver)
        viewModel.loadAlertLocal()
        // The back button belongs to the activity's shared header, so it is rebound each time this
        // view is created.
        mActivity.getHeader2Layout().backButton.setOnClickListener { onBackPressed() }
    }
}
