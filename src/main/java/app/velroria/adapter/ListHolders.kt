package app.velroria.adapter

import androidx.recyclerview.widget.RecyclerView
import app.database.dao.SelectableItemBinding
import app.velroria.lesson.LessonItemBinding
import dao.RateItemBinding
import databinding.CountryListItemLayBinding
import databinding.FinancialListItemLayBinding

// The row holders of ListItemAdapter and NumberRateAdapter, each keeping its row's binding.

class CountryListHolder(@JvmField val binding: CountryListItemLayBinding) : RecyclerView.ViewHolder(binding.root)

class FinancialListHolder(@JvmField val binding: FinancialListItemLayBinding) : RecyclerView.ViewHolder(binding.root)

class CourseListHolder(@JvmField val binding: LessonItemBinding) : RecyclerView.ViewHolder(binding.root)

class SelectableListHolder(@JvmField val binding: SelectableItemBinding) : RecyclerView.ViewHolder(binding.root)

/**
 * Each holder keeps its row's binding, so the adapter reaches the views without looking them up
 * again.
 */
class RateHolder(@JvmField val binding: RateItemBinding) : RecyclerView.ViewHolder(binding.root)

// the screens the child exercise adapters call back (ChildExerciseFragment)
interface ChildExerciseSelectListener

/**
 * Neither interface has members; they only mark a type.
 */
interface ChildExercisePartListener
