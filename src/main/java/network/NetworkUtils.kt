package network

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtils {
    // whether the device has a connected network to stream or download from
    @Suppress("DEPRECATION")
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.isConnected == true
    }
}

// the form the lesson list's intro video click uses (DispatchClickListener)
fun Context.isNetworkAvailable(): Boolean = NetworkUtils.isNetworkAvailable(this)
