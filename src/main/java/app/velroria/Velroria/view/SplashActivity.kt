/*
 * Drives the start-up screen. onCreate binds the views by hand, launches DatabaseInitJob on the
 * main dispatcher and wires each SplashViewModel LiveData and two local LiveData holders to
 * SplashObserver and ProgressCallback instances. It then reads the last stored database version
 * and, as its final step, asks the view model for the database. The observers and the job receive
 * this activity and can reach it through its public fields and getters, such as lastDbVersion,
 * splashData, databaseResponse, dataList and importState. isDatabaseUpToDate compares the stored
 * version with the version in splashData to decide whether the database must be fetched again.
 */
package app.velroria.Velroria.view

import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData

import app.velroria.Velroria.R
import app.velroria.Velroria.data.AppDatabase
import app.velroria.Velroria.model.DatabaseResponseModel
import app.velroria.Velroria.model.SplashModel
import app.velroria.Velroria.viewModel.SplashViewModel

import androidx.viewbinding.ViewBindings

import handlers.ErrorRetryListener

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import viewbinding.SplashActivityBinding

import common.PreferenceStorage

import app.velroria.listeners.ActivityInjector
import app.velroria.listeners.DatabaseInitJob
import app.velroria.listeners.ProgressCallback
import app.velroria.listeners.SplashObserver

import te.showMessageDialog

class SplashActivity : ActivityInjector(2) {

    companion object {
        @JvmStatic
        fun showErrorDialog(activity: SplashActivity) {
            val message = activity.resources.getString(R.string.ErrorResponse)
            showMessageDialog(
                activity,
                message,
                ErrorRetryListener(activity, 1),
                true,
                false,
                false
            )
        }
    }

    internal val viewModel: SplashViewModel by viewModels()

    /**
     * Not assigned in this class; it must be set before onCreate reads the stored version through
     * getStorage, or that access throws.
     */
    lateinit var preferenceStorage: PreferenceStorage

    lateinit var binding: SplashActivityBinding

    /**
     * 0 means no database version was ever stored, which isDatabaseUpToDate treats as needing a
     * download.
     */
    @JvmField var lastDbVersion = 0
    var database: AppDatabase? = null
    /**
     * Read through db; it must be assigned before db is used, or the access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appDatabase: AppDatabase


    @JvmField var databaseResponse: DatabaseResponseModel? = null
    @JvmField var dataList: List<*>? = null
    /**
     * Needed by isDatabaseUpToDate whenever lastDbVersion is not 0.
     */
    lateinit var splashData: SplashModel


    fun getStorage() = preferenceStorage
    fun getViewModel() = viewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // bind the layout views by hand, failing on the first missing one
        val view = layoutInflater.inflate(R.layout.activity_splash, null, false)
        // missingId tracks the view looked up next, so a failed lookup throws with that view's
        // resource name.
        var missingId = R.id.Splash_Iso
        val splashIso = ViewBindings.findChildViewById(view, R.id.Splash_Iso) as ImageView?
        if (splashIso != null) {
            missingId = R.id.SplashLogo
            val splashLogo = ViewBindings.findChildViewById(view, R.id.SplashLogo) as ImageView?
            if (splashLogo != null) {
                missingId = R.id.SplashLogoType
                val splashLogoType = ViewBindings.findChildViewById(view, R.id.SplashLogoType) as ImageView?
                if (splashLogoType != null) {
                    missingId = R.id.Splash_ProgressBar
                    val progressBar = ViewBindings.findChildViewById(view, R.id.Splash_ProgressBar) as ProgressBar?
                    if (progressBar != null) {
                        missingId = R.id.Splash_Progress_Desc
                        val progressDesc = ViewBindings.findChildViewById(view, R.id.Splash_Progress_Desc) as TextView?
                        if (progressDesc != null) {
                            missingId = R.id.Splash_Progress_Lay
                            val progressLay =
                                ViewBindings.findChildViewById(view, R.id.Splash_Progress_Lay) as LinearLayout?
                            if (progressLay != null) {
                                missingId = R.id.Splash_Progress_MainLay
                                val progressMainLay =
                                    ViewBindings.findChildViewById(view, R.id.Splash_Progress_MainLay) as LinearLayout?
                                if (progressMainLay != null) {
                                    missingId = R.id.Splash_Progress_percentage
                                    val progressPercentage =
                                        ViewBindings.findChildViewById(view, R.id.Splash_Progress_percentage) as TextView?
                                    if (progressPercentage != null) {
                                        missingId = R.id.SplashSlogan
                                        val splashSlogan =
                                            ViewBindings.findChildViewById(view, R.id.SplashSlogan) as TextView?
                                        if (splashSlogan != null) {
                                            binding = SplashActivityBinding(
                                                view as ConstraintLayout, splashIso, splashLogo, splashLogoType,
                                                progressBar, progressDesc, progressLay, progressMainLay,
                                                progressPercentage, splashSlogan, 2
                                            )
                                            setContentView(binding.root())

                                            // DatabaseInitJob runs as the coroutine body on the
                                            // main dispatcher, with this activity passed in.
                                            CoroutineScope(
                                                Dispatchers.Main
                                            ).launch(
                                                block = DatabaseInitJob(
                                                    this,
                                                    null
                                                ),
                                            )

                                            // Each LiveData gets its own observer instance.
                                            // Pairing follows these calls, not the names, so
                                            // databaseError goes to the variant-2 observer and
                                            // databaseStatus to variant 3.
                                            getViewModel().splashExtra.observe(this, splashObserver)
                                            getViewModel().databaseResponse.observe(this, dbStatusObserver)
                                            getViewModel().splashResult.observe(this, descCallback)
                                            getViewModel().splashStatus.observe(this, navigateObserver)
                                            getViewModel().databaseResult.observe(this, loadingObserver)
                                            getViewModel().loading.observe(this, progressCallback)
                                            getViewModel().databaseError.observe(this, progressObserver)
                                            getViewModel().databaseStatus.observe(this, errorObserver)

                                            // The two local holders are observed like the view
                                            // model data; importState is the same object as
                                            // progressData.
                                            progressData.observe(this, progressStateObserver)
                                            statusData.observe(this, statusStateObserver)

                                            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                                            // Stored database version under this preference key,
                                            // or 0 when none was saved.
                                            lastDbVersion = getStorage().preferences.getInt(
                                                "@%as@4345/askj_8897yuds667asu@#8",
                                                0
                                            )
                                            // Requested last, after every observer is attached.
                                            getViewModel().getDb()
                                            return
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    // the content database the splash jobs read
    val db get() = appDatabase

    /**
     * Gives the same result as isDatabaseUpToDate.
     */
    fun isDatabaseImported() = isDatabaseUpToDate()

    /**
     * Decides whether the stored database can be kept. With lastDbVersion 0, it returns false
     * without reading splashData. With lastDbVersion 3, a dbVer of 4 gives false, and a dbVer of 3
     * or 2 gives true.
     */
    fun isDatabaseUpToDate(): Boolean {
        return when {
            lastDbVersion == 0 -> {
                Log.d("SplashActivity","Last Db Is Null , You Should Get Database")
                false
            }
            splashData.dbVer > lastDbVersion -> {
                Log.d("SplashActivity","Last Db Is Depreciated , You Should Get Database")
                false
            }
            else -> {
                Log.d("SplashActivity","dont need get db")
                true
            }
        }
    }

    /**
     * SplashObserver variants 0 to 7 differ only by the second argument; each instance is attached
     * to exactly one LiveData in onCreate.
     */
    private val splashObserver = SplashObserver(this, 0)

    private val dbStatusObserver = SplashObserver(this, 1)

    private val progressObserver = SplashObserver(this, 2)

    private val errorObserver = SplashObserver(this, 3)

    private val loadingObserver = SplashObserver(this, 4)

    private val navigateObserver = SplashObserver(this, 5)

    /**
     * Attached to viewModel.loading; descCallback below, variant 4, is attached to splashResult.
     */
    private val progressCallback = ProgressCallback(3)

    private val descCallback = ProgressCallback(4)

    /**
     * Holds values of any type; onCreate observes it with the variant-6 observer.
     */
    internal val progressData = MutableLiveData<Any>()

    // the import state that SplashObserver sets from Java
    @JvmField val importState = progressData

    /**
     * Observed by the variant-7 observer in onCreate.
     */
    @JvmField val statusData = MutableLiveData<Any>()

    private val progressStateObserver = SplashObserver(this, 6)

    private val statusStateObserver = SplashObserver(this, 7)
}
