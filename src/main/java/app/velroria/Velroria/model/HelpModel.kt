/*
 * Pairs a video URL string with a title in an immutable value.
 */
package app.velroria.Velroria.model

data class HelpModel(
    val videoUrl: String,
    val title: String
)
