/*
 * Holds a user profile that Gson reads from and writes to JSON; the state, city and interest
 * models sit next to their ids.
 */
package app.velroria.Velroria.model

import java.io.File

import com.google.gson.Gson

import com.google.gson.annotations.SerializedName

data class ProfileModel(
    @SerializedName("_id") var id: String = "",
    var name: String = "",
    var inviter: String? = null,
    var inviteCode: String = "",
    var score: Int= 0,
    var ostanId: Int = -1,
    var ostan: StateModel? = null,
    var cityId: Int = -1,
    var city: CityModel? = null,
    var phone: String? = null,
    var interestId: String = "",
    var interest: FavouriteModel? = null,
    var gender: Int = -1,
    var age: String = "0",
    var picturePath: String? = "",
    var token: String? = "",
    var rate: Float = 0.0F,
    var image: File? = null
) {

    /**
     * Builds a fresh Gson on each call and serializes every field, writing id under the key _id.
     */
    fun toStringJson(): String {
        return Gson().toJson(this)
    }
}
