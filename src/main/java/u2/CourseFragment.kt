/*
 * Shows the course catalogue for one course type. On view creation it loads a main-app item in the
 * background and binds eight observers to the view model's live data. Parent courses or courses
 * are listed in a RecyclerView, with unlocked entries first. Picking a parent course loads its
 * courses, and picking a course loads its lesson list and progress. The activity's second header
 * is rebuilt by updateHeader from viewState and whichever of mainAppModel, parentCourse and course
 * is set, while the bottom sheet and back handling step the screen back out. onViewCreated must
 * run before the header, sheet or back methods, because they read lateinit fields it sets.
 */
package u2

import android.os.Bundle
import android.text.BidiFormatter
import android.text.TextDirectionHeuristics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.velroria.Velroria.R
import app.velroria.Velroria.model.course.CourseModel
import app.velroria.Velroria.model.mainApp.MainAppModel
import app.velroria.Velroria.model.parentCourse.ParentCourseModel
import app.velroria.Velroria.view.MainActivity
import app.velroria.Velroria.viewModel.CourseViewModel
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import u2.CourseAdapter
import h2.BackPressListener
import h2.CourseSelectionListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import u2.FragmentCourseBinding
import u2.CourseType
import app.velroria.downloadmanager.DownloadManager
import common.PreferenceStorage
import app.velroria.listeners.BaseFragment
import app.di.SingletonComponent
import dagger.hilt.android.EntryPointAccessors

/**
 * Implements the back and selection callbacks, and passes itself to CourseAdapter, so selections
 * in the list come back here.
 */
class CourseFragment : BaseFragment(), BackPressListener, CourseSelectionListener {
    companion object {

        var invalid = true
        // LessonClickListener opens the checkout only while this is set; the checkout sets it again when dismissed
        @JvmField var canShowCheckout = true
        // read (never set) by the listeners under these names
        @JvmField var enabled = true
        @JvmField var needRefresh = true
    }

    var courseTypeName: String? = null
    @JvmField
    var courseType: CourseType? = null
    @JvmField
    var mainAppItemId: String? = null
    @JvmField
    var mainAppModel: MainAppModel? = null
    /**
     * Set in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mActivity: MainActivity
    // mActivity and mBottomSheetBehavior under the names the Java listeners and observers read
    @JvmField var mainActivity: MainActivity? = null
    @JvmField var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    @JvmField
    var isLessonsView = false
    var parentCourse: ParentCourseModel? = null
    @JvmField
    var course: CourseModel? = null
    /**
     * Zero-based position from onSelectCourse; the header shows it plus one, so id 2 appears as
     * "3".
     */
    var courseIndex = 0
    // set when a lesson opens (LessonClickListener): back on this screen the course's progress is loaded again
    @JvmField
    var needsRefresh = false
    @JvmField
    var downloadManager: DownloadManager? = null
    var preferenceStorage: PreferenceStorage? = null
    // the course type's name (the lesson screen's extra) and the preferences, under the names the listeners read
    @JvmField var mainAppItemType: String? = null
    @JvmField var storage: PreferenceStorage? = null

    lateinit var binding: FragmentCourseBinding
    lateinit var mBottomSheetBehavior: BottomSheetBehavior<LinearLayout>
    /**
     * Created lazily on first access, through the factory overridden below.
     */
    val viewModel: CourseViewModel by viewModels()
    // the view model from the activity's Hilt factory (no Hilt base was generated for this screen)
    override val defaultViewModelProviderFactory get() = requireActivity().defaultViewModelProviderFactory
    @JvmField
    var viewState = ViewState.None

    // Observers for the view model's live data, created once per fragment
    val loadingObserver = CourseIndexObserver(this, 0)
    val parentCoursesObserver = CourseIndexObserver(this, 1)
    val coursesObserver = CourseIndexObserver(this, 3)
    val mainAppObserver = CourseIndexObserver(this, 2)
    val progressObserver = CourseIndexObserver(this, 4)
    val lessonsObserver = CourseIndexObserver(this, 5)
    val examRequestObserver = CourseIndexObserver(this, 6)
    val videoSeenObserver = CourseIndexObserver(this, 7)

    /**
     * Always returns true, so the activity never runs its own back handling. An expanded sheet is
     * collapsed, and a sheet being dragged swallows the press unchanged. Otherwise, in course view
     * with a parent picked, the parts under that parent's parentId are reloaded and the screen
     * stays. Only when neither applies does it leave for the home tab.
     */
    override fun onBackPressed(): Boolean {
        val behaviorState = mBottomSheetBehavior.state
        if (behaviorState == BottomSheetBehavior.STATE_EXPANDED) {
            mBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            return true
        } else if (behaviorState == BottomSheetBehavior.STATE_DRAGGING) {
            return true
        }
        var backPress = true
        if (viewState == ViewState.CourseView && parentCourse != null) {
            // viewState is not reset here, so a later back press repeats this reload until
            // something else changes the state.
            viewModel.loadCourseParts(parentCourse!!.parentId)
            backPress = false
        }
        if (backPress) {
            mActivity.contentState = 1
            mActivity.selectHomeTab()
        }
        return true
    }

    /**
     * Without arguments courseType stays null. If arguments exist but lack "courseType", the !!
     * throws. A name matching no CourseType constant makes valueOf throw IllegalArgumentException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        if (arguments != null) {
            courseTypeName = arguments.getString("courseType")
            courseType = CourseType.valueOf(courseTypeName!!)
            mainAppItemId = arguments.getString("mainAppItemId")
            mainAppItemType = courseTypeName
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater, and does not attach to the container,
        // as the fragment manager adds the root itself.
        binding = FragmentCourseBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * needsRefresh is raised when a lesson opens, so coming back reloads that course's progress
     * and lesson list. notifyDataSetChanged redraws the current rows at once, before the new data
     * arrives through the observers.
     */
    override fun onResume() {
        super.onResume()
        if (needsRefresh && course != null) {
            viewModel.loadCourseProgress(course!!.id, false, null)
            viewModel.loadCourseList(course!!.id)
            if (binding.courseRv.adapter != null) {
                binding.courseRv.adapter!!.notifyDataSetChanged()
            }
        }
        // Cleared in every case, so a pending refresh with no course selected is dropped, not kept
        // for later.
        needsRefresh = false
    }

    /**
     * mActivity is assigned first because the bottom sheet callback and the back button both read
     * it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mActivity = requireActivity() as MainActivity
        mainActivity = mActivity
        mActivity.contentState = 2 // the title header, until back leaves the screen (onBackPressed)
        // the singletons a Hilt base would inject (none was generated for this screen)
        val singletons = EntryPointAccessors.fromApplication(mActivity, SingletonComponent::class.java)
        downloadManager = singletons.downloadManagerProvider.get() as DownloadManager
        preferenceStorage = singletons.preferenceStorageProvider.get() as PreferenceStorage
        storage = preferenceStorage
        // Observers are tied to viewLifecycleOwner, so they are removed when the view is destroyed
        // and bound again when it is recreated, with no duplicates.
        viewModel.loading.observe(viewLifecycleOwner, loadingObserver)
        viewModel.courseParts.observe(viewLifecycleOwner, parentCoursesObserver)
        viewModel.courseDetail.observe(viewLifecycleOwner, mainAppObserver)
        viewModel.courseError.observe(viewLifecycleOwner, lessonsObserver)
        viewModel.courseStatus.observe(viewLifecycleOwner, progressObserver)
        viewModel.courses.observe(viewLifecycleOwner, coursesObserver)
        viewModel.courseItemsError.observe(viewLifecycleOwner, examRequestObserver)
        viewModel.courseExtra.observe(viewLifecycleOwner, videoSeenObserver)
        // Load the main app item in the background
        val model = viewModel
        // Throws if the "mainAppItemId" argument was missing.
        val itemId = mainAppItemId!!
        // Runs on the IO dispatcher in the view model's scope, so the load is not cancelled when
        // only the view is destroyed.
        model.viewModelScope.launch(Dispatchers.IO) { model.loadMainApp(itemId) }
        // BottomSheetBehavior.from throws IllegalArgumentException unless the sheet is a
        // CoordinatorLayout child with a BottomSheetBehavior.
        mBottomSheetBehavior = BottomSheetBehavior.from(binding.courseLessonBottomSheet)
        @Suppress("UNCHECKED_CAST")
        bottomSheetBehavior = mBottomSheetBehavior as BottomSheetBehavior<View>
        // The description shows only while the sheet is collapsed. The header colour follows the
        // sheet only while contentState is 2, that is, while this screen owns the title header.
        mBottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                binding.courseMainDescriptionLay.visibility =
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) View.VISIBLE else View.GONE
                if (mActivity.contentState == 2) {
                    mActivity.setHeaderColor(if (newState == BottomSheetBehavior.STATE_COLLAPSED) mActivity.getAttrResourceId(
                        R.attr.home_header_background
                    ) else mActivity.getAttrResourceId(R.attr.course_header_background)
                    )
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
        // The first tap on an open sheet, in any state other than collapsed, only collapses it; a
        // tap on a collapsed sheet acts as back.
        mActivity.header2Layout
            .backButton.setOnClickListener {
            if (mBottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                onBackPressed()
            } else {
                mBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing contentState also stops the sheet callback from recolouring the header after
        // the view is gone.
        mActivity.contentState = 0 // its title header goes with it (another tab opened)
    }

    /**
     * With lesson true, exactly one of the progress, done and request-exam layouts is shown. A
     * requested exam wins over isLessonsView, and the progress layout is the default. The header
     * then shows the course number. With lesson false, only the description shows and the view
     * becomes CourseView. viewState is left unchanged for lesson true.
     */
    fun showCourseHeader(lesson: Boolean) {
        var showLessons: View
        if (lesson) {
            showLessons = binding.courseProgressLay
            // Throws a NullPointerException if no course has been selected.
            if (course?.examRequested!!) {
                binding.courseProgressLay.visibility = View.GONE
                binding.courseMainDescriptionLay.visibility = View.GONE
                binding.courseDoneLay.visibility = View.GONE
                showLessons = binding.courseRequestExamLay
            } else if (isLessonsView) {
                binding.courseProgressLay.visibility = View.GONE
                binding.courseMainDescriptionLay.visibility = View.GONE
                binding.courseRequestExamLay.visibility = View.GONE
                showLessons = binding.courseDoneLay
            } else {
                binding.courseMainDescriptionLay.visibility = View.GONE
                binding.courseDoneLay.visibility = View.GONE
                binding.courseRequestExamLay.visibility = View.GONE
            }
            showLessons.visibility = View.VISIBLE
            val num = (courseIndex + 1).toString()
            // This local binding shadows the fragment's binding and refers to the activity's
            // header views.
            val binding = mActivity.binding
            binding.header2Layout.header2Icon.visibility = View.GONE
            binding.header2Layout.header2Text.visibility = View.VISIBLE
            binding.header2Layout.header2Text.text = num
        } else {
            binding.courseMainDescriptionLay.visibility = View.VISIBLE
            binding.courseProgressLay.visibility = View.GONE
            binding.courseDoneLay.visibility = View.GONE
            binding.courseRequestExamLay.visibility = View.GONE
            viewState = ViewState.CourseView
        }
        updateHeader()
    }

    fun setHeaderTexts(title: String?, desc: String?) {
        // The formatter assumes an RTL context. ANYRTL_LTR treats text containing any RTL
        // character as RTL. unicodeWrap adds direction marks so mixed-direction titles keep their
        // order.
        val uiAwareBidi = BidiFormatter.getInstance(true)
        binding.courseMainDescriptionHeader.text =
            uiAwareBidi.unicodeWrap(title, TextDirectionHeuristics.ANYRTL_LTR)
        binding.courseMainDescriptionDesc.text =
            uiAwareBidi.unicodeWrap(desc, TextDirectionHeuristics.ANYRTL_LTR)
    }

    /**
     * Resets isLessonsView so that showCourseHeader picks the progress or exam layout for the
     * newly chosen course.
     */
    override fun onSelectCourse(course: CourseModel, id: Int) {
        Log.d("CourseFragment", "onSelectCourse \n$course")
        isLessonsView = false
        this.course = course
        viewModel.loadCourseList(course.id)
        viewModel.loadCourseProgress(course.id, false, null)
        courseIndex = id
    }

    override fun onSelectParentCourse(parentCourse: ParentCourseModel) {
        Log.d("CourseFragment", "onSelectParentCourse \n$parentCourse")
        // Kept for back navigation, the CourseView title fallback and the LessonView header.
        this.parentCourse = parentCourse
        viewModel.loadCourses(parentCourse.id)
    }

    /**
     * MainView, and LessonView for types without lessons, show the same play button and texts,
     * returning early until mainAppModel has loaded. CourseView takes its title from the course,
     * then the parent, then the main item.
     */
    fun updateHeader() {
        when (viewState) {
            ViewState.MainView -> {
                if (mainAppModel == null) {
                    return
                }
                setupPlayButton(
                    mainAppModel!!.id, mainAppModel!!.videoUrl, mainAppModel!!.mainTitle,
                    mainAppModel!!.seen
                )
                mActivity.setHeaderTitle(mainAppModel!!.title)
                setHeaderTexts(mainAppModel!!.mainTitle, mainAppModel!!.mainDescription)
            }
            ViewState.CourseView -> {
                // With none of the three set, the !! throws.
                mActivity.setHeaderTitle(course?.title ?: parentCourse?.title ?: mainAppModel!!.title) // no course picked yet: its parent's
                mActivity.header2Layout
                    .header2Icon.setOnClickListener(null)
            }
            // Throws if courseType is null.
            ViewState.LessonView -> if (!courseType?.lessons!!) {
                if (mainAppModel == null) {
                    return
                }
                setupPlayButton(
                    mainAppModel!!.id, mainAppModel!!.videoUrl, mainAppModel!!.mainTitle,
                    mainAppModel!!.seen
                )
                mActivity.setHeaderTitle(mainAppModel!!.title)
                setHeaderTexts(mainAppModel!!.mainTitle, mainAppModel!!.mainDescription)
            } else {
                if (parentCourse != null) {
                    mActivity.setHeaderTitle(parentCourse!!.title)
                    setHeaderTexts(parentCourse!!.mainTitle, parentCourse!!.mainDescription)
                }
                val header2 = mActivity.header2Layout
                val courseTypeValue = courseType
                header2.header2Icon.setOnClickListener(null)
                // Only these two types load the parent's imageUrl into the icon, appended to a
                // fixed base; others hide the header text.
                if (courseTypeValue === CourseType.IELTS || courseTypeValue === CourseType.officialexam) {
                    val url =
                        if (parentCourse == null) null else parentCourse!!.imageUrl
                    mActivity.setHeaderImageDefaults(R.drawable.transparent)
                    Glide.with(mActivity).load("https://content.example$url")
                        .listener(ImageLoadListener())
                        .into(header2.header2Icon)
                } else {
                    header2.header2Text.visibility = View.INVISIBLE
                }
            }
            else -> {}
        }
    }

    /**
     * Callers pass the item's id as listId, its videoUrl as fileId and its mainTitle as content. A
     * null or empty fileId shows the disabled icon and removes any click handler. Otherwise the
     * icon reflects isWatched and a PlayClickListener is attached.
     */
    fun setupPlayButton(
        listId: String?,
        fileId: String?,
        content: String?,
        isWatched: Boolean
    ) {
        val button: View = mActivity.header2Layout.header2Icon
        if (fileId == null || fileId.isEmpty()) {
            mActivity.setHeaderImageDefaults(R.drawable.course_play_disable)
            button.setOnClickListener(null)
            return
        }
        mActivity.setHeaderImageDefaults(
            mActivity.getAttrResourceId(
                if (isWatched) R.attr.home_play_icon_played else R.attr.home_play_icon
            ), ImageView.ScaleType.FIT_XY
        )
        button.setOnClickListener(
            PlayClickListener(
                fileId,
                this,
                content,
                listId
            )
        )
    }

    /**
     * Both branches sort by isLocked, with false before true. The sort is stable, so [locked A,
     * open B, locked C, open D] becomes [B, D, A, C]. Each call installs a new layout manager and
     * adapter, which resets the scroll position.
     */
    fun showCourseList(list: List<*>?, isParentCourse: Boolean) {
        val sortedList: List<*>
        if (isParentCourse) {
            sortedList = (list as List<ParentCourseModel>).sortedWith { o1, o2 ->
                java.lang.Boolean.compare(
                    o1.isLocked,
                    o2.isLocked
                )
            }
            Log.d("CourseFragment", "MainAppId 1: $mainAppItemId")
        } else {
            sortedList = (list as List<CourseModel>).sortedWith { o1, o2 ->
                java.lang.Boolean.compare(
                    o1.isLocked,
                    o2.isLocked
                )
            }
            Log.d("CourseFragment", "MainAppId 2: $mainAppItemId")
        }
        updateHeader()
        binding.courseRv.layoutManager = LinearLayoutManager(requireActivity())
        // courseType!! throws if the fragment was created without arguments.
        val adapter = CourseAdapter(
            requireActivity() as MainActivity,
            sortedList,
            courseType!!,
            this,
            viewModel,
            isParentCourse
        )
        binding.courseRv.adapter = adapter
    }
}
