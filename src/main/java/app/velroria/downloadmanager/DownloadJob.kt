/*
 * Streams one HTTP response body into a temporary file in the cache directory and reports the copy
 * as DownloadEvents on the given collector. The offset to resume from is read from info.progress,
 * so a restarted download appends to the same temporary file. When the body ends, the file is
 * renamed to the task's target file. Cancellation ends as a paused failure, and any other
 * exception ends as a failed one.
 */
package app.velroria.downloadmanager

import android.util.Log
import app.velroria.Velroria.helpers.downloadutils.DownloadRequest.Info
import okhttp3.ResponseBody
import kotlinx.coroutines.flow.FlowCollector
import java.io.File
import java.io.FileOutputStream
import java.io.PrintWriter
import java.io.StringWriter
import java.util.concurrent.CancellationException

class DownloadJob(
    private val info: Info,
    private val task: DownloadTask,
    private val body: ResponseBody,
) {
    suspend operator fun invoke(collector: FlowCollector<DownloadEvent>) {
        // progress holds two comma-separated longs, e.g. "1024,4096" gives start 1024 and total
        // 4096. This parsing sits outside the try, so a malformed value reaches the caller.
        val (start, total) = info.progress.split(",").let {
            it[0].toLong() to it[1].toLong()
        }
        collector.emit(ProgressEvent(ByteRange(start, total)))

        try {
            // A name longer than 100 characters is replaced by a fixed one. The result is only
            // used as the prefix of a new temporary file.
            val (_, fileName) = task.context to if (task.pending.fileName.length > 100) {
                "file-name-too-long"
            } else {
                task.pending.fileName
            }

            var tmpFile = File(task.context.cacheDir, info.tempName)
            // If no name is recorded or the file has vanished, a new temporary file is created and
            // its name is upserted so that a later resume finds it.
            if (info.tempName.isEmpty() || tmpFile.exists().not()) {
                Log.e(task.tag, "tempFile is empty or not exists!")
                // A failure here is only logged; the download continues with the current file
                try {
                    val tempFile = File.createTempFile(fileName, null, task.context.cacheDir)
                    tmpFile = tempFile
                    info.tempName = tempFile.name
                    task.repository.upsert(info)
                } catch (e: Exception) {
                    Log.e(task.tag, e.message.toString())
                }
            }

            body.byteStream().buffered().use { input ->
                input.skip(start)
                FileOutputStream(tmpFile, start > 0).use { out ->
                    val length = body.contentLength()
                    val buf = ByteArray(8192)
                    var bytesDownloaded = start
                    var read = input.read(buf)
                    while (read >= 0) {
                        out.write(buf, 0, read)
                        bytesDownloaded += read
                        read = input.read(buf)
                        collector.emit(ProgressEvent(ByteRange(bytesDownloaded, length)))

                    }
                }
            }

            tmpFile.renameTo(DownloadTask.targetFile(task, task.context, task.pending.fileName, task.pending.name))
            collector.emit(CompletedEvent)
        } catch (e: CancellationException) {
            Log.d(task.tag, "CancellationException :" + e.message)
            collector.emit(FailedEvent(DownloadStatus.PAUSED))
        } catch (e: Exception) {
            val sw = StringWriter()
            e.printStackTrace(PrintWriter(sw, true))
            val stackTrace = sw.toString()
            Log.d(task.tag, "Exception :" + stackTrace)

            collector.emit(FailedEvent(DownloadStatus.FAILED))
        }
    }
}
