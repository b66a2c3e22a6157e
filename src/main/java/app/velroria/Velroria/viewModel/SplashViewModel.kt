package app.velroria.Velroria.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.velroria.repository.FinancialRepository
import app.velroria.tasks.SplashCallback
import app.velroria.Velroria.model.DatabaseResponseModel
import app.velroria.Velroria.model.SplashModel

class SplashViewModel(@JvmField val repository: FinancialRepository) : ViewModel() {
    @JvmField
    val loading = MutableLiveData<Boolean>()
    val splashResult = MutableLiveData<String?>()
    val splashError = MutableLiveData<String?>()
    @JvmField
    val splashStatus = MutableLiveData<String>()
    @JvmField
    val splashExtra = MutableLiveData<SplashModel>()
    // a failed content download: its message or status code
    @JvmField
    val databaseResult = MutableLiveData<Any>()
    // the user's seen contents on the server (SplashCacheCoroutine)
    @JvmField
    val databaseError = MutableLiveData<List<*>>()
    // the user's flash-card seen counts on the server (SplashListCoroutine)
    @JvmField
    val databaseStatus = MutableLiveData<List<*>>()

    // the downloaded content (SplashCallback 0)
    @JvmField
    val databaseResponse = MutableLiveData<DatabaseResponseModel>()

    fun initDatabase() {
        loading.value = true
        val url = "https://learnapp.example/api/v2/database/init"
        // Kind 0 is the downloaded content, and kind 1 in getDb is the splash info.
        repository.api.initDatabase(url).enqueue(SplashCallback(this, 0))
    }

    // the splash info: build numbers, the user's state and entitlements (SplashCallback 1)
    fun getDb() {
        loading.value = true
        repository.api.getSplash().enqueue(SplashCallback(this, 1))
    }

    /**
     * This sends the same request to the same URL as initDatabase, with kind 0.
     */
    fun fetchDatabase() = initDatabase()
}
