package app.support

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

// Scrolls a list smoothly until the target row is at its top (the child exercise's part being played).
class SheetOffsetCallback(context: Context) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int = SNAP_TO_START
}
