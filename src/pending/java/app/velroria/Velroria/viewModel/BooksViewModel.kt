package app.velroria.Velroria.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.velroria.repository.HomeRepository
import app.velroria.tasks.BookSessionsLoader
import app.velroria.tasks.SessionBookLoader

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BooksViewModel(private val repository: HomeRepository) : ViewModel() {
    val loading = MutableLiveData<Boolean>()
    val books = MutableLiveData<ArrayList<BookData>>()
    val book = MutableLiveData<BookData>()
    val sessions = MutableLiveData<ArrayList<Session>>()
    val session = MutableLiveData<Session>()
    val bookError = MutableLiveData<String>()
    val sessionError = MutableLiveData<String>()

    fun loadSessions(sessionId: String) {
        loading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            SessionBookLoader(this@BooksViewModel, sessionId)
        }
    }

    fun loadBook(bookId: String) {
        loading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            BookSessionsLoader(this@BooksViewModel, bookId)
        }
    }
}
