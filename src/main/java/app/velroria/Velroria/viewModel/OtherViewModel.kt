/*
 * Requests the news list through the repository's API and holds what OtherViewModelCallback posts
 * back. Each request is tagged with a kind number. The @JvmField fields are second names for the
 * LiveData declared above, so the callback and the screens reach the same objects under either
 * name.
 */
package app.velroria.Velroria.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.velroria.repository.HomeRepository
import app.velroria.tasks.OtherViewModelCallback
import app.velroria.Velroria.model.HelpModel
import app.velroria.Velroria.model.NewsModel
import app.velroria.Velroria.model.ProfileModel
import retrofit2.Response

class OtherViewModel(@JvmField val repository: HomeRepository) : ViewModel() {
    @JvmField
    val loading = MutableLiveData<Boolean>()
    val news = MutableLiveData<Response<List<NewsModel>>>()
    val newsError = MutableLiveData<Response<List<HelpModel>>>()
    val newsStatus = MutableLiveData<Boolean>()
    val newsExtra = MutableLiveData<Response<ProfileModel>>()
    val newsItems = MutableLiveData<Any>()
    val newsItemsError = MutableLiveData<Int>()

    // the names OtherViewModelCallback posts under: 0 help list, 2 news list, failures of both;
    // 1 the profile (lottery points), 3 the inviter code's answer (body, or else the status code)
    @JvmField
    val allCitiesResponse = newsError

    @JvmField
    val statesResponse = news

    @JvmField
    val mainError = newsStatus

    @JvmField
    val profileResponse = newsExtra

    @JvmField
    val successResponse = newsItems

    @JvmField
    val errorResponse = newsItemsError

    fun loadNews(withVideo: Boolean) {
        loading.value = true
        // withVideo picks the last path segment: true ends in video, false ends in text.
        val url = "https://learnapp.example/api/v1/news/" + if (withVideo) "video" else "text"
        // Kind 2 makes the callback treat the answer as the news list.
        repository.api.getNews(url).enqueue(OtherViewModelCallback(this,2))
    }
}
