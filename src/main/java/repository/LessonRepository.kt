package repository

import app.velroria.Velroria.api.ApiService
import app.velroria.Velroria.data.AppDatabase
import app.velroria.Velroria.data.entity.SeenContent
import app.velroria.Velroria.model.FlashCard
import app.velroria.repository.ToggleFlashCardMark
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The lesson and flash-card screens' database and server. */
class LessonRepository(@JvmField val database: AppDatabase, @JvmField val api: ApiService) {
    /**
     * The same ApiService as api, under a second name.
     */
    @JvmField
    val apiService = api

    suspend fun getFlashCardById(id: String): FlashCard? = database.contentDao().findFlashCard(id)

    suspend fun increaseFlashCardFrequency(seen: Int, id: String) = database.contentDao().updateFlashCardSeen(seen, id)

    suspend fun insertSeenContent(content: SeenContent) = database.seenContentDao().insertSeenContent(content)

    /**
     * Counts the parent exercises only, though each comes with its children.
     */
    suspend fun getParentExerciseCount(lessonId: String): Int = database.contentDao().getParentExercisesWithChildren(lessonId).size

    // the card's mark toggled, stored and sent to the server; the card is emitted with its new mark
    fun saveFlashCard(card: FlashCard): Flow<FlashCard> = flow { ToggleFlashCardMark(this@LessonRepository, card)(this) }
}
