package adapter

import android.widget.TextView
import app.velroria.Velroria.model.CoursePurchaseAllModel
import app.velroria.Velroria.view.MainActivity
import app.velroria.adapter.ExerciseClickListener
import app.velroria.adapter.ParentAdapter
import java.text.DecimalFormat

/**
 * The courses that can be bought at once (the purchase-all screen): each with its price in toman,
 * the one picked last marked. Picking one opens its checkout (ExerciseClickListener kind 1).
 */
class PurchaseCourseAdapter(
    activity: MainActivity,
    items: List<CoursePurchaseAllModel>,
    private val selectedIndex: Int,
    private val showHint: Boolean
) : ParentAdapter(items, activity) {

    // the screen that handles the picked course (the purchase-all screen)
    fun setListener(listener: Any) {
        this.listener = listener
    }

    override fun bindPurchase(text: TextView, item: CoursePurchaseAllModel, position: Int) {
        text.text = item.title + " - " + DecimalFormat("#,###").format(item.price) + " تومان"
        text.isSelected = showHint && position == selectedIndex
        text.setOnClickListener(ExerciseClickListener(this, item, position, 1))
    }
}
