/*
 * Lets the user pick what the pop-up service shows and how often, stores those choices as JSON in
 * preferences, starts and stops that alarm-driven service and counts down to its next trigger on
 * the start/stop button. onCreate must run first: it loads the saved settings into ps, reads the
 * running flag and registers a receiver that onDestroy unregisters. onViewCreated then reads ps to
 * wire the view-model observers, click and toggle listeners and the time picker, and checks that a
 * running service still has its alarm. Shared state lives in ps, serviceRunning, selectedTime and
 * countDownTimer, and the Java listener classes read and change these fields directly.
 */
package app.velroria.listeners

import android.app.AlarmManager
import android.app.Dialog
import android.app.PendingIntent
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AnimationUtils
import android.widget.Button

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.doOnNextLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView

import app.velroria.Velroria.R
import app.velroria.Velroria.helpers.SliderLayoutManager
import app.velroria.Velroria.helpers.popup.PopupBroadcast
import app.velroria.Velroria.helpers.popup.PopupManager
import app.velroria.Velroria.model.PopUpSettings
import app.velroria.chat.dialog
import app.velroria.Velroria.view.MainActivity
import app.velroria.Velroria.viewModel.PopUpSettingViewModel
import app.velroria.adapter.NumberRateAdapter
import app.velroria.adapter.ObserverWrapper
import app.velroria.databinding.PopUpSettingBinding
import app.velroria.downloadmanager.CoursesCallback
import common.Constants
import common.PreferenceStorage
import data.PopupScheduler
import checkout.DialogDismissClickListener
import checkout.PopUpServiceClickListener

import com.google.gson.Gson

import dagger.hilt.android.AndroidEntryPoint

import java.time.LocalDateTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit

import javax.inject.Inject
import app.velroria.Velroria.model.course.CourseModel
import app.velroria.Velroria.model.lesson.LessonModel
import app.velroria.Velroria.model.mainApp.MainAppModel
import app.velroria.Velroria.model.parentCourse.ParentCourseModel

@AndroidEntryPoint
class PopUpSettingFragment : HiltFragment() {

    /**
     * Set in onCreateView, so any method that touches the views must run after it.
     */
    lateinit var binding: PopUpSettingBinding

    /**
     * The four selection lists each start empty; clearCourseSelection empties the course and
     * lesson lists again.
     */
    @JvmField var packages: List<MainAppModel> = emptyList()
    @JvmField var parentCourses: List<ParentCourseModel> = emptyList()
    @JvmField var courses: List<CourseModel> = emptyList()
    @JvmField var lessons: List<LessonModel> = emptyList()
    /**
     * Set in onCreate by casting the host activity, which means the fragment only works inside
     * MainActivity.
     */
    lateinit var mActivity: MainActivity
    // the private delegate's getter under another JVM name, so that getViewModel() below can be public
    @get:JvmName("viewModelDelegate")
    private val viewModel by viewModels<PopUpSettingViewModel>()
    lateinit var popupScheduler: PopupScheduler
    @JvmField var serviceRunning : Boolean = false
    /**
     * At most one timer at a time: each new countdown, stop, trigger and destroy cancels the old
     * timer first.
     */
    private var countDownTimer: CountDownTimer? = null
    @JvmField var selectionRestored = false
    /**
     * Index into Constants.timeList, kept equal to ps.selectedTime whenever the picker moves.
     */
    @JvmField var selectedTime = 1
    lateinit var ps: PopUpSettings
    /**
     * Written into ps as text only when saveSettings(true) is called; a null value is stored as
     * the text null.
     */
    @JvmField var lastTriggerTime: LocalDateTime? = null
    @JvmField var nextTriggerTime: LocalDateTime? = null
    // the screen and the settings under the names the Java listeners use
    @JvmField var activity: MainActivity? = null
    @JvmField var settings: PopUpSettings? = null
    // the preferences as the Hilt base (HiltFragment) injects them; onCreate hands them to storage
    @JvmField var preferenceStorage: PreferenceStorage? = null

    companion object {
        const val DEFAULT_VALUE = 0
        // DEFAULT_VALUE under the name checkout.PopUpServiceClickListener reads
        const val DEFAULT_STATUS = DEFAULT_VALUE
    }


    /**
     * Injected preferences; onCreate replaces them with preferenceStorage when that field is set.
     */
    @Inject
    lateinit var storage: PreferenceStorage


    /**
     * Returning true consumes the back press, so the user lands on the home tab instead of leaving
     * the screen.
     */
    override fun onBackPressed(): Boolean {
        mActivity.selectHomeTab()
        return true
    }
    //on back press override


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed even
        // though the fragment lives on.
        viewModel.loading.observe(viewLifecycleOwner, loadingObserver)
        viewModel.settings.observe(viewLifecycleOwner, packagesObserver)
        viewModel.settingsError.observe(viewLifecycleOwner, parentCoursesObserver)
        viewModel.settingsStatus.observe(viewLifecycleOwner, coursesObserver)
        viewModel.settingsExtra.observe(viewLifecycleOwner, lessonsObserver)
        viewModel.settingsItems.observe(viewLifecycleOwner, flashCardLessonsObserver)
        // The lists screen already exists here, so the CoursesCallback and ObserverWrapper are
        // built inline instead of held in a field.
        viewModel.settingsItemsError.observe(viewLifecycleOwner, ObserverWrapper(CoursesCallback(this, 3), 2))
        viewModel.settingsResult.observe(viewLifecycleOwner, serviceStatusObserver)



        // Asks for the permission only when it is missing; the result comes back to the activity
        // under the request code given here.
        if (ContextCompat.checkSelfPermission(mActivity, "android.permission.ACCESS_NOTIFICATION_POLICY")
            == PackageManager.PERMISSION_GRANTED
        ) {
            Log.d("NotificationPermission", "Permission is granted")
        } else {
            Log.d("NotificationPermission", "Permission is revoked")
            ActivityCompat.requestPermissions(
                mActivity,
                arrayOf("android.permission.ACCESS_NOTIFICATION_POLICY"),
                15
            )
        }

        // Must exist before the stop button can be used, because stopPopupService takes its
        // context from it.
        popupScheduler = PopupScheduler(requireContext())



        // One listener class tells the three buttons apart by the number passed in.
        binding.timePickerPrev.setOnClickListener(PopUpButtonListener(this, 0))
        binding.timePickerNext.setOnClickListener(PopUpButtonListener(this, 1))
        binding.emptyArea.setOnClickListener(PopUpButtonListener(this, 2))

        viewModel.loadUnblockedLessons()

        // Called before the radios and picker are set up, so a running service starts its
        // countdown as soon as the view appears.
        updateStartButton(serviceRunning)

        // Radios are set before their change listener is attached below, so restoring saved values
        // does not fire the toggle logic.
        binding.randomRadio.isChecked = ps.randomStatus
        binding.markRadio.isChecked = ps.markedStatus

        // Picks up the saved index so the prev and next buttons step from it.
        selectedTime = ps.selectedTime

        val rv :RecyclerView = binding.timePickerRv
        // Padding needs the measured width, so it is set now if layout is done and otherwise after
        // the next layout pass.
        if (ViewCompat.isLaidOut(rv) && !rv.isLayoutRequested) {
            val extraSpace: Int =  (rv.measuredWidth / 2) - TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 20f, mActivity.resources.displayMetrics
            ).toInt()
            // Half the width minus 20dp on each side lets the first and last items reach the
            // centre; a 1080px view at density 3 gets 540 - 60 = 480px each side.
            rv.setPadding(extraSpace, 0, extraSpace, 0)
            val horizontalLayout = SliderLayoutManager()
            rv.apply {
                layoutManager = horizontalLayout
                adapter = NumberRateAdapter(0, Constants.timeList)
                // The delay gives the new adapter time to lay out before scrolling to the saved
                // index.
                Handler(Looper.getMainLooper()).postDelayed({
                    rv.scrollToPosition(ps.selectedTime)
                }, 200)

            }
        } else {
            // Same setup as above, run once the view has been measured.
            rv.doOnNextLayout { view ->
                val extraSpace: Int = (/* width = */view.measuredWidth /
                        2) - TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    20f,
                    mActivity.resources.displayMetrics
                ).toInt()
                view.setPadding(extraSpace, 0, extraSpace, 0)
                val horizontalLayout = SliderLayoutManager()
                rv.apply {
                    layoutManager = horizontalLayout
                    adapter = NumberRateAdapter(0, Constants.timeList)
                    Handler(Looper.getMainLooper()).postDelayed({
                        rv.scrollToPosition(ps.selectedTime)
                    }, 200)

                }
            }
        }


        // Both radios share one listener, which works out which one changed.
        binding.randomRadio.setOnCheckedChangeListener(randomToggleListener)
        binding.markRadio.setOnCheckedChangeListener(randomToggleListener)

        //if service is running then check that its alarm is still set
        if(serviceRunning) {
            /* Look up the existing alarm PendingIntent without creating a new one */
            val alarmUp = PendingIntent.getBroadcast(requireContext(), 361298934, Intent(requireContext(), PopupBroadcast::class.java),
                    PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE)

            // FLAG_NO_CREATE returns null when no matching alarm intent exists, so the flag says
            // running while the alarm has gone.
            if(storage.prefs.getBoolean("app.velroria.Velroria.popup_service_status", false) && alarmUp == null ){

                // Stops the countdown and shows zero time left before the user picks resume or
                // stop.
                countDownTimer?.cancel()
                binding.startStopBtn.text = "00 : 00"

                Log.d("PopUpSettingFragment", "Alarm is set but died")

                val fragmentHolder = FragmentHolder(this)
                // No dialog is shown on a finishing activity; any earlier dialog in the shared
                // property is dismissed first so only one is held.
                if (!mActivity.isFinishing) {
                    dialog?.dismiss();dialog = null
                    dialog = Dialog(mActivity)
                    dialog?.apply {
                        requestWindowFeature(Window.FEATURE_NO_TITLE)
                        setCancelable(false)
                        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        window?.setLayout(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        setContentView(R.layout.dialog_popup_died_layout)
                        // Both buttons get the same listener class; 0 resumes the service and 1
                        // stops it, and the listener updates this fragment through the holder.
                        findViewById<Button>(R.id.resume)
                            ?.setOnClickListener(PopUpServiceClickListener(fragmentHolder, mActivity, this, 0))
                        findViewById<Button>(R.id.stop)
                            .setOnClickListener(PopUpServiceClickListener(fragmentHolder, mActivity, this, 1))
                        show()
                    }
                }
            }

        }

    }

    /**
     * While the service runs the button stays as it is; otherwise Start is enabled only when at
     * least one lesson is selected.
     */
    fun updateStartButtonState() {
        if (!serviceRunning) {
            binding.startStopBtn.isEnabled = ps.selectedLessonsId.isNotEmpty()
        }
    }

    // the resumed service's state as checkout.PopUpServiceClickListener sets it when the died service is resumed
    @JvmField var startTime: LocalDateTime? = null
    @JvmField var serviceStarted = false
    @JvmField var serviceEnabled = false

    /**
     * Changes only the field; the button is redrawn by updateStartButton.
     */
    fun setServiceRunning(running: Boolean) {
        serviceRunning = running
    }

    fun updateServiceStatus(running: Boolean) = updateStartButton(running)

    /**
     * The button label and click action are rebuilt from the given state, not from serviceRunning,
     * so callers must pass the real state.
     */
    fun updateStartButton(isRunning: Boolean) {
         binding.startStopBtn.apply {
            if (!isRunning) {
                background = ContextCompat.getDrawable(context,R.drawable.pop_up_setting_start_btn_selector)
                text = resources.getString(R.string.start)
                setTextColor(ContextCompat.getColorStateList(context, R.drawable.pop_up_setting_start_btn_text_selector))
            } else {
                background = ContextCompat.getDrawable(context,R.drawable.pop_up_setting_start_btn_selector_in_running)
                // In the running state the label becomes the countdown text instead of the Start
                // string.
                startCountdown()
                setTextColor(ContextCompat.getColor(context, R.color.white))
            }
            // The listener captures isRunning, so a click starts the service if it was stopped and
            // stops it if it was running.
            setOnClickListener(PopUpServiceToggleListener(this@PopUpSettingFragment, isRunning))
            // Selection spinners are locked while the service runs so the running choices cannot
            // change.
            binding.courseSpinner.isEnabled = !isRunning
            binding.packageSpinner.isEnabled = !isRunning
             binding.parentCourseSpinner.isEnabled = !isRunning

        }

    }

    /**
     * Moves the picker one step and saves; it does nothing but show the alert while the service
     * runs.
     */
    fun moveTimePicker(isNext: Boolean) {
        if(checkPopupRunning()) return
        binding.timePickerRv.apply {
            layoutAnimation = AnimationUtils.loadLayoutAnimation(
                    context, R.anim.time_picker_rv_layout_animation
            )
            adapter?.let {
                if (isNext) {
                    // Index stays in range: with 5 items at index 4, next leaves it at 4, and prev
                    // at 0 stays at 0.
                    if (selectedTime < it.itemCount - 1) selectedTime++
                } else {
                    if (selectedTime > 0) selectedTime--
                }

                scrollToPosition(selectedTime)
                ps.selectedTime = selectedTime
            }
            // Runs even when the adapter is null, in which case the unchanged settings are written
            // again.
            saveSettings()
        }

    }

    /**
     * Counts down from now to ps.nextTriggerTime on the start/stop button.
     */
    private fun startCountdown() {
        Log.e("PopUpSettingFragment", "timerHandler: called")
        try {
            Log.e("PopUpSettingFragment", "timerHandler: next trigger = " + ps.nextTriggerTime)

            // Converting to the system zone and back gives the same local time, so now and
            // nextTime are both plain local clock times.
            val now = LocalDateTime.now()
                .atZone(ZoneId.systemDefault())
                .toLocalDateTime()
            val nextTime = LocalDateTime.parse(ps.nextTriggerTime)
                .atZone(ZoneId.systemDefault())
                .toLocalDateTime()!!
            // The gap is in seconds despite the name; a trigger 90 seconds ahead gives 90 here and
            // 90000 ms below.
            val diffMillis =now.until(nextTime, ChronoUnit.SECONDS)
                // A time already past shows 00 : 00 instead of starting a timer.
                if(diffMillis >= 0) {
                    countDownTimer?.cancel()
                    countDownTimer = CountdownTimerCallback(this@PopUpSettingFragment, diffMillis * 1000)
                    countDownTimer?.start()
                }else {
                    binding.startStopBtn.text = "00 : 00"

                }



        } catch (e: Exception) {
            // no next time stored: the running button shows no time left
            binding.startStopBtn.text = "00 : 00"
        }

    }

    /**
     * Clears the stored running flag before rebuilding the button, so later checkPopupRunning
     * calls return false.
     */
    fun stopPopupService() {
        Log.d("PopUpSettingFragment", "Stop Service Called")
        viewModel.clearData()
        storage.putBoolean("app.velroria.Velroria.popup_service_status", false)
        serviceRunning = false
        updateStartButton(false)

        // cancel the scheduled alarm and tell the popup service to stop
        val context = popupScheduler.context
        // The same request code and PopupBroadcast intent match the alarm's pending intent;
        // FLAG_UPDATE_CURRENT makes one if none exists, so the value is never null.
        val broadcast = PendingIntent.getBroadcast(
            context, 361298934, Intent(context, PopupBroadcast::class.java),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        // The alarm must be cancelled by a matching pending intent, and then the intent itself is
        // cancelled so the lookup in onViewCreated finds none.
        context.getSystemService(AlarmManager::class.java)?.cancel(broadcast)
        broadcast.cancel()
        // The running popup service is told to stop by starting it with the stop action.
        context.startService(Intent(context, PopupManager::class.java).apply {
            action = "app.velroria.Velroria.action.stopPopUpService"
        })

        countDownTimer?.cancel()
        countDownTimer = null
    }


    //load setting data from local storage


    private fun loadSettings(): PopUpSettings {
        // With nothing stored, a default PopUpSettings is returned, so ps is never null after
        // onCreate.
        val response = storage.getString("PopUpShowSettings", null)
        return response?.let {
            Gson().fromJson(it, PopUpSettings::class.java)
        } ?: PopUpSettings()

    }//load setting data from local storage


    /**
     * Writes all of ps as JSON; pass true to also copy lastTriggerTime and nextTriggerTime in as
     * text first.
     */
    fun saveSettings(timesReset: Boolean = false) {
        if (timesReset) {
            ps.lastTriggerTime = lastTriggerTime.toString()
            ps.nextTriggerTime = nextTriggerTime.toString()
        }
        storage.putString(
            "PopUpShowSettings",
            Gson().toJson(ps)
        )
    }//save settings and settings times

    
    /**
     * Reads the stored flag and not serviceRunning, shows the is-running alert when it is set, and
     * returns the flag either way.
     */
    fun checkPopupRunning() : Boolean {
        val running =storage.getBoolean("app.velroria.Velroria.popup_service_status", false)
        if (running) {
            if (!mActivity.isFinishing) {
                dialog?.dismiss();dialog = null
                dialog = Dialog(mActivity)
                dialog?.apply {
                    requestWindowFeature(Window.FEATURE_NO_TITLE)
                    setCancelable(false)
                    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    window?.setLayout(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    setContentView(R.layout.dialog_popup_is_running_alert_layout)
                    findViewById<Button>(R.id.close).setOnClickListener(DialogDismissClickListener(this,1))
                    show()
                }
            }
        }
        return running

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
       binding = PopUpSettingBinding.bind(layoutInflater.inflate(R.layout.fragment_pop_up_setting, null, false))
        return binding.root
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before loadSettings, because the alert and the receiver both use mActivity.
        mActivity = requireActivity() as MainActivity
        activity = mActivity
        // Must run before loadSettings below, which reads from storage.
        preferenceStorage?.let { storage = it }
        ps = loadSettings()
        settings = ps
        // The stored flag is the source of truth for whether the service runs when the screen
        // opens.
        serviceRunning = storage.getBoolean("app.velroria.Velroria.popup_service_status", false)
        // RECEIVER_NOT_EXPORTED keeps this receiver to broadcasts from the app itself.
        val filter = IntentFilter("localTriggerBroadcast")
        ContextCompat.registerReceiver(mActivity, triggerReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }//local broadcast trigger redeiver

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate; both use the activity, so the receiver is
        // removed from the same context.
        mActivity.unregisterReceiver(triggerReceiver)
        countDownTimer?.cancel()
        countDownTimer = null
    }


    /**
     * One observer class handles each LiveData, told apart by the number; the fields are built
     * once per fragment and reused.
     */
    private val loadingObserver = PopUpSettingObserver(this, 0)

    private val packagesObserver = PopUpSettingObserver(this, 1)

    private val parentCoursesObserver = PopUpSettingObserver(this, 2)

    private val coursesObserver = PopUpSettingObserver(this, 3)

    private val lessonsObserver = PopUpSettingObserver(this, 4)

    private val serviceStatusObserver = PopUpSettingObserver(this, 5)

    private val flashCardLessonsObserver = PopUpSettingObserver(this, 6)

    /**
     * Spinner listeners are public fields so the Java observers can attach them to the spinners.
     */
    @JvmField val packageSelectedListener = PopUpSpinnerListener(this, 1)

    @JvmField val parentCourseSelectedListener = PopUpSpinnerListener(this, 2)

    @JvmField val courseSelectedListener = PopUpSpinnerListener(this, 0)

    @JvmField val lessonSelectedListener = LessonSelectedListener(this)




    private val randomToggleListener = RandomToggleListener(this, 0)

    /**
     * Receives localTriggerBroadcast from onCreate's registration.
     */
    private val triggerReceiver = f.PopupTriggerReceiver(this, 2)

    // a pop-up card was shown (PopupBroadcast): the settings hold the next trigger time, counted down again
    fun onPopupTriggered() {
        // Reloads from storage because the new next trigger time was written there and not into
        // this ps.
        ps = loadSettings()
        settings = ps
        countDownTimer?.cancel()
        // Only a running service has a trigger time to count down to.
        if (serviceRunning) startCountdown()
    }

    // the view model under the name the Java listeners use
    fun getViewModel() = viewModel

    /**
     * Drops the course and everything under it and hides their sections, so the lesson list and
     * empty-data notice disappear too.
     */
    fun clearCourseSelection() {
        ps.selectedCourseId = null
        courses = emptyList()
        lessons = emptyList()
        // An empty lesson list also disables Start through updateStartButtonState.
        ps.selectedLessonsId = emptyList()

        binding.apply {
            courseLay.isVisible = false
            lessonsLay.isVisible = false
            noDataReturnedLay.isVisible = false
        }
    }
}
