/*
 * Carries one lesson between Gson, which fills it from JSON using the `_id` and `course` keys for
 * the two renamed fields, and Android components, through Parcelable. `writeToParcel` writes the
 * fields in a fixed order, and `Creator.createFromParcel` reads them back in exactly that order,
 * so any field added or moved must change in both places. Booleans travel as ints, and each
 * nullable list is written as a presence flag, then a count, then its elements.
 */
package app.velroria.Velroria.model.lesson

import android.os.Parcel
import android.os.Parcelable
import app.velroria.Velroria.model.FlashCard
import app.velroria.Velroria.model.exercise.ParentExercisesModel
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, and
 * keys missing from the JSON leave these defaults in place.
 */
data class LessonModel(
    @SerializedName("_id")
    var id: String = "",
    @SerializedName("course")
    var courseId: String = "",

    var title: String = "",

    var titleEn: String = "",

    var description: String? = null,

    var videoUrl: String? = null,

    var order: Int = 0,
    var priceToman: Int = 0,
    var flashCardsCount: Int = 0,

    var unblocked: Boolean = false,

    var unBlockedVideo: Boolean = false,

    var seen: Boolean = false,

    var haveFlashCard: Boolean = false,

    var haveExtraExercise: Boolean = false,

    var canAddToPopUp: Boolean = false,

    var expireDate: String = "",

    var isFree: Boolean = false,


    var listIndex: Int = 0,

    var flashCards: List<FlashCard>? = null,

    var parentExercises: List<ParentExercisesModel>? = null
) : Parcelable {

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(courseId)
        out.writeString(title)
        out.writeString(titleEn)
        out.writeString(description)
        out.writeString(videoUrl)
        out.writeInt(order)
        out.writeInt(priceToman)
        out.writeInt(flashCardsCount)
        // Each flag becomes 1 or 0, and the reader treats any nonzero int as true.
        out.writeInt(if (unblocked) 1 else 0)
        out.writeInt(if (unBlockedVideo) 1 else 0)
        out.writeInt(if (seen) 1 else 0)
        out.writeInt(if (haveFlashCard) 1 else 0)
        out.writeInt(if (haveExtraExercise) 1 else 0)
        out.writeInt(if (canAddToPopUp) 1 else 0)
        out.writeString(expireDate)
        out.writeInt(if (isFree) 1 else 0)
        out.writeInt(listIndex)

        // A leading 0/1 marks whether the list is present
        if (flashCards == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // For example, three cards write 1, 3, then three values, while a null list writes
            // only 0.
            val size = flashCards!!.size
            out.writeInt(size)
            for (index in 0 until size) {
                // `writeValue` stores a type tag before each element, so the reader can rebuild it
                // without being told the element class.
                out.writeValue(flashCards!![index])
            }
        }

        if (parentExercises == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            val size = parentExercises!!.size
            out.writeInt(size)
            for (index in 0 until size) {
                out.writeValue(parentExercises!![index])
            }
        }
    }


    class Creator : Parcelable.Creator<LessonModel> {

        override fun createFromParcel(parcel: Parcel): LessonModel {
            return LessonModel(
                id = parcel.readString()!!,
                courseId = parcel.readString()!!,
                title = parcel.readString()!!,
                titleEn = parcel.readString()!!,
                description = parcel.readString(),
                videoUrl = parcel.readString(),
                order = parcel.readInt(),
                priceToman = parcel.readInt(),
                flashCardsCount = parcel.readInt(),
                unblocked = parcel.readInt() != 0,
                unBlockedVideo = parcel.readInt() != 0,
                seen = parcel.readInt() != 0,
                haveFlashCard = parcel.readInt() != 0,
                haveExtraExercise = parcel.readInt() != 0,
                canAddToPopUp = parcel.readInt() != 0,
                expireDate = parcel.readString()!!,
                isFree = parcel.readInt() != 0,
                listIndex = parcel.readInt(),
                flashCards = if (parcel.readInt() == 0) null else {
                    // The stored count presizes the list and fixes how many values are read,
                    // keeping the position right for the next field.
                    val readInt = parcel.readInt()
                    ArrayList<Any?>(readInt).apply {
                        // `readValue` resolves each tagged element's class through this class
                        // loader.
                        repeat(readInt) { add(parcel.readValue(LessonModel::class.java.classLoader)) }
                    } as List<FlashCard>
                },
                parentExercises = if (parcel.readInt() == 0) null else {
                    // This mirrors the flashCards read, and it must come after it because that is
                    // the order they were written.
                    val readInt = parcel.readInt()
                    ArrayList<Any?>(readInt).apply {
                        repeat(readInt) { add(parcel.readValue(LessonModel::class.java.classLoader)) }
                    } as List<ParentExercisesModel>
                }
            )
        }

        /**
         * Android calls this to allocate arrays of lessons; every slot starts null.
         */
        override fun newArray(size: Int): Array<LessonModel?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LessonModel> = Creator()
    }
}
