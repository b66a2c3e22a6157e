/*
 * Shows the help screen. Once its view exists, it takes the host MainActivity and ties three
 * HelpObserver instances to the shared view model's loading, newsError and newsStatus live data.
 * It then marks loading and enqueues the help request with an OtherViewModelCallback. The
 * observers are built at construction, so they exist before onViewCreated registers them, and they
 * are bound to the view lifecycle, so they stop with the view.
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
import common.ClickListener
import app.velroria.dialogs.showDialog
import app.velroria.listeners.BaseFragment
import app.velroria.tasks.OtherViewModelCallback
import app.velroria.ui.FragmentHelpBinding
import actions.RetryAction

class HelpFragment : BaseFragment() {

    /**
     * The getter is renamed on the JVM so that the private getter generated for this delegated
     * property does not clash with the public getViewModel(). activityViewModels scopes the
     * instance to the host activity, so other fragments in that activity share it.
     */
    @get:JvmName("viewModelDelegate")
    private val viewModel: OtherViewModel by activityViewModels()

    @JvmField
    var binding: FragmentHelpBinding? = null
    private lateinit var mActivity: MainActivity

    // the screen's activity, as HelpObserver reads it
    @JvmField
    var activity: MainActivity? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHelpBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mActivity = requireActivity() as MainActivity
        activity = mActivity
        viewModel.loading.observe(getViewLifecycleOwner(), loadingObserver)
        viewModel.newsError.observe(getViewLifecycleOwner(), helpListObserver)
        viewModel.newsStatus.observe(getViewLifecycleOwner(), errorObserver)

        // Set before the request is enqueued, so the flag is already true when any callback for
        // that request runs.
        viewModel.loading.value = true
        viewModel.repository.api.help.enqueue(OtherViewModelCallback(viewModel, 0))

        // set page style
        mActivity.setHeaderImage(R.drawable.ic_question_mark, ImageView.ScaleType.FIT_CENTER, false,
            mActivity.resolveThemeData(R.attr.iconColor1))
        mActivity.header2Layout.backButton.setOnClickListener(ClickListener(this, 14))
    }

    /**
     * Always returns true after switching the activity to its home tab.
     */
    override fun onBackPressed(): Boolean {
        mActivity.selectHomeTab()
        return true
    }

    fun getViewModel(): OtherViewModel {
        return viewModel
    }

    fun showConnectionError() {
        val msg = getString(R.string.ConnectionError)
        mActivity.showDialog(msg, RetryAction (this, 4), true)
    }

    private val loadingObserver = HelpObserver (this, 0)

    private val helpListObserver = HelpObserver (this, 1)

    private val errorObserver = HelpObserver (this, 2)

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
