/*
 * Sends the notification token to the server and finds the stored main-app item of type words for
 * MainActivity to open. Both calls run on the IO dispatcher. wordsLoader passes the item it finds
 * to MainAppSetModelCoroutine on the main thread.
 */
package app.velroria.Velroria.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import androidx.lifecycle.viewModelScope
import app.velroria.repository.NotificationTokenSender
import app.velroria.Velroria.model.mainApp.MainAppModel
import app.velroria.tasks.MainAppSetModelCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainAppViewModel(@JvmField val repository: NotificationTokenSender) : ViewModel() {
    @JvmField
    val loading = MutableLiveData<Boolean>()
    val result = MutableLiveData<String?>()
    val error = MutableLiveData<String?>()

    // true: the user has a lesson bought and not expired (LessonExpiryChecker, MainAppResetJob)
    val message = MutableLiveData<Boolean>()

    // the words main-app item (MainAppSetModelCoroutine), which MainActivity opens
    @JvmField
    val model = MutableLiveData<MainAppModel>()

    /**
     * This is a second name for model: observing fragment observes the same LiveData object.
     */
    val fragment: MutableLiveData<MainAppModel> get() = model

    fun mainAppRefresher(token: String) {
        viewModelScope.launch(Dispatchers.IO) { repository.sendNotificationToken(token) }
    }

    fun wordsLoader() {
        loading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            // Takes the first stored item whose type equals words exactly. If there is none, it
            // posts loading false and the launch ends without touching model.
            val words = repository.database.mainAppDao().getAllMainApps().firstOrNull { it.type == "words" } ?: return@launch loading.postValue(false)
            withContext(Dispatchers.Main) { MainAppSetModelCoroutine(this@MainAppViewModel, words, null).invokeSuspend(Unit) }
        }
    }
}
