/*
 * Shows the user's lottery points and invite code. It first fills the view from the stored profile
 * held by the injected UserDataHandler. It then registers four InviterObserver instances on the
 * shared view model's loading, newsExtra, newsItems and newsItemsError live data and enqueues the
 * lottery info request. The stored profile alone decides whether the user can still enter an
 * inviter code. mActivity and activity hold the same MainActivity, both set in onViewCreated.
 */
package app.velroria.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import app.velroria.Velroria.R
import app.velroria.Velroria.view.MainActivity
import app.velroria.Velroria.viewModel.OtherViewModel
import app.velroria.Velroria.storage.UserDataHandler
import app.velroria.databinding.FragmentLotteryPointsBinding
import app.velroria.tasks.OtherViewModelCallback
import javax.inject.Inject

class LotteryPointsFragment : Hilt_LotteryPointsFragment() {

    @get:JvmName("viewModelDelegate")
    private val viewModel: OtherViewModel by activityViewModels()
    lateinit var binding: FragmentLotteryPointsBinding
    private lateinit var mActivity: MainActivity

    // the screen's activity, as the Java listeners and observers read it
    @JvmField
    var activity: MainActivity? = null
    /**
     * Filled by Hilt through the generated base class before the view is created; populateProfile
     * reads it when it runs.
     */
    @Inject lateinit var userDataHandler: UserDataHandler

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLotteryPointsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val mainActivity = requireActivity() as MainActivity
        activity = mainActivity
        mActivity = mainActivity
        // set style
        mainActivity.setHeaderImage(R.drawable.ic_lottery_game, ImageView.ScaleType.FIT_CENTER, false,
            mainActivity.resolveThemeData(R.attr.iconColor1))
        mActivity.header2Layout.backButton.setOnClickListener(InviterCodeClickListener(this, 0))

        // Runs before the observers are registered and the request is sent, so the stored profile
        // is on screen before any network result arrives.
        populateProfile()
        viewModel.loading.observe(getViewLifecycleOwner(), loadingObserver)
        viewModel.newsExtra.observe(getViewLifecycleOwner(), profileObserver)
        viewModel.newsItems.observe(getViewLifecycleOwner(), inviterObserver)
        viewModel.newsItemsError.observe(getViewLifecycleOwner(), errorObserver)

        viewModel.repository.api.lotteryInfo.enqueue(OtherViewModelCallback(viewModel, 1))
    }

    override fun onBackPressed(): Boolean {
        mActivity.selectHomeTab()
        return true
    }

    fun getViewModel(): OtherViewModel {
        return viewModel
    }

    /**
     * Fills the score, own code and inviter section from the stored profile. Because binding is
     * lateinit, calling this before onCreateView throws. A profile with score 12, for example,
     * shows "12" followed by the fixed suffix.
     */
    fun populateProfile() {
        val profileModel = userDataHandler.profile
        binding.scoreText.text = profileModel.score.toString() + " امتیاز"
        binding.ownCodeText.text = profileModel.inviteCode
        // A null inviter means none is recorded yet, so the code entry area is shown and its
        // button gets a listener. Otherwise the entry area is hidden and the inviter text is shown
        // in its place.
        if (profileModel.inviter == null) {
            binding.codeEditArea.visibility = View.VISIBLE
            binding.inviterArea.visibility = View.GONE
            binding.codeButton.setOnClickListener(InviterCodeClickListener(this, 1))
        } else {
            binding.codeEditArea.visibility = View.GONE
            binding.inviterArea.visibility = View.VISIBLE
            binding.inviterInfo.text = profileModel.inviter
        }
        // Both the share button and the own-code layout get a listener built from the same profile
        // model.
        binding.shareButton.setOnClickListener(InviteCodeActionListener(profileModel, this))
        binding.ownCodeLayout.setOnClickListener(InviteCodeActionListener(this, profileModel))
    }

    private val profileObserver = InviterObserver(this, 0)


    private val inviterObserver = InviterObserver(this, 1)


    private val errorObserver = InviterObserver(this, 2)


    private val loadingObserver = InviterObserver(this, 3)

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
