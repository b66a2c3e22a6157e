package app.velroria.Velroria.view.intro

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import app.velroria.Velroria.R
import app.velroria.listeners.ActivityInjector
import databinding.ActivityIntroBinding
import intro.IntroClickListener
import intro.IntroPage1Fragment
import intro.IntroPage2Fragment
import intro.IntroPage3Fragment
import intro.IntroPage4Fragment

/*
    IntroActivity shows four intro pages as fragments, one at a time, with page indicators.
 */
class IntroActivity : ActivityInjector(3) {
    lateinit var binding: ActivityIntroBinding
    var isFirstPage: Boolean = false
    var isLastPage: Boolean = false
    /**
     * Kept within 0..3. showPage has branches only for these values; any other value swaps no
     * fragment and leaves every indicator plain.
     */
    var currentPage = FIRST_PAGE //Index of the page currently shown

    val goInClickListener: IntroClickListener =
        IntroClickListener(this, 2)

    /*
        Function For Changing the Shown Page with Fragment,
        Every Case has a Different Fragment Name, But the Code Structure is the Same.
     */
    fun showPage() {
        when (currentPage) {
            0 -> {
                replaceFragment(IntroPage1Fragment.newInstance())
            }
            1 -> {
                replaceFragment(IntroPage2Fragment.newInstance())
            }
            2 -> {
                replaceFragment(IntroPage3Fragment.newInstance())
            }
            3 -> {
                replaceFragment(IntroPage4Fragment.newInstance())
            }
        }
        // Runs after the replace, so the indicators and the Prev/Next buttons always follow the
        // page just requested.
        updateIndicators(currentPage)
    }

    /*
        Function For Changing Fragment, (ReplaceTypeWithAnimation)
     */
    fun replaceFragment(fragment: Fragment) {
        supportFragmentManager.commit {
            setCustomAnimations(
                R.anim.fadein_frag,
                R.anim.fadeout_frag,
                0, 0
            )
            replace(R.id.frameLayout, fragment)
        }
    }

    //Function fot Updating Indicator Cycles.
    fun updateIndicators(position: Int) {

        // All four are reset first, so only one indicator stays colorized whichever way the page
        // moved.
        binding.introIndicator1.setBackgroundResource(R.drawable.indicator)
        binding.introIndicator2.setBackgroundResource(R.drawable.indicator)
        binding.introIndicator3.setBackgroundResource(R.drawable.indicator)
        binding.introIndicator4.setBackgroundResource(R.drawable.indicator)

        when (position) {
            0 -> binding.introIndicator1.setBackgroundResource(R.drawable.indicator_colorize)
            1 -> binding.introIndicator2.setBackgroundResource(R.drawable.indicator_colorize)
            2 -> binding.introIndicator3.setBackgroundResource(R.drawable.indicator_colorize)
            3 -> binding.introIndicator4.setBackgroundResource(R.drawable.indicator_colorize)
        }

        //Checking if Current Page is First or Last
        isFirstPage = position == FIRST_PAGE
        // 3 is the last of the four pages; it must change together with the branches in showPage
        // and below if a page is added.
        isLastPage = position == 3

        // At each end the button is both hidden and made unclickable. INVISIBLE keeps its space,
        // so the layout does not shift.
        binding.introPrevBtn.isClickable = !isFirstPage
        binding.introPrevBtn.visibility = if (isFirstPage) View.INVISIBLE else View.VISIBLE
        binding.introNextBtn.isClickable = !isLastPage
        binding.introNextBtn.visibility = if (isLastPage) View.INVISIBLE else View.VISIBLE
    }


    var exitPending2 = false //Used For Double Back Press Exit Function

    /*
        For Exit From Application if Backpressed happens twice within three seconds.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (exitPending2) {
            // finishAffinity closes this activity and those below it in the task with the same
            // affinity.
            finishAffinity()
        } else {
            Toast.makeText(this, resources.getString(R.string.Exit_App_Alert), Toast.LENGTH_SHORT)
                .show()
            exitPending2 = true
            // Handler() uses the current thread's looper, here the main thread, so the reset runs
            // on the same thread as onBackPressed. A press after 3000 ms only shows the toast
            // again.
            Handler().postDelayed({ exitPending2 = false }, 3000)
        }
    }

    /*
        onCreate function for initialize calss and set default valeus
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned before updateIndicators, which reads it through the lateinit
        // property.
        binding = ActivityIntroBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //Setting First Indicator and Change Drawable Color
        updateIndicators(FIRST_PAGE) //0

        //Setting Button Listeners
        binding.introGoInBtn.setOnClickListener(goInClickListener)
        binding.introNextBtn.setOnClickListener(
            IntroClickListener(
                this,
                0
            )
        )
        binding.introPrevBtn.setOnClickListener(
            IntroClickListener(
                this,
                1
            )
        )

        showPage() //First Time
    }

    companion object {
        private const val FIRST_PAGE = 0
    }
}
