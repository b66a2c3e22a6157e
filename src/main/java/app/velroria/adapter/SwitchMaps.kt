package app.velroria.adapter

import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter whose row clicks ClickListenerSwitch handles (kind 5 help videos, 6 courses,
 * 8 book sessions): it hands on the screen that listens to its rows.
 */
abstract class SwitchMaps<VH : RecyclerView.ViewHolder>(@JvmField var listener: Any) : RecyclerView.Adapter<VH>()

// the screens that list ParentAdapter's rows (ExerciseClickListener casts them back): the lesson's
// first screen (parent exercises), the purchase-all screen and the books screen (sessions)
interface ParentExerciseListener

interface CoursePurchaseListener

interface OnPurchaseBackListener : CoursePurchaseListener

interface SessionListener

// the books screen, told which session of a book was picked (ClickListenerSwitch kind 8)
interface SessionClickListener : SessionListener
