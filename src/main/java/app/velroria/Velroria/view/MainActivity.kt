/*
 * Hosts the app's main screen: a fragment container, a curved bottom navigation with a sliding
 * indicator, a collapsible top sheet menu and a header area that shows one of three views at a
 * time. Bottom-nav selections and delayed top-sheet clicks both go through navigateToTab. It moves
 * the indicator, then either asks the view model to load the words screen or passes a new fragment
 * to replaceFragment, which does not reload a screen already shown under the same tag. onCreate
 * connects the view model's loading, message and fragment LiveData to observers, opens Home or the
 * pop-up settings screen, and only then attaches the navigation listener. Many one-line members
 * are aliases that forward to the same few helpers.
 */
package app.velroria.Velroria.view

import app.di.SingletonComponent
import dagger.hilt.android.EntryPointAccessors
import app.velroria.downloadmanager.DownloadManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import databinding.Header2LayBinding
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.WindowManager
import android.widget.ImageView.ScaleType
import androidx.activity.viewModels
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import kotlinx.coroutines.launch
import androidx.fragment.app.DialogFragment
import app.velroria.Velroria.R
import app.velroria.Velroria.helpers.TopSheetBehavior
import app.velroria.Velroria.viewModel.MainAppViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import databinding.ActivityMainBinding
import app.velroria.listeners.HomeFragment
import javax.inject.Inject
import navigation.FragmentType
import common.PreferenceStorage
import profile.ProfileFragment
import profile.SettingsFragment
import app.velroria.listeners.ActivityInjector
import app.velroria.listeners.MainActivityClickListener
import app.velroria.listeners.MainActivityObserver
import app.velroria.listeners.MarkedFragment
import app.velroria.listeners.PopUpSettingFragment
import app.velroria.listeners.SupportFragment
import app.velroria.content.ContentFragments
import app.velroria.fragment.HelpFragment
import app.velroria.fragment.LotteryPointsFragment

class MainActivity : ActivityInjector(1), BottomNavigationView.OnNavigationItemSelectedListener {

    //region definitions
    lateinit var binding: ActivityMainBinding
    /**
     * The delegated private property still gets a JVM getter, and without this name it would have
     * the same signature as getViewModel() below.
     */
    @get:JvmName("viewModelDelegate")
    private val viewModel: MainAppViewModel by viewModels()
    /**
     * Assigned in onCreate, so collapseTopSheetIfExpanded and onBackPressed must not run before
     * it, or the lateinit read throws.
     */
    lateinit var navigationTopSheet: TopSheetBehavior

    @Inject lateinit var storage: PreferenceStorage

    companion object {
        /**
         * Used as the zero corner radius when setHeaderImage is asked for square corners.
         */
        const val DEFAULT_VALUE=0
    }

    //endregion

    //region utils

    fun setBottomNavVisible(isShowed:Boolean){
        // The curve indicator and the navigation bar are hidden and shown together;
        // replaceFragment hides both only for ChildExercise.
        binding.bottomNavCurve.visibility=if (isShowed) VISIBLE else GONE
        binding.curvedBottomNavigationView.visibility=if (isShowed) VISIBLE else GONE
    }

    fun setIndicatorPosition(bias:Float){
        val transition = ChangeBounds().apply { duration = 100 }
        // The transition must begin before the layout params change so it records the old position
        // and animates the 100 ms move to the new bias.
        TransitionManager.beginDelayedTransition(binding.root, transition)
        // Reassigning layoutParams, not only mutating them, makes the view lay out again with the
        // new horizontalBias.
        binding.bottomNavCurve.layoutParams=(binding.bottomNavCurve.layoutParams as ConstraintLayout.LayoutParams)
            .apply { horizontalBias=bias }
    }

    /**
     * Returns true when the sheet was expanded and this call collapsed it, so callers such as
     * onBackPressed know the event was used; it returns false and changes nothing otherwise.
     */
    fun collapseTopSheetIfExpanded():Boolean{
        // If the navigation view is expanded ...
        if (navigationTopSheet.state == TopSheetBehavior.STATE_EXPANDED) {
            navigationTopSheet.setState(TopSheetBehavior.STATE_COLLAPSED)
            // Collapsing also resets the header navigation button to the theme's default image.
            binding.header1Lay.headerNavBtn.setImageResource(resolveThemeResourceId(R.attr.mainTopNavHeaderBtnImg))
            return true
        }
        return false
    }

    fun setHeaderImage(
        @DrawableRes imageResId: Int,
        imgScaleType: ScaleType = ScaleType.FIT_CENTER,
        roundedCorners: Boolean = true,
        @ColorRes color: Int = android.R.color.transparent,
    ) {
        run {
            // For example, roundedCorners = false gives a radius of 0f, true gives 10f.
            binding.header2Lay.card.radius = if (roundedCorners) 10f else DEFAULT_VALUE.toFloat()
            // The header shows either text or an icon, so the text is hidden whenever an image is
            // set.
            binding.header2Lay.header2Text.visibility = GONE
            binding.header2Lay.header2Icon.apply {
                visibility = VISIBLE
                setImageResource(imageResId)
                setColorFilter(color)
                scaleType = imgScaleType
            }
        }
    }

    fun setTitleText(txt: String) {
        binding.header2Lay.title.text = txt
    }

    /**
     * Each observer gets this activity and its own number; onCreate registers them on the view
     * model's message, loading and fragment LiveData.
     */
    val messageObserver= MainActivityObserver(this,1)

    val loadingObserver = MainActivityObserver(this,0)

    val fragmentObserver = MainActivityObserver(this,2)

    /**
     * Setting selectedItemId after onCreate has attached the listener calls
     * onNavigationItemSelected, so Home is opened unless it is already the current fragment.
     */
    fun selectHomeTab(){
        setLoading(false)
        binding.curvedBottomNavigationView.selectedItemId=R.id.mHome
    }

    fun setLoading (condition: Boolean){
        // postValue lets this be called from any thread; the loading observer sees the value
        // later, on the main thread.
        getViewModel().loading.postValue(condition)
    }

    fun getHeader2Layout(): Header2LayBinding = binding.header2Lay

    // the header and theme helpers under the names the course, profile and marked screens use
    val header2Layout: Header2LayBinding
        /**
         * The property getter would otherwise have the same JVM signature as getHeader2Layout().
         */
        @JvmName("header2LayoutProperty") get() = binding.header2Lay

    fun getHeader(): Header2LayBinding = binding.header2Lay

    /** The state last set by setContentState (0..3), read back from the views it shows. */
    var contentState: Int
        get() = when {
            // The checks run in this order, so if several views were made visible elsewhere,
            // progress wins over the title header and the title header over the about header.
            binding.MAProgress.visibility == VISIBLE -> 1
            getHeader2Layout().root.visibility == VISIBLE -> 2
            binding.headerAboutLay.root.visibility == VISIBLE -> 3
            else -> 0
        }
        /**
         * Renamed so the setter does not collide with setContentState(Int) on the JVM.
         */
        @JvmName("changeContentState") set(value) = setContentState(value)

    fun setHeaderTitle(title: String) = setTitleText(title)

    fun setHeaderColor(@DrawableRes background: Int) = getHeader2Layout().root.setBackgroundResource(background)

    /**
     * These four methods are aliases over the two theme resolvers.
     */
    fun getAttrResourceId(attr: Int): Int = resolveThemeResourceId(attr)

    fun getAttrResource(attr: Int): Int = resolveThemeResourceId(attr)

    fun resolveAttribute(attr: Int): Int = resolveThemeResourceId(attr)

    fun getAttributeColor(attr: Int): Int = resolveThemeData(attr)

    @JvmOverloads
    fun setHeaderImageDefaults(@DrawableRes imageResId: Int, imgScaleType: ScaleType = ScaleType.FIT_CENTER) =
        setHeaderImage(imageResId, imgScaleType)

    fun updateSharedViewModel(@DrawableRes drawableId: Int, scaleType: ScaleType, showProfileIcon: Boolean, iconColor: Int) =
        setHeaderImage(drawableId, scaleType, showProfileIcon, iconColor)

    /** Shows the title header of the screen about to open. */
    fun setStack(type: FragmentType) = showFragmentTitle(type)

    fun addFragment(fragment: Fragment, type: FragmentType) = replaceFragment(fragment, type)

    fun showFragment(dialog: DialogFragment) = showDialog(dialog)

    //endregion

    //region override

    override fun onBackPressed() {
        // Back press event is handled to collapse the top navigation menu
        if (!collapseTopSheetIfExpanded())
            super.onBackPressed()
    }

    //endregion

    //region view Model

    fun getViewModel()= viewModel

    //endregion

    //region fragments
    // the download queue, for the screens' media downloads (the lesson list's intro video)
    val downloadManager: DownloadManager by lazy {
        // Resolved on first access from the application-level Hilt entry point, then kept for the
        // activity's lifetime.
        EntryPointAccessors.fromApplication(this, SingletonComponent::class.java).downloadManagerProvider.get() as DownloadManager
    }

    // a checkout dialog (the lesson list's locked lesson)
    fun openCheckout(dialog: DialogFragment) = showDialogFragment(dialog)

    fun showDialog(dialog: DialogFragment) {
        // Build and run the fragment transaction
        val transactionManager = supportFragmentManager
        val transaction = transactionManager.beginTransaction()
        // Any fragment already tagged "dialog" is removed in the same transaction, so at most one
        // such dialog stays open.
        transactionManager.findFragmentByTag("dialog")?.let {
            transaction.remove(
                it
            )
        }
        // Adding to the back stack lets Back dismiss the dialog and restore the state before it.
        transaction.addToBackStack(null)
        // show() adds the dialog with the tag and commits the transaction passed in.
        dialog.show(transaction, "dialog")
    }

    fun replaceFragment(fragment: Fragment?, type: FragmentType) {
        val fragmentManager = supportFragmentManager
        // The fragment's tag is the FragmentType name given when it was added, which is what the
        // next check compares.
        val currentFragment = fragmentManager.findFragmentById(R.id.mainActivityFrameLayout)
        // The same screen is not loaded twice, except the words screen
        if (type != FragmentType.words && currentFragment?.tag.equals(type.name, false)) {
            Log.d("MainActivity", "Loaded Fragment Request Again")
            return
        }
        setBottomNavVisible(type!=FragmentType.ChildExercise)
        val transaction = fragmentManager.beginTransaction()
        // Only enter and exit use the fade; pop animations are 0, so going back is not animated.
        transaction.setCustomAnimations(R.anim.fadein_frag, R.anim.fadeout_frag, 0, 0)
        transaction.replace(R.id.mainActivityFrameLayout, fragment!!, type.name)
        Log.d("MainActivity", "New Fragment Replaced.")
        // commit() is asynchronous, so the new fragment is not yet found by findFragmentById right
        // after this returns.
        transaction.commit()
    }

    fun navigateToTab(@IdRes id:Int){
        // Each id maps to a fragment, an indicator slot 0 to 4 or null, and its FragmentType; the
        // words entry has no fragment because the view model loads it.
        val (navFragmentObject, position, fragIdentifier) = when (id) {
            R.id.mHome -> Triple(HomeFragment.newInstance(false), 4, FragmentType.Home)
            R.id.mSupport -> Triple(SupportFragment(), 1, FragmentType.Support)
            R.id.mWords -> Triple<Fragment?,Int?,FragmentType?>(null, 2, null)
            R.id.mMarked -> Triple(MarkedFragment(), 3, FragmentType.Marked)
            R.id.mProfile -> Triple(ProfileFragment(), 0, FragmentType.Profile)
            R.id.mNews -> Triple(ContentFragments.create(false), null, FragmentType.Newses)
            R.id.mVideoNews -> Triple(ContentFragments.create(true), null, FragmentType.VideoNewses)
            R.id.mHelp -> Triple(HelpFragment(), null, FragmentType.Help)
            R.id.mLottery -> Triple(LotteryPointsFragment(), null, FragmentType.LotteryPoints)
            else -> Triple<Fragment?,Int?,FragmentType?>(null, null, null)
        }
        // The slot divided by 4 is the horizontal bias: Profile at 0 gives 0.0, Support at 1 gives
        // 0.25, Home at 4 gives 1.0. Entries with no slot leave the indicator where it is.
        position?.let { setIndicatorPosition(it.toFloat() / 4f) }
        if (id==R.id.mWords){ // load the words unless the words screen is already shown
            val currentFragment = supportFragmentManager.findFragmentById(R.id.mainActivityFrameLayout)
            // The loader runs only when no fragment is present or the current one is not tagged
            // "words", ignoring case.
            if (currentFragment == null || !currentFragment.tag.equals("words", false)) {
                val mainAViewModel:MainAppViewModel=getViewModel()
                // The loading flag is set before the load starts; selectHomeTab is one place that
                // clears it.
                setLoading(true)
                mainAViewModel.wordsLoader()
            }
            return
        }

        replaceFragment(navFragmentObject!!, fragIdentifier!!)
    }

    /** 0: nothing shown, 1: progress, 2: title header, 3: about header */
    fun setContentState(state: Int) {
        // Each branch sets all three views so exactly the one for that state is visible; values
        // other than 0 to 3 change nothing.
        when (state) {
            1 -> {
                binding.MAProgress.visibility = VISIBLE
                getHeader2Layout().root.visibility = GONE
                binding.headerAboutLay.root.visibility = GONE
            }

            2 -> {
                binding.MAProgress.visibility = GONE
                getHeader2Layout().root.visibility = VISIBLE
                binding.headerAboutLay.root.visibility = GONE
            }

            3 -> {
                binding.MAProgress.visibility = GONE
                getHeader2Layout().root.visibility = GONE
                binding.headerAboutLay.root.visibility = VISIBLE
            }

            0 -> {
                binding.MAProgress.visibility = GONE
                getHeader2Layout().root.visibility = GONE
                binding.headerAboutLay.root.visibility = GONE
            }
        }
    }

    fun showFragmentTitle(fragType: FragmentType) {
        // The about screen uses its own header and no title text.
        if (fragType==FragmentType.AboutVelroria) setContentState(3) else{
            // Show the title header
            setContentState(2)
            // Screens whose type has no titleRes keep the previous title text.
            fragType.titleRes?.let { resources.getString(it) }?.let { setTitleText(it) }
        }
    }
    //endregion

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Returning true marks the item as selected in the bottom navigation.
        navigateToTab(item.itemId)
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Observers registered with this activity as owner receive values only while it is started
        // and are removed on destroy.
        loadingObserver.let { getViewModel().loading.observe(this,it)}

        getViewModel().message.observe(this, messageObserver)

        getViewModel().fragment.observe(this, fragmentObserver)

        // Let the window draw the system bar backgrounds
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        navigationTopSheet = TopSheetBehavior.from(binding.MASheet)

        // Lets the top sheet be hidden as well as collapsed.
        navigationTopSheet.hideable = true

        // The screen starts with only the progress view visible.
        setContentState(1)

        // send the notification token if it has not been sent yet
        val tokenSendChecker = storage.preferences.getBoolean("NotifTokenSendChecker", false)
        val token=getUserDataHandler().dataStore.getString("NotifToken", "")
        // The refresh runs only when the sent flag is still false and a token is stored; a null or
        // empty token skips it.
        if (!tokenSendChecker && !token.isNullOrEmpty())getViewModel().mainAppRefresher(token)

        // Extra Intent check
        val data=if (intent.getBooleanExtra("openPopUpSettingIntent",false)) PopUpSettingFragment() to FragmentType.popUpSetting
        else HomeFragment.newInstance(false) to FragmentType.Home

        // Opens the pop-up settings screen when the intent asks for it, otherwise Home.
        replaceFragment(data.first, data.second)
        // Selecting Home before the listener is attached does not call navigateToTab, so the
        // screen chosen above is not replaced by Home.
        binding.curvedBottomNavigationView.selectedItemId=R.id.mHome

        binding.curvedBottomNavigationView.setOnNavigationItemSelectedListener(this)

        binding.bottomNavCurve.setColor(resources.getColor(R.color.bottomNavBgColor))

        binding.header1Lay.apply {
            headerPopUpSettingBtn.setImageResource(resolveThemeResourceId(R.attr.popUpSettingBtnImg))
            headerPopUpSettingBtn.setOnClickListener(MainActivityClickListener(this@MainActivity,0)) // Click on setting Button

            headerNavBtn.setImageResource(resolveThemeResourceId(R.attr.mainTopNavHeaderBtnImg))
            headerNavBtn.setOnClickListener(MainActivityClickListener(this@MainActivity,1)) // the navigation button

            headerLogo.setOnClickListener(MainActivityClickListener(this@MainActivity,2))
        }
        binding.MASheet.setOnClickListener(MainActivityClickListener(this@MainActivity,3))
    }

    /**
     * sSettingsLoaded is a shared static flag and is cleared first, so this block runs only once
     * for each time the flag is set.
     */
    override fun onResume() {
        super.onResume()
        // if the settings were loaded and the profile tab is selected, show the settings screen and its title again.
        if (SettingsFragment.sSettingsLoaded){
            SettingsFragment.sSettingsLoaded=false
            // Gives the id of the checked bottom-nav item, or 0 when none is checked.
            val menuItemId=binding.curvedBottomNavigationView.let{ for (i in 0 until it.menu.size()) if (it.menu.getItem(i).isChecked) return@let it.menu.getItem(i).itemId;0 }
            if (menuItemId==R.id.mProfile){
                // navigateToTab moves the indicator to the profile slot and may commit a Profile
                // replace; the Settings replace below is committed afterwards, so Settings ends up
                // in the container.
                navigateToTab(menuItemId)
                replaceFragment(SettingsFragment(),FragmentType.Screen)
                // set title
                showFragmentTitle(FragmentType.Screen)
            }
        }
    }

    fun topSheetNavigationItemOnClick(v: View) {
        Log.d("MainActivity", "topSheetItemOnClick: "+v.id)
        // Collapse the top navigation view
        collapseTopSheetIfExpanded()
        // Act on the clicked item after a short delay
        Handler(Looper.getMainLooper()).postDelayed({
            // withResumed suspends until the activity is resumed again; lifecycleScope drops the
            // call if the activity is destroyed first. The view's id is used as the navigation
            // item id.
            lifecycleScope.launch { withResumed { navigateToTab(v.id) } } // the app left meanwhile: when it is back
        }, 700)
    }

    // the home tab's load states (HomeFragment)
    fun showProgressBar() = setContentState(1)

    /**
     * State 0 hides the progress view and both headers.
     */
    fun showNoInternetLayout() = setContentState(0)

    fun showErrorDialog(message: String) =
        app.velroria.chat.showMessageDialog(this, message, null, true, false, false)
}
