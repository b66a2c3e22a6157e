/*
 * Groups a list of ItemsModel entries under a single itemType string.
 */
package app.velroria.Velroria.model

data class ContentSeenResponseModel(
    val itemType: String,
    val items: List<ItemsModel>
)
