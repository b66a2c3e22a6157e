/*
 * Holds two alert counts and turns them into a JSON string using Gson.
 */
package app.velroria.Velroria.model

import com.google.gson.Gson

data class AlertModel(var cardsAlert: Int, var mainAlert: Int) {
    fun toStringJson(): String = Gson().toJson(this)
}
