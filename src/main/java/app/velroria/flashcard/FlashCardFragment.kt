/*
 * Shows a lesson's flash cards, or a whole course's, as a stack of child cards that the user can
 * page through, flip, mark, play voices for and open media hints for. onCreate reads the course id
 * or lesson from the arguments. onViewCreated registers for download events, observes the
 * LessonViewModel and asks it to load. The first non-empty flash card list fills the number sheet
 * and calls setupListeners, which wires the controls and shows the first card. Navigation moves
 * flashCardIndex and childCardIndex, then animates and ends in refreshCardView. One MediaPlayer
 * serves both voice buttons, and isVoicePlaying, playbackPosition and currentVoiceFile track its
 * state between start, pause and stop.
 */
package app.velroria.flashcard

import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.velroria.Velroria.R
import app.velroria.Velroria.helpers.TopSheetBehavior
import app.velroria.Velroria.helpers.downloadutils.DownloadRequest
import app.velroria.Velroria.model.CardModel
import app.velroria.Velroria.model.FlashCard
import app.velroria.Velroria.model.course.CourseModel
import app.velroria.Velroria.model.lesson.LessonModel
import app.velroria.Velroria.view.lesson.LessonActivity
import app.velroria.Velroria.viewModel.LessonViewModel
import relation.FlashCardItem
import checkout.CheckoutDialog
import dagger.hilt.android.AndroidEntryPoint
import binding.FlashCardBinding
import app.velroria.downloadmanager.DownloadListener
import app.velroria.downloadmanager.DownloadManager
import app.velroria.downloadmanager.DownloadStatus
import h2.BackPressListener
import common.PreferenceStorage
import settings.TextSizeLevel
import sorting.CardOrderComparator
import threading.TaskRunner
import app.velroria.Velroria.storage.UserDataHandler
import app.velroria.sync.SyncUtils
import android.content.Context
import androidx.core.os.bundleOf
import dagger.hilt.android.EntryPointAccessors
import app.di.SingletonComponent
import app.support.MediaType
import app.velroria.listeners.BaseFragment
import cache.MediaCache
import common.ServerOverride
import u2.CheckoutListener
import app.velroria.adapter.FlashCardNumAdapter
import java.io.IOException
import javax.inject.Inject

/**
 * The screen casts its activity to LessonActivity, so only that activity can host it. Between
 * onViewCreated and onDetach it is also a DownloadManager listener, and it acts as the error
 * listener of each player it creates.
 */
@AndroidEntryPoint
class FlashCardFragment : BaseFragment(), BackPressListener,
    MediaPlayer.OnErrorListener, DownloadListener {

    /**
     * Assigned in onCreateView; every observer and listener touches views through it, so none of
     * them may run before the view exists.
     */
    lateinit var binding: FlashCardBinding
    /**
     * Set in onViewCreated, and used by all observers, dialogs and toasts; anything that runs
     * earlier would hit an uninitialized lateinit.
     */
    private lateinit var mActivity: LessonActivity

    /**
     * Read from the arguments in onCreate, then replaced by every flash card result; the checkout
     * dialog and the lock check in changeFlashCard read whichever value is current.
     */
    private var lessonModel: LessonModel? = null
    private var courseModel: CourseModel? = null
    private var courseId: String? = null

    /**
     * Index into flashCardList; changeFlashCard keeps it between 0 and the last index.
     */
    @JvmField var flashCardIndex: Int = DEFAULT_INDEX
    /**
     * Index into the chosen flash card's cards after sorting with CardOrderComparator, not into
     * the raw list order; it is reset to 0 whenever the parent card changes.
     */
    @JvmField var childCardIndex: Int = DEFAULT_INDEX

    lateinit var chosenFlashCard: FlashCard // the name the number sheet's click sets it by
    /**
     * Reads and writes the same field as chosenFlashCard, so setting either name changes both.
     */
    var chosenParentFlashCard: FlashCard get() = chosenFlashCard; set(value) { chosenFlashCard = value }
    /**
     * Set by setupListeners only when the first flash card has at least one child, and by
     * navigation afterwards; onDownloadProgressUpdated checks isInitialized before reading it.
     */
    lateinit var chosenChildCard: CardModel
    /**
     * Stays empty until the first non-empty result arrives; later results do not replace it.
     */
    @JvmField var flashCardList: List<FlashCardItem> = emptyList()

    /**
     * False shows the front of chosenChildCard and true shows its back. Every navigation resets
     * it, and the flip button toggles it before its animation starts.
     */
    @JvmField var isCardFlipped = false
    /**
     * Decides whether a voice button tap pauses the player or starts it.
     */
    private var isVoicePlaying = false
    private var isVoiceLoaded = false
    private var hasCourseId: Boolean = false

    @Inject
    lateinit var downloadManager: DownloadManager

    @Inject
    lateinit var userDataHandler: UserDataHandler

    @Inject
    lateinit var storage: PreferenceStorage
    /**
     * Passed to every loadHtmlContent call; onViewCreated sets it to true for any theme mode other
     * than 1.
     */
    private var useRtlFont = false

    /**
     * Created in setupListeners; until then closeSheetIfOpen sees it uninitialized and returns
     * false.
     */
    private lateinit var mTopSheetBehavior: TopSheetBehavior
    /**
     * Scoped to the activity, so the activity, the dialogs given it and this screen share one
     * instance.
     */
    private val lessonViewModel by activityViewModels<LessonViewModel>()

    /**
     * Null until the first startPlayback; onDestroy and onDetach release it and set it back to
     * null.
     */
    @JvmField var mediaPlayer: MediaPlayer? = null
    private var playbackPosition: Int = 0 // last position of the player, used to resume the voice
    /**
     * The part of the paused voice's url after its last "/", for example "word.mp3" for
     * "/v/word.mp3". startPlayback resumes only when the tapped url ends in the same part, and
     * stopPlayback clears it.
     */
    private var currentVoiceFile: String? = null

    companion object {
        /**
         * The starting value of both card indexes, and the child index every new parent card
         * starts from.
         */
        const val DEFAULT_INDEX = 0

        // the screen for a lesson's flash cards, or for a whole course's when courseId is set
        @JvmStatic
        fun newInstance(courseId: String?, lessonModel: LessonModel?) = FlashCardFragment().apply {
            // The two keys must match the ones onCreate reads; a null courseId gives lesson mode.
            arguments = bundleOf("courseId" to courseId, "lessonDataModel" to lessonModel)
        }
    }

    // what the generated Hilt base of the screen would inject
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The dependencies are fetched by hand from the application's singleton component here, so
        // they are set before onViewCreated registers the listener and reads the theme mode.
        val component = EntryPointAccessors.fromApplication(context, SingletonComponent::class.java)
        downloadManager = component.downloadManagerProvider.get() as DownloadManager
        userDataHandler = component.userDataHandlerProvider.get() as UserDataHandler
        storage = component.preferenceStorageProvider.get() as PreferenceStorage
    }

    // the lesson's view model (the checkout's result refreshes it)
    fun getViewModel(): LessonViewModel = lessonViewModel

    // whether every card can be shown: the whole course's cards, or a bought lesson's
    val lessonUnblocked: Boolean
        get() = hasCourseId || lessonModel?.unblocked == true

    // the voice from the media cache when it is there, else from the media server
    private fun voiceSource(voiceUrl: String): String =
        if (MediaCache.isCached(mActivity, voiceUrl, MediaType.Music)) MediaCache.getCachedFile(mActivity, voiceUrl, MediaType.Music).path
        else ServerOverride.rewrite("https://media.example$voiceUrl")

    /**
     * Runs before any view exists. With no arguments, all three values stay null and hasCourseId
     * stays false, which gives lesson mode with no lesson.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            lessonModel = getParcelable("lessonDataModel")
            courseId = getString("courseId")
            // Course mode is chosen by the presence of the id alone; it unlocks every card in
            // changeFlashCard and makes a back press finish the activity.
            hasCourseId = (courseId != null)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The inflated view is bound here and returned; binding then holds every view the rest of
        // the screen touches.
        val view = layoutInflater.inflate(R.layout.fragment_flash_card, null, false)
        binding = FlashCardBinding.bind(view)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mActivity = activity as LessonActivity
        // Registered once per view and removed in onDetach, so download events can reach this
        // screen only while it is attached.
        downloadManager.listeners.add(this)
        useRtlFont = (userDataHandler.themeMode() != 1)

        // All seven observers are tied to viewLifecycleOwner, so they stop receiving values when
        // the view is destroyed and are not stacked on top of each other when the view is created
        // again.
        lessonViewModel.loading.observe(viewLifecycleOwner, lessonObserver)
        lessonViewModel.flashCards.observe(viewLifecycleOwner, flashCardsObserver)
        lessonViewModel.flashCardVoices.observe(viewLifecycleOwner, progressObserver)
        lessonViewModel.cardsResult.observe(viewLifecycleOwner, cardsObserver)
        lessonViewModel.voicesResult.observe(viewLifecycleOwner, downloadObserver)
        lessonViewModel.purchaseResult.observe(viewLifecycleOwner, purchaseObserver)
        lessonViewModel.errorMessage.observe(viewLifecycleOwner, errorObserver)

        // In lesson mode the view model is given the lesson and loads lessons, plus the lesson's
        // course when a lesson exists. In course mode it turns loading on first, so the progress
        // view shows, and then loads the course's items.
        if (!hasCourseId) {
            lessonViewModel.lesson = lessonModel
            lessonViewModel.loadLessons()
            lessonModel?.let { lessonModel ->
                lessonViewModel.loadCourse(lessonModel.courseId)
            }
        } else {
            courseId?.let { courseId ->
                lessonViewModel.loading.value = true
                lessonViewModel.loadLessonItems(courseId)
            }
        }
    }

    // shows the progress view while the lesson data is loading
    private val lessonObserver = Observer<Boolean> { loading ->
        binding.Progress.visibility = if (loading) View.VISIBLE else View.GONE
    }

    // an object for observing flash cards list
    private val flashCardsObserver = Observer<FlashCardRemoteList> { result ->
        lessonModel = result.lessonModel
        // Both models are replaced on every emission, even after the list is fixed, so a later
        // checkout dialog gets the newest course and lesson.
        courseModel = result.courseModel

        // Tapping the blocked-card text only collapses the number sheet when it is open.
        binding.cardBlockTxtView.setOnClickListener {
            closeSheetIfOpen()
        }

        val newList = result.items

        // First display only the card without adding new flash card
        if (flashCardList.isEmpty() && newList.isNotEmpty()) {
            binding.SheetRV.adapter = FlashCardNumAdapter(newList, mActivity)
            binding.SheetRV.layoutManager = LinearLayoutManager(mActivity)
            // The list must be assigned before setupListeners, which reads its size and its first
            // card. Because of the isEmpty guard, setupListeners runs at most once per view.
            flashCardList = newList
            setupListeners()
        }
    }

    private val progressObserver = Observer<List<FlashCard>> { flashCardItems ->
        Log.d("FlashCardFragment", "Got Lesson Items From ViewModel")
        // Each emission of the voice list is handed to downloadDefaultVoices together with this
        // screen.
        flashCardItems.downloadDefaultVoices(this)
    }

    /**
     * A null status is ignored. On success, only the FlashCard items go on to voice downloads; on
     * failure, a short error toast is shown.
     */
    private val cardsObserver = Observer<LessonResults.lessonStatus?> { status ->
        status?.let {
            if (status.success) {
                Log.d("FlashCardFragment", "CardsObserver: Success Parsing")
                // Null lessonItems become an empty list, and items of other types are dropped
                // before the cast, so the cast cannot fail.
                val totalItems = status.lessonItems.orEmpty().filter {
                    (it is FlashCard)
                }.map {
                    it as FlashCard
                }
                Log.d("FlashCardFragment", "CardsObserver: Total = ${totalItems.size}")
                totalItems.downloadDefaultVoices(this)
            } else {
                Toast.makeText(mActivity, R.string.errorReadingCardsId, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private val downloadObserver = Observer<LessonResults.lessonStatus?> { status ->
        status?.let {
            // Only failed voice downloads are reported; success shows nothing here.
            if (!status.success) {
                Toast.makeText(mActivity, R.string.errorDownloadingVoiceClips, Toast.LENGTH_SHORT).show()
            }
        }
    }

    //Purchase Card Result Observer
    private val purchaseObserver = Observer<Boolean> { result ->
        if (result) {
            // A successful purchase recreates the activity, so this screen is built again and
            // reloads with the new lesson state.
            mActivity.recreate()
        } else {
            Toast.makeText(mActivity, R.string.errorAddingPurchase, Toast.LENGTH_SHORT).show()
        }
    }

    //Error Case Observer
    private val errorObserver = Observer<String> { message ->
        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show()
    }

    // shows the next or previous flash card
    private fun changeFlashCard(inc: Boolean) {
        // When the number sheet is open, a tap only closes it and the card does not move.
        if (closeSheetIfOpen()) return

        binding.Card1ScrollView.scrollY = 0
        // Steps the index, then clamps it. With 5 cards, index 4 plus one gives 5 and is clamped
        // to 4, and index 0 minus one gives -1 and is set to 0.
        flashCardIndex = if (inc) flashCardIndex + 1 else flashCardIndex - 1

        // keep the card index inside the list
        when {
            flashCardIndex >= (flashCardList.size - 1) ->
                flashCardIndex = flashCardList.size - 1

            flashCardIndex <= 0 ->
                flashCardIndex = 0
        }

        chosenParentFlashCard = flashCardList[flashCardIndex].flashCard
        childCardIndex = DEFAULT_INDEX
        // A new parent card always starts on the first child in CardOrderComparator order.
        chosenChildCard = flashCardList[flashCardIndex].cards.sortedWith(CardOrderComparator())[childCardIndex]

        // In lesson mode, a card that is not free, in a lesson that is not unblocked, sends the
        // index back one step and opens the checkout dialog. For example, moving from free card 2
        // to paid card 3 leaves the index at 2. Course mode skips this check.
        if (!hasCourseId && (!chosenParentFlashCard.isFree && !lessonModel?.unblocked!!)) {
            // Block This Card And Reset index
            flashCardIndex = if (inc) flashCardIndex - 1 else flashCardIndex + 1
            chosenParentFlashCard = flashCardList[flashCardIndex].flashCard
            mActivity.showDialogFragment(CheckoutDialog(mActivity, courseModel, lessonModel!!, lessonViewModel,
                CheckoutListener(this, 1)))
            Log.d("FlashCardFragment", "Show Purchase Dialog")
            return
        }
        // The seen count is raised only after the card passes the lock check.
        lessonViewModel.updateSeenCount(chosenParentFlashCard)
        isCardFlipped = false
        animateCardsIn()
    }

    // shows the next or previous child card of the chosen flash card
    private fun changeChildCard(inc: Boolean) {
        // Like changeFlashCard, a tap with the sheet open only closes the sheet.
        if (closeSheetIfOpen()) return

        isCardFlipped = false
        childCardIndex = if (inc) childCardIndex + 1 else childCardIndex - 1

        // keep the child card index inside the sorted list
        var sortedCard = flashCardList[flashCardIndex].cards.sortedWith(CardOrderComparator())
        when {
            (childCardIndex >= (sortedCard.size - 1)) -> {
                childCardIndex = sortedCard.size - 1
            }

            (childCardIndex <= 0) ->
                childCardIndex = DEFAULT_INDEX
        }
        chosenChildCard = sortedCard[childCardIndex]

        // The slide direction follows the tap, and refreshCardView runs only when the slide ends,
        // so the new content appears after the animation.
        val anim = AnimationUtils.loadAnimation(
            mActivity,
            if (inc) R.anim.card_transform_right else R.anim.card_transform_left
        )
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                refreshCardView()
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        binding.Card1.startAnimation(anim)
    }

    // a function animating all of the cards
    fun animateCardsIn() {
        // Resets the card to its front, hides all three stacked views, and brings them in one
        // after another, 100 ms apart, each for 200 ms. Card3 starts at 0 ms, Card2 at 100 ms and
        // Card1 at 200 ms.
        isCardFlipped = false
        var counter = 0
        binding.Card1.visibility = View.INVISIBLE
        binding.Card3.visibility = View.INVISIBLE
        binding.Card2.visibility = View.INVISIBLE
        var cards = listOf(binding.Card3, binding.Card2, binding.Card1)
        // With one child or none, only the front card animates, and the content refresh waits for
        // that animation.
        if (flashCardList[flashCardIndex].cards.size <= 1) cards = listOf(binding.Card1)

        for (k in cards.indices) {
            val anim = AnimationUtils.loadAnimation(mActivity, R.anim.card_transform_top)
            anim.duration = 200L
            anim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    // Only the last animated card, always Card1, triggers refreshCardView, so the
                    // content is drawn once per call.
                    if (k == cards.lastIndex) refreshCardView()
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
            Handler(Looper.getMainLooper()).postDelayed({
                cards[k].visibility = View.VISIBLE
                cards[k].startAnimation(anim)
            }, counter.toLong())
            counter += 100
        }
    }

    /**
     * Shows the front or the back side of the chosen child card
     */
    fun updateCardContent() {
        // Resets the shared pieces first. This re-enables the flip button, which the flip listener
        // disables while its animation runs.
        binding.seperatorLine.visibility = View.VISIBLE
        binding.cardBlockLay.visibility = View.GONE
        SyncUtils.setViewEnabled(binding.BottomNavFlipCard, true, 0.5F)

        // The back side uses the back background and both back texts. The back title is set only
        // when chosenChildCard has a non-empty one.
        if (isCardFlipped) {
            binding.Card1.setBackgroundResource(
                mActivity.resolveThemeResourceId(R.attr.card_background_back)
            )
            SyncUtils.loadHtmlContent(binding.Card1TopTxt, chosenChildCard.backTextFa, useRtlFont)
            SyncUtils.loadHtmlContent(binding.Card1BottomTxt, chosenChildCard.backTextEn, useRtlFont)
            if (!chosenChildCard.backLessonTitle.isNullOrEmpty()) {
                binding.Card1BackTitle.visibility = View.VISIBLE
                binding.Card1BackTitle.text = chosenChildCard.backLessonTitle
            }
        } else {
            // The front side shows frontTextFa on top, hides the back title, and puts
            // backUnderTextFa in the bottom view.
            SyncUtils.loadHtmlContent(binding.Card1TopTxt, chosenChildCard.frontTextFa, useRtlFont)
            binding.Card1BackTitle.visibility = View.GONE
            SyncUtils.loadHtmlContent(binding.Card1BottomTxt, null, useRtlFont)
            binding.Card1.setBackgroundResource(
                mActivity.resolveThemeResourceId(R.attr.card_background_front)
            )
            SyncUtils.loadHtmlContent(
                binding.Card1BottomTxt,
                chosenChildCard.backUnderTextFa,
                useRtlFont
            )
        }
    }

    /**
     * reloading flash card view according to flash card list and
     * card index <br>
     * **warning: this method must be called from main-thread
     */
    fun refreshCardView() {
        // Redraws everything for flashCardList[flashCardIndex] and chosenChildCard: the navigation
        // buttons, the card number, the mark state, the content, the voice, video, pdf and image
        // hints, and the stacked card views. It ends by stopping any voice.
        val card = flashCardList[flashCardIndex]
        val cardList = card.cards
        binding.FlashCardNum.text = (flashCardIndex + 1).toString()
        // The child buttons follow childCardIndex: with 3 children, index 0 disables Prev, index 2
        // disables Next, and index 1 enables both. With one child, both are disabled.
        if (cardList.size > 1) {
            when {
                (childCardIndex >= (cardList.size - 1)) -> {
                    binding.BottomNavNextCardBtn.isEnabled = false
                    binding.BottomNavNextCardBtn.alpha = 0.5F
                    binding.BottomNavPrevCardBtn.isEnabled = true
                    binding.BottomNavPrevCardBtn.alpha = 1.0F
                }

                (childCardIndex <= 0) -> {
                    binding.BottomNavNextCardBtn.isEnabled = true
                    binding.BottomNavNextCardBtn.alpha = 1.0F
                    binding.BottomNavPrevCardBtn.isEnabled = false
                    binding.BottomNavPrevCardBtn.alpha = 0.5F
                }

                else -> {
                    binding.BottomNavNextCardBtn.isEnabled = true
                    binding.BottomNavNextCardBtn.alpha = 1.0F
                    binding.BottomNavPrevCardBtn.isEnabled = true
                    binding.BottomNavPrevCardBtn.alpha = 1.0F
                }
            }
        } else {
            binding.BottomNavNextCardBtn.isEnabled = false
            binding.BottomNavNextCardBtn.alpha = 0.5F
            binding.BottomNavPrevCardBtn.isEnabled = false
            binding.BottomNavPrevCardBtn.alpha = 0.5F
        }

        // The child number is shown only from the second child on; index 2 shows ".2".
        if (childCardIndex >= 1) {
            binding.CardNum.visibility = View.VISIBLE
            binding.CardNum.text = ".$childCardIndex"
        } else binding.CardNum.visibility = View.GONE

        // The parent buttons follow the same rule, using flashCardIndex against the list size.
        if (flashCardList.size > 1) {
            when {
                (flashCardIndex >= (flashCardList.size - 1)) -> {
                    binding.NextFlashCardBtn.isEnabled = false
                    binding.NextFlashCardBtn.alpha = 0.5F
                    binding.PrevFlashCardBtn.isEnabled = true
                    binding.PrevFlashCardBtn.alpha = 1.0F
                }

                (flashCardIndex <= 0) -> {
                    binding.NextFlashCardBtn.isEnabled = true
                    binding.NextFlashCardBtn.alpha = 1.0F
                    binding.PrevFlashCardBtn.isEnabled = false
                    binding.PrevFlashCardBtn.alpha = 0.5F
                }

                else -> {
                    binding.NextFlashCardBtn.isEnabled = true
                    binding.NextFlashCardBtn.alpha = 1.0F
                    binding.PrevFlashCardBtn.isEnabled = true
                    binding.PrevFlashCardBtn.alpha = 1.0F
                }
            }
        } else {
            binding.NextFlashCardBtn.isEnabled = false
            binding.NextFlashCardBtn.alpha = 0.5F
            binding.PrevFlashCardBtn.isEnabled = false
            binding.PrevFlashCardBtn.alpha = 0.5F
        }
        binding.MarkBtn.isSelected = card.flashCard.marked
        updateCardContent()
        // The click listeners are set again on each refresh and read chosenChildCard when tapped,
        // so they always play the current child's url.
        if (chosenChildCard.exampleVoiceUrl.isNullOrEmpty()) {
            binding.VoiceRightBtn.isEnabled = false
            binding.VoiceRightBtn.alpha = 0.5F
        } else {
            binding.VoiceRightBtn.isEnabled = true
            binding.VoiceRightBtn.alpha = 1.0F
            binding.VoiceRightBtn.setOnClickListener {
                val voiceUrl = chosenChildCard.exampleVoiceUrl as String
                if (isVoicePlaying) pausePlayback(voiceUrl)
                else startPlayback(binding.VoiceRightBtn, voiceUrl)
            }
        }

        if (chosenChildCard.pronunciationVoiceUrl.isNullOrEmpty()) {
            binding.VoiceLeftBtn.isEnabled = false
            binding.VoiceLeftBtn.alpha = 0.5F
        } else {
            binding.VoiceLeftBtn.isEnabled = true
            binding.VoiceLeftBtn.alpha = 1.0F
            binding.VoiceRightBtn.isEnabled = false
            binding.VoiceLeftBtn.setOnClickListener {
                val voiceUrl = chosenChildCard.pronunciationVoiceUrl as String
                if (isVoicePlaying) pausePlayback(voiceUrl)
                else startPlayback(binding.VoiceLeftBtn, voiceUrl)
            }
        }

        if (chosenChildCard.videoUrl.isNullOrEmpty()) {
            binding.VideoHint.isEnabled = false
            binding.VideoHint.alpha = 0.2F
        } else {
            binding.VideoHint.isEnabled = true
            binding.VideoHint.alpha = 1.0F
            binding.VideoHint.setOnClickListener {
                // Each hint dialog is shown only when its setter accepts the url.
                VideoDialog(
                    mActivity,
                    lessonViewModel,
                    chosenParentFlashCard,
                    chosenChildCard
                ).run {
                    if (!setOption(chosenChildCard.videoUrl)) return@run
                    mActivity.showDialogFragment(this)
                }
            }
        }

        if (chosenChildCard.pdfUrl.isNullOrEmpty()) {
            binding.PdfHint.isEnabled = false
            binding.PdfHint.alpha = 0.2F
        } else {
            binding.PdfHint.isEnabled = true
            binding.PdfHint.alpha = 1.0F
            binding.PdfHint.setOnClickListener {
                PdfDialog(mActivity).run {
                    if (!setPdf(chosenChildCard.pdfUrl)) return@run
                    mActivity.showDialogFragment(this)
                }
            }
        }

        if (chosenChildCard.imageUrl.isNullOrEmpty()) {
            binding.ImageHint.isEnabled = false
            binding.ImageHint.alpha = 0.2F
        } else {
            binding.ImageHint.isEnabled = true
            binding.ImageHint.alpha = 1.0F
            binding.ImageHint.setOnClickListener {
                ImageDialog(mActivity).run {
                    if (!setImageUrl(chosenChildCard.imageUrl)) return@run
                    mActivity.showDialogFragment(this)
                }
            }
        }

        // Stopping here clears any voice from the previous card and sets the voice buttons from
        // the new card's urls.
        stopPlayback()

        if (hasCourseId) {
            // In course mode, each shown flash card also has its lesson fetched through the view
            // model.
            lessonViewModel.fetchFlashCardLesson(card.flashCard)
        }

        when {
            (card.cards.size <= 1) -> {
                binding.Card2.visibility = View.INVISIBLE
                binding.Card3.visibility = View.INVISIBLE
            }

            (card.cards.size == 2) -> binding.Card3.visibility = View.INVISIBLE
        }
    }

    /**
     * Called once, from flashCardsObserver, after flashCardList is filled. It wires every control,
     * selects the first card and child, and applies the saved text size.
     */
    private fun setupListeners() {
        mTopSheetBehavior = TopSheetBehavior.from(binding.SheetRL)
        binding.FlashCardNumsArea.setOnClickListener {
            // toggles the sheet between collapsed (4) and expanded (3)
            mTopSheetBehavior.setState(
                when (mTopSheetBehavior.getState()) {
                    TopSheetBehavior.STATE_COLLAPSED -> TopSheetBehavior.STATE_EXPANDED
                    else -> TopSheetBehavior.STATE_COLLAPSED
                }
            )
        }
        binding.BottomNavNextCardBtn.setOnClickListener { changeChildCard(true) }
        binding.BottomNavPrevCardBtn.setOnClickListener { changeChildCard(false) }
        binding.NextFlashCardBtn.setOnClickListener { changeFlashCard(true) }
        binding.PrevFlashCardBtn.setOnClickListener { changeFlashCard(false) }
        binding.BottomNavFlipCard.setOnClickListener {
            // The flag flips before the rotation, and the button stays disabled until
            // updateCardContent runs at the rotation's end, so a second tap cannot start another
            // rotation halfway through.
            isCardFlipped = !isCardFlipped
            SyncUtils.setViewEnabled(binding.BottomNavFlipCard, false, 0.5F)
            val anim = AnimationUtils.loadAnimation(mActivity, R.anim.card_rotate_back)
            anim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    updateCardContent()
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
            binding.Card1.startAnimation(anim)
        }
        binding.VoiceSeekBar.setOnSeekBarChangeListener(seekBarListener)

        // Starts on the first card and its first sorted child. If that child list is empty,
        // chosenChildCard stays unset, and refreshCardView then reads it.
        if (flashCardList.isNotEmpty()) {
            binding.AllCardNum.text = (flashCardList.size).toString()
            chosenParentFlashCard = flashCardList.first().flashCard
            val childList = flashCardList.first().cards
            if (childList.isNotEmpty()) chosenChildCard = childList.sortedWith(CardOrderComparator()).first()
            else Log.d("FlashCardFragment", "Car List of FlashCard With Index 0 Is Empty")
            lessonViewModel.updateSeenCount(chosenParentFlashCard)
            refreshCardView()
            binding.MarkBtn.setOnClickListener {
                val newState = !chosenParentFlashCard.marked
                // The local mark and the button change only when the activity reports that the
                // update worked.
                if (mActivity.updateMarkedCard(chosenParentFlashCard, newState)) {
                    chosenParentFlashCard.marked = newState
                    binding.MarkBtn.isSelected = newState
                }
            }

        } else {
            Log.d("FlashCardFragment", "FlashCards List Is Empty")
        }

        // The empty click listeners make these views take the taps, so taps do not fall through to
        // the views beneath them.
        binding.SheetRL.setOnClickListener { }
        binding.BottomNav.setOnClickListener { }
        updateTextSize()
    }

    /**
     * Returning true means the press was handled. An open sheet is only closed; course mode
     * finishes the activity; lesson mode returns false so the press goes on.
     */
    override fun onBackPressed(): Boolean {
        if(closeSheetIfOpen()) return true
        if (hasCourseId) {
            mActivity.finish()
            return true
        }
        return false
    }

    /** True If Sheet State Was Open (3)
     * And Close It (4)
     *
     * False If It Was Already Close
     */
    fun closeSheetIfOpen() : Boolean {
        // Returns false until setupListeners has created the behavior, so it can be called before
        // the cards arrive.
        if(::mTopSheetBehavior.isInitialized && mTopSheetBehavior.getState() == TopSheetBehavior.STATE_EXPANDED){
            mTopSheetBehavior.setState(TopSheetBehavior.STATE_COLLAPSED)
            return true
        }
        return false
    }

    /**
     * Resumes the same player when the tapped url's file part matches currentVoiceFile and the
     * player has not reached its end. Otherwise it builds a new player that starts once
     * preparation ends.
     */
    private fun startPlayback(clickedButton: ImageView, voiceUrl: String) {
        isVoicePlaying = true

        mediaPlayer?.let {
            Log.d("FlashCardFragment", "startPlay: Player not null")
            // For the url "/v/word.mp3" this takes "word.mp3", matching what pausePlayback stored.
            val newFilePath = voiceUrl.substring(voiceUrl.lastIndexOf("/") + 1)
            if (currentVoiceFile == newFilePath) {
                if (it.getCurrentPosition() < it.getDuration()) {
                    Log.d("FlashCardFragment", "startPlay: Resume Mode")
                    // Seeks to the position the last progress tick saved, then restarts the
                    // progress loop and shows the pause icon.
                    it.seekTo(playbackPosition)
                    binding.VoiceSeekBar.visibility = View.VISIBLE
                    updateProgress()
                    it.start()
                    setVoiceButtonState(clickedButton, 1)
                    return
                }
            }
        }

        // prepare a new player for the voice
        playbackPosition = 0
        binding.VoiceSeekBar.progress = 0
        // The old player is released before it is replaced.
        mediaPlayer?.release()
        mediaPlayer = MediaPlayer().apply {
            setOnCompletionListener {
                stopPlayback()
            }
            setOnErrorListener(this@FlashCardFragment)
            try {
                // Plays the cached file when the media cache has the voice, and otherwise the url
                // on the media server.
                setDataSource(voiceSource(voiceUrl))
                setOnPreparedListener {
                    // The seek bar's range is the voice's duration, so progress and seeks use the
                    // player's positions directly. Starting one voice disables the other voice
                    // button.
                    binding.VoiceSeekBar.max = duration
                    updateProgress()
                    start()
                    setVoiceButtonState(clickedButton, 1)
                    if (clickedButton.id == R.id.VoiceLeftBtn) binding.VoiceRightBtn.isEnabled =
                        false
                    else binding.VoiceLeftBtn.isEnabled = false
                }
                // Preparation runs in the background; playback and the seek bar setup happen only
                // in the prepared listener.
                prepareAsync()
            } catch (illegalArgument: IllegalArgumentException) {
                illegalArgument.printStackTrace()
                isVoicePlaying = false
            } catch (illegalState: IllegalStateException) {
                illegalState.printStackTrace()
                isVoicePlaying = false
            } catch (ioException: IOException) {
                ioException.printStackTrace()
                isVoicePlaying = false
            }
        }
    }

    // pauses the voice and keeps its file name so the same voice can be resumed
    private fun pausePlayback(voiceUrl: String) {
        // Stores which voice was paused, so a later tap on the same url resumes from
        // playbackPosition instead of starting over.
        currentVoiceFile = voiceUrl.substring(voiceUrl.lastIndexOf("/") + 1)
        mediaPlayer?.apply {
            if (isPlaying) {
                pause()
            }
        }
        if (!chosenChildCard.pronunciationVoiceUrl.isNullOrEmpty()) {
            binding.VoiceLeftBtn.isEnabled = true
            binding.VoiceLeftBtn.alpha = 1.0F
        }
        if (!chosenChildCard.exampleVoiceUrl.isNullOrEmpty()) {
            binding.VoiceRightBtn.isEnabled = true
            binding.VoiceRightBtn.alpha = 1.0F
        }
        // Both buttons go back to the play icon, and the progress loop stops, keeping the saved
        // position.
        setVoiceButtonState(binding.VoiceRightBtn, 0)
        setVoiceButtonState(binding.VoiceLeftBtn, 0)
        binding.VoiceSeekBar.visibility = View.INVISIBLE
        handler.removeCallbacks(playbackRunnable)
        isVoicePlaying = false
    }

    /**
     * Unlike a pause, this clears the resume state, so the next tap always prepares a new player.
     * stop and reset run only when the player is playing.
     */
    fun stopPlayback() {
        Log.d("FlashCardFragment", "stopPlay: here")
        mediaPlayer?.apply {
            if (isPlaying) {
                stop()
                reset()
            }
        }
        playbackPosition = 0
        currentVoiceFile = null
        if (!chosenChildCard.pronunciationVoiceUrl.isNullOrEmpty()) {
            binding.VoiceLeftBtn.isEnabled = true
            binding.VoiceLeftBtn.alpha = 1.0F
        }
        if (!chosenChildCard.exampleVoiceUrl.isNullOrEmpty()) {
            binding.VoiceRightBtn.isEnabled = true
            binding.VoiceRightBtn.alpha = 1.0F
        }
        setVoiceButtonState(binding.VoiceRightBtn, 0)
        setVoiceButtonState(binding.VoiceLeftBtn, 0)
        binding.VoiceSeekBar.visibility = View.INVISIBLE
        handler.removeCallbacks(playbackRunnable)
        binding.VoiceSeekBar.progress = 0
        isVoicePlaying = false
    }

    private val seekBarListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seek: SeekBar, progress: Int, fromUser: Boolean) {
            // Only drags by the user seek the player; the progress set by updateProgress does not
            // seek back.
            if (fromUser) mediaPlayer?.seekTo(progress)
        }

        override fun onStartTrackingTouch(seek: SeekBar) {}

        override fun onStopTrackingTouch(seek: SeekBar) {}

    }
    /**
     * Created without a looper argument, so it posts to the looper of the thread that constructs
     * the screen.
     */
    private val handler = Handler()
    private val playbackRunnable = Runnable {
        updateProgress()
    }

    /**
     * Copies the player's position to the seek bar and to playbackPosition, then reposts itself
     * every 10 ms. The loop ends only when pausePlayback, stopPlayback or onDestroy removes the
     * callback. It needs a non-null mediaPlayer.
     */
    fun updateProgress() {
        handler.removeCallbacks(playbackRunnable)
        binding.VoiceSeekBar.progress = mediaPlayer!!.currentPosition
        playbackPosition = mediaPlayer!!.currentPosition
        handler.postDelayed(playbackRunnable, 10)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The progress loop is removed before the player is released, so it does not read the
        // player afterwards.
        handler.removeCallbacks(playbackRunnable)
        mediaPlayer?.apply {
            if (isPlaying) stop()
            reset()
            release()
        }
        mediaPlayer = null
    }

    override fun onDetach() {
        super.onDetach()
        Log.d("FlashCardFragment", "Detached")
        mediaPlayer?.apply {
            if (isPlaying) stop()
            reset()
            release()
        }
        mediaPlayer = null
        // Removing the listener here matches its registration in onViewCreated.
        downloadManager.listeners.remove(this)
    }

    /**
     * Applies the flash card text size saved in [storage]
     */

    private fun updateTextSize() {
        // A missing or empty preference falls back to Level2. A stored name that is not a
        // TextSizeLevel makes valueOf throw an IllegalArgumentException.
        val savedSize = storage.sharedPreferences.getString("flashCardTxtSizePref", null)
        val textSize = TextSizeLevel.valueOf(
            if (savedSize.isNullOrEmpty()) TextSizeLevel.Level2.name else savedSize
        )

        with(binding) {
            // Both web views take their default font size from the chosen level's integer
            // resource.
            Card1TopTxt.settings.defaultFontSize = resources.getInteger(textSize.resId)
            Card1BottomTxt.settings.defaultFontSize = resources.getInteger(textSize.resId)

            // The back title uses a fixed sp size per level: 10, 12 or 14.
            val value = when (textSize) {
                TextSizeLevel.Level1 -> 10F
                TextSizeLevel.Level2 -> 12F
                TextSizeLevel.Level3 -> 14F
            }
            Card1BackTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, value)
        }


    }

    override fun onDownloadProgressUpdated(downloadInfo: DownloadRequest.Info) {
        if (downloadInfo.state != DownloadStatus.RUNNING) {
            Log.d("FlashCardFragment", "onDownloadProgressUpdated: $downloadInfo")
        }
        // Events that arrive before a child card is chosen are ignored.
        if (!this::chosenChildCard.isInitialized) return
        // A download counts as a voice of the current child only when the media server prefix plus
        // that voice's path equals the download url; voices of other children change nothing.
        val downloadedLeftVoice =
            (chosenChildCard.pronunciationVoiceUrl != null && "https://media.example${chosenChildCard.pronunciationVoiceUrl}" == downloadInfo.url)
        val downloadedRightVoice =
            (chosenChildCard.exampleVoiceUrl != null && "https://media.example${chosenChildCard.exampleVoiceUrl}" == downloadInfo.url)

        TaskRunner.run(Runnable {
            // Success shows the play icon, a running download shows the determinate progress bar,
            // and any other state shows the indeterminate one. When both urls match, only the
            // right button changes.
            when (downloadInfo.state) {
                DownloadStatus.SUCCESS -> {
                    if (downloadedRightVoice) setVoiceButtonState(binding.VoiceRightBtn, 0)
                    else if (downloadedLeftVoice) setVoiceButtonState(binding.VoiceLeftBtn, 0)
                }

                DownloadStatus.RUNNING -> {
                    if (downloadedRightVoice) setVoiceButtonState(binding.VoiceRightBtn, 3)
                    else if (downloadedLeftVoice) setVoiceButtonState(binding.VoiceLeftBtn, 3)
                }

                else -> {
                    if (downloadedRightVoice) setVoiceButtonState(binding.VoiceRightBtn, 2)
                    else if (downloadedLeftVoice) setVoiceButtonState(binding.VoiceLeftBtn, 2)
                }
            }
        })
    }

    /**
     * @param modeType a type of mode that handle buttons elements.
     *  mode 0: hide the progress bar and show Play icon
     *  mode 1: hide the progress bar and show Pause icon
     *  mode 2: hide the play button and show progress bar indeterminately
     *  mode 3: hide the play button and show progress bar determinately
     *  else:   do nothing
     */
    fun setVoiceButtonState(clickedButton: ImageView, modeType: Int) {
        // The left button gets the left progress bar; any other button gets the right one.
        val progressBar = when (clickedButton.id) {
            R.id.VoiceLeftBtn -> binding.VoiceLeftBtnProgress
            else -> binding.VoiceRightBtnProgress // default
        }

        // the button is hidden while its progress bar is shown
        val isPlayBtnVisible = if (modeType == 2 || modeType == 3) View.INVISIBLE else View.VISIBLE
        // Any mode other than 0 to 3 only makes the button visible and leaves its progress bar as
        // it was.
        clickedButton.visibility = isPlayBtnVisible

        fun hideProgressBar() {
            progressBar.visibility = View.GONE
        }

        when (modeType) {
            0 -> {
                hideProgressBar()
                clickedButton.visibility = View.VISIBLE
                clickedButton.setImageResource(R.drawable.ic_volume_white)
            }

            1 -> {
                hideProgressBar()
                clickedButton.visibility = View.VISIBLE
                clickedButton.setImageResource(R.drawable.ic_pause_white)
            }

            2 -> {
                clickedButton.visibility = View.INVISIBLE
                progressBar.apply {
                    visibility = View.VISIBLE
                    isIndeterminate = true
                }
            }

            3 -> {
                clickedButton.visibility = View.INVISIBLE
                progressBar.apply {
                    visibility = View.VISIBLE
                    isIndeterminate = false
                }
            }
        }
    }

    /**
     * Shows a message for unsupported or unknown media errors; returns false
     * so the player goes on with its own error handling.
     */
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        // Only the unsupported and unknown error codes show a toast. Returning false makes
        // MediaPlayer call its completion listener, which here is stopPlayback.
        val messageId = when (what) {
            MediaPlayer.MEDIA_ERROR_UNSUPPORTED -> R.string.PlayerMediaNotSupported
            MediaPlayer.MEDIA_ERROR_UNKNOWN -> R.string.PlayerMediaCorrupted
            else -> return false
        }
        Toast.makeText(mActivity, resources.getString(messageId), Toast.LENGTH_SHORT).show()
        return false
    }


}
