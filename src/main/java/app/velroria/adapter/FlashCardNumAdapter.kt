package app.velroria.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.velroria.Velroria.view.lesson.LessonActivity
import app.velroria.flashcard.FlashCardFragment
import databinding.NumberPickerItemLayBinding
import relation.FlashCardItem

/**
 * The numbers of the flash cards in the flash card screen's top sheet. Picking one shows that flash
 * card (ItemClickListener kind 1); a card that is not free, in a lesson that is not bought, is dimmed
 * and cannot be picked.
 */
class FlashCardNumAdapter(
    @JvmField val items: List<FlashCardItem>,
    @JvmField var selectedIndex: Int,
    private val unblocked: Boolean,
    @JvmField val listener: FlashCardFragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    constructor(items: List<FlashCardItem>, listener: FlashCardFragment) :
        this(items, listener.flashCardIndex, listener.lessonUnblocked, listener)

    // for the flash card screen shown in the lesson's activity
    constructor(items: List<FlashCardItem>, activity: LessonActivity) :
        this(items, activity.supportFragmentManager.fragments.filterIsInstance<FlashCardFragment>().first())

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        NumberHolder(NumberPickerItemLayBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val text = (holder as NumberHolder).binding.text
        text.text = (position + 1).toString()
        text.isSelected = position == selectedIndex
        val open = unblocked || items[position].flashCard.isFree
        text.alpha = if (open) 1.0f else 0.5f
        text.setOnClickListener(if (open) ItemClickListener(this, position, 1) else null)
    }
}
