package app.velroria.Velroria.helpers

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import recycler.BaseLayoutManager
import recycler.CenteringSnapAttacher
import recycler.RecyclerState
import recycler.SnapAttacher
import recycler.ViewRecycler
import kotlin.math.abs
import kotlin.math.sqrt

class SliderLayoutManager : LinearLayoutManager {

    lateinit var recyclerView: RecyclerView

    constructor() : super(1) {
        Z0(0)
    }

    override fun P(view: RecyclerView?) {
        recyclerView = view!!
        val snapHelper: SnapAttacher = CenteringSnapAttacher(0)
        snapHelper.attachTo(recyclerView)
    }

    override fun a0(recycler: ViewRecycler?, state: RecyclerState) {
        super.a0(recycler, state)
        scaleChildren()
    }

    override fun d(): Boolean {
        return false
    }

    fun scaleChildren() {
        val midpoint = n / 2.0f
        val count = v()
        for (i in 0 until count) {
            val child = u(i) ?: continue
            val childMidpoint =
                (BaseLayoutManager.childStart(child) + BaseLayoutManager.childEnd(child)) / 2.0f
            val d = abs(midpoint - childMidpoint)
            val scale = 1 - sqrt((d / n).toDouble()).toFloat() * 0.8f
            child.scaleX = scale
            child.scaleY = scale
        }
    }

    override fun l0(dx: Int, recycler: ViewRecycler?, state: RecyclerState?): Int {
        return if (p == HORIZONTAL) {
            val scrolled = super.l0(dx, recycler, state)
            scaleChildren()
            scrolled
        } else {
            0
        }
    }

    override fun e0(scrollState: Int) {
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            val recyclerCenterX = (recyclerView.right - recyclerView.left) / 2 + recyclerView.left
            var min = recyclerView.width

            for (i in 0 until recyclerView.childCount) {
                val child = recyclerView.getChildAt(i)
                val childCenterX = BaseLayoutManager.childStart(child) +
                    (BaseLayoutManager.childEnd(child) - BaseLayoutManager.childStart(child)) / 2
                val newDistance = abs(childCenterX - recyclerCenterX).toFloat()

                if (newDistance < min) {
                    min = newDistance.toInt().also {
                        RecyclerView.I(child)
                    }
                }
            }
        }
    }
}
