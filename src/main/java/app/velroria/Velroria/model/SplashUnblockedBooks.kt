/*
 * Maps one unblocked book record from JSON, reading the keys _id, book and session into id, bookId
 * and sessionId.
 */
package app.velroria.Velroria.model

import com.google.gson.annotations.SerializedName

class SplashUnblockedBooks(
    @SerializedName("_id")
    val id: String,
    @SerializedName("book")
    val bookId: String,
    @SerializedName("session")
    val sessionId: String,
    val expireDate: String,
    val type: String
)
