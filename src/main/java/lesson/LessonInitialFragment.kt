/*
 * Shows a lesson's opening screen inside LessonActivity. newInstance packs the lesson, its index,
 * the course name and the item type into the arguments; onCreate unpacks them, and onCreateView
 * fills the header, the video button and the flash-card button from the lesson. onCreateView then
 * observes the LessonViewModel: it shows a progress bar while loading and rebuilds the exercise
 * list from each lessons value. Last, it hands the lesson to the view model and starts
 * loadLessonDetail. The view model is scoped to the activity, so anything else in LessonActivity
 * that asks for LessonViewModel the same way shares this lesson and its lists.
 */
package lesson

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.velroria.Velroria.model.exercise.ParentExercisesModel
import app.velroria.Velroria.model.lesson.LessonModel
import app.velroria.Velroria.view.lesson.LessonActivity
import app.velroria.Velroria.viewModel.LessonViewModel
import app.velroria.adapter.ParentAdapter
import app.velroria.adapter.ParentExerciseListener
import app.velroria.listeners.BaseFragment
import app.support.SingleUseValue
import checkout.VideoPlayerFragment
import common.ServerOverride
import databinding.FragmentLessonInitialBinding

/**
 * The lesson's first screen in LessonActivity: its title and description, its video, the way to its
 * flash cards and the list of its exercises (a picked one opens in ChildExerciseFragment, see
 * ExerciseClickListener).
 */
class LessonInitialFragment : BaseFragment(), ParentExerciseListener {

    lateinit var mActivity: LessonActivity
    lateinit var binding: FragmentLessonInitialBinding
    private val lessonViewModel by activityViewModels<LessonViewModel>()

    private lateinit var lessonModel: LessonModel
    private var lessonNum = 0
    private var courseName = ""
    private var mainAppItemType = ""

    companion object {
        fun newInstance(lessonModel: LessonModel, lessonNum: Int, courseName: String, mainAppItemType: String) =
            LessonInitialFragment().apply {
                arguments = bundleOf(
                    "lessonDataModel" to lessonModel,
                    "lessonNum" to lessonNum,
                    "courseName" to courseName,
                    "mainAppItemType" to mainAppItemType
                )
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireArguments().let {
            // The lesson argument is required: without it the !! throws NullPointerException, so
            // build the fragment through newInstance, which sets all four keys.
            lessonModel = it.getParcelable("lessonDataModel")!!
            lessonNum = it.getInt("lessonNum")
            // A missing string argument becomes an empty string rather than null.
            courseName = it.getString("courseName", "")
            mainAppItemType = it.getString("mainAppItemType", "")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mActivity = activity as LessonActivity
        binding = FragmentLessonInitialBinding.inflate(inflater, container, false)
        // lessonNum is zero-based here, so index 0 is shown to the user as "1".
        mActivity.showLessonNumber((lessonNum + 1).toString())
        binding.lessonTitle.text = lessonModel.title
        // A lesson with a null description shows the course name in its place.
        binding.lessonDescription.text = lessonModel.description ?: courseName
        // The button is hidden for a null or empty videoUrl because playVideo appends that path to
        // the media host and needs a real path to play.
        binding.lessonVideoBtn.visibility = if (lessonModel.videoUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.lessonVideoBtn.setOnClickListener(clickListener { playVideo() })
        binding.lessonFlashCardsBtn.visibility = if (lessonModel.haveFlashCard) View.VISIBLE else View.GONE
        binding.lessonFlashCardsBtn.setOnClickListener(clickListener { mActivity.showFlashCards() })
        binding.exercisesList.layoutManager = LinearLayoutManager(mActivity)

        // Both observers are bound to the view's lifecycle, so they stop when the view is
        // destroyed and are registered again each time onCreateView runs.
        lessonViewModel.loading.observe(viewLifecycleOwner) { loading ->
            binding.lessonProgress.visibility = if (loading == true) View.VISIBLE else View.GONE
        }
        // the lesson's exercises, loaded from the content database (PublishLessonListJob)
        lessonViewModel.lessons.observe(viewLifecycleOwner, Observer<Any?> { value ->
            val exercises = ((value as? SingleUseValue<*>)?.peekContent() as? List<*>)?.filterIsInstance<ParentExercisesModel>().orEmpty()
            // A value that is not a SingleUseValue holding a list gives an empty list, and items
            // that are not ParentExercisesModel are dropped. The rest are sorted by order, so
            // orders 3, 1, 2 appear as 1, 2, 3. Each emission replaces the adapter with a new one
            // rather than updating the old one.
            binding.exercisesList.adapter = ParentAdapter(exercises.sortedBy { it.order }, this)
        })
        // The lesson is stored on the view model before loadLessonDetail is called. Both observers
        // are already registered, so whatever that load posts reaches this view.
        lessonViewModel.lesson = lessonModel
        lessonViewModel.loadLessonDetail()
        return binding.root
    }

    /**
     * Opens the video in a dialog that starts at position 0. The lesson's relative videoUrl is
     * joined to the media host and passed through ServerOverride.rewrite before it reaches the
     * player.
     */
    private fun playVideo() {
        mActivity.showDialogFragment(VideoPlayerFragment().apply {
            arguments = bundleOf(
                "playerRequestedFromPopUpActivity" to false,
                "playerFragmentUrl" to ServerOverride.rewrite("https://media.example" + lessonModel.videoUrl),
                "playerFragmentPosition" to 0L
            )
        })
    }
}
