/*
 * Bundles an integer version with a list of MainAppModel entries and a list of BookModel entries.
 */
package app.velroria.Velroria.model

import app.velroria.Velroria.model.book.BookModel
import app.velroria.Velroria.model.mainApp.MainAppModel

import java.util.ArrayList

data class DatabaseResponseModel(
    val ver: Int,
    val db: ArrayList<MainAppModel>,
    val books:  ArrayList<BookModel>
)
