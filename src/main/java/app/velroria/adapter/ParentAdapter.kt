package app.velroria.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.database.dao.SelectableItemBinding
import app.velroria.Velroria.model.CoursePurchaseAllModel
import app.velroria.Velroria.model.exercise.ParentExercisesModel
import app.velroria.Velroria.model.session.SessionModel
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

/**
 * A list whose row opens what it names: a lesson's parent exercises (ExerciseClickListener kind 0),
 * the courses to buy at once (kind 1, PurchaseCourseAdapter) or a book's sessions (kind 2; a locked
 * session opens its purchase, ClickListenerSwitch kind 8). The listener is the screen showing it.
 */
open class ParentAdapter(@JvmField val items: List<Any>, listener: Any) : SwitchMaps<SelectableListHolder>(listener) {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectableListHolder =
        SelectableListHolder(SelectableItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: SelectableListHolder, position: Int) {
        val text = holder.binding.itemText
        text.alpha = 1.0f
        when (val item = items[position]) {
            is ParentExercisesModel -> {
                text.text = "${position + 1}. ${item.title.orEmpty()}"
                text.setOnClickListener(ExerciseClickListener(this, item, position, 0))
            }
            is CoursePurchaseAllModel -> bindPurchase(text, item, position)
            is SessionModel -> {
                text.text = "${position + 1}. ${item.title}"
                if (isOpen(item)) {
                    text.setOnClickListener(ExerciseClickListener(this, item, position, 2))
                } else {
                    text.alpha = 0.5f
                    text.setOnClickListener(ClickListenerSwitch(this, 8, item))
                }
            }
        }
    }

    // a row of the courses to buy (PurchaseCourseAdapter shows which is picked)
    protected open fun bindPurchase(text: android.widget.TextView, item: CoursePurchaseAllModel, position: Int) {
        text.text = item.title
        text.setOnClickListener(ExerciseClickListener(this, item, position, 1))
    }

    // a session is open when it is free, its book is free, or it is bought and not expired
    private fun isOpen(session: SessionModel): Boolean {
        if (session.isFree || session.isFreeBook) return true
        if (!session.unblocked || session.expireDate.isEmpty()) return false
        val pattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        val formatter = DateTimeFormatter.ofPattern(pattern, Locale.ENGLISH)
        val now = SimpleDateFormat(pattern, Locale.ENGLISH).format(Date())
        return LocalDate.parse(session.expireDate, formatter) >= LocalDate.parse(now, formatter)
    }
}
