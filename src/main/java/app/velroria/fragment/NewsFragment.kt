/*
 * Shows a list of news items in a RecyclerView, either regular news or, when the NewsType argument
 * is true, a video variant with its own header icon and description. onCreate reads the flag.
 * onViewCreated then attaches three LiveData observers from a fragment-scoped OtherViewModel and
 * starts the load. The observers either build the adapter from the response or open a retry
 * dialog. The spinner is driven through the host MainActivity's setLoading.
 */
package app.velroria.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.velroria.Velroria.R
import app.velroria.Velroria.view.MainActivity
import app.velroria.Velroria.viewModel.OtherViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentNewsBinding
import dialog.showMessageDialog
import app.velroria.adapter.NewsListener
import app.velroria.adapter.NewsAdapter
import app.velroria.Velroria.model.NewsModel
import retrofit2.Response

@AndroidEntryPoint
class NewsFragment : Hilt_NewsFragment(), NewsListener {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    private lateinit var binding: FragmentNewsBinding

    /**
     * Read from the NewsType argument in onCreate. It picks which news loadNews requests, the
     * header icon, and whether the video description text is set.
     */
    var newsType = false
    /**
     * Renames the generated JVM getter so it does not clash with getViewModel() below.
     */
    @get:JvmName("viewModelDelegate")
    private val viewModel: OtherViewModel by viewModels()
    /**
     * When loading ends, builds the list unless newsStatus is true. If it is true, the retry
     * dialog opens instead and the spinner is not turned off here.
     */
    private val loadingObserver = Observer<Boolean> {
        if (it) mActivity.setLoading(true)
        else {
            if (viewModel.newsStatus.value != true) {
                mActivity.setLoading(false)
                setData()
            } else showConnectionError()
        }
    }
    private val dataObserver = Observer<Response<List<NewsModel>>> {
        setData()
    }
    private val errorObserver = Observer<Boolean> {
        showConnectionError()
    }

    fun getViewModel() = viewModel

    lateinit var mActivity: MainActivity

    private fun setData() {
        // A missing body gives an empty list. Orders are parsed as integers, and non-numeric ones
        // become null, which sortedBy puts first: orders "2", "x", "1" come out as "x", "1", "2".
        val array = viewModel.news.value?.body().orEmpty().sortedBy { it.order.toIntOrNull() }
        // A new adapter is built on every call, so each emission replaces the list rather than
        // appending to it.
        val adapter = NewsAdapter(mActivity, array, newsType, this)
        binding.recyclerView.layoutManager = LinearLayoutManager(mActivity)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = adapter
        mActivity.setLoading(false)
    }

    override fun onBackPressed(): Boolean {
        mActivity.selectHomeTab()
        return true
    }

    private fun showConnectionError() {
        showMessageDialog(
            mActivity,
            resources.getString(R.string.ConnectionError),
            { this.loadNews() },
            stretchText = true
        )
    }

    private fun loadNews() {
        mActivity.setLoading(true)
        viewModel.loadNews(newsType)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            newsType = it.getBoolean("NewsType")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNewsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set before any observer is attached, since every observer, dialog and load goes through
        // mActivity.
        mActivity = requireActivity() as MainActivity
        // Observers are tied to the view lifecycle. They stop when the view is destroyed and are
        // attached again on the next onViewCreated.
        getViewModel().loading.observe(this.viewLifecycleOwner, this.loadingObserver)
        getViewModel().news.observe(this.viewLifecycleOwner, this.dataObserver)
        getViewModel().newsStatus.observe(this.viewLifecycleOwner, this.errorObserver)
        getViewModel().loadNews(newsType)
        mActivity.setHeaderImage(
            if (newsType) R.drawable.ic_exercise_hint else R.drawable.ic_newspaper,
            ImageView.ScaleType.FIT_CENTER,
            false,
            mActivity.resolveThemeData(R.attr.iconColor1)
        )
        if (newsType) binding.descriptionText.text = resources.getString(R.string.NewsesVideoDescription)
        mActivity.header2Layout.backButton.setOnClickListener { mActivity.onBackPressed() }
    }
}
