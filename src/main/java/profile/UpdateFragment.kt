package profile

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.velroria.Velroria.R
import app.velroria.Velroria.model.SplashModel
import app.velroria.Velroria.view.MainActivity
import app.velroria.listeners.BaseFragment
import com.google.gson.Gson
import common.PreferenceStorage
import app.velroria.adapter.ClickListenerSwitch
import navigation.FragmentType

// The version row of the profile: whether this build (12) is the latest the server announced (saved from the splash
// call as splashSavedData), and a button to the new version's download link when it is not (as the splash's update dialog;
// ClickListenerSwitch kind 15 opens it).
class UpdateFragment : BaseFragment() {


    lateinit var mActivity: MainActivity

    /**
     * Always returns to the profile screen and reports the back press as handled.
     */
    override fun onBackPressed(): Boolean {
        mActivity.setContentState(1)
        mActivity.replaceFragment(ProfileFragment(), FragmentType.Profile)
        return true
    }

    /**
     * The view is built in code, not inflated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mActivity = requireActivity() as MainActivity
        val saved = PreferenceStorage(mActivity).getString("splashSavedData", "")
        val splash = if (saved.isNullOrEmpty()) null else Gson().fromJson(saved, SplashModel::class.java)
        // Missing splash data counts as up to date. Only latestBuildNumber is compared, not the
        // minimum supported build: latest 12 is up to date, 13 is not.
        val isUpdated = splash == null || 12 >= splash.latestBuildNumber
        val message = TextView(mActivity).apply {
            text = getString(if (isUpdated) R.string.YourAppIsLastVersion else R.string.YourAppIsNotLastVersionPleaseUpdate)
            gravity = Gravity.CENTER
        }
        val update = Button(mActivity).apply {
            text = getString(R.string.update)
            visibility = if (isUpdated) View.GONE else View.VISIBLE
            // Without splash data there is nothing to open, so no listener is set. The button is
            // hidden in that case anyway.
            if (splash != null) setOnClickListener(ClickListenerSwitch(this@UpdateFragment, 15, splash))
        }
        return LinearLayout(mActivity).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(message)
            addView(update)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The header's back button takes the same path as the system back.
        mActivity.getHeader2Layout().backButton.setOnClickListener { onBackPressed() }
    }
}
