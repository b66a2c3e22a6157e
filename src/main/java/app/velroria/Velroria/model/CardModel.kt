/*
 * Describes one card with optional media URLs, texts and an order value; it is Serializable, so it
 * can be passed whole as a Java object.
 */
package app.velroria.Velroria.model

import com.google.gson.annotations.SerializedName

/**
 * Gson maps the JSON keys _id and parentFlashCard onto id and flashCardId, and any of the nullable
 * URL or text fields may be null.
 */
data class CardModel(
    @SerializedName("_id") val id: String,
    @SerializedName("parentFlashCard") var flashCardId: String,
    val videoUrl: String?,
    val imageUrl: String?,
    val pdfUrl: String?,
    val isFree: Boolean,
    val pronunciationVoiceUrl: String?,
    val exampleVoiceUrl: String?,
    val order: Int,
    val frontTextFa: String?,
    val backTextFa: String?,
    val backTextEn: String?,
    val backUnderTextFa: String?,
    val frontTopTitle: String?,
    val backTopTitle: String?,
    val backLessonTitle: String?,
) : java.io.Serializable
