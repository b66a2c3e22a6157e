/*
 * Holds a country's name, flag, code and dial code, with the JSON key dial_code mapped onto
 * dialCode.
 */
package app.velroria.Velroria.model

import com.google.gson.annotations.SerializedName

data class CountryModel(
    val name: String,
    val flag: String,
    val code: String,
    @SerializedName("dial_code")
    val dialCode: String
)
