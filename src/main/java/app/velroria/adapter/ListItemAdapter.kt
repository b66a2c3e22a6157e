/*
 * Binds one list of loosely typed items to a RecyclerView in one of five layouts: books,
 * countries, financial purchases, course lessons or selectable form values. The constructor that
 * is called fixes `type`, and both onCreateViewHolder and onBindViewHolder branch on it, so every
 * item must be of the model class that the chosen branch casts to. `source` serves as the mode
 * marker, and for lessons it is also the activity that supplies resources and the inflation
 * context. Row clicks go to listener objects built from this adapter, a numeric code and the model
 * or position.
 */
package app.velroria.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import databinding.CountryListItemLayBinding
import app.database.dao.SelectableItemBinding
import app.velroria.Velroria.R
import app.velroria.Velroria.model.CityModel
import app.velroria.Velroria.model.CountryModel
import app.velroria.Velroria.model.FavouriteModel
import app.velroria.Velroria.model.FinancialPurchaseModel
import app.velroria.Velroria.model.GenderModel
import app.velroria.Velroria.model.StateModel
import app.velroria.Velroria.model.book.BookModel
import app.velroria.Velroria.model.lesson.LessonModel
import app.velroria.Velroria.view.MainActivity
import layoutitems.LayoutItemBinding
import app.velroria.callback.FieldCallback
import databinding.FinancialListItemLayBinding
import u2.CourseFragment
import app.velroria.lesson.LessonItemBinding
import app.velroria.listeners.LoginActivityHolder
import app.velroria.sync.SyncUtils
import app.support.FieldType
import app.support.MediaType
import app.velroria.listeners.BooksFragment

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

class ListItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held as given and never copied; each bind reads it by position, so it must not shrink
     * without the adapter being told.
     */
    val items: List<Any>
    /**
     * Its runtime class matches the constructor used, and bind code casts it back (MainActivity
     * for type 3, FieldType for type 4).
     */
    @JvmField val source: Any
    /**
     * Assigned only by the country, field and course constructors; stays null for books and
     * financial lists.
     */
    @JvmField var callback: Any? = null
    /**
     * Set in onCreateViewHolder for types 0 and 2 only, so only those branches may read it;
     * RecyclerView always creates a holder before binding it.
     */
    private lateinit var context: Context
    /**
     * Mode selector, 0 to 4, fixed by the constructor and read by every switch below.
     */
    val type: Int

    /**
     * Book mode (type 0); no callback is stored.
     */
    constructor(sourceList: List<Any>, source: BooksFragment) : super() {
        type = 0
        items = sourceList
        this.source = source
    }

    /**
     * Selectable-field mode (type 4); the FieldType decides which model class each item is read
     * as.
     */
    constructor(sourceList: List<Any>, source: FieldType, callback: FieldCallback) : super() {
        type = 4
        items = sourceList
        this.source = source
        this.callback = callback
    }

    constructor(sourceList: List<Any>, source: CountryModel, callback: LoginActivityHolder) : super() {
        type = 1
        items = sourceList
        this.source = source
        this.callback = callback
    }

    /**
     * Financial-purchase mode (type 2); the String is used only as the mode marker.
     */
    constructor(sourceList: List<Any>, source: String) : super() {
        type = 2
        items = sourceList
        this.source = source
    }

    /**
     * Course-lesson mode (type 3); the activity is later used for inflation, drawables and theme
     * lookups.
     */
    constructor(source: MainActivity, sourceList: List<Any>, callback: CourseFragment) : super(){
        type = 3
        items = sourceList
        this.source = source
        this.callback = callback
    }

    /**
     * Returning the position gives each row its own view type, so a recycled holder is reused only
     * at the same position and the margin and visibility changes made while binding stay with that
     * row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (type) {
            0 -> position
            // Country rows share one view type because their bind sets every field each time.
            1 -> 0
            2 -> position
            3 -> position
            else -> position
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (type) {
            0 -> {
                val videoHolder = holder as LayoutViewHolder
                val model = items[position] as BookModel
                val binding = videoHolder.binding
                binding.title.text = model.title
                val imagePath = model.imagePath
                // With a null or empty path Glide is never called and the image view keeps
                // whatever it already shows.
                if (imagePath != null && imagePath.isNotEmpty()){
                    // The relative path is appended to a fixed host, and the result passes through
                    // ServerOverride.rewrite before loading.
                    val uri = common.ServerOverride.rewrite("https://media.example" + imagePath)
                    Glide.with(context).load(uri).placeholder(R.drawable.video_place_holder).into(binding.image)

                }
                // Kotlin's enum valueOf throws if mediaType is not an exact constant name; a null
                // labelRes leaves the label text unchanged.
                MediaType.valueOf(model.mediaType).labelRes?.let { binding.mediaType.text = context.resources.getString(it) }
                binding.grade.text = SyncUtils.translateGrade(model.grade)
                binding.mainLayout.setOnClickListener(ClickListenerSwitch(this, 0, model))

                // Items are compared by equality, not by index, so any item equal to the last one
                // also gets the enlarged bottom margin.
                if (items[position]==items.last()){
                    val layoutParams = binding.root.layoutParams as RecyclerView.LayoutParams
                    // setMargins takes pixels: the top is zeroed and the bottom set to 100 so the
                    // final row can scroll clear of the list's end.
                    layoutParams.setMargins(layoutParams.marginStart,0,layoutParams.marginEnd,100)
                }
            }
            1 ->{
                val countryHolder = holder as CountryListHolder
                val model = items[position] as CountryModel
                val binding = countryHolder.binding
                binding.CLILFlag.text = model.flag // country flag
                binding.CLILName.text = model.name + " (" + model.dialCode + ")" // country name
                // Code 4 tells ClickListenerSwitch this is a country pick, in contrast to the 0
                // used for books.
                binding.CLILMain.setOnClickListener(ClickListenerSwitch(this,4,model))


            }
            2 -> {
                val financialHolder = holder as FinancialListHolder
                val model = items[position] as FinancialPurchaseModel
                val binding = financialHolder.binding
                binding.title1.text = model.title
                binding.title2.text = model.titleEn // English title
                // Handle date formatting
                try {
                    val dateString = model.createdAt
                    binding.purchaseDate.text = SyncUtils.formatGregorianDate(1, dateString)
                } catch (ex: Exception) {
                    binding.purchaseDate.text = "-"
                    Log.d("FinancialListAdapter", ex.message.toString())
                }

                // Handle price formatting
                var priceString = model.priceToman.toString()
                // Only values longer than three characters are grouped; for example 1500000
                // becomes 1,500,000 (separator by default locale), while 950 stays as it is.
                if (priceString.length > 3) {
                    val originalValue = priceString.toDouble()
                    val formatter = DecimalFormat("#,###")
                    priceString = formatter.format(originalValue)
                }

                binding.price.text = "$priceString تومان"

                //last view margin
                if (items[position]==items.last()){
                    val layoutParams = binding.root.layoutParams as RecyclerView.LayoutParams
                    layoutParams.setMargins(layoutParams.marginStart,0,layoutParams.marginEnd,100)
                }
            }
            3 -> {
                val coursesHolder = holder as CourseListHolder
                val model = items[position] as LessonModel
                var unblockedLesson = false
                //check lesson expire date for active or deactive the lesson
                if (model.unblocked) {
                    val expireDate = model.expireDate
                    // The current time is rendered with the same pattern so both strings parse
                    // through one formatter; expireDate must match that pattern exactly or the
                    // parse throws.
                    val nowDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH).format(Date())
                    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
                    unblockedLesson = LocalDate.parse(expireDate, formatter) >= LocalDate.parse(nowDate, formatter)
                }
                // A free lesson is opened regardless of purchase or expiry.
                if(model.isFree) unblockedLesson = true



                val binding = coursesHolder.binding
                // The first row hides the connector line above it and the last row hides the one
                // below, so the lines only join neighbouring lessons.
                if (position == 0){
                    binding.lessonItemLineTop.visibility = View.GONE
                }
                if (model == items.last()){
                    binding.lessonItemLineBottom.visibility = View.GONE
                }
                // Open lessons get a click on the inner area with code 0; locked ones show the
                // overlay and take clicks there with code 1.
                if (unblockedLesson){
                    binding.lessonItemInnerArea.setOnClickListener(LessonClickListener(this,model,position,0))
                }
                else{
                    binding.lessonItemDisableArea.visibility = View.VISIBLE
                    binding.lessonItemDisableArea.setOnClickListener(LessonClickListener(this,model,position,1))
                }
                // The play button is active only when there is a video URL, the lesson is open and
                // its video is unblocked; otherwise it shows the disabled icon and gets no
                // listener here.
                if (!model.videoUrl.isNullOrEmpty() && unblockedLesson  && model.unBlockedVideo) {
                    if (model.seen){
                        binding.lessonItemPlayImg.setImageDrawable((source as MainActivity).resources.getDrawable(R.drawable.course_played))
                    }else{
                        // Unseen videos take their icon from the resource id the activity returns
                        // for the home_play_icon theme attribute.
                        binding.lessonItemPlayImg.setImageResource((source as MainActivity).resolveThemeResourceId(R.attr.home_play_icon))
                    }
                    binding.lessonItemPlayImg.setOnClickListener(DispatchClickListener(coursesHolder,this,model,1))
                } else {
                    binding.lessonItemPlayImg.setImageDrawable((source as MainActivity).resources.getDrawable(R.drawable.course_play_disable))
                }

                binding.lessonItemTxt1.text = model.title
                binding.lessonItemTxt2.text = model.description

            }
            else -> {
                val selectableHolder = holder as SelectableListHolder
                val binding = selectableHolder.binding
                val textView =  (binding.itemText)
                // Each field kind reads its label from a different model property; FieldType
                // values not listed leave the text unchanged.
                when (source as FieldType) {
                    FieldType.State -> {
                        val item = items[position] as StateModel
                        textView.text = item.ostanFa
                    }
                    FieldType.City -> {
                        val item = items[position] as CityModel
                        textView.text = item.shahrFa
                    }
                    FieldType.Grade -> {
                        // Grade items are shown through toString, so any item type is accepted
                        // here.
                        textView.text = items[position].toString()
                    }
                    FieldType.Gender -> {
                        val item = items[position] as GenderModel
                        textView.text = item.title
                    }
                    FieldType.Favourite -> {
                        val item = items[position] as FavouriteModel
                        textView.text = item.nameFa
                    }
                    else -> {}
                }
                // Passes the position, not the model, with code 2 so the click handler can look up
                // the item itself.
                textView.setOnClickListener(ItemClickListener(this,position,2))
            }
        }
    }

    override fun getItemCount(): Int{
        // Every branch returns items.size, so the count does not depend on the mode.
        return when(source){
            is BooksFragment -> {
                items.size
            }
            is CountryModel -> {
                items.size
            }
            is String -> {
                items.size
            }
            is MainActivity -> {
                items.size
            }
            else -> {items.size}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (type) {
            0 -> {
                // Saved here for use in the book bind (Glide and string resources); the financial
                // branch also saves it.
                context = parent.context
                val inflater = LayoutInflater.from(context).inflate(
                    R.layout.book_list_item_layout,
                    parent,
                    false
                )
                val binding: LayoutItemBinding = LayoutItemBinding.bind(inflater)
                return LayoutViewHolder(binding)
            }
            1 -> {
                val inflater = LayoutInflater.from(parent.context).inflate(
                    R.layout.country_list_item_lay,
                    parent,
                    false
                )
                val binding:CountryListItemLayBinding = CountryListItemLayBinding.bind(inflater)
                return CountryListHolder(binding)
            }

            2 -> {
                context = parent.context
                val inflate: View = LayoutInflater
                    .from(context)
                    .inflate(
                        R.layout.financial_list_item_lay,
                        parent,
                        false
                    )
                val binding = FinancialListItemLayBinding.bind(inflate)
                return FinancialListHolder(binding)
            }
            3 -> {
                // Inflates with the activity held in source rather than the parent's context, so
                // the lesson row is inflated against that activity's theme.
                val inflater: View = LayoutInflater.from(source as MainActivity).
                inflate(R.layout.lesson_item_lay,parent,false)
                val binding: LessonItemBinding = LessonItemBinding.bind(inflater)
                return CourseListHolder(binding)
            }
           else ->{
                val inflater: View = LayoutInflater.from(parent.context).
                inflate(R.layout.selectable_list_item_layout,parent,false)
                val binding: SelectableItemBinding = SelectableItemBinding.bind(inflater)
                return SelectableListHolder(binding)
            }

        }

    }
}
