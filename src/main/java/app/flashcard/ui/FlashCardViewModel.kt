package app.flashcard.ui

import android.app.Dialog
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.velroria.Velroria.R
import app.velroria.Velroria.data.AppDatabase
import app.velroria.Velroria.helpers.popup.PopupManager
import app.velroria.Velroria.model.CardModel
import app.velroria.Velroria.model.FlashCard
import app.velroria.Velroria.model.PopUpSettings
import app.velroria.Velroria.model.lesson.LessonModel
import app.velroria.Velroria.view.PopUpMediaActivity
import app.velroria.adapter.DispatchClickListener
import app.velroria.sync.SyncUtils
import app.velroria.Velroria.data.entity.SeenContent
import common.ServerOverride
import dao.ContentDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import java.io.IOException

/**
 * The pop-up flash card: a window over other apps that [PopupManager] fills with the flash card it
 * picked. It shows the card's sides, plays its voices, opens its media and steps through its cards
 * and through the pop-up queue. Its buttons act only once the card's animation is over ([ready]).
 */
class FlashCardViewModel(
    private val context: Context,
    lifecycleOwner: PopupManager,
    private val isDark: Boolean
) {
    @JvmField
    val tag = "FlashCardViewModel"
    val logTag: String get() = tag

    @JvmField
    val popupManager: Service = lifecycleOwner
    val database: AppDatabase = lifecycleOwner.database

    /**
     * Cleared by showCard before the card falls in; buttons wait for it.
     */
    @JvmField
    var ready = false
    /**
     * Set back to true when a flip's turn ends.
     */
    var canClick = true
    /**
     * False while a voice is preparing; stopPlayback sets it true.
     */
    @JvmField
    var voiceLoaded = true

    @JvmField
    var dialog: Dialog? = null
    @JvmField
    var controls: Controls? = null
    private var cardView: View? = null

    @JvmField
    var mediaPlayer: MediaPlayer? = null
    @JvmField
    val handler = Handler(Looper.getMainLooper())
    /**
     * Every 100 ms this copies the player's position into the progress bar. It ends once
     * mediaPlayer is null, and stopPlayback removes it.
     */
    @JvmField
    val playbackRunnable: Runnable = object : Runnable {
        override fun run() {
            val player = mediaPlayer ?: return
            controls?.progressBar?.progress = player.currentPosition
            handler.postDelayed(this, 100L)
        }
    }

    // the flash card shown, its cards and the index of the card shown
    @JvmField
    var flashCard: FlashCard? = null
    var card: FlashCard?
        get() = flashCard
        set(value) { flashCard = value }
    @JvmField
    var cards: List<CardModel> = emptyList()
    var cardModels: List<CardModel>
        get() = cards
        set(value) { cards = value }
    @JvmField
    var cardIndex = DEFAULT_INDEX
    var currentIndex: Int
        get() = cardIndex
        set(value) { cardIndex = value }

    var popUpSettings: PopUpSettings? = null

    // the views the tasks of this package update
    class Controls(
        @JvmField val numberText: TextView,
        @JvmField val markedIcon: ImageView,
        @JvmField val progressBar: ProgressBar
    )

    /**
     * Shows the first card of the flash card set in [flashCard] and [cards]; the fetch (NewFlashCardFetch) has
     * counted it seen, so it is only recorded as seen content for the server.
     */
    fun setCurrentCard(card: CardModel) {
        /**
         * bindCard must run first, since it makes dialog and cardView. Without them nothing is
         * shown and showCard returns at once.
         */
        dialog?.takeIf { !it.isShowing }?.show()
        showCard(card, false)
        /**
         * With no flash card set, nothing is recorded.
         */
        val shown = flashCard ?: return
        /**
         * Runs on IO apart from any lifecycle, in order: the seen row, loadLessonModel, then
         * refreshCard.
         */
        CoroutineScope(Dispatchers.IO).launch {
            database.seenContentDao().insertSeenContent(SeenContent(shown.id, "flashCard"))
            loadLessonModel()
            refreshCard(shown.id)
        }
    }

    /** Puts the side of the card in the window and lets the card fall in. */
    fun showCard(card: CardModel, isBack: Boolean) {
        val view = cardView ?: return
        ready = false
        bindSide(card, isBack)
        val anim = AnimationUtils.loadAnimation(context, R.anim.card_transform_top)
        anim.setAnimationListener(AnimationEndListener(this, 0))
        view.startAnimation(anim)
    }

    /** Binds the window's buttons to the card; the window is made on the first call. */
    @JvmOverloads
    fun bindCard(card: CardModel, isBack: Boolean = false) {
        val root = dialog?.window?.decorView ?: createDialog()
        bindSide(card, isBack)
        // One mutable side is shared with the flip listener, so each click turns the card from the
        // side it is on.
        val side = Ref.BooleanRef().apply { element = isBack }
        root.findViewById<View>(R.id.PFC_Flip).setOnClickListener(DispatchClickListener(this, side, card, 2))
        root.findViewById<View>(R.id.PFC_Mark).setOnClickListener(CardMediaClickListener(this, card, 3))
        bindMedia(root.findViewById(R.id.PFC_Video), card.videoUrl, CardMediaClickListener(this, card, 0))
        bindMedia(root.findViewById(R.id.PFC_Pdf), card.pdfUrl, CardMediaClickListener(this, card, 1))
        bindMedia(root.findViewById(R.id.PFC_Image), card.imageUrl, CardMediaClickListener(this, card, 2))
        root.findViewById<AppCompatImageView>(R.id.PFC_VoicePronunciation).run {
            bindMedia(this, card.pronunciationVoiceUrl, VoiceClickListener(this@FlashCardViewModel, this, card, 0))
        }
        root.findViewById<AppCompatImageView>(R.id.PFC_VoiceExample).run {
            bindMedia(this, card.exampleVoiceUrl, VoiceClickListener(this@FlashCardViewModel, this, card, 1))
        }
        // indexOf is -1 for a card not in cards. With 3 cards and index 2, Next is off and
        // Previous is on.
        val index = cards.indexOf(card)
        bindNavigation(root.findViewById(R.id.PFC_NextCard), index < cards.size - 1, 0)
        bindNavigation(root.findViewById(R.id.PFC_PrevCard), index > 0, 1)
        // A null flash card counts as order 0, so Previous flash card is off. Next flash card is
        // always on.
        bindNavigation(root.findViewById(R.id.PFC_PrevFlashCard), (flashCard?.popUpOrder ?: 0) > 0, 2)
        bindNavigation(root.findViewById(R.id.PFC_NextFlashCard), true, 3)
        root.findViewById<View>(R.id.PFC_Close).setOnClickListener(NavigationClickListener(this, 4))
    }

    /** Turns the card to the given side. */
    fun flip(card: CardModel, isBack: Boolean) {
        val view = cardView ?: return
        // The old side's voice stops before the turn.
        stopPlayback()
        val anim = AnimationUtils.loadAnimation(context, R.anim.card_rotate_back)
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                // The new side is bound only when the turn ends, so the old side stays visible
                // while it rotates.
                bindSide(card, isBack)
                canClick = true
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        view.startAnimation(anim)
    }

    /** Opens the card's video, PDF or image (type popUpMediaVideo / Pdf / Image) in the media screen. */
    fun openMedia(type: String, url: String?) {
        // Starting an activity from a non-activity context, such as a Service, requires
        // FLAG_ACTIVITY_NEW_TASK.
        val intent = Intent(context, PopUpMediaActivity::class.java)
            .putExtra("popUpMediaRequestType", type)
            .putExtra("popUpMediaRequestUrl", url)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** Plays the voice at url; the button shows the progress, then pause. */
    fun playVoice(button: AppCompatImageView, url: String) {
        // Releases any earlier player first, so at most one voice plays.
        stopPlayback()
        voiceLoaded = false
        setVoiceButtonState(button, 2)
        mediaPlayer = MediaPlayer().apply {
            // Listeners are set before prepareAsync so that no callback is missed.
            setOnPreparedListener(PlaybackPreparedListener(this@FlashCardViewModel, button, 0))
            setOnCompletionListener(PlaybackCompletionListener(this@FlashCardViewModel, button))
            setOnErrorListener(ErrorListener(this@FlashCardViewModel, 0))
            try {
                setDataSource(ServerOverride.rewrite(url))
                prepareAsync()
            } catch (e: IOException) {
                Log.d(tag, "playVoice: ${e.message}")
                stopPlayback()
            }
        }
    }

    fun stopPlayback() {
        // Progress ticks stop before the player is released. This can be called with no player or
        // no window, and both voice buttons return to play.
        handler.removeCallbacks(playbackRunnable)
        mediaPlayer?.release()
        mediaPlayer = null
        voiceLoaded = true
        controls?.progressBar?.progress = 0
        dialog?.window?.decorView?.let {
            setVoiceButtonState(it.findViewById(R.id.PFC_VoicePronunciation), 0)
            setVoiceButtonState(it.findViewById(R.id.PFC_VoiceExample), 0)
        }
    }

    /** 0: play, 1: pause, 2: waiting for the voice, 3: downloading it. */
    fun setVoiceButtonState(button: ImageView, state: Int) {
        // Only state 1 shows pause; states 2 and 3 also dim the button to half.
        button.setImageResource(if (state == 1) R.drawable.ic_pause else R.drawable.ic_play)
        button.alpha = if (state >= 2) 0.5f else 1.0f
    }

    /** Reads the flash card again and shows whether it is marked. */
    suspend fun refreshCard(flashCardId: String) {
        val fresh = database.contentDao().findFlashCard(flashCardId) ?: return
        withContext(Dispatchers.Main) {
            // Replaced only if it is still the card shown, so a late read does not overwrite a
            // card moved to meanwhile.
            if (flashCard?.id == fresh.id) flashCard = fresh
            controls?.markedIcon?.setImageResource(if (fresh.marked) R.drawable.ic_marked_selected else R.drawable.ic_marked_unselected)
        }
    }

    /** Shows the number of the card's lesson. */
    fun updateLessonNumber(lesson: LessonModel?) {
        // order counts from 0, so order 0 shows 1. A null lesson leaves the text as it was.
        if (lesson != null) controls?.numberText?.text = (lesson.order + 1).toString()
    }

    private fun bindSide(card: CardModel, isBack: Boolean) {
        val view = cardView ?: return
        view.setBackgroundResource(if (isBack) R.drawable.card_background_back else R.drawable.card_background_front)
        val top = view.findViewById<WebView>(R.id.PFC_TopTxt)
        val bottom = view.findViewById<WebView>(R.id.PFC_BottomTxt)
        SyncUtils.loadHtmlContent(top, if (isBack) card.backTextFa else card.frontTextFa, isDark)
        SyncUtils.loadHtmlContent(bottom, if (isBack) card.backTextEn else card.backUnderTextFa, isDark)
    }

    private fun bindMedia(button: ImageView, url: String?, listener: View.OnClickListener) {
        // A null or empty URL gives a disabled button with 0.2 alpha and no listener.
        val present = !url.isNullOrEmpty()
        button.isEnabled = present
        button.alpha = if (present) 1.0f else 0.2f
        button.setOnClickListener(if (present) listener else null)
    }

    private fun bindNavigation(button: View, enabled: Boolean, action: Int) {
        // A disabled button keeps its listener, but a disabled View delivers no clicks. Actions: 0
        // next card, 1 previous card, 2 previous flash card, 3 next flash card, 4 close.
        button.isEnabled = enabled
        button.alpha = if (enabled) 1.0f else 0.5f
        button.setOnClickListener(NavigationClickListener(this, action))
    }

    // the window over other apps, with the pop-up card's layout
    private fun createDialog(): View {
        // Inflated without a parent, so the root's layout params are dropped; setLayout below
        // sizes the window.
        val root = LayoutInflater.from(context).inflate(R.layout.popup_flash_card_lay, null, false)
        controls = Controls(
            root.findViewById(R.id.PFC_LessonNum),
            root.findViewById(R.id.PFC_Mark),
            root.findViewById(R.id.PFC_VoiceProgress)
        )
        cardView = root.findViewById(R.id.PFC_Card)
        dialog = Dialog(context).apply {
            setContentView(root)
            // Dismissing the window stops any voice.
            setOnDismissListener { stopPlayback() }
            window?.run {
                // Overlay windows need the draw-over-other-apps permission; without it show()
                // throws WindowManager.BadTokenException.
                setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
                setFormat(PixelFormat.TRANSLUCENT)
                setGravity(Gravity.CENTER)
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
        return root
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}

// the pop-up code's names for the database's DAOs and their members

suspend fun ContentDao.updateSeen(seen: Int, id: String) = updateFlashCardSeen(seen, id)
suspend fun ContentDao.setMarked(id: String, marked: Boolean) = updateMarked(id, marked)
suspend fun ContentDao.findLessonModel(lessonId: String): LessonModel? = getLessonById(lessonId)
