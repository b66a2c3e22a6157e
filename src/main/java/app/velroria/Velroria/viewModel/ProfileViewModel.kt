/*
 * Loads and uploads the user's profile. The profile and points come from the server through
 * RateDataCallback, and the picture is uploaded with ProfileUploadCallback. Stored copies of the
 * profile, points and alert settings are read from userDataHandler on the calling thread. The
 * remote results arrive later through callbacks that hold this view model. The local reads set
 * values directly, which LiveData permits only on the main thread.
 */
package app.velroria.Velroria.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.database.dao.CourseRepository
import app.velroria.tasks.ListResponseCallback
import app.velroria.tasks.ProfileUploadCallback
import app.velroria.tasks.RateDataCallback
import common.FileRequestBody
import app.velroria.Velroria.model.AlertModel
import app.velroria.Velroria.model.ProfileModel
import app.velroria.Velroria.model.rate.RateModelResponse
import retrofit2.Response
import app.support.SingleUseValue
import okhttp3.ResponseBody

import okhttp3.MultipartBody

import java.io.File

class ProfileViewModel(@JvmField val repository: CourseRepository) : ViewModel() {
    @JvmField
    val loading = MutableLiveData<Boolean>()
    val profile = MutableLiveData<ProfileModel>()
    // the alert sounds the user chose (loadAlertLocal)
    val profileError = MutableLiveData<AlertModel>()
    val points = MutableLiveData<Int>()
    val pointsError = MutableLiveData<RateModelResponse>()
    val imageResult = MutableLiveData<SingleUseValue<Response<ProfileModel>>>()
    // the upload's progress in percent (ProgressUpdater)
    @JvmField
    val imageError = MutableLiveData<Int>()
    val imageStatus = MutableLiveData<Boolean>()
    val imageExtra = MutableLiveData<SingleUseValue<Response<ResponseBody>>>()
    val profileExtra = MutableLiveData<Response<ProfileModel>>()
    val profileStatus = MutableLiveData<Boolean>()

    fun getLoading() = loading
    fun uploadProfileImage(filePath: File?) {
        // Kind 1 here; the file body receives this callback alongside the file.
        val fileCallback = ListResponseCallback<Any>(this, 1)
        // The name uses a random number from 0 to 9999999, for example Android_42.jpeg.
        val name = "Android_" + (0..9999999).random() + ".jpeg"
        val fileReq = FileRequestBody(filePath, fileCallback)
        val file = MultipartBody.Part.createFormData("image", name, fileReq)
        repository.api.uploadImage(file).enqueue(ProfileUploadCallback(this,2))
    }

    fun loadPoints() {
        points.value = repository.userDataHandler.getPoints()
    }
    fun loadProfile(loadPoints: Boolean) {
        // loading is set only when points are wanted, and the same flag goes on to
        // RateDataCallback.
        if (loadPoints) {
            loading.value = true
        }
        repository.api.getProfile().enqueue(RateDataCallback(loadPoints, this))
    }

    // the profile and the alert sounds as stored on the phone
    fun loadProfileLocal() {
        profile.value = repository.userDataHandler.getProfile()
    }

    fun loadAlertLocal() {
        profileError.value = repository.userDataHandler.getUserSettings()
    }
}
