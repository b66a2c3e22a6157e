/*
 * Turns a course's stored lessons into one progress percentage, rounded up to one decimal, and
 * hands it to CourseProgressCoroutine on the main dispatcher. loadCourseProgress averages up to
 * three parts with equal weight: video progress over lessons with a video URL, the mean exercise
 * percentage and the mean flashcard percentage. The updateModel flag and model pass through
 * unchanged.
 */
package app.velroria.tasks

import app.velroria.Velroria.model.CourseAdapterProgressModel
import app.velroria.Velroria.model.exercise.ChildExerciseModel
import app.velroria.Velroria.viewModel.CourseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Computes lesson-level learning progress for a course and reports the aggregated percentage
 * through [CourseProgressCoroutine].
 */
suspend fun loadCourseProgress(
    courseViewModel: CourseViewModel,
    courseId: String,
    updateModel: Boolean,
    model: CourseAdapterProgressModel?,
) {
    val dao = courseViewModel.repository.database.contentDao()
    val flashCardProgresses = ArrayList<Double>()
    val progresses = ArrayList<Double>()
    var hasFlashCard = false
    var hasExercise = false
    val lessons = dao.getLessonsByCourse(courseId)
    for (lesson in lessons) {
        if (lesson.haveFlashCard) {
            val flashCards = dao.getFlashCardsByLesson(lesson.id)
            val flashCardProgressTotal = flashCards.sumOf { it.seen }.toDouble()
            if ( flashCardProgressTotal > 0 ) {
                // The summed seen values are divided by the card count and then by 3, so 4 cards
                // with seen totals of 6 give (6/4)*100/3 = 50.0. An empty card list sums to 0 and
                // adds 0.0, so no division by zero happens.
                val percent = ((flashCardProgressTotal/flashCards.size)*100)/3
                flashCardProgresses.add(percent)
            }else flashCardProgresses.add(0.0)
            hasFlashCard = true
        }
        // Each lesson can add up to two exercise entries: one for the children grouped under
        // parent exercises and one for the list getChildExercises returns.
        val list = dao.getParentExercisesWithChildren(lesson.id)
        val res = ArrayList<ChildExerciseModel>()
        if ( list.isNotEmpty() ) {
            for (item in list) {
               res.addAll(item.children)
            }
            val exerciseProgressTotal = res.filter{it.seen}.size.toDouble()
            if ( exerciseProgressTotal > 0 ) {
                val percent = ((exerciseProgressTotal/res.size)*100)
                progresses.add(percent)
            }else progresses.add(0.0)
            hasExercise = true
        }
        val children = dao.getChildExercises(lesson.id)
        if (children.isNotEmpty()){
            val exerciseProgressTotal = children.filter{it.seen}.size.toDouble()
            if ( exerciseProgressTotal > 0 ) {
                val percent = ((exerciseProgressTotal/children.size)*100)
                progresses.add(percent)
            }else progresses.add(0.0)
            hasExercise = true
        }

    }
    // Video progress is the share of lessons with a non-null videoUrl that are seen, so 2 of 5
    // gives 40.0.
    val lessonsWithVideo = lessons.filter{it.videoUrl != null}
    val videoProgressTotal = if (lessonsWithVideo.isNotEmpty()) {
        val videoProgress = lessonsWithVideo.filter {it.seen}.size.toDouble()
        if (videoProgress > 0){
            (videoProgress / lessonsWithVideo.size) * 100
        } else 0.0
    } else 0.0


    val items = ArrayList<Double>()
    if (lessonsWithVideo.isNotEmpty()) items.add(videoProgressTotal)
    if (progresses.isNotEmpty()) {
        items.add(progresses.sum()/progresses.size)
    } else if (hasExercise) {
        items.add(0.0)
    }

    if (flashCardProgresses.isNotEmpty()) {
        items.add(flashCardProgresses.sum()/flashCardProgresses.size)
    } else if (hasFlashCard) {
        items.add(0.0)
    }

    // For example, video 40.0, exercises 50.0 and flashcards 30.0 give 40.0. A course with no
    // video, exercises or flashcards reports 0.0.
    var progress = if (items.isEmpty()) 0.0 else items.sum() / items.size

    // Going through the Double's string form keeps its printed digits, and RoundingMode.UP rounds
    // away from zero, so 33.333… becomes 33.4.
    val b = BigDecimal(progress.toString())
    val result = b.setScale(1, RoundingMode.UP)
    progress = result.toDouble()
    withContext(Dispatchers.Main){
        CourseProgressCoroutine(updateModel,courseViewModel,progress,model)
    }
}

// the name CourseViewModel calls it by
suspend fun CourseProgressLoader(courseViewModel: CourseViewModel, courseId: String, updateModel: Boolean, model: CourseAdapterProgressModel?) =
    loadCourseProgress(courseViewModel, courseId, updateModel, model)

fun CourseProgressCoroutine(forAdapter: Boolean, courseViewModel: CourseViewModel, progress: Double, model: CourseAdapterProgressModel?) =
    CourseProgressCoroutine(forAdapter, courseViewModel, progress, model, null).invokeSuspend(Unit)
