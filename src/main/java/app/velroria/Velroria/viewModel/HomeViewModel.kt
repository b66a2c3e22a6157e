/*
 * Holds the home screen's state as LiveData and starts the background work that fills it.
 * loadMainAppItem and getHomeLocalCounter hand this view model to task objects on the IO
 * dispatcher, while refreshHome syncs with the server itself and reports its progress through
 * mainAppError. updateView writes a course count straight into a TextView.
 */
package app.velroria.Velroria.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import android.widget.TextView

import app.velroria.Velroria.model.mainApp.MainAppModel
import app.velroria.tasks.HomeDataLoader
import types.ProgressEvent

import app.velroria.repository.HomeRepository
import app.velroria.tasks.HomeLoadJob
import types.HomeItemType

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeViewModel(@JvmField val repository: HomeRepository) : ViewModel() {
    val loading = MutableLiveData<Boolean>()
    val mainApp = MutableLiveData<MainAppModel>()
    val mainAppError = MutableLiveData<ProgressEvent>()

    fun loadMainAppItem(mainAppItem: HomeItemType) {
        loading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            HomeLoadJob(this@HomeViewModel, mainAppItem)
        }
    }

    // the home boxes' main-app items as stored (HomeDataLoader), for their counters
    @JvmField val homeList = MutableLiveData<List<MainAppModel>>()

    // sends what was seen offline to the server
    fun refreshHome() {
        // This is set on the calling thread before the coroutine starts, so observers see Start
        // before any posted Success.
        mainAppError.value = ProgressEvent.Start
        viewModelScope.launch(Dispatchers.IO) {
            repository.syncWithServer()
            // Success is posted only if syncWithServer returns without throwing.
            mainAppError.postValue(ProgressEvent.Success)
            loading.postValue(false)
        }
    }

    fun getHomeLocalCounter() {
        viewModelScope.launch(Dispatchers.IO) { HomeDataLoader(this@HomeViewModel).load() }
    }

    // a box shows how many courses its item holds
    fun updateView(view: TextView, model: MainAppModel) {
        // Courses come first, then parent courses, then 0. For example, a null courses list with
        // three parent courses shows 3, but an empty courses list that is not null shows 0.
        view.text = (model.courses?.size ?: model.parentCourses?.size ?: 0).toString()
    }
}
