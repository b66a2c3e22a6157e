package app.velroria.Velroria.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.database.dao.CourseRepository
import app.velroria.tasks.ListResponseCallback
import app.velroria.tasks.ProfileUploadCallback
import app.velroria.tasks.RateDataCallback
import upload.ProgressRequestBody

import okhttp3.MultipartBody

import java.io.File

class ProfileViewModel(private val repository: CourseRepository) : ViewModel() {
    val loading = MutableLiveData<Boolean>()
    val profile = MutableLiveData<ProfileData>()
    val profileError = MutableLiveData<String?>()
    val points = MutableLiveData<Int>()
    val pointsError = MutableLiveData<String?>()
    val imageResult = MutableLiveData<String?>()
    val imageError = MutableLiveData<String?>()
    val imageStatus = MutableLiveData<String?>()
    val imageExtra = MutableLiveData<String?>()
    val profileExtra = MutableLiveData<String?>()
    val profileStatus = MutableLiveData<String?>()
    fun uploadProfileImage(filePath: File?) {
        val fileCallback = ListResponseCallback(this, 1)
        val name = "Android_" + (0..9999999).random() + ".jpeg"
        val fileReq = ProgressRequestBody(filePath, fileCallback)
        val file = MultipartBody.Part.createFormData("image", name, fileReq)
        repository.api.uploadImage(file).enqueue(ProfileUploadCallback(this,2))
    }

    fun loadPoints() {
        points.value = repository.userData.getPoints()
    }
    fun loadProfile(loadPoints: Boolean) {
        if (loadPoints) {
            loading.value = true
        }
        repository.api.getProfile().enqueue(RateDataCallback(loadPoints, this))
    }
}
