package cache

import android.content.Context
import android.graphics.Bitmap
import app.support.MediaType
import java.io.File

// The media files that the download queue has finished: a folder per media type under the app's
// files, the file named as the last part of its path (where DownloadTask.targetFile puts them).
object MediaCache {
    @JvmStatic
    fun getCachedFile(context: Context, path: String?, type: MediaType): File =
        File(File(context.filesDir, type.name), path.orEmpty().substringAfterLast('/'))

    @JvmStatic
    fun isCached(context: Context, path: String?, type: MediaType): Boolean =
        !path.isNullOrEmpty() && getCachedFile(context, path, type).isFile

    // the names the home screen's play button uses (common.ClickListener)
    fun isMediaDownloaded(context: Context, path: String?, type: MediaType): Boolean = isCached(context, path, type)

    fun getMediaFile(context: Context, path: String?, type: MediaType): File = getCachedFile(context, path, type)

    // a video's frame, kept as the image of its path (common.VideoFrameLoader)
    @JvmStatic
    fun store(context: Context, bitmap: Bitmap?, path: String?) {
        val file = getCachedFile(context, path, MediaType.Image)
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap?.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }
}

// the forms the lesson list's intro video click uses (DispatchClickListener)
fun Context.isCached(path: String?, type: MediaType): Boolean = MediaCache.isCached(this, path, type)

fun Context.getFile(path: String?, type: MediaType): File = MediaCache.getCachedFile(this, path, type)
