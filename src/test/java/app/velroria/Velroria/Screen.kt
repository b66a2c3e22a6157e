package app.velroria.Velroria

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import common.PreferenceStorage
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** What a screen shows, for the tests: the views shown, their texts, and a pick in the latest dialog's list; what the stub holds. */
object Screen {
    /** The stub's answer to a GET as the logged-in user. */
    fun server(path: String): String = OkHttpClient().newCall(Request.Builder().url("http://127.0.0.1:${AppRun.backend.port()}$path")
        .header("Authorization", PreferenceStorage(RuntimeEnvironment.getApplication()).getString("AccessTokenPref", "")).build())
        .execute().body!!.string()

    fun shown(root: View): List<View> = if (!root.isShown) emptyList() else
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { shown(root.getChildAt(it)) } else emptyList()

    fun texts(activity: Activity): List<String> =
        shown(activity.window.decorView).filterIsInstance<TextView>().map { it.text.toString().trim() }.filter { it.isNotEmpty() }

    fun pick(index: Int) {
        AppRun.idle(100)
        val list = shown(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<RecyclerView>().first()
        list.scrollToPosition(index)
        AppRun.idle(100)
        shown(list.findViewHolderForAdapterPosition(index)!!.itemView).filterIsInstance<TextView>().first().performClick()
        AppRun.idle(100)
    }
}
