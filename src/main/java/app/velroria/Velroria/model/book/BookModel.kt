package app.velroria.Velroria.model.book

import app.velroria.Velroria.model.session.SessionModel
import com.google.gson.annotations.SerializedName

/**
 * this is book model
 * @param id is id bok
 * @param title is title of bok
 * @param imagePath is image name of book
 * @param grade is grade of book
 * @param order is order of book
 * @param sessions is list of session
 */
data class BookModel(
    @SerializedName("_id")
    var id: String,
    var title: String,
    var imagePath: String?,
    var mediaType: String,
    var grade: String,
    var order: Int,
    var sessions: List<SessionModel>?
) {
    /**
     * Gson uses a no-arg constructor when present, so fields missing from JSON keep these
     * defaults; sessions stays null.
     */
    constructor() : this("","", "","", "", 0, null)
}
