/*
 * Runs a support chat screen: messages sit in the messages list, which a ChatAdapter shows in a
 * vertical RecyclerView. A socket.io connection is opened in onCreate with the chat token as its
 * query, and outgoing text, image and voice messages go out as a JSON string on the "message"
 * event. Voice playback runs from togglePlayback through startPlaying, asynchronous preparation
 * and onPrepared into a handler loop that moves the tracked SeekBar. playingId, isPlaying, seekBar
 * and playIcon together describe the one item being played. onCreate must run before anything else
 * touches binding, adapter or socket, and onDestroy detaches the socket listeners and frees the
 * player.
 */
package app.velroria.Velroria.view

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.util.Base64
import android.util.Base64OutputStream
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import app.velroria.Velroria.model.PaginationModel
import app.velroria.Velroria.model.ChatReceiveModel
import app.velroria.Velroria.viewModel.SupportViewModel
import app.velroria.Velroria.R
import app.support.ChatCategory
import models.FileFormat
import app.velroria.adapter.ChatAdapter
import app.velroria.downloadmanager.DownloadListener
import app.velroria.adapter.ObserverWrapper
import app.velroria.listeners.BaseActivity
import app.velroria.listeners.ActivityInjector
import app.velroria.listeners.ChatActivityRunnable
import app.velroria.listeners.ChatObserver
import app.velroria.listeners.ChatSocketListener
import app.velroria.listeners.ChatDisconnectListener
import app.velroria.listeners.ChatInputWatcher
import app.velroria.listeners.CountdownTimerCallback
import app.velroria.listeners.MultiplePermissionsCallback
import app.velroria.listeners.MediaCompletionListener
import app.velroria.listeners.MediaErrorListener
import common.ClickListener
import app.velroria.listeners.CategoryFetchTask
import app.velroria.databinding.ChatActivityBinding
import io.socket.client.Socket
import io.socket.client.IO
import websocket.SocketTask
import threading.BackgroundTasks

import com.karumi.dexter.Dexter

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import common.ServerOverride

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.net.URISyntaxException
import java.util.ArrayList
import java.util.Timer

import org.json.JSONObject

/**
 * Acts as the click listener for the photo, microphone and send buttons, and as the
 * OnPreparedListener of every MediaPlayer that startPlaying creates.
 */
class ChatActivity : ActivityInjector(5), View.OnClickListener, DownloadListener, MediaPlayer.OnPreparedListener {

    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ChatActivityBinding

    /**
     * Set from the "chatType" extra; every send path reads its name with !!, so it must be
     * non-null before any message is emitted.
     */
    @JvmField
    var supportType: ChatCategory? = null

    /**
     * Created in onCreate; every emit uses a safe call, so with no socket nothing is sent, yet the
     * input is still cleared.
     */
    @JvmField
    var socket: Socket? = null

    /**
     * The player for the voice item being prepared or played; startPlaying replaces it, and
     * onPrepared compares incoming players against it by identity.
     */
    var mediaPlayer: MediaPlayer? = null

    @JvmField
    var mediaRecorder: MediaRecorder? = null
    @JvmField
    var voiceTimer: CountdownTimerCallback? = null

    /**
     * The item views bound to the current playback; they stay referenced after stopPlaying so that
     * its reset reaches them.
     */
    var seekBar: SeekBar? = null
    var playIcon: ImageView? = null

    /**
     * Becomes true only in onPrepared, so while a player is still preparing, togglePlayback treats
     * nothing as playing.
     */
    var isPlaying = false

    @JvmField
    var voiceMinutes = NO_VALUE

    lateinit var adapter: ChatAdapter

    @JvmField
    var voiceSeconds = NO_VALUE

    @JvmField
    var paginationModel: PaginationModel? = null

    /**
     * True while messages[0] is a placeholder item; removePendingItem depends on this before
     * removing index 0.
     */
    var hasPendingItem = false

    /**
     * Registered in onCreate, because registerForActivityResult must be called before the activity
     * reaches the STARTED state.
     */
    lateinit var requestPermissionLauncher: ActivityResultLauncher<String>

    val viewModel: SupportViewModel by viewModels()

    /**
     * The same list instance is handed to ChatAdapter, so changes here appear after a notify call.
     */
    @JvmField
    val messages: ArrayList<ChatReceiveModel?> = ArrayList()

    var chatToken: String = ""

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity.
     */
    val handler = Handler()
    /**
     * Posted 50 ms ahead by startProgressUpdates; stopPlaying and onDestroy remove it so it stops
     * touching a released player.
     */
    val progressRunnable = ChatActivityRunnable(this, 0)

    /**
     * -100 means no item is playing; togglePlayback compares it with the tapped item's id.
     */
    var playingId = -100
    @JvmField
    var recordingIndex = -1

    @JvmField
    var voicePath: String = ""

    // a failed messages page is reported with a toast
    @JvmField
    var showErrorToast = true

    /**
     * Passed to setItemViewCacheSize, so up to 200 off-screen item views are kept without
     * rebinding.
     */
    val itemCacheSize: Int = 200

    val messagesObserver = ChatObserver(this, 0)
    val loadingObserver = ChatObserver(this, 1)
    val sendObserver = ChatObserver(this, 2)
    val errorObserver = ChatObserver(this, 3)

    /**
     * Held as fields because socket.off in onDestroy only detaches the same listener instances
     * that socket.on registered.
     */
    val onConnect = ChatSocketListener(this, 0)
    val onConnectError = ChatSocketListener(this, 1)
    val onDisconnect = ChatDisconnectListener()
    val onMessages = ChatSocketListener(this, 2)

    companion object {
        const val NO_VALUE = 0
    }

    // the messages page has arrived: the loading item at the top goes
    fun stopLoading() = removePendingItem()

    /**
     * The flag is cleared before removal, so a repeated call does nothing and never removes a real
     * message at index 0.
     */
    fun removePendingItem() {
        if (hasPendingItem) {
            hasPendingItem = false
            messages.removeAt(0)
            adapter.notifyDataSetChanged()
        }

    }

    @Suppress("DEPRECATION")
    fun openImagePicker() {
        val imagePicker = Intent(this, ImagePickerActivity::class.java).apply {
            putExtra("lock_aspect_ratio", true)
            putExtra("aspect_ratio_x", 1)
            putExtra("aspect_ratio_Y", 1)
        }

        // Request code 100 is the one onActivityResult checks before reading the picked image.
        startActivityForResult(
            imagePicker, 100
        )
    }

    // a voice message's play button (VoiceMessageClickListener)
    fun playVoice(path: String, seekBar: SeekBar, button: ImageView, position: Int) = togglePlayback(path, seekBar, button, position)

    /**
     * Example: while id 3 plays, tapping id 3 stops it, and tapping id 5 stops 3 and then starts 5
     * with item 5's views. If id 3 is still preparing, isPlaying is false, so any tap takes the
     * last branch.
     */
    fun togglePlayback(url: String, vMSeekBar: SeekBar, vMVoiceControlIcon: ImageView, id: Int) {
        if (isPlaying && playingId == id) {
            stopPlaying()
        } else if (isPlaying && playingId != id) {
            stopPlaying()
            playingId = id
            seekBar = vMSeekBar
            playIcon = vMVoiceControlIcon
            // The url argument is a path appended to a fixed host prefix before it is logged and
            // played.
            Log.e("ChatActivity", "https://media.example${url}")
            startPlaying("https://media.example${url}")
        } else if (!isPlaying) {
            playingId = id
            seekBar = vMSeekBar
            playIcon = vMVoiceControlIcon
            Log.e("ChatActivity", "https://media.example${url}")
            startPlaying("https://media.example${url}")
        }
    }

    /**
     * The send button is disabled first; clearing the text may then fire the attached
     * ChatInputWatcher.
     */
    fun clearInput() {
        setSendButtonEnabled(false)
        binding.CHAInsertTextArea.text.clear()
    }

    fun setSendButtonEnabled(enable: Boolean) {
        binding.CHASend.isEnabled = enable
        // A disabled button is dimmed to half opacity; enabled, it is fully opaque.
        val alpha = if (enable) 1.0f else 0.5f
        binding.CHASend.alpha = alpha
    }

    /**
     * NO_WRAP keeps the Base64 image on one line. The text and voice fields go out empty, and mode
     * "image" marks which field carries the content.
     */
    fun sendImage(imageBytes: ByteArray) {
        val messageData = mapOf(
            "clientId" to "lkjashdjklasd",
            "mode" to "image",
            "category" to supportType?.name!!,
            "isAdmin" to false,
            "image" to Base64.encodeToString(imageBytes, Base64.NO_WRAP),
            "message" to "",
            "voice" to ""
        )
        // The payload is emitted as a serialised JSON string, not as a JSONObject.
        socket?.emit(
            "message",
            JSONObject(messageData).toString()
        )
        clearInput()
    }

    fun setSendVoiceEnabled(enable: Boolean) {
        binding.CHASendVoice.isEnabled = enable
        val alpha = if (enable) 1.0f else 0.5f
        binding.CHASendVoice.alpha = alpha
    }

    /**
     * Each call builds a fresh player, and its listeners are attached before prepareAsync so that
     * onPrepared and completion reach this activity.
     */
    fun startPlaying(url: String) {
        seekBar?.progress = 0
        val mediaPlayers = MediaPlayer()

        mediaPlayers.setOnCompletionListener(MediaCompletionListener(this, 0))
        mediaPlayers.setOnErrorListener(MediaErrorListener())
        try {
            mediaPlayers.setDataSource(ServerOverride.rewrite(url))
            mediaPlayers.setOnPreparedListener(this)
            mediaPlayers.prepareAsync()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // onPrepared is delivered later on the main looper, so by then this field already holds
        // the new player for the identity check.
        mediaPlayer = mediaPlayers
    }

    /**
     * Clears all playback state and returns the old item's seek bar and icon to their idle look;
     * the player itself is stopped and released only when it reports isPlaying.
     */
    fun stopPlaying() {
        mediaPlayer?.let {
            if (it.isPlaying) {
                it.stop()
                it.reset()
                it.release()
            }
        }
        mediaPlayer = null
        playingId = -100
        isPlaying = false
        handler.removeCallbacks(progressRunnable)
        seekBar?.progress = 0
        playIcon?.setImageResource(R.drawable.play_btn)

        Log.e("ChatActivity", "Stop Playing")
    }

    /**
     * Removing any pending callback before reposting keeps a single progress chain. The !!
     * requires a current player, which onPrepared guarantees.
     */
    fun startProgressUpdates() {
        handler.removeCallbacks(progressRunnable)
        seekBar?.progress = mediaPlayer!!.currentPosition
        handler.postDelayed(progressRunnable, 50)
    }

    fun playVoice(view: View?) {
    }

    /**
     * Returns the controls to their pre-recording layout, clears recording state and restores the
     * timer placeholder; sendVoice calls it after every attempt.
     */
    fun deleteVoice(view: View?) {
        binding.CHAMainControllerArea.visibility = View.VISIBLE
        binding.CHARecorderControllerArea.visibility = View.GONE
        // the controller areas as they were before the recording (the microphone, hidden by MultiplePermissionsCallback)
        binding.CHAMicrophone.visibility = View.VISIBLE
        binding.CHADeleteVoice.visibility = View.GONE
        recordingIndex = -1
        voiceMinutes = NO_VALUE
        voiceSeconds = NO_VALUE
        voicePath = ""
        binding.CHAVoiceTimer.text = resources.getString(R.string.TimerPlaceholder)
    }

    /**
     * Streams the recorded file in 8192-byte chunks through a Base64OutputStream. Unlike
     * sendImage, DEFAULT flags insert line breaks into the encoding.
     */
    @Throws(IOException::class)
    fun sendVoice(view: View?) {
        Log.e("ChatActivity", voicePath)
        val file = File(voicePath)
        if (file.exists()) {

            val fileInputStream = FileInputStream(voicePath)
            val bufferSize = 8192
            val buffer = ByteArray(bufferSize)

            val outputStream = ByteArrayOutputStream()

            val base64OutputStream = Base64OutputStream(outputStream, Base64.DEFAULT)

            try {
                var bytesRead: Int
                while (fileInputStream.read(buffer).also { bytesRead = it } != -1) {
                    base64OutputStream.write(buffer, 0, bytesRead)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            // Closing flushes the encoder's final bytes and padding; toString before close would
            // cut off the tail of the audio.
            base64OutputStream.close()
            fileInputStream.close()

            // Base64 output is plain ASCII, so the default charset conversion keeps it intact.
            val base64Audio = outputStream.toString()

            val  messageData = mapOf(
                "clientId" to "lkjashdjklasd",
                "mode" to "voice",
                "category" to supportType?.name!!,
                "isAdmin" to false,
                "image" to "",
                "message" to "",
                "voice" to base64Audio,
            )

            socket?.emit(
                "message",
                JSONObject(messageData).toString()
            )
            // Both branches clear the input and reset the recorder UI, so a missing file still
            // returns the screen to its normal state.
            clearInput()
            deleteVoice(null)
        } else {
            clearInput()
            deleteVoice(null)
        }
    }

    /**
     * Swaps the stop button for delete and enables voice sending. MediaRecorder.stop throws a
     * RuntimeException when no audio was captured, and nulling the field keeps later calls from
     * touching a released recorder.
     */
    fun stopRecord(view: View?) {
        setSendVoiceEnabled(true)
        binding.CHAStopRecord.visibility = View.GONE
        binding.CHADeleteVoice.visibility = View.VISIBLE
        voiceTimer?.cancel()
        mediaRecorder?.apply {
            stop()
            release()
        }
        mediaRecorder = null
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for request code 100 with RESULT_OK are handled; any other result is
        // ignored.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // The picker returns the image as a Uri under the "path" extra.
                    val uri: Uri? = data.getParcelableExtra("path")
                    if (uri != null) {
                        try {
                            val bitmap = MediaStore.Images.Media.getBitmap(contentResolver, uri)
                            val outputStream = ByteArrayOutputStream()
                            // JPEG at quality 100, which sendImage then Base64-encodes.
                            bitmap.compress(
                                            Bitmap.CompressFormat.JPEG,
                                            100,
                                            outputStream
                            )
                            val imageBytes = outputStream.toByteArray()
                            sendImage(imageBytes)
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    @Deprecated("For Android 13 and above")
    override fun onBackPressed() {
        socket?.run {
            // The socket is handed to SocketTask with argument 1 on BackgroundTasks; finish then
            // leads to onDestroy.
            BackgroundTasks.run(SocketTask(this, 1))
        }
        socket?.run {
            BackgroundTasks.run(SocketTask(this, 1))
        }
        finish()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            binding.CHAPhoto.id -> {
                // From API 33 gallery access needs READ_MEDIA_IMAGES; older versions use
                // READ_EXTERNAL_STORAGE.
                val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    android.Manifest.permission.READ_MEDIA_IMAGES
                } else {
                    android.Manifest.permission.READ_EXTERNAL_STORAGE
                }
                if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
                   openImagePicker()
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    requestPermissionLauncher.launch(permission)
                } else {
                    // Code for older API levels
                    ActivityCompat.requestPermissions(
                        this, arrayOf(permission), 1
                    )
                }
            }
            binding.CHAMicrophone.id -> {
                // Dexter checks RECORD_AUDIO and passes the result to MultiplePermissionsCallback.
                Dexter.withActivity(this)
                    .withPermissions(android.Manifest.permission.RECORD_AUDIO)
                    .withListener(MultiplePermissionsCallback(this, 1)).check()
            }
            binding.CHASend.id -> {
                Log.e("ChatActivity",binding.CHAInsertTextArea.text.toString())
                val option = FileFormat.pdf
                // Text mode puts the typed text in "message" and leaves the image and voice fields
                // empty.
                val messageData = mapOf(
                    "clientId" to "lkjashdjklasd",
                    "mode" to "text",
                    "category" to supportType?.name!!,
                    "isAdmin" to false,
                    "image" to "",
                    "message" to "${binding.CHAInsertTextArea.text.toString()}",
                    "voice" to ""
                )
                socket?.emit(
                    "message",
                    JSONObject(messageData).toString()
                )
                clearInput()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = layoutInflater
        binding = ChatActivityBinding.inflate(inflater)
        setContentView(binding.root)
        // Observers are tied to this activity's lifecycle, so LiveData delivers to them only while
        // it is at least started.
        viewModel.loading.observe(this, messagesObserver)
        viewModel.tickets.observe(this, loadingObserver)
        viewModel.chatMessages.observe(this, sendObserver)
        viewModel.ticketStatus.observe(this, errorObserver)
        viewModel.pagination.observe(this, ObserverWrapper({ paginationModel = it as PaginationModel? }, 1))
        val chatCategory = intent.getStringExtra("chatType")
        val chatToken = intent.getStringExtra("chatToken")
        val chatFromAuth = intent.getBooleanExtra("chatFromAuth", false)
        // valueOf throws IllegalArgumentException if the extra does not name a ChatCategory
        // constant.
        if (chatCategory != null) supportType = ChatCategory.valueOf(chatCategory)
        if (chatToken != null) this.chatToken = chatToken
        requestPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            }
        binding.CHAPhoto.setOnClickListener(this)
        binding.CHAMicrophone.setOnClickListener(this)
        binding.CHASend.setOnClickListener(this)
        binding.CHAHeaderLay.headerChatBackBtn.setOnClickListener(ClickListener(this, 2))
        val _grid_lay_manager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.CHAContentRv.layoutManager = _grid_lay_manager
        // The adapter receives the activity as well as the shared messages list.
        adapter = ChatAdapter(messages, this)
        binding.CHAContentRv.setItemViewCacheSize(itemCacheSize)
        binding.CHAContentRv.adapter = adapter
        supportType?.let { category ->
            // Header title and icon follow the category's position in the enum
            val (title, icon) = when (category.ordinal) {
                0 -> resources.getString(R.string.onlineBtnTitle) to R.attr.ic_support1_img
                1 -> resources.getString(R.string.criticsBtnTitle) to R.attr.ic_support2_img
                2 -> resources.getString(R.string.lessonQuestionsBtnTitle) to R.attr.ic_support3_img
                else -> return@let
            }
            binding.CHAHeaderLay.headerChatTxt1.text = title
            // The icon is a theme attribute, so it goes through resolveThemeResourceId before
            // setImageResource.
            binding.CHAHeaderLay.headerChatIcon.setImageResource(resolveThemeResourceId(icon))
        }
        // Send starts disabled; the text watcher added next receives the binding.
        setSendButtonEnabled(false)
        val watcher = ChatInputWatcher(this, binding)
        binding.CHAInsertTextArea.addTextChangedListener(watcher)
        try {
            // The token goes in the connection query, only the websocket transport is allowed, and
            // the timeout is 10000 ms.
            val options = IO.Options ().apply {
                query = "token=${this@ChatActivity.chatToken}"
                transports = arrayOf("websocket")
                timeout = 10000L
            }
            IO.socket(ServerOverride.rewrite("https://chat.example"), options).let {socket ->
                this.socket = socket
                // SocketTask runs with argument 0 on BackgroundTasks, and the event listeners are
                // attached to the same socket.
                BackgroundTasks.run(SocketTask(socket, 0))
                socket.on("connect",onConnect)
                socket.on("connect_error",onConnectError)
                socket.on("disconnect",onDisconnect)
                socket.on("messages",onMessages)
                // CategoryFetchTask runs once, 2000 ms later, on the Timer's own thread.
                Timer().schedule(CategoryFetchTask(this, 1),2_000)
            }
        } catch (e: URISyntaxException) {
            // A malformed server URI is rethrown unchecked, so onCreate fails rather than leaving
            // socket null.
            throw RuntimeException(e)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        socket?.let { socket ->
            socket.off("connect",onConnect)
            socket.off("connect_error",onConnectError)
            socket.off("disconnect",onDisconnect)
            socket.off("messages",onMessages)
            // After the listeners are detached, the socket is handed to SocketTask with argument
            // 1.
            BackgroundTasks.run(SocketTask(socket, 1))
            BackgroundTasks.run(SocketTask(socket, 1))
        }
        handler.removeCallbacks(progressRunnable)
        // Unlike stopPlaying, reset and release happen here whether or not the player is playing.
        mediaPlayer?.let {
            if (it.isPlaying) it.stop()
            it.reset()
            it.release()
        }
        mediaPlayer = null
    }

    override fun onPrepared(mediaPlayer: MediaPlayer?) {
        // a voice tapped before this one was prepared: its player has been replaced
        if (mediaPlayer !== this.mediaPlayer) {
            mediaPlayer?.release()
            return
        }
        // The duration is in milliseconds, the same unit as currentPosition, which
        // startProgressUpdates writes into the bar.
        seekBar?.let { seekBar ->
            this.mediaPlayer?.let { seekBar.max = it.duration }
        }
        this.mediaPlayer?.start()
        startProgressUpdates()
        playIcon?.setImageResource(R.drawable.pause_btn)
        // Set only after start, so togglePlayback sees this item as playing from here on.
        isPlaying = true
    }
}
