package app.velroria.Velroria.helpers

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import java.lang.ref.WeakReference

/**
 * A sheet that slides down from the top of a CoordinatorLayout: expanded (3) it shows whole,
 * collapsed (4) only its bottom [peekHeight] shows, hidden (5) it is out of sight.
 */
class TopSheetBehavior : CoordinatorLayout.Behavior<View>() {

    @JvmField
    var state: Int = STATE_COLLAPSED

    var peekHeight: Int = 0

    var hideable: Boolean = false

    private var sheet: WeakReference<View>? = null

    fun getState(): Int = state

    fun setState(newState: Int) {
        if (newState == STATE_HIDDEN && !hideable) return
        state = newState
        sheet?.get()?.let { it.animate().translationY(offsetFor(it)).setDuration(200L).start() }
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: View, layoutDirection: Int): Boolean {
        parent.onLayoutChild(child, layoutDirection)
        sheet = WeakReference(child)
        child.translationY = offsetFor(child)
        return true
    }

    // how far above its laid out place the sheet sits in the current state
    private fun offsetFor(child: View): Float = when (state) {
        STATE_EXPANDED -> 0f
        STATE_HIDDEN -> -child.height.toFloat()
        else -> -(child.height - peekHeight).coerceAtLeast(0).toFloat()
    }

    companion object {
        const val STATE_EXPANDED = 3
        const val STATE_COLLAPSED = 4
        const val STATE_HIDDEN = 5

        // the sheet's behavior, set on the view if it has none yet
        @JvmStatic
        fun from(view: View): TopSheetBehavior {
            val params = view.layoutParams as? CoordinatorLayout.LayoutParams
                ?: throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
            val behavior = params.behavior as? TopSheetBehavior ?: TopSheetBehavior().also { params.behavior = it }
            behavior.sheet = WeakReference(view)
            return behavior
        }
    }
}
