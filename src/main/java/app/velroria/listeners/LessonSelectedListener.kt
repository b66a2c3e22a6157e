package app.velroria.listeners

import android.view.View
import android.widget.AdapterView
import app.velroria.Velroria.model.lesson.LessonModel
import app.velroria.adapter.LessonGridAdapter

// A lesson of the pop-up settings' grid picked or put back: the lessons whose cards the pop-up shows.
class LessonSelectedListener(private val fragment: PopUpSettingFragment) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // Selection is frozen while the pop-up is running.
        if (fragment.checkPopupRunning()) return
        val adapter = parent.adapter as LessonGridAdapter
        val lesson = adapter.lessons[position] as LessonModel
        // Lessons are matched by id, not by instance, since the selected list may hold other
        // copies of the same lesson.
        val selected = adapter.selectedLessons.firstOrNull { (it as LessonModel).id == lesson.id }
        if (selected != null) adapter.selectedLessons.remove(selected) else adapter.selectedLessons.add(lesson)
        adapter.notifyDataSetChanged()
        // Ids and orders are parallel lists, with the same index for each selected lesson.
        fragment.ps.selectedLessonsId = adapter.selectedLessons.map { (it as LessonModel).id }
        fragment.ps.selectedLessonsOrder = adapter.selectedLessons.map { (it as LessonModel).order }
        fragment.saveSettings()
        fragment.updateStartButtonState()
    }
}
