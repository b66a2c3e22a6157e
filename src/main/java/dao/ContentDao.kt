package dao

import app.velroria.Velroria.model.CardModel
import app.velroria.Velroria.model.FlashCard
import app.velroria.Velroria.model.exercise.ChildExerciseModel
import app.velroria.Velroria.model.exercise.ParentExercisesModel
import app.velroria.Velroria.model.lesson.LessonModel
import exercise.ChildExerciseData
import relation.FlashCardItem
import relation.LessonWithFlashCards
import relation.ParentExerciseWithChildren

// Room DAO of lesson_table, flashCard_table, card_table and parentExercise_table,
// implemented by app.velroria.dao.ContentDao.
interface ContentDao {
    suspend fun insertLessons(lessons: List<LessonModel>): List<Long>

    suspend fun insertFlashCards(flashCards: List<FlashCard>): List<Long>

    suspend fun insertCards(cards: List<CardModel>)

    suspend fun insertParentExercise(parentExercise: ParentExercisesModel)

    // updates the stored lessons with the same ids; the number of rows changed
    suspend fun updateLessons(lessons: List<LessonModel?>): Int

    suspend fun getLessonsByCourse(courseId: String): List<LessonModel>

    // the lessons of a course that can be added to the pop-up
    suspend fun loadLessons(courseId: String): ArrayList<LessonModel>

    // the unblocked lessons of a course
    suspend fun getUnblockedLessons(courseId: String): List<LessonModel>

    // the unblocked lessons of every course
    fun getLessonByUnblocked(): List<LessonModel>

    suspend fun getLessonById(id: String): LessonModel?

    // marks the lesson seen
    suspend fun deleteFlashCardsByLesson(lessonId: String)

    suspend fun getFlashCardsByLesson(lessonId: String): List<FlashCard>

    suspend fun findFlashCard(id: String): FlashCard?

    suspend fun getLessonsWithFlashCards(ids: List<String>): List<LessonWithFlashCards>

    suspend fun getLessonWithCards(id: String): LessonWithFlashCards?

    // the pop-up queue: a card at random, or the card at a place of it
    suspend fun getRandomFlashCard(): FlashCardItem?

    suspend fun getFlashCardsByPopUpOrder(order: Int): FlashCardItem?

    suspend fun updateMarked(id: String, value: Boolean)

    suspend fun updateFlashCardSeen(seen: Int, id: String)

    // places the flash card in the pop-up queue at order, or takes it out with -1
    suspend fun updateFlashCardPopUpOrder(id: String, order: Int)

    suspend fun getParentExercisesWithChildren(lessonId: String): List<ParentExerciseWithChildren>

    // the child exercises that hang from the lesson itself
    suspend fun getChildExercises(lessonId: String): List<ChildExerciseModel>

    // a child exercise of a parent exercise, with its parts
    suspend fun getChildExerciseNew(parentExerciseId: String, exerciseId: String): ChildExerciseData?

    // marks the child exercise seen
    suspend fun deleteFlashCard(exerciseId: String)
}
