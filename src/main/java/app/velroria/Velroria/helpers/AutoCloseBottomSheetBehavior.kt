/*
 * Extends the bottom sheet behavior so that a touch starting outside an expanded sheet collapses
 * it. The event is still passed on to the base behavior as usual.
 */
package app.velroria.Velroria.helpers

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * A null context throws a NullPointerException here, before the base constructor runs.
 */
class AutoCloseBottomSheetBehavior<V : View>(
    context: Context?,
    attrs: AttributeSet?
) : BottomSheetBehavior<V>(context!!, attrs) {
    override fun onInterceptTouchEvent(
        parent: CoordinatorLayout,
        child: V,
        event: MotionEvent
    ): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (state == STATE_EXPANDED) {
                    val outRect = Rect()
                    child.getGlobalVisibleRect(outRect)
                    // getGlobalVisibleRect returns screen coordinates, so the test has to use rawX
                    // and rawY rather than the view-relative x and y.
                    if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                        // Collapse when touched outside the sheet
                        setState(STATE_COLLAPSED)
                    }
                }
            }
        }
        // The outside touch is not consumed here; whether the event is intercepted is still
        // decided by the base behavior.
        return super.onInterceptTouchEvent(parent, child, event)
    }
}
