/*
 * Horizontal carousel layout manager. It attaches a LinearSnapHelper when the list is attached to
 * a window, so flings settle on an item. After every layout pass and horizontal scroll it rescales
 * each child by its distance from the list center: the centered item stays full size and the items
 * to the sides shrink. Vertical scrolling is turned off.
 */
package app.velroria.Velroria.helpers

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.SnapHelper
import kotlin.math.abs
import kotlin.math.sqrt

class SliderLayoutManager : LinearLayoutManager {

    /**
     * This field is set only in onAttachedToWindow. Reading it earlier throws an
     * UninitializedPropertyAccessException.
     */
    lateinit var recyclerView: RecyclerView

    constructor() : super(null) {
        orientation = HORIZONTAL
    }

    override fun onAttachedToWindow(view: RecyclerView?) {
        recyclerView = view!!
        // Clearing the listener is required because attachToRecyclerView throws an
        // IllegalStateException when an OnFlingListener is already set.
        recyclerView.onFlingListener = null // the settings set a new manager on each layout: the former one's snap helper goes
        val snapHelper: SnapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(recyclerView)
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State) {
        super.onLayoutChildren(recycler, state)
        scaleChildren()
    }

    override fun canScrollVertically(): Boolean {
        return false
    }

    fun scaleChildren() {
        val midpoint = width / 2.0f
        val count = childCount
        for (i in 0 until count) {
            // getChildAt can return null, and such entries are skipped.
            val child = getChildAt(i) ?: continue
            val childMidpoint =
                (getDecoratedLeft(child) + getDecoratedRight(child)) / 2.0f
            val d = abs(midpoint - childMidpoint)
            // The shrink grows with the square root of the distance. With a width of 1000, a child
            // centered at 750 gives d/width = 0.25, sqrt = 0.5 and scale = 0.6. A child centered
            // at the edge scales to about 0.43.
            val scale = 1 - sqrt((d / width).toDouble()).toFloat() * 0.8f
            child.scaleX = scale
            child.scaleY = scale
        }
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        return if (orientation == HORIZONTAL) {
            val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
            // Scales are reapplied after each scroll step so that sizes follow the motion. The
            // return value is still the distance the base class actually scrolled.
            scaleChildren()
            scrolled
        } else {
            0
        }
    }

    override fun onScrollStateChanged(scrollState: Int) {
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            val recyclerCenterX = (recyclerView.right - recyclerView.left) / 2 + recyclerView.left
            var min = recyclerView.width

            for (i in 0 until recyclerView.childCount) {
                val child = recyclerView.getChildAt(i)
                val childCenterX = getDecoratedLeft(child) +
                    (getDecoratedRight(child) - getDecoratedLeft(child)) / 2
                val newDistance = abs(childCenterX - recyclerCenterX).toFloat()

                if (newDistance < min) {
                    min = newDistance.toInt().also {
                        recyclerView.getChildLayoutPosition(child)
                    }
                }
            }
        }
    }
}
