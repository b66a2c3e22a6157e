package app.velroria.listeners

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.fragment.app.Fragment

open class BaseFragment : Fragment() {
    /**
     * By default a screen does not consume the back press.
     */
    open fun onBackPressed(): Boolean {
        return false
    }

    // the view of a screen written with R8's two-argument form of onCreateView (savedInstanceState unused)
    open fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? = null

    /**
     * A subclass overriding only the two-argument form gets its view used here. A null result
     * falls back to the framework default.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        onCreateView(inflater, container) ?: super.onCreateView(inflater, container, savedInstanceState)

    // a click listener that runs one of the screen's actions
    fun clickListener(action: () -> Unit) = View.OnClickListener { action() }

    /**
     * The tag is the runtime class's simple name, e.g. "HomeFragment".
     */
    fun writeLog(where: String, message: String?) {
        Log.d(javaClass.simpleName, "$where: $message")
    }
}
