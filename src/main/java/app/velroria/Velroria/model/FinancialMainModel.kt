/*
 * Pairs a list of FinancialPurchaseModel entries with a "now" value held as a plain string.
 */
package app.velroria.Velroria.model

data class FinancialMainModel (
        val purchases: List<FinancialPurchaseModel>,
        val now: String
)
