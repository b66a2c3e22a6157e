package profile

import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import app.velroria.Velroria.R
import app.velroria.Velroria.model.ProfileModel
import app.velroria.Velroria.storage.UserDataHandler
import app.support.SingleUseValue
import app.velroria.chat.showMessageDialog
import com.bumptech.glide.Glide
import common.Constants
import common.ServerOverride
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

// The profile-data screen's observers of ProfileViewModel: 0 loading, 1 the uploaded picture (the upload's response, once),
// 2 the profile to edit, 3 the upload's outcome (false: failed), 4 the response to sending the profile (once),
// 5 the upload's percent, 6 the profile fetched again from the server.
class ProfileDataObserver(val fragment: ProfileDataFragment, val type: Int) : Observer<Any?> {
    /**
     * The value's type follows from type. A value of another type throws ClassCastException at its
     * cast.
     */
    override fun onChanged(value: Any?) {
        val binding = fragment.binding
        when (type) {
            0 -> fragment.mActivity.setLoading(value as Boolean)
            1 -> {
                // Once the content has been handled, the call gives null and the observer stops
                // here, so a repeat delivery neither ends the upload again nor reads the body
                // twice.
                val response = (value as SingleUseValue<*>).getContentIfNotHandled() as Response<*>? ?: return
                // The upload view is reset before the response is checked, so it ends on success
                // and on failure alike.
                endUpload()
                val uploaded = response.body() as ResponseBody?
                if (response.isSuccessful && uploaded != null) {
                    try {
                        // Only picturePath is taken from the body. A body that is not JSON, or has
                        // no such key, is logged and the old path stays.
                        fragment.profileModel?.picturePath = JSONObject(uploaded.string()).getString("picturePath")
                    } catch (e: Exception) {
                        Log.e(fragment.TAG, e.message.toString())
                    }
                } else {
                    Toast.makeText(fragment.mActivity, fragment.getString(R.string.ErrorResponse), Toast.LENGTH_SHORT).show()
                }
            }
            2 -> showProfile(value as ProfileModel)
            // Only a false outcome is acted on. On true, the picture's response (type 1) ends the
            // upload.
            3 -> if (value == false) {
                endUpload()
                Toast.makeText(fragment.mActivity, fragment.getString(R.string.ConnectionError), Toast.LENGTH_SHORT).show()
            }
            4 -> {
                val response = (value as SingleUseValue<*>).getContentIfNotHandled() as Response<*>? ?: return
                val saved = response.body() as ProfileModel?
                if (response.isSuccessful && saved != null) {
                    saveProfile(saved)
                    // The screen is left only after the saved profile is stored.
                    fragment.onBackPressed()
                } else {
                    showMessageDialog(fragment.mActivity, fragment.getString(R.string.ServerError))
                }
            }
            5 -> {
                val percent = value as Int
                // The sign comes first, e.g. 42 shows "% 42".
                binding.PDFUploadTxt.text = "% $percent"
                fragment.waveHelper.setProgress(percent)
            }
            else -> {
                // This value is a plain Response, not a SingleUseValue as in types 1 and 4, so
                // every delivery is handled, repeats included.
                val response = value as Response<*>
                val fetched = response.body() as ProfileModel?
                if (response.isSuccessful && fetched != null) {
                    saveProfile(fetched)
                    // The fetched profile is stored before it is published.
                    fragment.viewModel.profile.value = fetched
                } else {
                    showMessageDialog(fragment.mActivity, fragment.getString(R.string.ServerError))
                }
            }
        }
    }

    private fun endUpload() {
        val binding = fragment.binding
        fragment.waveHelper.cancel()
        binding.PDFUploadTxt.visibility = View.GONE
        binding.PDFImage.alpha = 1f
        binding.PDFSubmitBtn.isEnabled = true
    }

    private fun saveProfile(profile: ProfileModel) {
        (fragment.viewModel.repository.userDataHandler as UserDataHandler).saveProfile(profile.toStringJson())
    }

    private fun showProfile(profile: ProfileModel) {
        val binding = fragment.binding
        fragment.profileModel = profile
        binding.nameInput.setText(profile.name)
        Constants.GENDERS.find { it.id == profile.gender }?.let { binding.PDFGender.text = it.title }
        // Age is a string. A non-number, zero or negative value shows empty, e.g. "0" or "abc"
        // give "".
        binding.PDFAge.text = if ((profile.age.toIntOrNull() ?: 0) > 0) profile.age else ""
        // The city is looked up only within the matched state. With no stateArray or no matching
        // state, neither field changes.
        fragment.stateArray?.find { it.id == profile.ostanId }?.let { state ->
            binding.PDFState.text = state.ostanFa
            state.cities.find { it.id == profile.cityId }?.let { binding.PDFCity.text = it.shahrFa }
        }
        val picturePath = profile.picturePath
        if (picturePath.isNullOrEmpty()) {
            binding.PDFImageNoImage.visibility = View.VISIBLE
            // Clears a picture left from an earlier profile.
            binding.PDFImage.setImageDrawable(null)
        } else {
            binding.PDFImageNoImage.visibility = View.INVISIBLE
            binding.imageProgress.visibility = View.VISIBLE
            Glide.with(fragment)
                .load(ServerOverride.rewrite("https://api.example$picturePath"))
                .listener(ImageLoadListener(fragment, 0))
                .into(binding.PDFImage)
        }
    }
}
