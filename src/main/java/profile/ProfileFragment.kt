/*
 * Builds the profile screen. It inflates the layout, looks up each required view by ID and wraps
 * them in a ProfileFragmentBinding. In onViewCreated it attaches four ProfileFragmentObserver
 * instances to the activity-scoped ProfileViewModel, then asks the view model to load local and
 * remote data. The observers write into binding and read storage, userDataHandler and mActivity,
 * so all of these must be set before the first value is delivered. Taps on the settings rows go
 * through onClick, which swaps in the matching child fragment through MainActivity and shows its
 * title.
 */
package profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import app.velroria.Velroria.R
import app.velroria.Velroria.view.MainActivity
import app.velroria.Velroria.viewModel.ProfileViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.ProfileFragmentBinding
import app.velroria.layout.DescriptionBinding
import javax.inject.Inject
import navigation.FragmentType
import common.PreferenceStorage
import app.velroria.Velroria.storage.UserDataHandler

@AndroidEntryPoint
class ProfileFragment : HiltBaseFragment(), View.OnClickListener {

    /**
     * Scoped to the hosting activity through activityViewModels, so its data outlives this
     * fragment and other fragments of the same activity get the same instance.
     */
    val viewModel : ProfileViewModel by activityViewModels()

    lateinit var binding: ProfileFragmentBinding

    /**
     * The integer picks the branch in ProfileFragmentObserver.onChanged: 0 profile, 1 alerts, 2
     * theme, 3 or any other value the rating response. It must match the LiveData the observer is
     * attached to in onViewCreated, because each branch casts the value to a fixed type.
     */
    private val profileObserver = ProfileFragmentObserver(this, 0)
    private val alertObserver = ProfileFragmentObserver(this, 1)
    private val themeDataObserver = ProfileFragmentObserver(this, 2)
    private val rateDataObserver = ProfileFragmentObserver(this, 3)

    /**
     * Filled by Hilt when the fragment is attached, so both are ready before onViewCreated and the
     * observers use them.
     */
    @Inject
    lateinit var storage: PreferenceStorage
    @Inject
    lateinit var userDataHandler: UserDataHandler

    /**
     * Assigned in onViewCreated; onBackPressed and onClick would throw
     * UninitializedPropertyAccessException if reached before that.
     */
    lateinit var mActivity: MainActivity

    companion object {
        const val DEFAULT_POSITION: Int = 0
    }

    /**
     * Always switches to the home tab and returns true, reporting the back press as handled.
     */
    override fun onBackPressed(): Boolean {
        mActivity.selectHomeTab()
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Inflated with a null parent and attachToRoot false, so the view is not attached here and
        // no parent layout params are applied during inflation.
        val rootView = layoutInflater.inflate(R.layout.fragment_profile, null, false)
        // Builds the exception thrown for an absent required ID; getResourceName turns the numeric
        // ID into its readable name for the message.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        // Throws ClassCastException if the layout's root is not a ConstraintLayout.
        val root = rootView as ConstraintLayout
        // Each lookup is guarded with the elvis operator, so a missing view fails here with a
        // named message rather than later as a null inside the binding.
        val profileFragAlertBtn : RelativeLayout = rootView.findViewById(R.id.profileFragAlertBtn)
            ?: throw missingView(R.id.profileFragAlertBtn)
        val profileFragAlertDesc : TextView = rootView.findViewById(R.id.profileFragAlertDesc)
            ?: throw missingView(R.id.profileFragAlertDesc)
        val profileFragDescriptionBg = rootView.findViewById<View?>(R.id.profileFragDescriptionBg)
            ?: throw missingView(R.id.profileFragDescriptionBg)
        DescriptionBinding.bind(profileFragDescriptionBg)
        val profileFragDescriptionLay : ConstraintLayout = rootView.findViewById(R.id.profileFragDescriptionLay)
            ?: throw missingView(R.id.profileFragDescriptionLay)
        val profileFragFinancialLay : RelativeLayout = rootView.findViewById(R.id.profileFragFinancialLay)
            ?: throw missingView(R.id.profileFragFinancialLay)
        val profileFragImage : ImageView = rootView.findViewById(R.id.profileFragImage)
            ?: throw missingView(R.id.profileFragImage)
        val profileFragImageCard : CardView = rootView.findViewById(R.id.profileFragImageCard)
            ?: throw missingView(R.id.profileFragImageCard)
        val profileFragProfileBtn : RelativeLayout = rootView.findViewById(R.id.profileFragProfileBtn)
            ?: throw missingView(R.id.profileFragProfileBtn)
        val profileFragProfileDesc : TextView = rootView.findViewById(R.id.profileFragProfileDesc)
            ?: throw missingView(R.id.profileFragProfileDesc)
        val profileFragProgress : ProgressBar = rootView.findViewById(R.id.profileFragProgress)
            ?: throw missingView(R.id.profileFragProgress)
        val profileFragRate : AppCompatRatingBar = rootView.findViewById(R.id.profileFragRate)
            ?: throw missingView(R.id.profileFragRate)
        val profileFragRateBox : LinearLayout = rootView.findViewById(R.id.profileFragRateBox)
            ?: throw missingView(R.id.profileFragRateBox)
        val profileFragScreenBtn : RelativeLayout = rootView.findViewById(R.id.profileFragScreenBtn)
            ?: throw missingView(R.id.profileFragScreenBtn)
        val profileFragScreenDesc : TextView = rootView.findViewById(R.id.profileFragScreenDesc)
            ?: throw missingView(R.id.profileFragScreenDesc)
        val profileFragUserName : TextView = rootView.findViewById(R.id.profileFragUserName)
            ?: throw missingView(R.id.profileFragUserName)
        val profileFragVersionBtn : RelativeLayout = rootView.findViewById(R.id.profileFragVersionBtn)
            ?: throw missingView(R.id.profileFragVersionBtn)
        val profileFragVersionDesc : TextView = rootView.findViewById(R.id.profileFragVersionDesc)
            ?: throw missingView(R.id.profileFragVersionDesc)

        // Arguments are positional, so their order must follow ProfileFragmentBinding's
        // constructor; the rest of the code reaches views only through this binding's properties.
        binding = ProfileFragmentBinding(
            root,
            profileFragAlertBtn,
            profileFragAlertDesc,
            profileFragFinancialLay,
            profileFragImage,
            profileFragProfileBtn,
            profileFragProfileDesc,
            profileFragProgress,
            profileFragRate,
            profileFragRateBox,
            profileFragScreenBtn,
            profileFragScreenDesc,
            profileFragUserName,
            profileFragVersionBtn,
            profileFragVersionDesc
        )
        return binding.root
    }

    /**
     * The header icon's click listener is cleared on every click, even when the ID matches no
     * branch below.
     */
    override fun onClick(view: View?) {
        (mActivity.getHeader2Layout().header2Icon as AppCompatImageView).setOnClickListener(null)
        // A null view gives a null ID, which matches no branch, so nothing navigates.
        val viewId = view?.id
        when (viewId) {
            binding.profileButton.id ->{
                mActivity.replaceFragment(ProfileDataFragment(), FragmentType.ProfileData)
                mActivity.showFragmentTitle(FragmentType.ProfileData)
            }
            binding.screenButton.id ->{
                mActivity.replaceFragment(SettingsFragment(), FragmentType.Screen)
                mActivity.showFragmentTitle(FragmentType.Screen)
            }
            binding.alertButton.id ->{
                mActivity.replaceFragment(AlertSettingFragment(), FragmentType.Alert)
                mActivity.showFragmentTitle(FragmentType.Alert)
            }
            binding.rateBox.id ->{
                mActivity.replaceFragment(RateFragment(), FragmentType.Rate)
                mActivity.showFragmentTitle(FragmentType.Rate)
            }
            binding.versionButton.id ->{
                mActivity.replaceFragment(UpdateFragment(), FragmentType.Update)
                mActivity.showFragmentTitle(FragmentType.Update)
            }
            // Unlike the other branches, here the title is shown before the fragment is replaced.
            binding.financialLayout.id ->{
                mActivity.showFragmentTitle(FragmentType.Financial)
                mActivity.replaceFragment(FinancialFragment(), FragmentType.Financial)
            }
        }
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they stop when this view is destroyed. Values
     * are delivered only once that lifecycle is started.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Throws ClassCastException if the fragment is hosted by any activity other than
        // MainActivity.
        mActivity = activity as MainActivity

        viewModel.profile.observe(viewLifecycleOwner, profileObserver)
        viewModel.profileError.observe(viewLifecycleOwner, alertObserver)
        viewModel.points.observe(viewLifecycleOwner, themeDataObserver)
        viewModel.pointsError.observe(viewLifecycleOwner, rateDataObserver)

        // Results come back through the four LiveData observed above, not as return values.
        viewModel.loadProfileLocal()
        viewModel.loadAlertLocal()
        viewModel.loadPoints()
        viewModel.loadProfile(true)

        binding.profileButton.setOnClickListener(this)
        binding.screenButton.setOnClickListener(this)
        binding.alertButton.setOnClickListener(this)
        binding.versionButton.setOnClickListener(this)
        binding.rateBox.setOnClickListener(this)
        binding.financialLayout.setOnClickListener(this)

        // Shows the stored rating at once. Observer values arrive only after this method returns
        // and the view is started, so a rating computed by the rate observer replaces this one.
        val profileModel = userDataHandler.getProfile()
        val rate = profileModel.rate

        binding.rate.rating = rate

    }
}
