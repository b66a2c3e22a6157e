/*
 * Shows the rating screen. onCreateView inflates the layout, checks that each required view is
 * present and wraps a subset of them in a FragmentRateBinding. onViewCreated caches the host
 * MainActivity, attaches two observers to the view model's pointsError and loading streams, starts
 * a profile load and sets up the activity's shared header. The back action reads mActivity, so it
 * depends on onViewCreated having run first.
 */
package profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.velroria.Velroria.R
import app.velroria.Velroria.view.MainActivity
import app.velroria.Velroria.viewModel.ProfileViewModel
import databinding.FragmentRateBinding
import common.ClickListener
import app.velroria.layout.DescriptionBinding
import navigation.FragmentType
import app.velroria.Velroria.storage.UserDataHandler

class RateFragment : HiltBaseFragment() {

    /**
     * Clears the activity's loading state, then swaps ProfileFragment back in. Returning true
     * marks the back press as handled.
     */
    override fun onBackPressed(): Boolean {
        mActivity.setLoading(false)
        mActivity.setContentState(1)
        mActivity.replaceFragment(
            ProfileFragment(),
            FragmentType.Profile
        )
        return true
    }

    /**
     * Set only in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mActivity: MainActivity
    lateinit var userDataHandler: UserDataHandler
    lateinit var binding: FragmentRateBinding
    /**
     * Scoped to this fragment, so the view model outlives view recreation but not the fragment
     * itself.
     */
    val viewModel: ProfileViewModel by viewModels()
    /**
     * Both observers are built once per fragment instance and reused each time the view is
     * recreated. They differ only by the second argument.
     */
    val pointsErrorObserver = RateDataObserver(this, 0)
    val loadingObserver = RateDataObserver(this, 1)


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates through the fragment's own layoutInflater with a null parent. The `inflater`
        // and `container` parameters are not used.
        return layoutInflater.inflate(R.layout.fragment_rate, null, false).let {
            // A required view absent from the layout is reported by its resource name
            fun missing(id: Int): Nothing =
                throw NullPointerException("Missing required view with ID: " + it.resources.getResourceName(id))

            // Each lookup fails fast through missing(), so a layout lacking any listed id throws
            // at creation instead of later at use.
            val parent                    = it.findViewById<LinearLayout>(R.id.FF_NoCardViewContentMain) ?: missing(R.id.FF_NoCardViewContentMain)
            val headerTxt                 = it.findViewById<TextView>(R.id.FF_NoCardViewHead) ?: missing(R.id.FF_NoCardViewHead)
            val mRateCardView             = it.findViewById<CardView>(R.id.RF_CardView) ?: missing(R.id.RF_CardView)
            val descriptionBg             = it.findViewById<View>(R.id.RF_DescriptionBg) ?: missing(R.id.RF_DescriptionBg)
            val descriptionBgBinding      = DescriptionBinding.bind(descriptionBg)
            val descriptionTxt            = it.findViewById<TextView>(R.id.RF_DescriptionTxt) ?: missing(R.id.RF_DescriptionTxt)
            val mainContent               = it.findViewById<ConstraintLayout>(R.id.RF_MainContent) ?: missing(R.id.RF_MainContent)
            val noDataTxt                 = it.findViewById<TextView>(R.id.RF_NoDataView) ?: missing(R.id.RF_NoDataView)
            val rateBar                   = it.findViewById<AppCompatRatingBar>(R.id.RF_RateBar) ?: missing(R.id.RF_RateBar)
            val rateTxt                   = it.findViewById<TextView>(R.id.RF_RateTxt) ?: missing(R.id.RF_RateTxt)
            val recyclerRv                = it.findViewById<RecyclerView>(R.id.RF_Rv) ?: missing(R.id.RF_Rv)
            // The layout's root must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            val root                      = it as ConstraintLayout

            // Assigned here, before onViewCreated, because binding is lateinit and later code
            // reads it.
            binding = FragmentRateBinding(
                root,
                mainContent,
                noDataTxt,
                rateBar,
                rateTxt,
                recyclerRv
            )
            root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mActivity = requireActivity() as MainActivity

        // Bound to viewLifecycleOwner, so the observers detach when the view is destroyed. They
        // are registered before loadProfile so that states posted during the load reach them.
        viewModel.pointsError.observe(viewLifecycleOwner, pointsErrorObserver)
        viewModel.loading.observe(viewLifecycleOwner, loadingObserver)

        viewModel.loadProfile(true)

        // The header belongs to the activity and is shared across screens, so this fragment resets
        // the back button's listener and icon every time its view is created.
        val headerBinding = mActivity.getHeader2Layout()
        (headerBinding.backButton as ImageButton).setOnClickListener(ClickListener(this, 12))
        (headerBinding.header2Icon as AppCompatImageView).setImageResource(mActivity.resolveThemeResourceId(R.attr.headerStarImg))
    }
}
