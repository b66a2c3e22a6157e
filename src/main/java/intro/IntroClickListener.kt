/*
 * Turns a click on one of IntroActivity's buttons into paging or leaving. The kind fixed at
 * construction picks the action, and paging moves the activity's currentPage by one before calling
 * showPage.
 */
package intro

import android.view.View
import app.velroria.Velroria.view.LoginActivity
import app.velroria.Velroria.view.intro.IntroActivity
import app.velroria.sync.SyncUtils

/** IntroActivity's buttons: 0 next page, 1 previous page, 2 go in (the login screen). */
class IntroClickListener(private val activity: IntroActivity, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Kind 0 on the last page and kind 1 on the first page do nothing. Any kind other than 0
        // or 1 takes the else branch.
        when (kind) {
            0 -> if (!activity.isLastPage) {
                activity.currentPage++
                activity.showPage()
            }
            1 -> if (!activity.isFirstPage) {
                activity.currentPage--
                activity.showPage()
            }
            else -> {
                SyncUtils.startActivityWithExtras(activity, LoginActivity::class.java, null)
                activity.finish()
            }
        }
    }
}
