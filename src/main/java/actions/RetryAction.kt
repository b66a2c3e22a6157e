package actions

import android.view.View
import app.velroria.fragment.HelpFragment
import app.velroria.tasks.OtherViewModelCallback
import profile.FinancialFragment
import profile.RateFragment

// The retry button of a screen's connection-error dialog: loads the screen's data again
// (2 the purchase history, 3 the grades, 4 the help list).
class RetryAction(val fragment: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Any other kind means the help screen; a fragment of another class throws
        // ClassCastException.
        when (kind) {
            2 -> (fragment as FinancialFragment).viewModel.loadFinancialHistory()
            3 -> (fragment as RateFragment).viewModel.loadProfile(true)
            else -> (fragment as HelpFragment).getViewModel().let {
                // Set before the request is queued.
                it.loading.value = true
                it.repository.api.help.enqueue(OtherViewModelCallback(it, 0))
            }
        }
    }
}
