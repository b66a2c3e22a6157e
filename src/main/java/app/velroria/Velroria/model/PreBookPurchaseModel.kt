/*
 * Holds the session, book and default prices, plus the sessions listed as unblocked.
 */
package app.velroria.Velroria.model

import app.velroria.Velroria.model.session.SessionModel

data class PreBookPurchaseModel(
    val sessionPrice: Int,
    val bookPrice: Int,
    val defultPrice: Int,
    val unblockedSessions: List<SessionModel>
)
