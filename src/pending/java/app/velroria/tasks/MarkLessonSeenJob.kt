package app.velroria.tasks

import app.velroria.Velroria.data.AppDatabase
import app.velroria.Velroria.data.entity.SeenContent
import app.velroria.Velroria.viewModel.LessonViewModel

internal suspend fun markLessonSeenJob(self: LessonViewModel, id: String) {
    (self.repository.database as AppDatabase).chapterDao().deleteFlashCardsByLesson(id)
    (self.repository.database as AppDatabase).settingsDao().insertSeenContent(SeenContent(id, "lessonVideo"))
}
