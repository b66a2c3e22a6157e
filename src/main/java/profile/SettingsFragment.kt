/*
 * Shows the settings screen. onCreateView checks the layout's required views and builds a
 * FragmentThemeBinding from them. onViewCreated observes the view model's points with sizeObserver
 * and starts loading them. It then fills two font-size spinners from TextSizeLevel, preselecting
 * the values stored in preferences, and renders a flash-card sample in a WebView at the stored
 * size. Finally it wires the shared header and both theme switches. storage and userDataHandler
 * must be assigned before onViewCreated runs, because it reads them directly.
 */
package profile

import app.velroria.adapter.SpinnerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import app.velroria.Velroria.R
import app.velroria.Velroria.helpers.CustomTextView
import app.velroria.Velroria.utils.NoDefaultSpinner
import app.velroria.Velroria.view.MainActivity
import app.velroria.Velroria.viewModel.ProfileViewModel
import databinding.FragmentThemeBinding
import checkout.ResultObserver
import common.PreferenceStorage
import app.velroria.layout.DescriptionBinding
import settings.TextSizeLevel
import navigation.FragmentType
import app.velroria.sync.SyncUtils
import app.velroria.Velroria.storage.UserDataHandler

class SettingsFragment : HiltBaseFragment() {

    val profileViewModel by viewModels<ProfileViewModel>()
    /**
     * One listener instance handles clicks from both theme switches.
     */
    val clickListener = ThemeClickListener(this, 0)
    val sizeObserver = ResultObserver(3, this)
    @JvmField
    var isFirstLoad = false
    var isNightModeWithPhoneSetting = false
    /**
     * Two listener instances, told apart by their second argument, one for each spinner.
     */
    val fontSizeSpinnerListener = SpinnerItemListener(this, 0)
    val flashCardSpinnerListener = SpinnerItemListener(this, 1)

    lateinit var storage: PreferenceStorage
    lateinit var userDataHandler: UserDataHandler
    lateinit var binding: FragmentThemeBinding
    lateinit var mActivity: MainActivity

    companion object {
        /**
         * A companion field, so one value is shared by every SettingsFragment instance in the
         * process.
         */
        @JvmField
        var sSettingsLoaded = false
    }

    /**
     * Unlike RateFragment, back here does not touch the loading state before returning to
     * ProfileFragment.
     */
    override fun onBackPressed(): Boolean {
        mActivity.setContentState(1)
        mActivity.replaceFragment(
            ProfileFragment(),
            FragmentType.Profile
        )
        return true
    }

    fun getViewModel(): ProfileViewModel {
        return profileViewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // apply returns the inflated view itself. binding is assigned as a side effect inside the
        // block.
        return layoutInflater.inflate(R.layout.fragment_screen, null, false).apply {
            // A required view absent from the layout is reported by its resource name
            fun missing(id: Int): Nothing =
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

            val nightModeSwitch     = findViewById<SwitchCompat>(R.id.ActiveNightModeLayRadio) ?: missing(R.id.ActiveNightModeLayRadio)
            val nightModeTxtView    = findViewById<TextView>(R.id.ActiveNightModeTxt) ?: missing(R.id.ActiveNightModeTxt)
            val descriptionBg       = findViewById<View>(R.id.DescriptionBg) ?: missing(R.id.DescriptionBg)
            val descriptionBgBinding= DescriptionBinding.bind(descriptionBg)
            val descriptionTxt      = findViewById<TextView>(R.id.DescriptionTxt) ?: missing(R.id.DescriptionTxt)
            val fontSizeSampleTxt   = findViewById<CustomTextView>(R.id.ExerciseFontSize_SampleTxt) ?: missing(R.id.ExerciseFontSize_SampleTxt)
            val exerciseFontSizeSpinner = findViewById<NoDefaultSpinner>(R.id.ExerciseFontSize_Spinner) ?: missing(R.id.ExerciseFontSize_Spinner)
            val exerciseFontSizeSpinLay    = findViewById<RelativeLayout>(R.id.ExerciseFontSize_SpinnerLay) ?: missing(R.id.ExerciseFontSize_SpinnerLay)
            val fontSizeHeadTxt     = findViewById<TextView>(R.id.ExerciseFontsSizeHead) ?: missing(R.id.ExerciseFontsSizeHead)
            val fontSizeCardView    = findViewById<CardView>(R.id.ExerciseShowSizeBox) ?: missing(R.id.ExerciseShowSizeBox)
            val flashCardFontSizeSampleTxt = findViewById<WebView>(R.id.FlashCardFontSize_SampleTxt) ?: missing(R.id.FlashCardFontSize_SampleTxt)
            val flashCardFontSizeSpinner   = findViewById<NoDefaultSpinner>(R.id.FlashCardFontSize_Spinner) ?: missing(R.id.FlashCardFontSize_Spinner)
            val flashCardFontSizeSpinLay   = findViewById<RelativeLayout>(R.id.FlashCardFontSize_SpinnerLay) ?: missing(R.id.FlashCardFontSize_SpinnerLay)
            val flashCardFontSizeHeadTxt   = findViewById<TextView>(R.id.FlashCardFontsSizeHead) ?: missing(R.id.FlashCardFontsSizeHead)
            val flashCardFontSizeCardView  = findViewById<CardView>(R.id.FlashCardShowSizeBox) ?: missing(R.id.FlashCardShowSizeBox)
            val nightModeRadioSwitch= findViewById<SwitchCompat>(R.id.NightModeWithPhoneSettingRadio) ?: missing(R.id.NightModeWithPhoneSettingRadio)
            val nightModeRadioTxt   = findViewById<TextView>(R.id.NightModeWithPhoneSettingTxt) ?: missing(R.id.NightModeWithPhoneSettingTxt)
            // The inflated root must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            val root                = this as ConstraintLayout

            binding = FragmentThemeBinding(
                root,
                nightModeSwitch,
                fontSizeSampleTxt,
                exerciseFontSizeSpinner,
                flashCardFontSizeSampleTxt,
                flashCardFontSizeSpinner,
                nightModeRadioSwitch
            )
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mActivity = requireActivity() as MainActivity

        // Attached before loadPoints so the loaded result reaches sizeObserver. The observer stops
        // with the view's lifecycle.
        getViewModel().points.observe(viewLifecycleOwner, sizeObserver)
        getViewModel().loadPoints()

        // A missing key falls back to "Level1". valueOf throws IllegalArgumentException if the
        // stored string names no TextSizeLevel constant.
        val cFontSizePref = storage.preferences.getString("txtSizeIndexPref", "Level1")?.let {
            TextSizeLevel.valueOf(it)
        }

        cFontSizePref?.let {
            // The index stays 0 unless a constant matches. For example, if the stored level is the
            // third constant, currentIndex becomes 2 and that entry is preselected.
            var currentIndex = 0
            val allRows = TextSizeLevel.values()
            val rowsName = arrayListOf<String>()
            for (i in allRows.indices) {
                val row = allRows[i]
                // The exercise spinner shows each level's value as text, while the flash-card
                // spinner below shows its label.
                rowsName.add(row.value.toString())
                if(it== row){
                    currentIndex = i
                }
            }
            // The adapter and listener are attached before setSelection, so the restored index
            // applies to the populated list.
            val adapter = SpinnerAdapter(mActivity, rowsName)
            val exerciseFontSizeSpinner = binding.exerciseFontSizeSpinner
            exerciseFontSizeSpinner.adapter = adapter
            exerciseFontSizeSpinner.onItemSelectedListener = fontSizeSpinnerListener
            exerciseFontSizeSpinner.setSelection(currentIndex)
            adapter.notifyDataSetChanged()
        }

        // Any theme mode other than 1 counts as following the phone setting. The flag is then
        // passed to the HTML sample renderer.
        isNightModeWithPhoneSetting = userDataHandler.themeMode() != 1
        storage.preferences.getString("flashCardTxtSizePref", "Level1")?.let { txtSizeType ->
            val cFontSizePref = TextSizeLevel.valueOf(txtSizeType)
            var currentIndex = 0
            val allRows = TextSizeLevel.values()
            val rowsName = arrayListOf<String>()
            for (i in allRows.indices) {
                val row = allRows[i]
                rowsName.add(row.label)
                if(cFontSizePref== row){
                    currentIndex = i
                }
            }
            val adapter = SpinnerAdapter(mActivity, rowsName)
            val flashCardFontSizeSpinner = binding.flashCardFontSizeSpinner
            flashCardFontSizeSpinner.adapter = adapter
            flashCardFontSizeSpinner.onItemSelectedListener = flashCardSpinnerListener
            flashCardFontSizeSpinner.setSelection(currentIndex)
            adapter.notifyDataSetChanged()

            // The level's resId names an integer resource. That number becomes the WebView's
            // default font size, so the sample text reflects the stored flash-card level.
            val fontSize = resources.getInteger(cFontSizePref.resId)
            SyncUtils.loadHtmlContent(binding.flashCardFontSizeSampleTxt, "<p>FlashCard Sample Text</p>", isNightModeWithPhoneSetting)
            binding.flashCardFontSizeSampleTxt.run {
                settings.defaultFontSize = fontSize
            }
        }

        // The header is the activity's shared one, so its back listener and icon are replaced each
        // time this view is created.
        val headerBinding = mActivity.getHeader2Layout()
        (headerBinding.backButton as ImageButton).setOnClickListener(ThemeClickListener(this, 1))
        (headerBinding.header2Icon as AppCompatImageView).setImageResource(mActivity.resolveThemeResourceId(R.attr.headerSettingImg))
        binding.activeNightModeLayRadio.setOnClickListener(clickListener)
        binding.nightModeWithPhoneSettingRadio.setOnClickListener(clickListener)
    }
}
