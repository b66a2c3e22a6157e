/*
 * Binds the rows of the course screen's list in one of two modes fixed at construction. With
 * isParentCourse true, every item is a ParentCourseModel shown with its image; otherwise every
 * item is a CourseModel shown with a progress chart. Binding a course row asks the view model to
 * load that course's progress together with the row's chart views, and an observer set up in init
 * writes each result into those views. Locked items are drawn at half opacity. Parent-course
 * clicks go straight to the selection listener, while course clicks go through
 * ClickListenerSwitch.
 */
package u2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.velroria.Velroria.R
import app.velroria.Velroria.model.CourseAdapterProgressModel
import app.velroria.Velroria.model.course.CourseModel
import app.velroria.Velroria.model.parentCourse.ParentCourseModel
import app.velroria.Velroria.view.MainActivity
import app.velroria.Velroria.viewModel.CourseViewModel
import app.velroria.adapter.ClickListenerSwitch
import app.velroria.adapter.SwitchMaps
import com.bumptech.glide.Glide
import h2.CourseSelectionListener
import java.text.NumberFormat

/**
 * The course screen's list: the parent courses of a main-app item (with their image) or the courses
 * of one (with the progress chart the view model works out for each). A locked one is dimmed.
 */
class CourseAdapter(
    private val activity: MainActivity,
    private val items: List<*>,
    private val courseType: CourseType,
    private val selectionListener: CourseSelectionListener,
    private val viewModel: CourseViewModel,
    private val isParentCourse: Boolean
) : SwitchMaps<CourseAdapter.CourseHolder>(selectionListener) {

    class CourseHolder(val binding: CourseItemLayBinding) : RecyclerView.ViewHolder(binding.root)

    init {
        // a course's progress, worked out in the background, goes into its row's chart
        val owner = (selectionListener as? Fragment)?.viewLifecycleOwner ?: activity
        viewModel.courseProgress.observe(owner) { model ->
            if (model == null) return@observe
            val value = model.value ?: 0.0
            // A positive value gives two slices, remaining first and done second, so 30.0 becomes
            // [70, 30]. Zero or a null value gives one full slice of 100.
            model.progressView.setData(if (value > 0.0) arrayListOf((100 - value).toFloat(), value.toFloat()) else arrayListOf(100f))
            // The number uses the default locale's format with the percent sign placed first; 30.5
            // shows as "% 30.5" in an English locale.
            model.progressTxt.text = "% " + NumberFormat.getInstance().format(value)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseHolder =
        CourseHolder(CourseItemLayBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: CourseHolder, position: Int) {
        val binding = holder.binding
        // The cast depends on the mode matching the list: an item that does not fit isParentCourse
        // throws ClassCastException here.
        if (isParentCourse) {
            val parentCourse = items[position] as ParentCourseModel
            binding.progressLay.visibility = View.GONE
            binding.image.visibility = View.VISIBLE
            binding.title.text = parentCourse.title
            binding.titleEn.text = parentCourse.titleEn
            // A null or empty imageUrl starts no image load.
            if (!parentCourse.imageUrl.isNullOrEmpty())
                Glide.with(activity).load("https://media.example" + parentCourse.imageUrl)
                    .placeholder(R.drawable.video_place_holder).into(binding.image)
            binding.main.alpha = if (parentCourse.isLocked) 0.5f else 1.0f
            binding.main.setOnClickListener { selectionListener.onSelectParentCourse(parentCourse) }
        } else {
            val course = items[position] as CourseModel
            binding.image.visibility = View.GONE
            binding.progressLay.visibility = View.VISIBLE
            binding.title.text = course.title
            binding.titleEn.text = course.titleEn
            binding.main.alpha = if (course.isLocked) 0.5f else 1.0f
            binding.main.setOnClickListener(ClickListenerSwitch(this, 6, course))
            // Each bind starts a progress load. The CourseAdapterProgressModel built here carries
            // this row's layout, chart and text, which are the views the init observer writes into
            // when the result arrives.
            viewModel.loadCourseProgress(
                course.id, true,
                CourseAdapterProgressModel(binding.progressLay, binding.progress, binding.progressTxt)
            )
        }
    }
}
