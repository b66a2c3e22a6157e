/*
 * Lists purchasable courses from the activity-scoped FinancialViewModel and sends the back action
 * to the tab that opened the screen. newInstance stores the originating tab in the fragType
 * argument, and onCreate reads it back. onViewCreated attaches observers to the loading,
 * financials and financialError LiveData before requesting a load. When loading finishes, the list
 * is rebuilt from the response body unless the error flag is set. In that case a dialog offers to
 * retry through loadCourses.
 */
package app.velroria.fragment

import adapter.PurchaseCourseAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.velroria.Velroria.R
import app.velroria.Velroria.view.MainActivity
import app.velroria.Velroria.viewModel.FinancialViewModel
import binding.PurchaseAllCourseBinding
import dagger.hilt.android.AndroidEntryPoint
import dialog.showMessageDialog
import app.velroria.Velroria.model.CoursePurchaseAllModel
import common.PreferenceStorage
import retrofit2.Response
import app.velroria.adapter.OnPurchaseBackListener
import navigation.FragmentType
import app.velroria.listeners.MarkedFragment

@AndroidEntryPoint
class PurchaseCourseFragment : Hilt_PurchaseCourseFragment(), OnPurchaseBackListener {
    private var binding: PurchaseAllCourseBinding? = null

    /**
     * Must match a FragmentType name exactly, because onBackPressed passes it to
     * FragmentType.valueOf. It stays "Home" when no argument is given.
     */
    var fragType: String = "Home"
    @get:JvmName("viewModelDelegate")
    private val viewModel: FinancialViewModel by activityViewModels()
    /**
     * A true value shows the spinner. A false value either builds the list or, when financialError
     * is true, opens the retry dialog.
     */
    private val coursesObserver = Observer<Boolean> {
        if (it) mActivity.setLoading(true)
        else {
            if (viewModel.financialError.value != true) setData()
            else showConnectionError()
        }
    }
    private val statusObserver = Observer<Response<List<CoursePurchaseAllModel>>> {
        setData()
    }
    private val errorObserver = Observer<Boolean> {
        showConnectionError()
    }

    fun getViewModel() = viewModel

    lateinit var mActivity: MainActivity

    // the "coming soon" flag mode (injected)
    lateinit var storage: PreferenceStorage

    private var adapter: PurchaseCourseAdapter? = null
    @JvmField
    var selectedIndex = 0

    private fun setData() {
        // Returns early when there is no body, which leaves the loading indicator as it was
        // instead of showing an empty list.
        val coursesList = viewModel.financials.value?.body() ?: return
        adapter = PurchaseCourseAdapter(mActivity, coursesList, selectedIndex, sShowHint)
        adapter!!.setListener(this)
        binding!!.recyclerView.layoutManager = LinearLayoutManager(mActivity)
        binding!!.recyclerView.setHasFixedSize(true)
        binding!!.recyclerView.adapter = adapter
        mActivity.setLoading(false)
    }

    override fun onBackPressed(): Boolean {
        // For "Marked", a fresh MarkedFragment is built and the activity's content state and
        // spinner are set before the replace. Any other tab goes to home.
        val fType = FragmentType.valueOf(fragType)
        when (fType) {
            FragmentType.Marked -> MarkedFragment().let {
                mActivity.setContentState(1)
                mActivity.setLoading(false)
                mActivity.replaceFragment(it, fType)
            }
            else -> mActivity.selectHomeTab()
        }

        return true
    }

    private fun showConnectionError() {
        showMessageDialog(
            mActivity,
            resources.getString(R.string.ConnectionError),
            { this.loadCourses() },
            stretchText = true
        )
    }

    private fun loadCourses() {
        mActivity.setLoading(true)
        viewModel.loadFinancials()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            fragType = it.getString("fragType", "Home")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PurchaseAllCourseBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mActivity = requireActivity() as MainActivity
        getViewModel().loading.observe(this.viewLifecycleOwner, this.coursesObserver)
        getViewModel().financials.observe(this.viewLifecycleOwner, this.statusObserver)
        getViewModel().financialError.observe(this.viewLifecycleOwner, this.errorObserver)
        getViewModel().loadFinancials()
        mActivity.setHeaderImage(
            R.drawable.ic_confirm,
            ImageView.ScaleType.FIT_CENTER,
            false,
            mActivity.resolveThemeData(R.attr.iconColor1)
        )
        mActivity.header2Layout.backButton.setOnClickListener { mActivity.onBackPressed() }
    }

    companion object {
        /**
         * As a companion field, one value is shared by every instance and is read each time
         * setData builds an adapter.
         */
        @JvmField
        var sShowHint = true

        // the screen opened from another tab's "buy" button; fragType names that tab ("Home", "Marked")
        fun newInstance(fragType: String) = PurchaseCourseFragment().apply {
            // Uses the same key onCreate reads, so the originating tab is kept in the arguments
            // Bundle across fragment recreation.
            arguments = Bundle().apply { putString("fragType", fragType) }
        }
    }
}
