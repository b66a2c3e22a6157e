package app.velroria.Velroria

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.shadows.ShadowDialog

/** What a screen shows, for the tests: the views shown, their texts, and a pick in the latest dialog's list. */
object Screen {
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
