/*
 * Serves as the shared base for the app's activities: it wraps every context with ViewPump, picks
 * the light or dark theme from stored user data, and marks each window secure against screen
 * capture. Back presses go first to attached BaseFragments and then through a press-twice-to-exit
 * check whose state lives in exitPending. Helpers show one tagged dialog at a time and resolve
 * values from the current theme.
 */
package app.velroria.listeners

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.util.Log
import android.util.TypedValue
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import app.velroria.Velroria.R
import app.velroria.Velroria.view.LoginActivity
import app.velroria.Velroria.storage.UserDataHandler
import io.github.inflationx.viewpump.ViewPumpContextWrapper

abstract class BaseActivity : AppCompatActivity() {

    /**
     * The getter is renamed on the JVM so that it does not clash with the explicit
     * getUserDataHandler() below. The handler must be assigned before onCreate reads it, or the
     * lateinit access throws.
     */
    @get:JvmName("userDataHandlerProperty")
    lateinit var userDataHandler: UserDataHandler

    // the handler under the name the activities and their listeners call
    fun getUserDataHandler() = userDataHandler

    /**
     * Set by the first back press and cleared 3 seconds later, so only a second press inside that
     * window exits.
     */
    private var exitPending = false

    companion object {
        const val NO_THEME_ATTR = 0
        @JvmStatic
        fun hideKeyboard(activity: LoginActivity, view: ConstraintLayout) {
            val imm: InputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Flags 0 hide the keyboard without any condition on how it was opened.
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Final, so no subclass can skip the ViewPump wrapping of its base context.
     */
    final override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(
                ViewPumpContextWrapper.wrap(newBase))
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val isDarkMode = userDataHandler.themeMode()
        Log.e("BaseView", isDarkMode.toString())
        // Only the value 1 selects LightTheme; any other stored value, such as 0 or 2, selects
        // DarkTheme.
        setTheme(if (isDarkMode == 1) R.style.LightTheme else R.style.DarkTheme)

        // FLAG_SECURE keeps the window out of screenshots and non-secure displays.
        this.window?.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
        )


    }

    override fun onResume() {
        Log.d("BaseView", "OnResume")
        super.onResume()
    }
    override fun onDestroy() {
        super.onDestroy()
        Log.d("BaseView", "OnDestroy")
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Final, so subclasses cannot take over request code 5469. When that code returns and overlays
     * are still not allowed, the user is sent to the overlay settings screen under the same code,
     * and the normal result handling is skipped.
     */
    final override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Overlay permission still missing: send the user to the system settings screen
        if (requestCode == 5469 && !Settings.canDrawOverlays(this)) {
            if (!Settings.canDrawOverlays(this)) {
                val intent = Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:$packageName")
                )
                startActivityForResult(intent, 5469)
            }
            return
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onBackPressed() {
        var handled = false
        // Fragments are asked in list order, and the first one that returns true stops the search.
        for (it in supportFragmentManager.fragments) {
            if (it is BaseFragment) {
                handled = it.onBackPressed()
                if (handled) break
            }
        }
        if (handled) return
        // Example: a press at 0 s shows the toast, and a second press at 2 s finishes the whole
        // task. A second press at 4 s only shows the toast again, because the flag was cleared at
        // 3 s.
        if (exitPending) finishAffinity()
        else {
            Toast.makeText(this, resources.getString(R.string.Exit_App_Alert), Toast.LENGTH_SHORT).show()
            exitPending = true
            Handler().postDelayed({ exitPending = false }, 3000L)
        }
    }

    // Helper Function for dialog creation
    fun showDialogFragment(dialogFragment: DialogFragment) {
        // Any dialog already under the "dialog" tag is removed first, so at most one is shown.
        // Adding to the back stack lets a back press pop it.
        val ft = supportFragmentManager.beginTransaction()
        val prev = supportFragmentManager.findFragmentByTag("dialog")
        if (prev != null) ft.remove(prev)
        ft.addToBackStack(null)
        dialogFragment.show(ft, "dialog")
    }
    fun resolveThemeResourceId(attr: Int) : Int {
        val outValue = TypedValue()
        // resolveRefs true follows attribute references to the final resource. If the attribute is
        // absent, resourceId stays at its default of 0.
        theme.resolveAttribute(attr, outValue, true)
        return outValue.resourceId
    }

    fun resolveThemeData(attr: Int) : Int {
        val outValue = TypedValue()
        val currentTheme = theme
        currentTheme.resolveAttribute(attr, outValue, true)
        // Returns the raw data, such as a packed colour, rather than the resource id that
        // resolveThemeResourceId gives.
        return outValue.data
    }

}
