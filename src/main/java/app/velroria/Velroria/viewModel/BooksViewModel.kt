package app.velroria.Velroria.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.velroria.repository.HomeRepository
import app.velroria.tasks.BookSessionsLoader
import app.velroria.tasks.SessionBookLoader
import app.velroria.repository.BooksRepository
import app.velroria.Velroria.model.book.BookModel
import app.velroria.Velroria.model.session.SessionModel
import app.support.SingleUseValue
import relation.BookWithSessions
import relation.SessionWithChildExercise

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The loaders are handed this view model itself, so the fields they post into must keep their
 * names and types.
 */
class BooksViewModel(@JvmField val repository: BooksRepository) : ViewModel() {
    @JvmField
    val loading = MutableLiveData<Boolean>()
    val books = MutableLiveData<ArrayList<BookModel>>()
    val book = MutableLiveData<BookModel>()
    val sessions = MutableLiveData<BookWithSessions>()
    // the book's sessions, read once (BooksListCoroutine)
    @JvmField
    val session = MutableLiveData<SingleUseValue<List<SessionModel>>>()
    val bookError = MutableLiveData<SessionWithChildExercise>()
    // the number of sessions the server's answer updated (BooksIndexCoroutine): the checkout takes it once
    @JvmField
    val sessionError = MutableLiveData<SingleUseValue<Int>>()

    /**
     * This is the same LiveData as sessionError under a second name, so observers of either name
     * see every value.
     */
    @JvmField
    val sessionLiveData = sessionError

    fun loadSessions(sessionId: String) {
        // This is set with value, not postValue, so the flag is on before the IO work starts; the
        // method must be called on the main thread.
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

    // the stored books, for the books screen
    fun loadBooks() {
        loading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            // The list is copied into an ArrayList because books is typed that way; postValue is
            // used because this runs on the IO dispatcher.
            books.postValue(ArrayList(repository.database.childExerciseDao().getBooks()))
            // The flag is cleared only after the books are posted.
            loading.postValue(false)
        }
    }

    // the getters the Java tasks call (Publish*Job, PostLessonIdJob); the properties are @JvmField for the other Java readers
    fun getLoading() = loading
}
