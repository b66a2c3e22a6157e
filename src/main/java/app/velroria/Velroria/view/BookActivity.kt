/*
 * Shows one session of a book: it loads the session list through BooksViewModel, switches between
 * neighbouring sessions, and plays the session's audio with a MediaPlayer or its video in the
 * layout's video view. Clicks go through onClick, which does nothing while busy is set;
 * setPlayButtonState sets and clears that flag around each media start. The mediaMode field picks
 * which player the seek buttons, play/pause and updateProgress act on, and audioPosition and
 * videoPosition hold the saved positions used on resume. The listener and observer objects are
 * built once per activity and registered in onCreate, startAudio and toggleVideo.
 */
package app.velroria.Velroria.view

import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.View
import android.widget.MediaController

import androidx.activity.viewModels

import app.velroria.Velroria.R
import app.velroria.Velroria.viewModel.BooksViewModel

import comparators.SessionComparator
import databinding.ActivityBookBinding
import app.velroria.listeners.BaseActivity
import app.velroria.listeners.ActivityInjector
import app.velroria.listeners.BookClickListener
import app.velroria.listeners.BookCompletionListener
import app.velroria.listeners.BookErrorListener
import listeners.BookObserver
import app.velroria.listeners.MediaMode
import app.velroria.listeners.MediaPreparedHandler
import listeners.BookLoadingObserver
import relation.BookWithSessions
import relation.SessionWithChildExercise

import java.io.IOException

class BookActivity : ActivityInjector(5), View.OnClickListener {

       lateinit var binding: ActivityBookBinding
       lateinit var bookWithSessions: BookWithSessions
       lateinit var sessionWithChildExercise: SessionWithChildExercise
       /**
        * Position of the current session in the list as sorted by SessionComparator(2); it is read
        * from the "sessionNum" extra and updated by skipSession.
        */
       var sessionIndex: Int = 0
       /**
        * Null until startAudio builds a player, and set back to null by releaseAudio; play/pause
        * in voice mode treats null as "start loading audio".
        */
       var mediaPlayer: MediaPlayer? = null
       var hasVideo = false
       var hasAudio = false
       @JvmField
       var audioPrepared = false
       @JvmField
       var busy = false
       @JvmField
       var audioPosition = 0
       @JvmField
       var videoPosition = 0
       var fullScreen = false
       @JvmField
       var fontScale: Float = 0f
       // the subtitles are shown enlarged (BookClickListener toggles it)
       @JvmField
       var pendingFlag = false
       val booksViewModel: BooksViewModel by viewModels()
       var sessionId: String = ""

    @JvmField
    var showTranslation = true

    @JvmField
    val handler = Handler()
    // Refreshes the seek bar; updateProgress posts it again every 500 ms
    @JvmField
    val progressRunnable = Runnable { updateProgress() }
    @JvmField
    var mediaMode = MediaMode.Voice



    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding =
            ActivityBookBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The observers are registered before loadSessions runs, so they are in place when its
        // results are posted.
        booksViewModel.loading.observe(this, sessionsObserver)
        booksViewModel.sessions.observe(this, sessionObserver)
        booksViewModel.bookError.observe(this, modeObserver)

        if (intent.hasExtra("sessionId")) {
            // When the extra is present its value must be non-null, because the !! throws on null.
            sessionId = intent.getStringExtra("sessionId")!!
            sessionIndex = intent.getIntExtra("sessionNum", 0)
            val iconColor = resolveThemeData(R.attr.iconColor1)
            binding.header.card.radius = 0f
            binding.header.title.visibility = View.GONE
            binding.header.header2Icon.visibility = View.VISIBLE
            binding.header.header2Icon.setImageResource(R.drawable.ic_library_unselected)
            binding.header.header2Icon.setColorFilter(iconColor)
            binding.header.backButton.setOnClickListener(BookClickListener(this, 0))

            booksViewModel.loadSessions(sessionId)
        }

        for (button in listOf(binding.nextSession, binding.prevSession, binding.nextSec, binding.prevSec, binding.playPause)) {
            button.setOnClickListener(this)
        }

        // Converts the text size from pixels to sp; for example, 48 px at a scaled density of 3
        // gives 16.
        val stp = binding.sessionEnTxt.textSize / resources.displayMetrics.scaledDensity
        fontScale = stp
    }

    override fun onDestroy() {
        super.onDestroy()

        // Removes the pending progress refresh, so updateProgress does not run and repost itself
        // after the views are gone.
        handler.removeCallbacks(progressRunnable)

        mediaPlayer?.release()
    }

    /**
     * These are property initializers, so they run when the activity is constructed, before
     * onCreate uses them.
     */
    val sessionsObserver = BookLoadingObserver(0)
    val sessionObserver = BookObserver(this, 0)
    val modeObserver = BookObserver(this, 1)
    val videoPreparedListener = MediaPreparedHandler(this, 0)
    val videoErrorListener = BookErrorListener(this, 0)
    val videoCompletionListener = BookCompletionListener(this, 0)
    val audioPreparedListener = MediaPreparedHandler(this, 1)
    val audioErrorListener = BookErrorListener(this, 1)
    val audioCompletionListener = BookCompletionListener(this, 1)


    /**
     * Precondition: bookWithSessions must already be assigned, otherwise reading it throws. The
     * method finds the current sessionId in the sorted list and loads its neighbour. At either end
     * no neighbour exists and nothing is loaded; for example, with 4 sessions and the current one
     * at index 3, asking for the next one loads nothing.
     */
    fun skipSession(next: Boolean) {
        val sessions = bookWithSessions.sessions.sortedWith(SessionComparator(2))
        for (i in 0 until sessions.size) {
            if (sessions[i].id == sessionId) {
                val target = if (next && i < sessions.size - 1) {
                    i + 1
                } else if (!next && i > 0) {
                    i - 1
                } else {
                    continue
                }
                sessionIndex = target
                booksViewModel.loadSessions(sessions[sessionIndex].id)
            }
        }
    }

    /**
     * Clears the translation text, shows or hides its view, and picks one of two line spacings for
     * the English text to match.
     */
    fun setShowTranslation(show: Boolean) {
        showTranslation = show
        binding.sessionFaTxt.setText("")
        binding.sessionFaTxt.visibility = if (showTranslation) View.VISIBLE else View.GONE
        val dimen = if (showTranslation) {
            resources.getDimension(R.dimen.translationLineHeightWithFa)
        } else {
            resources.getDimension(R.dimen.translationLineHeightWithoutFa)
        }
        binding.sessionEnTxt.setLineSpacing(dimen, 1F)
        clearSubtitles()
    }


    override fun onBackPressed() {
        finish()
    }

    override fun onClick(v: View?) {

        // Every button is ignored while a media load is in progress.
        if (busy) return

        if (v?.id == binding.nextSession.id) {
            Log.e("BookActivity", "resetVideoPlaceholder: here")
            binding.videoPlaceholder.setImageResource(R.drawable.video_place_holder)
            skipSession(true)
        } else if (v?.id == binding.prevSession.id) {
            Log.e("BookActivity", "resetVideoPlaceholder: here")
            binding.videoPlaceholder.setImageResource(R.drawable.video_place_holder)
            skipSession(false)
        } else if (v?.id == binding.nextSec.id) {
            if (mediaMode == MediaMode.Video) {
                binding.videoView.apply {
                    // Skips forward 15 seconds only when more than 16 seconds remain. At 10000 ms
                    // of 30000, 26000 < 30000, so it seeks to 25000. With a duration of 25000 it
                    // does not move.
                    if (currentPosition + 1000 * 15 + 1000 < duration) {
                        videoPosition = currentPosition + 1000 * 15
                        seekTo(videoPosition)
                    }
                }
            } else {
                val mediaPlayer = mediaPlayer
                mediaPlayer ?: return
                if (audioPrepared) {
                    if (mediaPlayer.currentPosition + 1000 * 15 + 1000 < mediaPlayer.duration) {
                        audioPosition = mediaPlayer.currentPosition + 1000 * 15
                        mediaPlayer.seekTo(audioPosition)
                    }
                }
            }
        } else if (v?.id == binding.prevSec.id) {
            if (mediaMode == MediaMode.Video) {
                binding.videoView.apply {
                    // Skips back only when the position is past 16 seconds. At 20000 ms it seeks
                    // to 5000. At 16000 it stays.
                    if (currentPosition - 1000 * 15 - 1000 > 0) {
                        videoPosition = currentPosition - 1000 * 15
                        seekTo(videoPosition)
                    }
                }

            } else {
                val mediaPlayer = mediaPlayer

                mediaPlayer ?: return
                if (audioPrepared) {
                    if (mediaPlayer.currentPosition - 1000 * 15 - 1000 > 0) {
                        audioPosition = mediaPlayer.currentPosition - 1000 * 15
                        mediaPlayer.seekTo(audioPosition)
                    }
                }

            }
        } else if (v?.id == binding.playPause.id) {

            if (!(hasAudio || hasVideo)) return

            // When the session has video but no audio, play/pause always drives the video.
            if (hasVideo && !hasAudio) {
                mediaMode = MediaMode.Video
            }

            if (mediaMode == MediaMode.Video) {
                if (binding.videoView.isPlaying) {
                    pauseVideo()
                } else {
                    // A saved position greater than zero means the video was already loaded and
                    // paused, so it resumes; otherwise toggleVideo loads it.
                    if (videoPosition > 0) {
                        resumeVideo()
                    } else {
                        toggleVideo()
                    }
                }
            } else {
                Log.e("BookActivity", "Music Mode")

                // With no player yet, the button is put into its loading state (which sets busy)
                // before the asynchronous prepare starts.
                if (mediaPlayer == null) {
                    setPlayButtonState(true)

                    binding.playSound.alpha = .5f

                    startAudio()
                    return
                } else if (!audioPrepared) {
                    releaseAudio()
                    return
                }

                val mediaPlayer = mediaPlayer
                if (mediaPlayer?.isPlaying!!) {
                    if (hasAudio) {
                        mediaPlayer.pause()
                        binding.playPause.setImageResource(R.drawable.ic_play)
                        audioPosition = mediaPlayer.currentPosition
                    }
                } else {
                    if (hasAudio) {
                        // Resumes from the position saved when the audio was paused.
                        mediaPlayer.seekTo(audioPosition)
                        mediaPlayer.start()
                        binding.playPause.setImageResource(R.drawable.ic_pause)
                    }
                }
            }
        }
    }


    /**
     * Precondition: sessionWithChildExercise must be assigned. The player prepares asynchronously,
     * so playback depends on audioPreparedListener. If setDataSource or prepareAsync throws, the
     * button leaves its loading state, but the unprepared player stays in mediaPlayer.
     */
    fun startAudio() {
        val voiceUrl = sessionWithChildExercise.session.voiceUrl
        binding.playSound.alpha = .5f
        binding.playSound.isEnabled = false

        mediaMode = MediaMode.Voice

        mediaPlayer = MediaPlayer().apply {
            setOnCompletionListener(audioCompletionListener)
            setOnErrorListener(audioErrorListener)
            try {
                // The stream address is a fixed host with the session's voiceUrl appended.
                setDataSource("https://app-host.example${voiceUrl}")
                setOnPreparedListener(audioPreparedListener)
                prepareAsync()
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
                setPlayButtonState(false)
                binding.playPause.setImageResource(R.drawable.ic_play)
            } catch (e: IllegalStateException) {
                e.printStackTrace()
                setPlayButtonState(false)
                binding.playPause.setImageResource(R.drawable.ic_play)
            } catch (e: IOException) {
                e.printStackTrace()
                setPlayButtonState(false)
                binding.playPause.setImageResource(R.drawable.ic_play)
            }
        }
    }


    fun toggleVideo() {

        if (busy) return

        // Only one player is active at a time, so the audio player is released before switching to
        // video.
        if (mediaMode == MediaMode.Voice) {
            releaseAudio()
            mediaMode = MediaMode.Video
        }

        binding.videoPlayBtn.visibility = View.GONE
        binding.videoPlaceholder.visibility = View.GONE

        if (binding.videoView.isPlaying) {
            resumeVideo()
        } else {
            // This branch does not call start(). It loads the URI and registers the prepared,
            // error and completion listeners, and busy stays set from setPlayButtonState(true).
            setPlayButtonState(true)
            if (hasVideo) {
                if (!binding.videoView.isPlaying) {
                    Log.d("BookActivity", "Start Video")

                    val videoUrl = sessionWithChildExercise.session.videoUrl
                    val mediaController = MediaController(this)
                    binding.videoView.setMediaController(mediaController)
                    mediaController.visibility = View.GONE
                    binding.videoView.setVideoURI(
                        Uri.parse("https://app-host.example${videoUrl}")
                    )
                    binding.videoView.setOnPreparedListener(videoPreparedListener)

                    binding.videoView.setOnErrorListener(videoErrorListener)

                    binding.videoView.setOnCompletionListener(videoCompletionListener)

                    binding.videoPlaceholder.visibility = View.GONE
                } else {
                    Log.d("BookActivity", "Stop Video")
                    pauseVideo()
                }
            }
        }
    }

    /**
     * Does nothing when the session has no video. It seeks to the saved videoPosition before
     * starting, so playback continues where pauseVideo left it.
     */
    fun resumeVideo() {
        if (!hasVideo) return
        binding.videoView.apply {
            seekTo(videoPosition)
            start()
        }
        binding.playPause.setImageResource(R.drawable.ic_pause)
    }

    /**
     * Does nothing when the session has no audio or no player exists. It re-enables the play-sound
     * control and resets audioPrepared, so the next play tap builds a new player.
     */
    fun releaseAudio() {
        if (!hasAudio) return

        mediaPlayer?.apply {
            binding.playSound.alpha = 1f
            binding.playSound.isEnabled = true

            release()
            mediaPlayer = null
            audioPrepared = false
            binding.playPause.setImageResource(R.drawable.ic_play)
        }
    }

    fun pauseVideo() {
        if (!hasVideo) return
        binding.videoView.pause()
        binding.playPause.setImageResource(R.drawable.ic_play)
        // The position is read after pausing so that resumeVideo and the skip buttons start from
        // the frame shown.
        videoPosition = binding.videoView.currentPosition
    }

    /**
     * Returns to voice mode and shows the placeholder and play button. When the session has video
     * it also stops video playback.
     */
    fun showPlaceholder() {
        binding.videoPlayBtn.visibility = View.VISIBLE
        binding.videoPlaceholder.visibility = View.VISIBLE
        mediaMode = MediaMode.Voice

        if (hasVideo) {
            binding.videoPlaceholder.visibility = View.VISIBLE
            binding.videoView.pause()
            binding.videoView.stopPlayback()
            binding.playPause.setImageResource(R.drawable.ic_play)
        }
    }

    fun updateProgress() {

        // Removing any pending refresh first keeps repeated calls from starting several 500 ms
        // loops at once.
        handler.removeCallbacks(progressRunnable)

        if (mediaMode == MediaMode.Video) {
            val seekPosition = binding.videoView.currentPosition
            binding.playersSeekBar.progress = seekPosition
        } else {
            val mediaPlayer = mediaPlayer

            // In voice mode the seek bar is left unchanged until a player exists.
            if (mediaPlayer != null) binding.playersSeekBar.progress =
                mediaPlayer.currentPosition
        }

        handler.postDelayed(progressRunnable, 500L)
    }

    /**
     * When true, it shows the progress indicator, disables the button and sets busy. When false,
     * it reverses those three, but it does not change the icon, so callers set play or pause
     * themselves.
     */
    fun setPlayButtonState(isPlaying: Boolean) {
        if (isPlaying) {
            binding.playPause.setImageResource(R.drawable.chat_oval)
        }
        binding.playPause.isEnabled = !isPlaying
        binding.playPauseProgress.visibility = if (isPlaying) View.VISIBLE else View.GONE
        busy = isPlaying
    }

    /**
     * The translation view is cleared only while it is shown.
     */
    fun clearSubtitles() {
        val mode = MediaMode.Voice
        val emptySpan = SpannableStringBuilder("")
        val emptyTranslationSpan = SpannableStringBuilder("")
        binding.sessionEnTxt.setText(emptySpan)
        if (showTranslation) binding.sessionFaTxt.setText(emptyTranslationSpan)
    }

}
