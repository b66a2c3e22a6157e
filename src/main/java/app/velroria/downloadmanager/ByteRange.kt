package app.velroria.downloadmanager

// Bytes downloaded so far (start) of a file of end bytes.
data class ByteRange(val start: Long, val end: Long) {
    val downloaded: Long get() = start

    val total: Long get() = end

    fun progressPercent(): Int = if (end <= 0L) 0 else (start * 100 / end).toInt()
}
