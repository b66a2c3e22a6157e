/*
 * Shows the home tab's four boxes and opens what they lead to. HomeViewModel's loading, list,
 * error and selected-item LiveData feed the observers here. The list fills each box's counter,
 * errors drive the main activity's dialogs, and a loaded item opens books or courses. Tapping a
 * box, or a showWords argument at start, asks the view model for an item by its type, and the item
 * observer then navigates.
 */
package app.velroria.listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.velroria.Velroria.R
import app.velroria.Velroria.model.mainApp.MainAppModel
import app.velroria.Velroria.view.MainActivity
import app.velroria.Velroria.viewModel.HomeViewModel
import databinding.FragmentHomeBinding
import app.velroria.downloadmanager.DownloadManager
import types.HomeItemType
import types.ProgressEvent
import common.ClickListener
import navigation.FragmentType
import u2.CourseFragment

class HomeFragment : HiltSupportFragment(), View.OnClickListener {
    companion object Tabs {
        // the home tab; showWords opens the words at once (MainActivity)
        fun newInstance(showWords: Boolean) = HomeFragment().apply {
            // The key must match the one onCreate reads back.
            arguments = Bundle().apply { putBoolean("showWords", showWords) }
        }
    }

    val viewModel by viewModels<HomeViewModel>()

    /**
     * Set only by HomeObserver; updatePlayButton throws UninitializedPropertyAccessException if it
     * is called before the first list arrives.
     */
    lateinit var mainAppItemsList: List<MainAppModel>
    var showWords = false
    var homeAdapter: DownloadManager? = null
    lateinit var downloadManager: DownloadManager
    lateinit var binding: FragmentHomeBinding
    lateinit var mActivity: MainActivity
    private val stateObserver = ProgressObserver()
    private val listObserver = HomeObserver()
    /**
     * The lambda reads mActivity only when it fires, which works because mActivity is set before
     * this observer is registered.
     */
    private val loadingObserver = progressObserver()
    private val playClickListener = ClickListener(this, 4)

    // Sets the play icon of the item whose type matches the button's tag
    fun updatePlayButton(button: ImageButton) {
        // An item matches when its type string equals the tag's text, e.g. tag "course" picks the
        // course item; no match leaves the button untouched.
        mainAppItemsList.find { it.type == button.tag.toString() }?.apply {
            // A missing or empty video URL shows the disabled icon and sets no click listener.
            if (videoUrl.isNullOrEmpty()) {
                button.setImageResource(R.drawable.main_play_disabled)
            } else {
                // Theme attributes are resolved through the activity so the icon follows the
                // current theme; seen picks the played variant.
                val drawableId = if (seen) R.attr.home_play_icon_played
                else R.attr.home_play_icon

                button.setImageResource(mActivity.resolveThemeResourceId(drawableId))
                button.setOnClickListener(playClickListener)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            showWords = bundle.getBoolean("showWords")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentHomeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onClick(view: View?) {
        // valueOf throws IllegalArgumentException when the tag text isn't a HomeItemType name; a
        // null view yields "null", which also throws.
        viewModel.loadMainAppItem(HomeItemType.valueOf(view?.tag.toString()))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mActivity = (activity as MainActivity)
        // Bound to viewLifecycleOwner, these observers detach when the view is destroyed, so
        // recreating the view doesn't stack duplicates.
        viewModel.loading.observe(viewLifecycleOwner, loadingObserver)
        viewModel.homeList.observe(viewLifecycleOwner, listObserver)
        viewModel.mainAppError.observe(viewLifecycleOwner, stateObserver)
        viewModel.mainApp.observe(viewLifecycleOwner, itemObserver)

        viewModel.refreshHome()
        viewModel.getHomeLocalCounter()

        // All four boxes share onClick; their tags choose the item.
        binding.homeItem1Main.setOnClickListener(this)
        binding.homeItem2Main.setOnClickListener(this)
        binding.homeItem3Main.setOnClickListener(this)
        binding.homeItem4Main.setOnClickListener(this)

        // Placed after the observers so that itemObserver receives the words item and opens its
        // course screen.
        if (showWords) viewModel.loadMainAppItem(HomeItemType.words)
    }

    private fun playVideoIntoBrowser() {
    }

    // the home tab's loading follows the main screen's progress
    private fun progressObserver() = Observer<Boolean> { mActivity.setLoading(it) }

    // the item a box loaded (loadMainAppItem) opens its books (the long texts) or its courses, as the words tab does
    private val itemObserver = Observer<MainAppModel> {
        // Long texts open BooksFragment keyed by the item's id; return@Observer skips the course
        // branch.
        if (it.type == HomeItemType.longText.name) {
            val books = BooksFragment()
            books.arguments = Bundle().apply { putString("bookParentId", it.id) }
            mActivity.replaceFragment(books, FragmentType.Books)
            return@Observer
        }
        // Every other type opens CourseFragment, e.g. type "alphabet" passes courseType "alphabet"
        // with its id, always under FragmentType.words.
        val fragment = CourseFragment()
        fragment.arguments = Bundle().apply {
            putString("courseType", it.type)
            putString("mainAppItemId", it.id)
        }
        mActivity.replaceFragment(fragment, FragmentType.words)
    }

    inner class HomeObserver : Observer<List<MainAppModel>> {
        override fun onChanged(models: List<MainAppModel>) {
            mainAppItemsList = models
            models.find { it.type == HomeItemType.words.name }?.let {
                // its count is shown from the model like the other items' (updateView)
            }

            // Each known type routes to its box counter (words to item 1, alphabet 2, course 3,
            // long text 4); other types are ignored.
            models.forEach {
                when (it.type) {
                    HomeItemType.words.name -> {
                        viewModel.updateView(binding.homeItem1Num, it)
                    }

                    HomeItemType.alphabet.name -> {
                        viewModel.updateView(binding.homeItem2Num, it)
                    }

                    HomeItemType.course.name -> {
                        viewModel.updateView(binding.homeItem3Num, it)
                    }

                    HomeItemType.longText.name -> {
                        viewModel.updateView(binding.homeItem4Num, it)
                    }
                }
            }

        }

    }

    inner class ProgressObserver : Observer<ProgressEvent> {
        override fun onChanged(event: ProgressEvent) {
            when (event) {
                ProgressEvent.Start -> {
                    // Setting loading to true reaches loadingObserver, which forwards it to the
                    // activity's setLoading.
                    viewModel.loading.value = true
                    mActivity.showProgressBar()
                }

                // Each error kind shows the no-internet layout plus its own dialog message;
                // Progress and Success change nothing here.
                ProgressEvent.Errored -> {
                    mActivity.showNoInternetLayout()
                    mActivity.showErrorDialog("خطا در دریافت اطلاعات از سرور")
                }

                is ProgressEvent.Progress -> {

                }

                ProgressEvent.Success -> { }

                ProgressEvent.ErroredInTimeout -> {
                    mActivity.showNoInternetLayout()
                    mActivity.showErrorDialog("سرور قادر به پاسخگویی نمی باشد")
                }

                ProgressEvent.ErroredInNoInternet -> {
                    mActivity.showNoInternetLayout()
                    mActivity.showErrorDialog("لطفا ارتباط اینترنت خود را بررسی کنید")
                }

            }
        }

    }

}
