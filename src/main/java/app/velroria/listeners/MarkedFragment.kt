/*
 * Shows courses from an activity-scoped CourseViewModel and opens a lesson screen for a picked
 * course. After the view is created it observes loading to fill the list or report errors,
 * observes progress to trigger reloads, then requests all courses. The needRefresh flag asks for a
 * reload on the next resume or progress update.
 */
package app.velroria.listeners

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.velroria.Velroria.model.course.CourseModel
import app.velroria.Velroria.model.parentCourse.ParentCourseModel
import app.velroria.Velroria.view.MainActivity
import app.velroria.Velroria.view.lesson.LessonActivity
import app.velroria.Velroria.viewModel.CourseViewModel
import h2.CourseSelectionListener
import l2.FragmentMarkedBinding

class MarkedFragment : BaseFragment(), CourseSelectionListener {
    private lateinit var binding: FragmentMarkedBinding
    /**
     * Scoped to the host activity, so other fragments of that activity share the same course data.
     */
    private val viewModel: CourseViewModel by activityViewModels()
    lateinit var mActivity: MainActivity

    companion object {
        /**
         * Process-wide flag; whichever of onResume or the progress observer sees it set first
         * reloads and clears it.
         */
        var needRefresh = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMarkedBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Throws ClassCastException if the host is not MainActivity.
        mActivity = activity as MainActivity

        val observer = Observer<Boolean> { isSuccess ->
            if (isSuccess) {
                binding.apply {
                    // The adapter is null, clearing the list, when no course data has arrived yet.
                    MFRv.adapter =
                        viewModel.courseLiveData.value?.let {
                            CourseSliderAdapter(
                                it,
                                this@MarkedFragment, requireContext(), true, false
                            )
                        }
                }
                // Only a non-null empty list shows the placeholder; a null value shows nothing.
                if (viewModel.courseLiveData.value?.isEmpty() == true) {
                    binding.MFNoCardViewContentMain.setVisibility(View.VISIBLE);
                    binding.MFNoCardViewHead.setVisibility(View.VISIBLE);
                }
            } else {
                writeLog("onViewCreated", viewModel.errorMsg)
                viewModel.errorMsg?.let {
                    Toast.makeText(mActivity, it, Toast.LENGTH_SHORT).show()
                    // A message containing 401 is logged as an authorization failure.
                    if (it.contains("401")) {
                        writeLog("onViewCreated", "Not_authrize")
                    } else {
                        writeLog("onViewCreated", viewModel.errorMsg.toString())
                    }
                }
            }
            // Runs on both outcomes, hiding the no-data view once loading reports.
            binding.MFNoDataView.setVisibility(View.GONE);

        }
        val updateObserver = Observer<Any?> { update ->

            if (needRefresh) {
                Log.d("MarkedFragment", "onResume: NeedRefresh Data")
                viewModel.getAllCourse()
                needRefresh = false
            }
        }
        viewModel.loading.observe(viewLifecycleOwner, observer)
        viewModel.progress.observe(viewLifecycleOwner, updateObserver)
        // Observers are registered first so the result of this request reaches them.
        viewModel.getAllCourse()
    }

    override fun onBackPressed(): Boolean {
        mActivity.selectHomeTab()
        return true
    }

    override fun onResume() {
        super.onResume()

        if (needRefresh) {
            Log.d("MarkedFragment", "onResume: NeedRefresh Data")
            viewModel.getAllCourse()
            needRefresh = false
        }
    }

    override fun onSelectParentCourse(parentCourse: ParentCourseModel) {

    }

    override fun onSelectCourse(course: CourseModel, position: Int) {
        Log.d("MarkedFragment", "onSelectCourse Id: \n${course.id}")
        val intent = Intent(mActivity, LessonActivity::class.java)
        intent.putExtra("courseId", course.id)
        mActivity.startActivity(intent)
    }
}
