/*
 * Hosts a lesson screen that swaps between an initial lesson fragment and a flash-card fragment
 * inside one frame, with a header whose title follows the fragment shown. onCreate builds the view
 * binding by hand, reads the lesson data and course id from intent extras, then shows the lesson
 * when a lesson model arrived and flash cards otherwise. Fragments are tagged with their
 * LessonFragmentType name. replaceFragment uses that tag to skip reloading the same type, and
 * onBackPressed uses it to choose between closing and returning to the lesson. Marking a flash
 * card hands the view model and a card copy to a background coroutine.
 */
package app.velroria.Velroria.view.lesson

import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import app.velroria.tasks.LessonCardFlowStarter
import app.velroria.Velroria.viewModel.LessonViewModel
import app.velroria.Velroria.model.FlashCard
import android.os.Bundle
import databinding.Header2LayBinding
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.commit
import app.velroria.Velroria.model.lesson.LessonModel
import databinding.ActivityLessonBinding
import lesson.LessonInitialFragment
import app.velroria.flashcard.FlashCardFragment
import app.velroria.listeners.ActivityInjector
import app.velroria.listeners.BaseFragment
import enums.LessonFragmentType
import app.velroria.Velroria.R
import common.ClickListener
import androidx.viewbinding.ViewBindings

class LessonActivity : ActivityInjector(4) {
    lateinit var binding: ActivityLessonBinding
    /**
     * Null when the activity was opened without a "lessonDataModel" extra; then flash cards are
     * shown instead of the lesson, and back press finishes the activity.
     */
    var lessonModel: LessonModel? = null
    var lessonNum: Int = DEFAULT_INDEX
    var courseName: String = ""
    var mainAppItemType: String = ""


    var courseId: String? = null


    fun showLessonNumber(lessonNumStr: String) {
        binding.lessonActivityHeader2Lay.header2Icon.visibility = View.GONE
        binding.lessonActivityHeader2Lay.header2Text.visibility = View.VISIBLE
        binding.lessonActivityHeader2Lay.header2Text.text = lessonNumStr
    }

    fun replaceFragment(fragment: BaseFragment,fragmentType:LessonFragmentType) {
        val fragmentManager = supportFragmentManager
        val loadedFragment = fragmentManager.findFragmentById(R.id.lessonActivityFrameLayout)
        val fragmentName = fragmentType.name
        // If the frame already holds a fragment tagged with this type's name, the request is only
        // logged and the passed fragment is dropped, so repeated calls don't restart the same
        // screen.
        if (loadedFragment?.tag?.equals(fragmentName) == true)
            Log.d("LessonActivity", "Loaded Fragment Request Again")
        else
            fragmentManager.commit {
                // The fades apply to this replace only; the two zeros give pop transitions no
                // animation, and no back stack entry is added.
                setCustomAnimations(
                    R.anim.fadein_frag,
                    R.anim.fadeout_frag,
                    0, 0
                )
                replace(R.id.lessonActivityFrameLayout, fragment,fragmentName)
                Log.d("LessonActivity", "New Fragment Replaced.")
            }
    }


    fun showFlashCards() {
        replaceFragment(FlashCardFragment.newInstance(courseId,lessonModel),LessonFragmentType.FlashCard)
        val lessonToolbarText = resources.getString(R.string.flashCardExamples)
        binding.lessonActivityHeader2Lay.title.text = lessonToolbarText
    }


    fun showLesson() {
        // lessonModel!! throws if null; both callers in this class check that it is set before
        // calling.
        val lessonFragment = LessonInitialFragment.newInstance( lessonModel!!, lessonNum,courseName,mainAppItemType)
        replaceFragment(lessonFragment,LessonFragmentType.Initial)
        binding.lessonActivityHeader2Lay.title.text = lessonModel?.title
    }


    //Back Press Scenario: User presses back Button and Flash Card Fragment Pops Out if Loaded, And
    // Back to Central Lesson Else it Closed Lesson.
    override fun onBackPressed() {
        var backPressedResult = false
        // Each BaseFragment gets the back press in list order; the first one returning true
        // consumes it and ends the method, so the activity stays open.
        supportFragmentManager.fragments.forEach { fragment ->
            if (fragment is BaseFragment)
                backPressedResult = fragment.onBackPressed()

            if (backPressedResult) return
        }
        if (backPressedResult) return else {
            val currentFragmentName =
                supportFragmentManager.findFragmentById(R.id.lessonActivityFrameLayout)
            // Example: with a lesson model and the flash-card fragment showing, back returns to
            // the lesson; a second back, now on the Initial tag, finishes the activity.
            if (currentFragmentName?.tag.equals(LessonFragmentType.Initial.name) || lessonModel == null)
                finish()
            else
                showLesson()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
//        Base onCreate Done
        val l = layoutInflater
        // Inflated without a parent and bound by hand; each required child is looked up, and a
        // missing one fails at once with its resource name.
        val v = l.inflate(R.layout.activity_lesson, null, false)
        val lessonActivityFrameLayout =
            ViewBindings.findChildViewById(v, R.id.lessonActivityFrameLayout) as FrameLayout?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + v.resources.getResourceName(R.id.lessonActivityFrameLayout)
                )
        val lessonActivityHeader2Lay = ViewBindings.findChildViewById<View>(v, R.id.lessonActivityHeader2Lay)
            ?: throw NullPointerException(
                "Missing required view with ID: " + v.resources.getResourceName(R.id.lessonActivityHeader2Lay)
            )

        val header = Header2LayBinding.bind(lessonActivityHeader2Lay)



        binding = ActivityLessonBinding(
            v as ConstraintLayout,
            lessonActivityFrameLayout,
            header,
            12,
            0
        )
        val view = binding.root
        setContentView(view)


        if (intent.hasExtra("lessonDataModel")) {
            // An extra that is present but holds null makes !! throw; lessonNum falls back to 0
            // when absent, and course name and item type keep their empty defaults.
            lessonModel = intent.getParcelableExtra<LessonModel>("lessonDataModel")!!
            lessonNum = intent.getIntExtra("lessonNum", DEFAULT_INDEX)
            intent.getStringExtra("courseName")?.let { courseName = it }
            intent.getStringExtra("mainAppItemType")?.let { mainAppItemType = it }
        }
        if (intent.hasExtra("courseId"))
            // Read apart from the lesson extras, so flash cards can get a course id without a
            // lesson.
            courseId = intent.getStringExtra("courseId")!!

        binding.lessonActivityHeader2Lay.backButton.setOnClickListener(ClickListener(this, 9))

        if (lessonModel != null) {
            // Show the lesson data in the fragment
            showLesson()
        } else {
            showFlashCards()
        }
    }

    // marks or unmarks the flash card: the mark is stored and sent to the server (LessonCardFlowStarter toggles
    // the state it is given, so it gets a copy with the card's former state); the screen shows the new state at once
    fun updateMarkedCard(card: FlashCard, marked: Boolean): Boolean {
        // ViewModelProvider returns the activity-scoped LessonViewModel, so repeated calls share
        // one instance.
        val lessonViewModel = ViewModelProvider(this)[LessonViewModel::class.java]
        // The copy carries the opposite of marked: marking (marked = true) passes a card with
        // marked = false. The work runs on the IO dispatcher and is cancelled with the activity's
        // lifecycle.
        lifecycleScope.launch(Dispatchers.IO) { LessonCardFlowStarter(lessonViewModel, card.copy(marked = !marked)) }
        // Returns true at once, before the background work ends and whatever its outcome.
        return true
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
