package app.velroria.Velroria.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.velroria.repository.HomeRepository
import app.velroria.tasks.OtherViewModelCallback

class OtherViewModel(private val repository: HomeRepository) : ViewModel() {
    val loading = MutableLiveData<Boolean>()
    val news = MutableLiveData<ArrayList<NewsData>?>()
    val newsError = MutableLiveData<String?>()
    val newsStatus = MutableLiveData<String>()
    val newsExtra = MutableLiveData<String?>()
    val newsItems = MutableLiveData<ArrayList<NewsData>?>()
    val newsItemsError = MutableLiveData<String?>()

    fun loadNews(withVideo: Boolean) {
        loading.value = true
        val url = "https://learnapp.example/api/v1/news/" + if (withVideo) "video" else "text"
        repository.api.getNews(url).enqueue(OtherViewModelCallback(this,2))
    }
}
