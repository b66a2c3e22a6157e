package app.velroria.listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.di.SingletonComponent
import app.support.SingleUseValue
import app.velroria.Velroria.model.book.BookModel
import app.velroria.Velroria.model.session.SessionModel
import app.velroria.Velroria.view.MainActivity
import app.velroria.Velroria.viewModel.BooksViewModel
import app.velroria.adapter.ListItemAdapter
import app.velroria.adapter.ParentAdapter
import app.velroria.adapter.SessionClickListener
import app.velroria.downloadmanager.DownloadManager
import bindings.FragmentBooksBinding
import dagger.hilt.android.EntryPointAccessors

/**
 * The books of a main app (arguments bookParentId, bookFragIsBackedFromExercise): the list of books,
 * and for the book picked (ClickListenerSwitch fills its header and loads it) the list of its sessions,
 * whose exercises open ChildExerciseFragment (ExerciseClickListener) or the purchase dialog.
 */
class BooksFragment : BaseFragment(), SessionClickListener {

    /**
     * The value is static, so it outlives this fragment and the view it had.
     */
    companion object {
        // the book whose sessions were shown, opened again when the user comes back from an exercise
        @JvmField var lastSelectedBook: BookModel? = null
    }

    lateinit var binding: FragmentBooksBinding
    lateinit var mActivity: MainActivity
    lateinit var downloadManager: DownloadManager
    /**
     * Scoped to the activity, so its books and sessions outlive this fragment's view.
     */
    val viewModel: BooksViewModel by activityViewModels()
    @JvmField var mainAppId: String? = null
    @JvmField var selectedBook: BookModel? = null
    private var backedFromExercise = false

    private val booksObserver = Observer<List<BookModel>> { books ->
        binding.booksRv.adapter = ListItemAdapter(books.sortedBy { it.order }, this)
    }

    /**
     * The view model is shared with the activity, so it still holds the last sessions; a
     * single-use value keeps a new view from opening that book again.
     */
    private val sessionsObserver = Observer<SingleUseValue<List<SessionModel>>> { value ->
        val sessions = value.getContentIfNotHandled() ?: return@Observer
        // This is only recorded once a book's sessions have actually come, so coming back from an
        // exercise reopens a book that was shown.
        lastSelectedBook = selectedBook
        binding.sessionsRv.adapter = ParentAdapter(sessions.sortedBy { it.order }, this)
        showBook(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mainAppId = it.getString("bookParentId")
            backedFromExercise = it.getBoolean("bookFragIsBackedFromExercise", false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The fragment's own layoutInflater is used, which carries the Hilt context wrapper.
        binding = FragmentBooksBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast throws if the fragment is hosted by any activity but MainActivity.
        mActivity = requireActivity() as MainActivity
        downloadManager = EntryPointAccessors.fromApplication(mActivity, SingletonComponent::class.java)
            .downloadManagerProvider.get() as DownloadManager
        viewModel.books.observe(viewLifecycleOwner, booksObserver)
        viewModel.session.observe(viewLifecycleOwner, sessionsObserver)
        // The book list is loaded on every new view; a book is reloaded only when coming back from
        // an exercise.
        viewModel.loadBooks()
        val book = lastSelectedBook
        if (backedFromExercise && book != null) {
            selectedBook = book
            viewModel.loadBook(book.id)
        }
    }

    // the list of books again, instead of a book's sessions
    fun showBooks() = showBook(false)

    private fun showBook(shown: Boolean) {
        binding.bookDetailLay.visibility = if (shown) View.VISIBLE else View.GONE
        binding.booksRv.visibility = if (shown) View.GONE else View.VISIBLE
    }

    /**
     * Back is always consumed: from a book it goes to the list, and from the list to the home tab.
     */
    override fun onBackPressed(): Boolean {
        if (binding.bookDetailLay.visibility == View.VISIBLE) {
            showBooks()
        } else {
            mActivity.selectHomeTab()
        }
        return true
    }
}
