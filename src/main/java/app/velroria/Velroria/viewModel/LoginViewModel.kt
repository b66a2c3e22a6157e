/*
 * Sends login, guest-token, feedback and profile-picture requests through the repository's API,
 * and lets observers read the answers from LiveData. Each request is enqueued with a
 * LoginResponseCallback that holds this view model and a kind number, and the kind picks which
 * LiveData receives the answer. Every request except the picture upload sets loading to true
 * first. The picture's request body also gets its own ListResponseCallback of kind 0.
 */
package app.velroria.Velroria.viewModel

import android.util.ArrayMap

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.velroria.tasks.ListResponseCallback
import app.velroria.tasks.LoginResponseCallback
import app.database.dao.LoginRepository
import common.FileRequestBody
import app.velroria.Velroria.model.AuthModel
import app.velroria.Velroria.model.ProfileModel
import retrofit2.Response

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.MediaType.Companion.toMediaType

import org.json.JSONObject

import java.io.File

class LoginViewModel(@JvmField val repository: LoginRepository) : ViewModel() {
    @JvmField
    val loading = MutableLiveData<Boolean>()
    val loginResult = MutableLiveData<ProfileModel?>()
    val loginError = MutableLiveData<String?>()
    val feedbackResult = MutableLiveData<String?>()
    val feedbackError = MutableLiveData<String?>()
    // the upload's progress in percent (ProgressUpdater)
    @JvmField
    val uploadResult = MutableLiveData<Int>()
    val uploadError = MutableLiveData<String?>()
    val imageStatus = MutableLiveData<String?>()
    val imageExtra = MutableLiveData<String?>()
    val imageError = MutableLiveData<String?>()

    fun sendFeedback() {
        loading.value = true
        val paramObject = ArrayMap<String, String?>()
        // The body is a JSON object with the single key param, built through JSONObject's Map
        // constructor.
        paramObject["param"] = "under construction ... :))"
        val informationBody: RequestBody = JSONObject(paramObject).toString()
            .toRequestBody("application/json; charset=utf-8".toMediaType())
        repository.api.sendFeedback(informationBody).enqueue(LoginResponseCallback(this, 1))
    }

    fun uploadImage(filePath: File?) {
        // This callback, of kind 0, goes to the file body and not to the enqueued request.
        val fileCallback = ListResponseCallback<Any>(this, 0)
        // The name uses a random number from 0 to 9999999 inclusive, for example Android_42.jpeg,
        // so two uploads can draw the same name.
        val name = "Android_" + (0..9999999).random() + ".jpeg"
        val fileReq = FileRequestBody(filePath, fileCallback)
        // The picture is sent as the multipart form field image under that random name.
        val file = MultipartBody.Part.createFormData("image", name, fileReq)
        repository.api.uploadImage(file).enqueue(LoginResponseCallback(this, 5))
    }

    // the server's answers, one LiveData each (LoginResponseCallback's kinds): 4 phone sent, 1 guest token,
    // 3 code verified, 0 favourites, 2 profile sent, 5 the picture uploaded
    @JvmField
    val responseNewPassword = MutableLiveData<Response<*>>()

    @JvmField
    val responseGetGuestUser = MutableLiveData<Response<*>>()

    @JvmField
    val responseVerifyCode = MutableLiveData<Response<*>>()

    @JvmField
    val responseGetFavourites = MutableLiveData<Response<*>>()

    @JvmField
    val responseForgetPassword = MutableLiveData<Response<*>>()

    @JvmField
    val uploadResponse = MutableLiveData<Response<*>>()

    @JvmField
    val uploadSuccess = MutableLiveData<Boolean>()

    @JvmField
    val mainError = MutableLiveData<Boolean>()

    /**
     * A guest token is requested with the very same request as feedback, so its answer arrives
     * through kind 1.
     */
    fun requestGuestToken() = sendFeedback()

    fun sendPhone(auth: AuthModel) {
        loading.value = true
        repository.api.sendPhone(auth).enqueue(LoginResponseCallback(this, 4))
    }

    fun verifyCode(auth: AuthModel) {
        loading.value = true
        repository.api.verifyCode(auth).enqueue(LoginResponseCallback(this, 3))
    }
}
