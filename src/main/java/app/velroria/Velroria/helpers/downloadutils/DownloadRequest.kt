/*
 * Info carries one download's id, URL, temp file name, state, progress text, media type and
 * notification id as a Parcelable, so it can travel in intents and bundles. The parcel format is
 * written by hand, so writeToParcel and createFromParcel must list the fields in the same order
 * and with matching types.
 */
package app.velroria.Velroria.helpers.downloadutils

import android.os.Parcel
import android.os.Parcelable
import app.velroria.downloadmanager.DownloadStatus

class DownloadRequest {
    data class Info(
        val id: Long = 0,
        val url: String = "",
        var tempName: String = "",
        var state: DownloadStatus = DownloadStatus.PENDING,
        var progress: String = "",
        val mediaType: String = "",
        var notificationId: Int = 0
    ) : Parcelable
    {
        // written by hand in the way LessonModel is, as the build has no Parcelize plugin
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeLong(id)
            out.writeString(url)
            out.writeString(tempName)
            // The state is stored by its enum name. On reading, valueOf throws if that name
            // matches no DownloadStatus constant.
            out.writeString(state.name)
            out.writeString(progress)
            out.writeString(mediaType)
            out.writeInt(notificationId)
        }

        class Creator : Parcelable.Creator<Info> {
            /**
             * Fields are read back in exactly the order they were written. The non-null assertions
             * hold because every string is written from a non-null property.
             */
            override fun createFromParcel(parcel: Parcel): Info = Info(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                DownloadStatus.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )

            override fun newArray(size: Int): Array<Info?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Info> = Creator()
        }
    }
}
