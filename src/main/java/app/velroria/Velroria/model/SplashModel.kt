/*
 * Carries the startup response mapped by Gson: build numbers, store and direct links, database
 * version and flags, with JSON keys now and unblockeds read into nowDate and unblockedData.
 */
package app.velroria.Velroria.model

import com.google.gson.annotations.SerializedName

data class SplashModel(
    val platform: String,
    val latestBuildNumber: Int,
    val latestSupportBuildNumber: Int,
    val storeLink: String,
    val directLink: String,
    var isSuccessResponse: Boolean = true,
    val first: Boolean,
    val dbVer: Int,
    var flag: Boolean,
    @SerializedName("now")
    val nowDate: String,
    @SerializedName("unblockeds")
    val unblockedData: SplashUnblockedData
)
