package app.velroria.Velroria.viewModel

import android.util.ArrayMap

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.velroria.tasks.ListResponseCallback
import app.velroria.tasks.LoginResponseCallback
import app.database.dao.NewsMainBinding
import upload.ProgressRequestBody

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.MediaType.Companion.toMediaType

import org.json.JSONObject

import java.io.File

class LoginViewModel(private val repository: NewsMainBinding) : ViewModel() {
    val loading = MutableLiveData<Boolean>()
    val loginResult = MutableLiveData<LoginData?>()
    val loginError = MutableLiveData<String?>()
    val feedbackResult = MutableLiveData<String?>()
    val feedbackError = MutableLiveData<String?>()
    val uploadResult = MutableLiveData<String?>()
    val uploadError = MutableLiveData<String?>()
    val imageStatus = MutableLiveData<String?>()
    val imageExtra = MutableLiveData<String?>()
    val imageError = MutableLiveData<String?>()

    fun sendFeedback() {
        loading.value = true
        val paramObject = ArrayMap<String, String?>()
        paramObject["param"] = "under construction ... :))"
        val informationBody: RequestBody = JSONObject(paramObject).toString()
            .toRequestBody("application/json; charset=utf-8".toMediaType())
        repository.api.sendFeedback(informationBody).enqueue(LoginResponseCallback(this, 1))
    }

    fun uploadImage(filePath: File?) {
        val fileCallback = ListResponseCallback(this, 0)
        val name = "Android_" + (0..9999999).random() + ".jpeg"
        val fileReq = ProgressRequestBody(filePath, fileCallback)
        val file = MultipartBody.Part.createFormData("image", name, fileReq)
        repository.api.uploadImage(file).enqueue(LoginResponseCallback(this, 5))
    }
}
