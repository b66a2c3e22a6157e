/*
 * Plays a child exercise's media, either a video through ExoPlayer or a voice track through
 * MediaPlayer, behind one set of play/pause, skip and seek bar controls, and highlights the text
 * part that matches the playback time. Exercise data arrives from ChildExerciseViewModel through
 * the observers registered in onViewCreated, and the next and previous buttons step through the
 * exercises list by asking the view model to load another one. mediaType decides which player the
 * shared controls drive, and the saved positions let a paused player resume where it stopped.
 * While media plays, a Handler loop runs updateProgress, which moves the seek bar, finds the
 * current part and calls highlightCurrentPart. onCreate must read the arguments before
 * onViewCreated runs, because the host activity and the owner id come from them.
 */
package app.velroria.listeners

import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.velroria.Velroria.R
import app.velroria.adapter.ChildExercisePartAdapter
import app.velroria.adapter.ChildExercisePartListener
import app.velroria.adapter.ChildExerciseSelectListener
import app.velroria.Velroria.databinding.FragmentChildExerciseBinding
import app.velroria.Velroria.helpers.TopSheetBehavior
import app.velroria.Velroria.helpers.downloadutils.DownloadRequest
import app.velroria.Velroria.model.exercise.ChildExerciseModel
import app.velroria.Velroria.model.exercise.ChildExercisePart
import app.velroria.Velroria.view.MainActivity
import app.velroria.Velroria.view.lesson.LessonActivity
import app.velroria.Velroria.viewModel.ChildExerciseViewModel
import app.velroria.Velroria.viewModel.ShareViewModel
import app.velroria.downloadmanager.DownloadListener
import app.velroria.downloadmanager.DownloadManager
import app.velroria.downloadmanager.DownloadStatus
import common.ClickListener
import common.MediaDownloadCoroutine
import app.flashcard.ui.ErrorListener
import app.support.MediaType
import navigation.FragmentType
import app.support.SheetOffsetCallback
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import cache.MediaCache
import common.ServerOverride
import network.NetworkUtils

class ChildExerciseFragment : HiltBaseFragment(), View.OnClickListener, ChildExerciseSelectListener,
    ChildExercisePartListener, DownloadListener {
    @JvmField val tag = ChildExerciseFragment::class.java.name

    @JvmField val logTag = tag

    /**
     * Exercises the next and previous buttons step through; onClick dereferences this with !!, so
     * it must be set before either button is tapped.
     */
    @JvmField
    var exercises: List<ChildExerciseModel>? = null
    var exercise: ChildExerciseModel? = null
    /**
     * Position in exercises of the exercise now shown; onClick keeps it between 0 and the last
     * index before loading a neighbour.
     */
    @JvmField
    var exerciseIndex = DEFAULT_INDEX
    // the exercise picked in the top sheet's list (ChildExerciseAdapter)
    @JvmField var selectedChildIndex = DEFAULT_INDEX
    lateinit var childExerciseOwnerId: String
    lateinit var mActivity: BaseActivity
    var mainAppId: String? = null
    /**
     * Parts of the current exercise; updateProgress walks them to find the one matching the
     * playback time.
     */
    var parts: List<ChildExercisePart>? = null
    /**
     * Chooses which player the shared controls, the progress loop and the highlight act on.
     */
    var mediaType: MediaMode = MediaMode.None
    var mediaPlayer: MediaPlayer? = null
    @JvmField
    var exoPlayer: ExoPlayer? = null
    var selectedIndex: Int = -1
    /**
     * Index in parts of the text part reached by the video, or -1 when none is reached yet.
     */
    @JvmField
    var videoPartIndex: Int = -1
    /**
     * Same as videoPartIndex, for the voice track; releaseVoice resets it to -1.
     */
    @JvmField
    var voicePartIndex: Int = -1
    /**
     * Last index passed to the adapter, kept so the same part is not re-highlighted and
     * re-scrolled on every tick.
     */
    var highlightedPart: Int = -1
    /**
     * Video position in milliseconds, saved on pause and on each tick so playVideo can seek back
     * to it.
     */
    var videoPosition: Long = 0
    @JvmField
    var voicePosition: Int = 0
    /**
     * While true, onClick ignores every tap, so a second tap cannot start a second load or player.
     */
    private var isLoading: Boolean = false
    /**
     * Only when this is true does the play button toggle the voice player or let the skip buttons
     * seek it; otherwise a tap on an existing player releases it.
     */
    @JvmField
    var voiceReady: Boolean = false
    lateinit var mLayoutManager: LinearLayoutManager
    /**
     * Handler() with no looper binds to the thread that builds the fragment, so the progress
     * runnable runs on that thread.
     */
    @JvmField
    val handler = Handler()
    lateinit var binding: FragmentChildExerciseBinding
    /**
     * A single runnable instance, so removeCallbacks(progressUpdater) can cancel the pending tick
     * before a new one is posted.
     */
    @JvmField
    val progressUpdater = Runnable { updateProgress() }
    val exerciseViewModel: ChildExerciseViewModel by viewModels()
    val shareViewModel: ShareViewModel by activityViewModels()
    val stateObserver = ExerciseStateObserver(this, 0)
    val playerListener = PlayerEventListener(this)
    val preparedListener = MediaPreparedHandler(this, 2)
    val errorListener = ErrorListener(this, 1)
    val completionListener = MediaCompletionListener(this, 1)
    val loadingObserver = ExerciseStateObserver(this, 1)
    val errorObserver = ExerciseStateObserver(this, 2)
    lateinit var mTopSheetBehavior: TopSheetBehavior
    lateinit var downloadManager: DownloadManager

    companion object {
        const val DEFAULT_INDEX = 0
        /**
         * Values of the childExerciseOwnerType argument, copied into
         * exerciseViewModel.exerciseIndex; 1 means the host is LessonActivity and 2 means
         * MainActivity.
         */
        private const val LESSON_EXERCISE = 1
        private const val LESSON_EXERCISE_FROM_MAIN = 2
    }

    /**
     * Returns true when the back press is consumed here. An expanded sheet is collapsed first, so
     * one back press never both closes the sheet and leaves the screen.
     */
    override fun onBackPressed(): Boolean {
        if (collapseSheetIfExpanded()) {
            return true
        }

        // HANDLE SPECIAL CASE FROM BOOK FRAGMENT
        if (exerciseViewModel.exerciseIndex == LESSON_EXERCISE_FROM_MAIN){
            // Opened from the main app with a parent id, back replaces this screen with
            // BooksFragment for that parent; without an id it falls through and returns false.
            val parentId = mainAppId
            if (parentId != null) {
                val activity = this.mActivity as MainActivity
                val fragment = BooksFragment()
                val args = Bundle().apply {
                    putString("bookParentId", parentId)
                    putBoolean("bookFragIsBackedFromExercise", true)
                }
                fragment.arguments = args
                activity.replaceFragment(fragment, FragmentType.Books)
                return true
            }
        }

        // HANDLE SHARE CASE
        if (exerciseViewModel.exerciseIndex == LESSON_EXERCISE) {
            // Still returns false, so the host performs its normal back handling after the shared
            // flag is set.
            shareViewModel.shared = true
        }

        return false
    }

    // an exercise was picked in the top sheet's list (ChildExerciseAdapter's ItemClickListener loads it)
    fun onChildExerciseSelected() {
        // The adapter has already asked for the exercise to load, so this only syncs the index,
        // shows placeholders until the new media arrives and closes the list.
        exerciseIndex = selectedChildIndex
        showPlaceholders()
        collapseSheetIfExpanded()
    }

    /**
     * Returns true only when the sheet was expanded and is now collapsing, which onBackPressed
     * uses to consume the press.
     */
    fun collapseSheetIfExpanded(): Boolean {
        val state = mTopSheetBehavior.state
        if (state == TopSheetBehavior.STATE_EXPANDED) {
            mTopSheetBehavior.setState(TopSheetBehavior.STATE_COLLAPSED)
            return true
        }
        return false
    }

    fun setupControls() {
        binding.playersSeekBar.setOnTouchListener(TouchConsumer(2))
        binding.playersSeekBar.setOnSeekBarChangeListener(SeekBarListener(this, 2))
    }

    /**
     * Saves the current position so playVoice can seek back to it, and stops the progress loop so
     * the seek bar stops moving.
     */
    fun pauseVoice() {
        mediaPlayer?.let {
            it.pause()
            handler.removeCallbacks(progressUpdater)
            binding.playPauseBtn.setImageResource(R.drawable.ic_play)
            voicePosition = it.currentPosition
        }
    }

    /**
     * Pausing through playWhenReady keeps the player and its buffer; only stopPlayback releases
     * it.
     */
    fun pauseVideo() {
        exoPlayer?.let {
            it.playWhenReady = false
            handler.removeCallbacks(progressUpdater)
            videoPosition = it.currentPosition
            binding.playPauseBtn.setImageResource(R.drawable.ic_play)
        }
    }

    /**
     * A first call builds an ExoPlayer for the exercise's video; later calls on an existing player
     * toggle between pause and resume from videoPosition.
     */
    fun playVideo() {
        // Replaces the play icon with a spinner and disables the button until loading is cleared.
        setLoading(true)

        binding.staticTopVideoPlaceholder.visibility = View.GONE
        binding.staticTopVideoPlayBtn.visibility = View.GONE

        val playIfNotPlaying = {
            if (exoPlayer?.isPlaying == true) {
                pauseVideo()
            } else {
                exoPlayer?.apply {
                    seekTo(videoPosition)
                    prepare()
                    playWhenReady = true
                }
            }
        }

        // Reusing the existing player avoids building a second one over the same view.
        if (exoPlayer != null) {
            playIfNotPlaying()
            return
        }

        // A cached copy of the video is preferred; without a cache entry the rewritten network
        // address is streamed, and with no network at all the method gives the play button back,
        // shows a toast and returns before any player is built.
        val mediaItem = exercise?.videoUrl.let {
            var videoUrl = ServerOverride.rewrite("https://media.example" + it)
            if (MediaCache.isCached(mActivity, it, MediaType.Video)) {
                videoUrl = MediaCache.getCachedFile(mActivity, it, MediaType.Video).path
                Log.d(tag, "media exist: $videoUrl")
            } else if (!NetworkUtils.isNetworkAvailable(mActivity)) {
                binding.staticTopVideoPlayBtn.visibility = View.VISIBLE
                setLoading(false)
                binding.playPauseBtn.setImageResource(R.drawable.ic_play)
                Toast.makeText(mActivity, getString(R.string.NetworkNotAvailable), Toast.LENGTH_SHORT).show()
                return
            }
            MediaItem.Builder().setUri(videoUrl).setMimeType("video").build()
        }

        // Anything still held in exoPlayer is released before the new instance replaces it.
        exoPlayer?.release()
        exoPlayer = ExoPlayer.Builder(mActivity).build().apply {
                playWhenReady = true
                setMediaItem(mediaItem)
                addListener(playerListener)
                seekTo(currentMediaItemIndex, 0L)
                prepare()
                playWhenReady = true
        }

        binding.staticTopVideoVideoView.player = exoPlayer

        // HIDE FORWARD BUTTON IN VIDEO MODE
        if (mediaType != MediaMode.Video) {
            binding.staticTopVideoVideoView.setShowFastForwardButton(true)
        } else {
            binding.staticTopVideoVideoView.setShowFastForwardButton(false)
        }

        // HIDE BACKWARD BUTTON IN VIDEO MODE
        binding.staticTopVideoVideoView.setShowRewindButton(mediaType != MediaMode.Video)

        // The fullscreen icon lives inside the player view's own layout, so it is found by id and
        // may be absent, hence the safe call.
        binding.staticTopVideoVideoView.findViewById<ImageButton>(
            R.id.exo_fullscreen_icon)
            ?.setOnClickListener(FragmentClickListener(this, 0))
    }

    /**
     * Hands the image to any app that views image types through an ACTION_VIEW intent.
     */
    fun openImage(url: String) {
        Intent().apply {
            action = Intent.ACTION_VIEW
            setDataAndType(Uri.parse(url),"image/*")
            mActivity.startActivity(this)
        }
    }

    fun showPlaceholders() {
        binding.staticTopVideoPlaceholder
            .setImageResource(R.drawable.video_place_holder)
        binding.staticTopImage.setImageResource(R.drawable.video_place_holder)
    }

    /**
     * Unlike pauseVideo, this releases the player and resets videoPosition to 0, so the next
     * playVideo builds a new player that starts from the beginning.
     */
    fun stopPlayback() {
        binding.staticTopVideoPlayBtn.visibility = View.VISIBLE
        binding.staticTopVideoPlaceholder.visibility = View.VISIBLE
        binding.staticTopVideoPlaceholder.visibility = View.VISIBLE
        exoPlayer?.playWhenReady = false
        exoPlayer?.let { binding.playPauseBtn.setImageResource(R.drawable.ic_play) }
        binding.playersSeekBar.progress = 0
        exoPlayer?.release()
        exoPlayer = null
        videoPosition = 0
    }

    /**
     * Does nothing until a voice player exists. Resumes from voicePosition and starts the progress
     * loop after 200 ms.
     */
    fun playVoice() {
        mediaPlayer?.let {
            it.seekTo(voicePosition)
            it.start()
            handler.postDelayed(progressUpdater, 200L)
            binding.playPauseBtn.setImageResource(R.drawable.ic_pause)
        }
    }

    /**
     * The button is disabled while loading, and isLoading also blocks onClick. Clearing loading
     * does not restore an icon, so callers set the play or pause icon themselves.
     */
    fun setLoading(loading: Boolean) {
        if (loading) {
            binding.playPauseBtn.setImageResource(R.drawable.transparent)
        }
        binding.playPauseBtn.isEnabled = !loading
        binding.playPauseProgressBar.visibility = if (loading) View.VISIBLE else View.GONE
        isLoading = loading
    }

    /**
     * Resets every voice field so the next play tap prepares a new player from the start.
     */
    fun releaseVoice() {
        mediaPlayer?.let {
            it.release()

            voicePartIndex = -1
            binding.playersSeekBar.progress = 0
            voicePosition = 0
            mediaPlayer = null
            voiceReady = false

            binding.playPauseBtn.setImageResource(R.drawable.ic_play)
        }
    }

    /**
     * Picks the part index for the active mode; in any other mode there is nothing to highlight.
     */
    fun highlightCurrentPart() {
        val newSelectedPosition = when (mediaType) {
            MediaMode.Voice -> voicePartIndex
            MediaMode.Video -> videoPartIndex
            else -> return
        }

        val partAdapter = binding.partsRv.adapter as ChildExercisePartAdapter
        val noNewSelectedPosition = newSelectedPosition == -1
        val newPositionIsSelected = highlightedPart == newSelectedPosition
        // Skips work when the adapter is not ready, no part is reached yet (-1), or the part is
        // already highlighted, so the list is not redrawn on every 10 ms tick.
        if (!partAdapter.isReady || noNewSelectedPosition || newPositionIsSelected) {
            return
        }

        highlightedPart = newSelectedPosition

        partAdapter.selectedPosition = newSelectedPosition
        partAdapter.notifyDataSetChanged()

        // Smoothly scrolls the list so the newly highlighted part comes into view.
        val smoothScroller = SheetOffsetCallback(mActivity)
        smoothScroller.targetPosition = newSelectedPosition
        mLayoutManager.startSmoothScroll(smoothScroller)
    }

    /**
     * Cancels any pending tick first so only one loop runs, then copies the player's position to
     * the seek bar and the saved position, reposts itself every 10 ms and finds the current part.
     */
    fun updateProgress() {
        handler.removeCallbacks(progressUpdater)

        when (mediaType) {
            MediaMode.Video -> {
                exoPlayer?.let {
                    binding.playersSeekBar.progress = it.currentPosition.toInt()
                    videoPosition = it.currentPosition
                }
            }
            else -> {
                mediaPlayer?.let {
                    binding.playersSeekBar.progress = it.currentPosition
                    voicePosition = it.currentPosition
                }
            }
        }

        handler.postDelayed(progressUpdater, 10L)

        when (mediaType) {
            MediaMode.Video -> {
                // Walks parts from the end back to the start and keeps the first text part whose
                // partTime, taken as seconds, is at or before the position in milliseconds.
                // Example: text parts at 0, 5 and 12 with the video at 8000 ms; 12000 is past
                // 8000, 5000 is not, so videoPartIndex becomes 1.
                val partsListIterator = (parts ?: return).listIterator(parts!!.size)
                val duration = exoPlayer?.currentPosition ?: 0L
                videoPartIndex = -1
                while (partsListIterator.hasPrevious()) {
                    val part = partsListIterator.previous()
                    val time = part.partTime
                    if (time != null && part.type == "text" && 1000 * time.toFloat() <= duration) {
                        // After previous(), nextIndex() is the index of the part just returned.
                        videoPartIndex = partsListIterator.nextIndex()
                        break
                    }
                }
            }
            MediaMode.Voice -> {
                // Same search for the voice track; leaves voicePartIndex at -1 when no text part
                // has started yet.
                val mediaPlayer = mediaPlayer ?: return
                val partsListIterator = (parts ?: return).listIterator(parts!!.size)
                val duration = mediaPlayer.currentPosition
                voicePartIndex = -1
                while (partsListIterator.hasPrevious()) {
                    val part = partsListIterator.previous()
                    val time = part.partTime
                    if (time != null && part.type == "text" && 1000 * time.toFloat() <= duration) {
                        voicePartIndex = partsListIterator.nextIndex()
                        break
                    }
                }
            }
            else -> return
        }

        highlightCurrentPart()
    }

    // MAKE SURE ARGUMENTS SPECIFIED WHEN CREATING FRAGMENT
    override fun onCreate(savedInstanceState: Bundle?) {
        // Without arguments, childExerciseOwnerId and mActivity stay unset and later access to
        // them throws; a host of the wrong type makes the cast throw.
        super.onCreate(savedInstanceState)
        arguments?.let {
            // IF IT IS 1, IT MEANS FRAGMENT IS CALLED FROM LESSON ACTIVITY, NOT FROM MAIN ACTIVITY
            val exerciseIndex = it.getInt("childExerciseOwnerType", LESSON_EXERCISE)
            exerciseViewModel.exerciseIndex = exerciseIndex

            mActivity = if (exerciseIndex == LESSON_EXERCISE) {
                activity as LessonActivity
            } else {
                activity as MainActivity
            }

            // Missing ids fall back to an empty string, which is then used for every load.
            childExerciseOwnerId = it.getString("childExerciseOwnerId", "")
            it.getString("childExerciseOwnerTitle", "")
            it.getInt("childExerciseOwnerNum", 0).toString()

            mainAppId = it.getString("childExerciseMainAppId")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        // Inflated with no parent and not attached; the fragment manager attaches the returned
        // root.
        binding = FragmentChildExerciseBinding.bind(
            layoutInflater.inflate(R.layout.fragment_child_exercise, null, false))
        return binding.root
    }

    /**
     * Stops the progress loop, frees both players and unregisters from the download manager so no
     * callback reaches this fragment after it is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        Log.d(tag, "onDestroy Activity")
        handler.removeCallbacks(progressUpdater)
        mediaPlayer?.release()
        mediaPlayer = null
        exoPlayer?.release()
        exoPlayer = null
        downloadManager.listeners.remove(this)
    }

    override fun onClick(view: View?) {
        // Every tap on the shared controls is dropped while media or an exercise is loading.
        if (isLoading) return

        when(view?.id) {
            binding.nextExerciseBtn.id -> {
                exercises!!.let {
                    // At the last exercise the tap is ignored; otherwise the index is raised
                    // before the id is read, so the next exercise loads.
                    if (exerciseIndex >= it.size -1) return
                    showPlaceholders()
                    exerciseViewModel
                        .loadChildExercise(childExerciseOwnerId, it[++exerciseIndex].exerciseId)
                }
            }

            binding.prevExerciseBtn.id -> {
                // At the first exercise the tap is ignored; otherwise the index is lowered before
                // the id is read.
                if (exerciseIndex <= 0) return
                showPlaceholders()
                exerciseViewModel
                    .loadChildExercise(childExerciseOwnerId, exercises!![--exerciseIndex].exerciseId)
            }

            binding.skipForwardBtn.id -> {
                when (mediaType) {
                    MediaMode.Video -> {
                        exoPlayer?.let {
                            // Skips 15 s only when at least 1 s would remain. Example: at 30000 ms
                            // of 50000 ms, 46000 < 50000, so it seeks to 45000; with 45000 ms
                            // total the tap is ignored.
                            if (it.currentPosition + 15000 + 1000 < it.duration) {
                                videoPosition = it.currentPosition + 15000
                                it.seekTo(videoPosition)
                            }
                        }
                    }
                    MediaMode.Voice -> {
                        mediaPlayer?.let {
                            if (voiceReady && it.currentPosition + 15000 + 1000 < it.duration) {
                                voicePosition = it.currentPosition + 15000
                                it.seekTo(voicePosition)
                            }
                        }
                    }
                    else -> {}
                }
            }

            binding.skipBackwardBtn.id -> {
                when (mediaType) {
                    MediaMode.Video -> {
                        exoPlayer?.let {
                            // Skips back 15 s only when more than 1 s would remain before it.
                            // Example: at 20000 ms, 4000 > 0, so it seeks to 5000; at 16000 ms the
                            // tap is ignored.
                            if (it.currentPosition - 15000 - 1000 > 0) {
                                videoPosition = it.currentPosition - 15000
                                it.seekTo(videoPosition)
                            }
                        }
                    }
                    MediaMode.Voice -> {
                        mediaPlayer?.let {
                            if (voiceReady && it.currentPosition - 15000 - 1000 > 0) {
                                voicePosition = it.currentPosition - 15000
                                it.seekTo(voicePosition)
                            }
                        }
                    }
                    else -> {}
                }
            }

            binding.playPauseBtn.id -> {
                when (mediaType) {
                    MediaMode.Video -> {
                        val isPlaying = exoPlayer?.isPlaying ?: false
                        if (isPlaying) {
                            pauseVideo()
                        } else {
                            playVideo()
                        }
                    }
                    MediaMode.Voice -> {
                        val playerHasBeenInitialized = mediaPlayer != null
                        // A player that exists but is not ready is released, so a second tap
                        // during a stuck or failed prepare starts over on the tap after.
                        if (playerHasBeenInitialized) {
                            if (!voiceReady) {
                                releaseVoice()
                            } else {
                                val isPlaying = mediaPlayer?.isPlaying ?: false
                                if (isPlaying) {
                                    pauseVoice()
                                } else {
                                    playVoice()
                                }
                            }
                            return
                        }

                        // From here a new voice player is built; the button stays disabled until
                        // loading is cleared.
                        setLoading(true)

                        val voicePath = exercise?.voiceUrl ?: return
                        var voiceUrl = "https://media.example" + voicePath
                        // A cached file is played when present; otherwise the track streams from
                        // the network while a background download on the IO dispatcher stores it
                        // for later plays.
                        if (MediaCache.isCached(mActivity, voicePath, MediaType.Music)) {
                            voiceUrl = MediaCache.getCachedFile(mActivity, voicePath, MediaType.Music).path
                        } else {
                            if (!NetworkUtils.isNetworkAvailable(mActivity)) {
                                setLoading(false)
                                binding.playPauseBtn.setImageResource(R.drawable.ic_play)
                                Toast.makeText(mActivity,
                                    getString(R.string.NetworkNotAvailable), Toast.LENGTH_SHORT)
                                    .show()
                                return
                            }
                            val manager = downloadManager
                            val title = exercise?.title.toString()
                            CoroutineScope(Dispatchers.IO).launch {
                                (MediaDownloadCoroutine(title, MediaType.Music,
                                    voiceUrl, manager, null) as suspend CoroutineScope.() -> Unit).invoke(this)
                            }
                        }

                        // Prepared asynchronously, and readiness is reported to preparedListener.
                        // The player is stored even when setting the source fails, so the next tap
                        // finds it not ready and releases it.
                        MediaPlayer().apply {
                            setOnCompletionListener(completionListener)
                            setOnErrorListener(errorListener)
                            // a voice that cannot be set gives the play button back, as when there is no network
                            try {
                                setDataSource(voiceUrl)
                                setOnPreparedListener(preparedListener)
                                prepareAsync()
                            } catch (e: IllegalArgumentException) {
                                e.printStackTrace()
                                setLoading(false)
                                binding.playPauseBtn.setImageResource(R.drawable.ic_play)
                            } catch (e: IllegalStateException) {
                                e.printStackTrace()
                                setLoading(false)
                                binding.playPauseBtn.setImageResource(R.drawable.ic_play)
                            } catch (e: IOException) {
                                e.printStackTrace()
                                setLoading(false)
                                binding.playPauseBtn.setImageResource(R.drawable.ic_play)
                            }
                        }.also { mediaPlayer = it }
                    }
                    else -> binding.bottomNavMediaControllers.visibility = View.GONE
                }

                return
            }

        }
    }


    /**
     * Wires the view-model observers and click listeners, hides the media controls until an
     * exercise arrives, then starts loading the owner's exercises off the main thread.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewModel = exerciseViewModel

        viewModel.loading.observe(viewLifecycleOwner, loadingObserver)
        viewModel.exercise.observe(viewLifecycleOwner, stateObserver)
        viewModel.exerciseError.observe(viewLifecycleOwner, errorObserver)

        // The top sheet behavior must exist before any back press, because onBackPressed reads its
        // state.
        mTopSheetBehavior = TopSheetBehavior.from(binding.sheetParent)
        binding.sheetParent.setOnClickListener(FragmentClickListener(this, 1))
        binding.staticTopVideoPlayBtn.setOnClickListener(FragmentClickListener(this, 2))
        binding.translateBtn.setOnClickListener(ClickListener(binding, 3))
        binding.nextExerciseBtn.setOnClickListener(this)
        binding.prevExerciseBtn.setOnClickListener(this)
        binding.skipForwardBtn.setOnClickListener(this)
        binding.skipBackwardBtn.setOnClickListener(this)
        binding.playPauseBtn.setOnClickListener(this)
        binding.headerExerciseName.setOnClickListener(FragmentClickListener(this, 3))

        // HEADER BUTTON (FOR MAIN APP)
        if (exerciseViewModel.exerciseIndex == LESSON_EXERCISE_FROM_MAIN) {
            val activity = this.mActivity as MainActivity
            (activity.getHeader2Layout().backButton as ImageButton)
                .setOnClickListener(FragmentClickListener(this, 4))
        }

        binding.playersSeekBar.setOnTouchListener(TouchConsumer(1))
        binding.bottomNavMediaControllers.visibility = View.GONE
        binding.playersSeekBar.visibility = View.GONE

        val ownerId = childExerciseOwnerId
        // Loading is set before the background load starts, so the loading observer sees it at
        // once.
        viewModel.loading.value = true
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.exerciseModelByOwnerId(ownerId)
        }

        // Registered here and removed in onDestroy, so download progress reaches this fragment
        // only while it exists.
        downloadManager.listeners.add(this)
    }

    /**
     * Logs only updates outside the running state to keep the log short, then posts the update so
     * it is applied on the UI thread.
     */
    override fun onDownloadProgressUpdated(downloadInfo: DownloadRequest.Info) {
        if (downloadInfo.state != DownloadStatus.RUNNING) {
            Log.d(tag, "onDownloadProgressUpdated: $downloadInfo")
        }
        UiThread.post(DownloadProgressTask(this, downloadInfo))
    }
}
