/*
 * Lets a news item pass between Android components through Parcelable: writeToParcel writes the
 * seven strings and then the video flag, and the nested Creator reads them back in the same order.
 */
package app.velroria.Velroria.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NewsModel(
   @SerializedName("_id") val id:String,
   val title: String,
   val description: String?,
   val videoPath: String?,
   val imagePath: String?,
   val order: String,
   val body: String,
   var isVideoMessage: Boolean = false
): Parcelable{

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(title)
        out.writeString(description)
        out.writeString(videoPath)
        out.writeString(imagePath)
        out.writeString(order)
        out.writeString(body)
        // The flag is written as 1 or 0, and createFromParcel treats any nonzero int as true.
        out.writeInt(if (isVideoMessage)1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<NewsModel> {
        /**
         * Reads must follow writeToParcel's order exactly, and the !! calls throw if id, title,
         * order or body come back null.
         */
        override fun createFromParcel(parcel: Parcel): NewsModel {
            return NewsModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<NewsModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewsModel> = Creator()
    }

}
