package app.velroria.listeners

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.database.dao.SelectableItemBinding
import app.velroria.Velroria.model.course.CourseModel
import h2.CourseSelectionListener

// The rows of a course list (the marked tab); a row tells the listener which course was picked.
// showNumbers puts each course's place in the list before its title.
class CourseSliderAdapter(
    private val courses: List<CourseModel>,
    private val listener: CourseSelectionListener,
    private val context: Context,
    private val fullWidth: Boolean,
    private val showNumbers: Boolean,
) : RecyclerView.Adapter<CourseSliderAdapter.Holder>() {

    class Holder(val binding: SelectableItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(SelectableItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount() = courses.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val course = courses[position]
        holder.binding.root.layoutParams.width =
            if (fullWidth) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        holder.binding.itemText.text = if (showNumbers) "${position + 1}. ${course.title}" else course.title
        holder.binding.root.setOnClickListener { listener.onSelectCourse(course, position) }
    }
}
