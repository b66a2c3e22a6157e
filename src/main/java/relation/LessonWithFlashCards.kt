package relation

import androidx.room.Embedded
import androidx.room.Relation
import app.velroria.Velroria.model.FlashCard
import app.velroria.Velroria.model.lesson.LessonModel

// A lesson with its flash cards, each with its cards (ContentDao.getLessonsWithFlashCards).
data class LessonWithFlashCards(
    @JvmField @Embedded val lesson: LessonModel,
    @JvmField @Relation(entity = FlashCard::class, parentColumn = "id", entityColumn = "lessonId") val flashCards: List<FlashCardItem>,
)
