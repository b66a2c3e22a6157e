package downloadmanager

import java.util.Locale

// A byte count as DownloadView shows it: B, KB or MB.
object ByteFormatter {

    /**
     * 1023 gives "1023 B" and 1536 gives "1.5 KB". Locale.US keeps the decimal point a dot.
     */
    fun format(bytes: Long): String = when {
        bytes < 1024L -> "$bytes B"
        bytes < 1024L * 1024L -> String.format(Locale.US, "%.1f KB", bytes / 1024f)
        else -> String.format(Locale.US, "%.1f MB", bytes / (1024f * 1024f))
    }
}
