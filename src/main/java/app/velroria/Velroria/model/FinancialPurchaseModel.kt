/*
 * One purchase record; both titles are nullable, while type and createdAt are required strings.
 */
package app.velroria.Velroria.model

data class FinancialPurchaseModel (
    val _id: String,
    val title: String?,
    val titleEn: String?,
    val type: String,
    val priceToman: Int,
    val createdAt: String
)
