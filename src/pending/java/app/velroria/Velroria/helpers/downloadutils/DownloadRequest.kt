package app.velroria.Velroria.helpers.downloadutils

import android.os.Parcelable
import downloadmanager.DownloadStatus
import kotlinx.parcelize.Parcelize

class DownloadRequest {
    @Parcelize
    data class Info(
        val id: Long = 0,
        val url: String = "",
        var tempName: String = "",
        var state: DownloadStatus = DownloadStatus.PENDING,
        var progress: String = "",
        val mediaType: String = "",
        var notificationId: Int = 0
    ) : Parcelable
}
