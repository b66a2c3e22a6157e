/*
 * Declares the Room database as an abstract class with one abstract accessor per DAO. Room
 * generates the subclass that builds and returns each DAO.
 */
package app.velroria.Velroria.data

import dao.ChildExerciseDao
import dao.ContentDao
import app.velroria.dao.CourseDao
import dao.DownloadDao
import dao.DownloadRequestDao
import dao.MainAppDao
import app.velroria.dao.ParentCourseDao
import dao.SeenContentDao
import androidx.room.RoomDatabase

abstract class AppDatabase : RoomDatabase() {

    abstract fun downloadRequestDao(): DownloadRequestDao

    abstract fun courseDao(): CourseDao

    abstract fun downloadDao(): DownloadDao

    abstract fun contentDao(): ContentDao

    abstract fun mainAppDao(): MainAppDao

    abstract fun parentCourseDao(): ParentCourseDao

    abstract fun seenContentDao(): SeenContentDao

    /**
     * The DAO returned here also serves bookDao below, which casts it to the app.velroria.dao
     * implementation type.
     */
    abstract fun childExerciseDao(): ChildExerciseDao

    // the unlock writes of the splash use the implementation's statements
    fun bookDao(): dao.BookDao = childExerciseDao() as app.velroria.dao.ChildExerciseDao
}
