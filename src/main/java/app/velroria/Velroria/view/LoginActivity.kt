package app.velroria.Velroria.view

import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import app.support.FieldType
import app.velroria.Velroria.R
import app.velroria.Velroria.model.AuthModel
import app.velroria.Velroria.model.CityModel
import app.velroria.Velroria.model.CountryModel
import app.velroria.Velroria.model.FavouriteModel
import app.velroria.Velroria.model.GenderModel
import app.velroria.Velroria.model.ProfileModel
import app.velroria.Velroria.model.StateModel
import app.velroria.Velroria.viewModel.LoginViewModel
import app.velroria.callback.FieldCallback
import app.velroria.listeners.ActivityInjector
import app.velroria.listeners.CountdownTimerCallback
import app.velroria.listeners.LoginActivityHolder
import app.velroria.listeners.LoginClickListener
import app.velroria.listeners.LoginObserver
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import common.AuthStore
import common.Constants
import common.PreferenceStorage
import databinding.LoginActivityBinding
import profile.WaveHelper
import types.AuthStep
import java.io.File

/**
 * Login: the phone number (with its country code), the one-time code sent to it, then the user's
 * information (name, interest, gender, age, province, city and picture). In flag mode (the server's
 * restricted mode: no intro, purchases "coming soon") a guest token is asked for instead and the app
 * starts again with it. The buttons are
 * LoginClickListener's kinds, the server's answers LoginObserver's.
 */
class LoginActivity : ActivityInjector(0), FieldCallback {


    @JvmField
    val TAG = "LoginActivity"

    // the tag the server answers are logged under
    @JvmField
    val handler = TAG

    lateinit var binding: LoginActivityBinding
    lateinit var preferenceStorage: PreferenceStorage
    lateinit var authStore: AuthStore
    @get:JvmName("viewModelDelegate")
    private val viewModel: LoginViewModel by viewModels()

    @JvmField
    var authStep = AuthStep.GetPhone

    /**
     * Stays unset when countries.json fails or is empty; check isInitialized before reading it.
     */
    lateinit var cacheCountry: CountryModel

    @JvmField
    val dialogCallback = LoginActivityHolder(this)

    // the country list's bottom sheet, under both names its callers use
    lateinit var mBottomSheetBehavior: BottomSheetBehavior<LinearLayout>
    lateinit var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>

    @JvmField
    var profileModel: ProfileModel? = null

    lateinit var stateArray: List<StateModel>

    @JvmField
    var favourites: List<Any> = emptyList()

    // a guest login that restarts the app once its token arrives
    @JvmField
    var autoLoginPending = false

    // a content database was imported before: after the information step the app goes straight in
    @JvmField
    var databaseImported = false

    lateinit var waveHelper: WaveHelper
    lateinit var requestPermissionLauncher: ActivityResultLauncher<String>

    // the verify code timer counts in these steps
    @JvmField
    val tickIntervalMs = 1000L

    /**
     * Only one timer is kept; updateStepUi cancels the old one before it starts another.
     */
    private var verifyTimer: CountdownTimerCallback? = null

    fun getViewModel() = viewModel

    fun getStorage() = preferenceStorage

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoginActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The number picks LoginObserver's branch for each LiveData. A number must stay paired
        // with its source, or one answer is handled as another.
        viewModel.loading.observe(this, LoginObserver(this, 0))
        viewModel.responseNewPassword.observe(this, LoginObserver(this, 1))
        viewModel.responseGetGuestUser.observe(this, LoginObserver(this, 2))
        viewModel.responseVerifyCode.observe(this, LoginObserver(this, 3))
        viewModel.responseGetFavourites.observe(this, LoginObserver(this, 4))
        viewModel.responseForgetPassword.observe(this, LoginObserver(this, 5))
        viewModel.mainError.observe(this, LoginObserver(this, 6))
        viewModel.uploadResult.observe(this, LoginObserver(this, 7))
        viewModel.uploadSuccess.observe(this, LoginObserver(this, 8))
        viewModel.uploadResponse.observe(this, LoginObserver(this, 9))

        // Registered in onCreate because result launchers must be registered before the activity
        // starts. The picker opens only when the permission is granted.
        requestPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted -> if (granted) pickImage() }

        mBottomSheetBehavior = BottomSheetBehavior.from(binding.phoneLayout.countrySheet)
        // Both names hold the same behaviour object.
        bottomSheetBehavior = mBottomSheetBehavior
        waveHelper = WaveHelper(binding.progressLayout.waveView)
        // preferenceStorage is lateinit and is not set here, so it must be assigned before this
        // line or the read throws. A missing value reads as 0, which means not imported.
        databaseImported = preferenceStorage.prefs.getInt("@%as@4345/askj_8897yuds667asu@#8", 0) != 0
        // The !! throws if cities.json parses to null (an empty file does), and null entries are
        // dropped. Read errors here are not caught, unlike in loadCountries.
        stateArray = Gson().fromJson<Collection<StateModel?>?>(
            assets.open("cities.json").reader().use { it.readText() },
            LoginActivityGetAllSatesTypeToken().type
        )!!.filterNotNull()
        // The first country is the default. If the list is missing or empty, cacheCountry stays
        // unset and numbers are sent without a dial code.
        loadCountries()?.firstOrNull()?.let { cacheCountry = it }
        selectDefaultCountry()

        binding.phoneLayout.apply {
            // The number is the LoginClickListener kind. updateStepUi sets kind 2 on actionButton
            // again at every step change.
            countryButton.setOnClickListener(LoginClickListener(this@LoginActivity, 0))
            supportButton.setOnClickListener(LoginClickListener(this@LoginActivity, 1))
            actionButton.setOnClickListener(LoginClickListener(this@LoginActivity, 2))
            privacyButton.setOnClickListener(LoginClickListener(this@LoginActivity, 3))
            editPhoneButton.setOnClickListener(LoginClickListener(this@LoginActivity, 4))
            verifyButton.setOnClickListener(LoginClickListener(this@LoginActivity, 5))
        }
        binding.privacyBackButton.setOnClickListener(LoginClickListener(this, 9))
        binding.progressLayout.submitButton.setOnClickListener(LoginClickListener(this, 7))
        binding.progressLayout.imageArea.setOnClickListener(LoginClickListener(this, 8))
        binding.profileLayout.apply {
            ageButton.setOnClickListener(LoginClickListener(this@LoginActivity, 10))
            stateButton.setOnClickListener(LoginClickListener(this@LoginActivity, 11))
            genderButton.setOnClickListener(LoginClickListener(this@LoginActivity, 12))
            interestButton.setOnClickListener(LoginClickListener(this@LoginActivity, 13))
            actionButton.setOnClickListener(LoginClickListener(this@LoginActivity, 14))
        }

        // a logged in user who has not sent the information yet goes on with it
        if (userDataHandler.isLoggedIn()) {
            profileModel = userDataHandler.getProfile()
            authStep = AuthStep.UserInformation
        } else if (preferenceStorage.isFlagMode()) {
            autoLoginPending = true
            viewModel.requestGuestToken()
        }
        // Runs after the step is chosen, so the first layout shown already matches it.
        updateStepUi()
    }

    fun loadCountries(): List<CountryModel>? = try {
        Gson().fromJson<Collection<CountryModel?>?>(
            assets.open("countries.json").reader().use { it.readText() },
            LoginActivityGetAllCountriesTypeToken().type
        )?.filterNotNull()
    } catch (e: Exception) {
        // A bad asset is logged and gives null instead of crashing, and no default country is
        // chosen.
        Log.e(TAG, "countries: ${e.message}")
        null
    }

    // shows the chosen country's flag and dial code on its button
    fun selectDefaultCountry() {
        // With no country loaded, the button keeps its layout text.
        if (!::cacheCountry.isInitialized) return
        binding.phoneLayout.countryButton.text = "${cacheCountry.flag} ${cacheCountry.dialCode}"
    }

    fun getInputBackground(error: Boolean): Drawable? =
        ContextCompat.getDrawable(this, if (error) R.drawable.inputs_error_background else R.drawable.inputs_background)

    fun openSupportChat(token: String) {
        startActivity(
            Intent(this, ChatActivity::class.java)
                .putExtra("chatType", "support")
                .putExtra("chatToken", token)
                .putExtra("chatFromAuth", true)
        )
    }

    private fun phoneNumber(): String {
        // Leading zeros are dropped before the dial code goes in front: dial code "+44" and input
        // " 07700 " give "+447700".
        val number = binding.phoneLayout.phoneInput.text.toString().trim().trimStart('0')
        return if (::cacheCountry.isInitialized) cacheCountry.dialCode + number else number
    }

    /**
     * One request body serves both steps; the phone step sends an empty code. A missing model,
     * Android id or notification token is sent as "", never null.
     */
    private fun authModel(code: String) = AuthModel(
        phone = phoneNumber(),
        code = code,
        buidNumber = 12,
        osVersion = Build.VERSION.SDK_INT,
        deviceModel = Build.MODEL ?: "",
        platform = "android",
        androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) ?: "",
        notificationToken = preferenceStorage.getString("NotifToken", "") ?: ""
    )

    fun submitPhone() {
        val input = binding.phoneLayout.phoneInput
        // Blank input (null, empty or only spaces) marks the field red and sends nothing. Filled
        // input puts the normal background back.
        val empty = input.text.isNullOrBlank()
        input.background = getInputBackground(empty)
        if (empty) return
        viewModel.sendPhone(authModel(""))
    }

    fun submitVerifyCode() {
        val input = binding.phoneLayout.codeInput
        val empty = input.text.isNullOrBlank()
        input.background = getInputBackground(empty)
        if (empty) return
        viewModel.verifyCode(authModel(input.text.toString().trim()))
    }

    fun returnToPhoneStep() {
        authStep = AuthStep.GetPhone
        updateStepUi()
    }

    // shows the current step's views; the code step starts the resend timer
    fun updateStepUi() {
        val phone = binding.phoneLayout
        // The running timer is stopped first, so coming back to the code step restarts it from the
        // full time instead of running two.
        verifyTimer?.cancel()
        phone.timerText.visibility = View.GONE
        // The action button is enabled again and given kind 2 again at every step change.
        phone.actionButton.isEnabled = true
        phone.actionButton.setOnClickListener(LoginClickListener(this, 2))
        binding.phoneLayout.root.visibility =
            if (authStep == AuthStep.GetPhone || authStep == AuthStep.GetVerifyCode) View.VISIBLE else View.GONE
        binding.privacyLayout.visibility = if (authStep == AuthStep.Privacy) View.VISIBLE else View.GONE
        binding.profileScreen.visibility = if (authStep == AuthStep.UserInformation) View.VISIBLE else View.GONE
        phone.phoneGroup.visibility = if (authStep == AuthStep.GetPhone) View.VISIBLE else View.GONE
        phone.verifyGroup.visibility = if (authStep == AuthStep.GetVerifyCode) View.VISIBLE else View.GONE
        when (authStep) {
            AuthStep.GetVerifyCode -> {
                phone.verifyPhoneText.text = resources.getString(R.string.verifyCodeSentTo, phoneNumber())
                phone.timerText.visibility = View.VISIBLE
                // 120 ticks of tickIntervalMs: 120 * 1000 = 120000 ms, two minutes counted down in
                // one-second steps.
                verifyTimer = CountdownTimerCallback(this, 120 * tickIntervalMs, tickIntervalMs).also { it.start() }
            }
            AuthStep.UserInformation -> showProfile()
            else -> {}
        }
    }

    private fun showProfile() {
        // A missing profile is created and kept, so later selections edit this same object.
        val profile = profileModel ?: ProfileModel().also { profileModel = it }
        binding.profileLayout.apply {
            nameInput.setText(profile.name)
            profile.interest?.let { interestButton.text = it.nameFa }
            Constants.genders.firstOrNull { it.id == profile.gender }?.let { genderButton.text = it.title }
            // Age is kept as text. An unparsable, zero or negative value leaves the button's own
            // text.
            if ((profile.age.toIntOrNull() ?: 0) > 0) ageButton.text = profile.age
            profile.ostan?.let { stateButton.text = it.ostanFa }
            profile.city?.let { actionButton.text = it.shahrFa }
        }
    }

    @Suppress("DEPRECATION")
    fun pickImage() {
        // Request code 100 is matched in onActivityResult. The picker is asked for a square (1:1)
        // crop.
        startActivityForResult(
            Intent(this, ImagePickerActivity::class.java)
                .putExtra("lock_aspect_ratio", true)
                .putExtra("aspect_ratio_x", 1)
                .putExtra("aspect_ratio_Y", 1),
            100
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK answer to this picker counts; cancels and other requests are ignored.
        if (requestCode != 100 || resultCode != RESULT_OK) return
        // The picker returns a Uri under "path". With no Uri, or a Uri without a path, the screen
        // stays as it was.
        val uri: Uri = data?.getParcelableExtra("path") ?: return
        val path = uri.path ?: return
        // The picture is dimmed and submit is disabled while the upload runs; the wave shows its
        // progress.
        binding.progressLayout.apply {
            profileImage.setImageURI(uri)
            profileImage.alpha = 0.5f
            addPhotoIcon.visibility = View.INVISIBLE
            progressText.visibility = View.VISIBLE
            submitButton.isEnabled = false
        }
        waveHelper.start()
        viewModel.uploadImage(File(path))
    }

    // a value picked in one of the profile's lists
    override fun onSelectionResult(type: FieldType, data: Any) {
        // Selections made before a profile exists are dropped.
        val profile = profileModel ?: return
        binding.profileLayout.apply {
            when (type) {
                FieldType.Age -> {
                    profile.age = data.toString()
                    ageButton.text = data.toString()
                }
                FieldType.Gender -> {
                    profile.gender = (data as GenderModel).id
                    genderButton.text = data.title
                }
                FieldType.State -> {
                    profile.ostanId = (data as StateModel).id
                    // A new province clears the city to -1 and puts the city hint back.
                    profile.cityId = -1
                    stateButton.text = data.ostanFa
                    actionButton.text = resources.getString(R.string.cityHint)
                }
                FieldType.City -> {
                    profile.cityId = (data as CityModel).id
                    actionButton.text = data.shahrFa
                }
                FieldType.Favourite -> {
                    profile.interestId = (data as FavouriteModel).id
                    interestButton.text = data.nameFa
                }
                else -> {}
            }
        }
    }

    /**
     * Cancelled before super, so the timer stops ticking once the activity is gone.
     */
    override fun onDestroy() {
        verifyTimer?.cancel()
        super.onDestroy()
    }
}
