package app.velroria.Velroria.data

import app.velroria.dao.ChildExerciseDao
import app.velroria.dao.ContentDao
import app.velroria.dao.CourseDao
import app.velroria.dao.DownloadDao
import dao.DownloadRequestDao
import app.velroria.dao.MainAppDao
import app.velroria.dao.ParentCourseDao
import app.velroria.dao.SeenContentDao
import app.velroria.dao.SessionDao
import app.sqlite.DatabaseConnection

abstract class AppDatabase : DatabaseConnection() {

    abstract fun downloadRequestDao(): DownloadRequestDao

    abstract fun sessionDao(): SessionDao

    abstract fun courseDao(): CourseDao

    abstract fun downloadDao(): DownloadDao

    abstract fun contentDao(): ContentDao

    abstract fun mainAppDao(): MainAppDao

    abstract fun parentCourseDao(): ParentCourseDao

    abstract fun seenContentDao(): SeenContentDao

    abstract fun childExerciseDao(): ChildExerciseDao
}
