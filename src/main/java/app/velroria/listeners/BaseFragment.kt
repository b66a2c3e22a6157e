package app.velroria.listeners

import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment

open class BaseFragment : Fragment() {
    open fun onBackPressed(): Boolean {
        return false
    }

    // a click listener that runs one of the screen's actions
    fun clickListener(action: () -> Unit) = View.OnClickListener { action() }

    fun writeLog(where: String, message: String?) {
        Log.d(javaClass.simpleName, "$where: $message")
    }
}
