/*
 * Holds one chat message as it is read from JSON: text, image, voice or PDF paths, and seen flags
 * for user and admin.
 */
package app.velroria.Velroria.model

import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The JSON key "_id" is mapped onto id through Gson's SerializedName.
 */
data class ChatReceiveModel(
    @SerializedName("_id")
    val id: String,
    val clientId: String?,
    val mode: String,
    val isAdmin: Boolean,
    val message: String?,
    val imagePath: String?,
    val voicePath: String?,
    val pdfPath: String?,
    val category: String,
    val userSeenStatus: Boolean,
    val adminSeenStatus: Boolean,
    val createdAt: String
) {
    /**
     * Gson uses a no-argument constructor when one exists, so any fields missing from the JSON
     * keep these defaults. Strings default to empty, media paths to null, and flags to false.
     * createdAt defaults to the current time in UTC, written with a literal trailing Z.
     */
    constructor() : this(
        "", "", "", false, "", null, null, null, "",
        false, false,
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())
    )
}
