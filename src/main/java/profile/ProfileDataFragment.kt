/*
 * Drives the profile-editing screen: it loads the stored profile into a shared view model, fills
 * the fields from the user's picks, and uploads a newly picked profile image. Seven
 * ProfileDataObserver instances differ only by index, and onViewCreated pairs each one with a
 * view-model LiveData. Clicks go to ProfileClickListener with a numeric code per view, while picks
 * from selection dialogs come back through onSelectionResult. The launchers must be registered in
 * onCreate, and mActivity, binding and waveHelper are only usable after onCreateView and
 * onViewCreated have run. The state list is parsed from the cities.json asset at most once per
 * fragment instance.
 */
package profile

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels

import databinding.FragmentProfileDataBinding
import app.velroria.chat.dialog
import app.velroria.Velroria.R
import app.velroria.Velroria.model.CityModel
import app.velroria.Velroria.model.GenderModel
import app.velroria.Velroria.model.ProfileModel
import app.velroria.Velroria.model.StateModel
import app.velroria.Velroria.view.ImagePickerActivity
import app.velroria.Velroria.view.MainActivity
import app.velroria.Velroria.view.profile.ProfileDataFragmentGetAllSatesTypeTokenClosure
import app.velroria.Velroria.viewModel.ProfileViewModel
import app.velroria.callback.FieldCallback
import app.velroria.Velroria.storage.UserDataHandler
import app.support.FieldType
import navigation.FragmentType
import com.gelitenight.waveview.library.WaveView.ShapeType
import app.velroria.listeners.BaseFragment
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission

import com.bumptech.glide.Glide
import com.google.gson.Gson

import java.io.File
import java.io.IOException
import java.nio.charset.Charset

// the picker's cache cleaning in the form this screen calls it (it is the picker's companion function)
private fun ImagePickerActivity.clearCameraCache(context: android.content.Context) = ImagePickerActivity.clearCameraCache(context)

class ProfileDataFragment : BaseFragment(), FieldCallback {

    // Scoped to the activity, so the profile and upload LiveData outlive this fragment's view and
    // are shared with other fragments of MainActivity.
    val viewModel: ProfileViewModel by activityViewModels()

    val TAG = ProfileDataFragment::class.java.simpleName
    // TAG under the name ProfileClickListener reads
    @JvmField
    val logTag: String = TAG
    lateinit var binding: FragmentProfileDataBinding
    // Assigned in onViewCreated; any use before that throws UninitializedPropertyAccessException.
    lateinit var mActivity: MainActivity
    lateinit var waveHelper: WaveHelper
    @JvmField
    var stateArray: MutableList<StateModel>? = null
    @JvmField
    var profileModel: ProfileModel? = null
    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    // asks for the read-images permission (ProfileClickListener), then opens the picker
    lateinit var requestPermissionLauncher: ActivityResultLauncher<String>
    lateinit var profileRepository: UserDataHandler


    // The index picks which branch of ProfileDataObserver runs; the LiveData each one watches is
    // set in onViewCreated, for example index 1 watches imageExtra and index 5 watches imageError.
    val loadingObserver = ProfileDataObserver(this, 0)
    val uploadResponseObserver = ProfileDataObserver(this, 1)
    val profileObserver = ProfileDataObserver(this, 2)
    val uploadStatusObserver = ProfileDataObserver(this, 3)
    val saveResponseObserver = ProfileDataObserver(this, 4)
    val uploadProgressObserver = ProfileDataObserver(this, 5)
    val fetchedProfileObserver = ProfileDataObserver(this, 6)

    override fun onSelectionResult(type: FieldType, data: Any) {
        // The open selection dialog is closed and cleared only while the activity is alive, so the
        // next pick starts without a stale dialog.
        if (!mActivity.isFinishing) {
            dialog?.let {
                it.hide()
                dialog?.dismiss()
                dialog = null
            }
        }

        when (type) {
            FieldType.State -> {
                val state = data as StateModel
                profileModel!!.ostanId = state.id
                binding.PDFState.text = state.ostanFa
                // A new state clears the city id to -1 and empties its label, since the city
                // picked before may belong to another state.
                profileModel!!.cityId = -1
                binding.PDFCity.text = ""
            }
            FieldType.City -> {
                val city = data as CityModel
                profileModel!!.cityId = city.id
                binding.PDFCity.text = city.shahrFa
            }
            FieldType.Age -> {
                // toString accepts any data type, so age is stored as text.
                val age = data.toString()
                profileModel!!.age = age
                binding.PDFAge.text = age
            }
            FieldType.Gender -> {
                val gender = data as GenderModel
                profileModel!!.gender = gender.id
                binding.PDFGender.text = gender.title
            }
            else -> {}
        }
    }



    override fun onBackPressed(): Boolean {
        // Returning true tells the caller the back press was handled here, after loading is
        // cleared and ProfileFragment is shown.
        mActivity.setLoading(false)
        mActivity.setContentState(1)
        mActivity.replaceFragment(ProfileFragment(), FragmentType.Profile)
        return true
    }

    // Resolves a theme attribute to its drawable id, so isError true yields the drawable behind
    // inputsErrorBackground in the current theme.
    fun getInputBackground(isError: Boolean): Drawable? {
        val typedValue = TypedValue()
        mActivity.theme.resolveAttribute(if (isError) R.attr.inputsErrorBackground else R.attr.inputsBackground, typedValue, true)
        return ContextCompat.getDrawable(mActivity, typedValue.resourceId)
    }

    fun openImagePicker() {
        val intent = Intent(mActivity, ImagePickerActivity::class.java).apply {
            putExtra("lock_aspect_ratio", true)
            putExtra("aspect_ratio_x", 1)
            putExtra("aspect_ratio_Y", 1)
        }
        // Request code 100 is the only one that onActivityResult reacts to.
        startActivityForResult(intent, 100)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            // The picker returns the cropped image Uri under the "path" extra, and a missing Uri
            // ends handling silently.
            val uri: Uri? = data.getParcelableExtra("path")
            uri?.let {
                try {
                    MediaStore.Images.Media.getBitmap(mActivity.contentResolver, it)
                    // Builds the upload file from the Uri's path component, so it assumes a
                    // file-backed Uri.
                    val imageFile = File(it.path.toString())
                    profileModel?.image = imageFile
                    viewModel.uploadProfileImage(imageFile)
                    // While the upload runs, the wave animates, the label restarts at "% 0",
                    // submit is disabled and the image is dimmed; this method turns none of these
                    // back.
                    waveHelper.start()
                    binding.PDFUploadTxt.visibility = View.VISIBLE
                    binding.PDFUploadTxt.text = "% 0"
                    binding.PDFImageNoImage.visibility = View.INVISIBLE
                    binding.PDFSubmitBtn.isEnabled = false
                    binding.PDFImage.alpha = 0.6f
                    Glide.with(this).load(it.toString()).into(binding.PDFImage)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The Activity Result API requires registration before the fragment is started, which is
        // why both launchers are created here.
        activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { }
        // A denied permission does nothing, and only a grant opens the picker.
        requestPermissionLauncher = registerForActivityResult(RequestPermission()) { granted ->
            if (granted) openImagePicker()
        }
    }



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Inflated without the container, and the root is returned for the fragment to attach.
        val view = FragmentProfileDataBinding.inflate(layoutInflater)
        binding = view
        return view.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast throws ClassCastException if the host is not MainActivity.
        mActivity = activity as MainActivity
        // Binding to viewLifecycleOwner drops the observers when the view is destroyed, so a
        // recreated view does not get duplicate callbacks.
        viewModel.loading.observe(viewLifecycleOwner, loadingObserver)
        viewModel.profile.observe(viewLifecycleOwner, profileObserver)
        viewModel.imageExtra.observe(viewLifecycleOwner, uploadResponseObserver)
        viewModel.imageStatus.observe(viewLifecycleOwner, uploadStatusObserver)
        viewModel.imageResult.observe(viewLifecycleOwner, saveResponseObserver)
        viewModel.imageError.observe(viewLifecycleOwner, uploadProgressObserver)
        viewModel.profileExtra.observe(viewLifecycleOwner, fetchedProfileObserver)
        // Setting the value dispatches the stored profile to profileObserver, which then fills the
        // screen.
        viewModel.profile.value = (viewModel.repository.userDataHandler as UserDataHandler).loadProfile()




        // Each view gets its own code, and ProfileClickListener branches on that code to choose
        // the action.
        binding.PDFImageCard.setOnClickListener(ProfileClickListener(this, 1))

        binding.PDFGender.setOnClickListener(ProfileClickListener(this, 5))

        binding.PDFState.setOnClickListener(ProfileClickListener(this, 4))

        binding.PDFCity.setOnClickListener(ProfileClickListener(this, 7))

        binding.PDFAge.setOnClickListener(ProfileClickListener(this, 6))

        binding.PDFSubmitBtn.setOnClickListener(ProfileClickListener(this, 2))

        binding.PDFDeleteImg.setOnClickListener(ProfileClickListener(this, 3))


        // The back button uses code 0, and the second header icon shows the theme's setting image.
        val header = mActivity.getHeader()
        (header.backButton as ImageButton).setOnClickListener(ProfileClickListener(this, 0))
        (header.header2Icon as AppCompatImageView).setImageResource(mActivity.getAttrResource(R.attr.headerSettingImg))


        if (stateArray == null) {
            var jsonFileString: String? = null
            try {
                val objectToJson = mActivity.assets.open("cities.json")
                // available() is taken as the whole asset length, and the buffer is filled with a
                // single read.
                val size = objectToJson.available()
                val buffer = ByteArray(size)
                objectToJson.read(buffer)
                objectToJson.close()
                jsonFileString = String(buffer, Charset.defaultCharset())
            } catch (ex: IOException) {
                ex.printStackTrace()
            }
            // On a failed or empty read stateArray stays null, so the next onViewCreated tries the
            // asset again.
            if (jsonFileString.isNullOrEmpty()) {
                Log.d(TAG, "Json String Is Null !")
            } else {
                // Gson needs the full generic list type at runtime, which the TypeToken subclass
                // supplies despite type erasure.
                val listOfObject = ProfileDataFragmentGetAllSatesTypeTokenClosure().type
                stateArray = Gson().fromJson<MutableList<StateModel>>(jsonFileString, listOfObject)
            }
        } else {
            Log.d(TAG, "State Array Have Data .")
        }


        // The extension above forwards to the companion function, so the picker instance made here
        // only serves as the receiver.
        ImagePickerActivity().clearCameraCache(mActivity)

        val profileImageView = binding.PDFUploadWave


        waveHelper = WaveHelper(profileImageView)
        profileImageView.setShapeType(ShapeType.CIRCLE)


        // ARGB strings with the same RGB; the front wave gets alpha 0x3c and the behind wave 0x28,
        // so the front one is the more opaque.
        val color = Color.parseColor("#28f16d7a")
        val colorTransparent = Color.parseColor("#3cf16d7a")
        profileImageView.behindWaveColor = color
        profileImageView.frontWaveColor = colorTransparent

        // Rebuild the wave shader so the new colors take effect once the view has a size
        if(profileImageView.width > 0 && profileImageView.height > 0) {
            profileImageView.waveShader = null
            profileImageView.createShader()
            profileImageView.invalidate()
        }



    }
}
