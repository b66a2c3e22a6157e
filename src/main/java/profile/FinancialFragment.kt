package profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.velroria.Velroria.view.MainActivity
import app.velroria.Velroria.viewModel.FinancialViewModel
import app.velroria.listeners.BaseFragment
import databinding.FragmentFinancialBinding
import navigation.FragmentType

// The purchase history ("Financial" row of the profile): the user's purchases from the server.
class FinancialFragment : BaseFragment() {

    lateinit var mActivity: MainActivity
    lateinit var binding: FragmentFinancialBinding
    val viewModel: FinancialViewModel by activityViewModels()
    val loadingObserver = FragmentObserver(this, 0)
    val financialObserver = FragmentObserver(this, 1)
    val errorObserver = FragmentObserver(this, 2)

    /**
     * Loading is cleared first, so leaving mid-request doesn't leave the activity's loading
     * indicator on.
     */
    override fun onBackPressed(): Boolean {
        mActivity.setLoading(false)
        mActivity.setContentState(1)
        mActivity.replaceFragment(ProfileFragment(), FragmentType.Profile)
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFinancialBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mActivity = requireActivity() as MainActivity
        // All three streams are observed before the request starts, so its loading, result and
        // error states reach the screen.
        viewModel.loading.observe(viewLifecycleOwner, loadingObserver)
        viewModel.financialExtra.observe(viewLifecycleOwner, financialObserver)
        viewModel.financialError.observe(viewLifecycleOwner, errorObserver)
        // The header is shared by the activity's screens, so its back button is rebound to this
        // screen on each view creation.
        mActivity.getHeader2Layout().backButton.setOnClickListener { onBackPressed() }
        viewModel.loadFinancialHistory()
    }
}
