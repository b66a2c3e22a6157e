/*
 * Carries a phone number and code, with an optional guest token and device fields that default to
 * zero, null or empty strings.
 */
package app.velroria.Velroria.model

data class AuthModel(
    var phone: String,
    var code: String,
    var guestToken: String? = null,
    var buidNumber: Int = 0,
    var osVersion: Int = 0,
    var deviceModel: String = "",
    var platform: String = "",
    var macAdress: String = "",
    var androidId: String = "",
    var notificationToken: String = "",
)
