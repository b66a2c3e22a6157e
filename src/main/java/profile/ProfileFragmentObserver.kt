/*
 * Handles ProfileViewModel's LiveData for the profile screen, writing each value into the owner
 * fragment's binding. One class serves all four streams: the type passed at construction picks the
 * branch in onChanged and fixes what the untyped value is cast to. A mismatch between type and
 * value throws ClassCastException. The profile branch also reads saved startup data from
 * preferences to judge the app version. The rating branch writes its average back into the stored
 * profile through the owner's userDataHandler.
 */
package profile

import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Observer
import app.velroria.Velroria.R
import app.velroria.Velroria.model.AlertModel
import app.velroria.Velroria.model.ProfileModel
import app.velroria.Velroria.model.SplashModel
import app.velroria.Velroria.model.rate.RateModelResponse
import app.velroria.Velroria.view.MainActivity
import com.bumptech.glide.Glide
import app.velroria.listeners.ImageLoadListener
import storage.alertNames
import com.google.gson.Gson
import common.ServerOverride

// The profile screen's observers of ProfileViewModel: 0 the profile (picture, name, whether the app is the
// latest build), 1 the alert settings, 2 the theme, 3 the grades' response (their average is the rating).
class ProfileFragmentObserver(val owner: ProfileFragment, val type: Int) :
    Observer<Any?> {
    /**
     * Any type other than 0, 1 or 2 falls to the else branch and is handled as a rating response.
     */
    override fun onChanged(any: Any?) {
        when (type) {
            0 -> {
                val profile: ProfileModel = any as ProfileModel
                // The progress bar is made visible here and this branch never hides it again.
                if (profile.picturePath != null) {
                    owner.binding.progress.visibility = View.VISIBLE
                    Glide.with(owner.activity as MainActivity)
                        .load(ServerOverride.rewrite("https://api.example" + profile.picturePath))
                        .listener(ImageLoadListener(owner, 1))
                        .into(owner.binding.profileImage)
                }
                owner.binding.userName.text = profile.name
                // An empty path counts as missing, just like null, for the description. A non-null
                // empty path still starts the Glide load above.
                val desc = if (profile.picturePath == null || profile.picturePath!!
                        .isEmpty()
                ) owner.resources.getString(R.string.FillAllProfileData) else owner
                    .resources.getString(R.string.AllProfileDataFilled)
                owner.binding.profileDesc.text = desc
                // When no startup data is stored, the version row is left unchanged.
                val savedSplashData =
                    owner.storage.prefs.getString("splashSavedData", "")
                if (!savedSplashData.isNullOrEmpty()) {
                    val splash = Gson().fromJson(savedSplashData, SplashModel::class.java)
                    // 12 is the installed build number
                    val isForceUpdateHappened =
                        12 < splash!!.latestSupportBuildNumber
                    // Set only in the innermost branch, so forced and suggested updates both get
                    // the red please-update text.
                    var isUpdated = false
                    val message = if (isForceUpdateHappened) "Force Update Happened" else {
                        val isSuggestedUpdateHappened =
                            12 < splash.latestBuildNumber && 12 >= splash.latestSupportBuildNumber
                        if (isSuggestedUpdateHappened) "Suggested Update Happened" else {
                            isUpdated = true
                            "Application Is Updated"
                        }
                    }
                    android.util.Log.d("SplashActivity", message)
                    val versionDesc = owner.binding.versionDesc
                    if (isUpdated) {
                        versionDesc.setText(versionDesc.resources.getString(R.string.YourAppIsLastVersion))
                        versionDesc.setTextColor(
                            owner.mActivity.resolveThemeData(
                                R.attr.textColor2
                            )
                        )
                    } else {
                        versionDesc.setText(versionDesc.resources.getString(R.string.YourAppIsNotLastVersionPleaseUpdate))
                        versionDesc.setTextColor(
                            versionDesc.resources.getColor(
                                R.color.mainRed
                            )
                        )
                    }
                }
            }
            1 -> {
                // mainAlert and cardsAlert are both used as keys into alertNames, but only
                // mainAlert reaches the text shown.
                val alert: AlertModel = any as AlertModel
                android.util.Log.d(
                    "ProfileFragment", "Alerts (Main: ${alert.mainAlert} - Cards: ${alert.cardsAlert} - CardsAlertName: ${alertNames[alert.cardsAlert]}"
                )
                val desc = "\u0622\u0648\u0627\u06cc \u0634\u0645\u0627\u0631\u0647 ${alertNames[alert.mainAlert]} \u062a\u0646\u0638\u06cc\u0645 \u0634\u062f\u0647 \u0627\u0633\u062a"
                owner.binding.alertDesc.setText(desc)
            }
            2 -> {
                // Maps AppCompatDelegate night-mode constants. Follow-system and yes get their own
                // strings, and every other value, including MODE_NIGHT_NO, shows the default-mode
                // text.
                val theme: Int = any as Int
                android.util.Log.d("ProfileFragment", "themeDataObserver: $theme")
                owner.binding.screenDesc.setText(
                    owner.resources.getString(
                        if (theme == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM) R.string.DarkModeWithSystemSetting
                        else if (theme == AppCompatDelegate.MODE_NIGHT_YES) R.string.DarkMode
                        else R.string.DefaultMode
                    )
                )
            }
            else -> {
                val response: RateModelResponse = any as RateModelResponse
                android.util.Log.e("ProfileFragment", "rateDataObserver: $response")
                // A failed response or an empty or null item list leaves both the widget and the
                // stored profile unchanged, which also avoids dividing by zero.
                if (response.isSuccess) {
                    if (response.items != null && !response.items!!.isEmpty()) {
                        var rate = 0.0
                        for (items in response.items!!) {
                            rate += items.grade
                        }
                        // Example: grades 4, 5 and 3 sum to 12 over 3 items, giving 4.0.
                        var grade = rate / response.items!!.size
                        owner.binding.rate.rating = grade.toFloat()
                        // Reads the stored profile, changes only its rate and saves it back as
                        // JSON, so the next onViewCreated shows this average before any new
                        // response arrives.
                        val userDataHandler = owner.userDataHandler
                        val profileModel = userDataHandler.getProfile()
                        profileModel.rate=grade.toFloat()
                        userDataHandler.saveProfile(profileModel.toStringJson())
                    }
                }
            }
        }
    }
}
