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

class RateHolder(@JvmField val binding: RateItemBinding) : RecyclerView.ViewHolder(binding.root)

// the names the adapters read for the country row's views (row, flag, name) and the lesson row's play icon
val CountryListItemLayBinding.first get() = CLILMain
val CountryListItemLayBinding.second get() = CLILFlag
val CountryListItemLayBinding.third get() = CLILName
val LessonItemBinding.playIcon get() = lessonItemPlayImg

// the screens the child exercise adapters call back (ChildExerciseFragment)
interface ChildExerciseSelectListener

interface ChildExercisePartListener

// the name the fullscreen click reads for an exercise part's player (DispatchClickListener)
val databinding.ChildExercisePartsListLayoutBinding.playerView get() = videoPlayer
