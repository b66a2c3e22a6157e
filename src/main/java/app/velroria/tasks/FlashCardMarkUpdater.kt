/*
 * Rewrites the mark order of the flashcards in the given lessons and reports the outcome through
 * PopUpSettingViewModel's loading, settingsResult and settingsItemsError values.
 * FlashCardMarkUpdater runs updateFlashCardMarks under Dispatchers.Main. loading is set true
 * first, and it is set false both on the early error return and at normal completion.
 */
package app.velroria.tasks

import android.util.Log
import app.velroria.Velroria.viewModel.PopUpSettingViewModel
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

suspend fun updateFlashCardMarks(
    popUpSettingViewModel: PopUpSettingViewModel,
    lessons: List<String>,
    isMarked: Boolean,
) {
    popUpSettingViewModel.loading.value = true
    val flashCards = popUpSettingViewModel.repository.database.contentDao().getLessonsWithFlashCards(lessons)
    val activeFlashcards = ArrayList<String>()
    flashCards.forEach { lesson ->
        lesson.flashCards.forEach {
            // The ids of currently marked cards are gathered only to find out whether any exist.
            if (it.flashCard.marked) activeFlashcards.add(it.flashCard.id)
        }
        Log.d("lessonWithFlashcard",Gson().toJson(lesson.lesson))
    }

    Log.d("aaaaa","markedStatus: $isMarked")
    Log.d("aaaaa","hasMarkedFlashCard: ${activeFlashcards.isNotEmpty()}")

    /*
    only marked flash cards requested, but none are marked
     */
    if (isMarked && activeFlashcards.isEmpty()) {
        Log.d("eeee","activeFlashcards: error")
        popUpSettingViewModel.loading.value = false
        popUpSettingViewModel.settingsItemsError.value = true
        return
    }

    /*
        check if marked or un marked
         */
    var counter = 0
    // When isMarked is true, unmarked cards get -1 and marked cards get 0, 1, 2… in lesson and
    // card order. When it is false, every card takes the next counter value, so three cards become
    // 0, 1 and 2.
    flashCards.forEach { lesson ->
        lesson.flashCards.forEach { flash ->
            if (isMarked && !flash.flashCard.marked) {
                //unmark
                popUpSettingViewModel.repository.updateFlashCardMark(flash.flashCard.id,-1)
            } else {
                //mark
                popUpSettingViewModel.repository.updateFlashCardMark(flash.flashCard.id,counter)
                counter ++
            }
        }
    }

    popUpSettingViewModel.settingsResult.value = true
    popUpSettingViewModel.loading.value = false
}

// PopUpServiceToggleListener starts it as a coroutine block; it sets LiveData values, so it runs on the main thread
class FlashCardMarkUpdater(
    private val popUpSettingViewModel: PopUpSettingViewModel,
    private val lessons: List<String>,
    private val isMarked: Boolean,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = withContext(Dispatchers.Main) {
        updateFlashCardMarks(popUpSettingViewModel, lessons, isMarked)
    }
}
