/*
 * Looks for an unblocked lesson that is still valid and reports the outcome to MainAppResetJob on
 * the main dispatcher. The class is itself a suspend block over a CoroutineScope, so a coroutine
 * builder can run it, and invoke just calls check. A lesson counts when its expiry day is today or
 * later and it has at least one module.
 */
package app.velroria.tasks

import app.velroria.Velroria.viewModel.MainAppViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import app.velroria.Velroria.model.lesson.LessonModel
import kotlin.coroutines.Continuation

class LessonExpiryChecker(
    private val viewModel: MainAppViewModel
) : suspend (CoroutineScope) -> Unit {
    // MainActivityClickListener starts it as a coroutine block
    constructor(viewModel: MainAppViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = check()

    suspend fun check() {
        var expire = false
        val dao = viewModel.repository.database.mainAppDao()
        // First unblocked lesson that has not expired yet and has modules
        val lesson = dao.getUnblockedLessons().find { (app, moduless) ->
            val expiry = app.getExpireDate()
            // Today is formatted with the same pattern as the stored expiry, and both are parsed
            // to LocalDate. The time of day drops out, so an expiry later today still counts.
            val todayDateStr = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH).format(Date())
            val date = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
            // An expiry that does not match the pattern makes parse throw, which ends the check
            // before MainAppResetJob runs.
            val dateExpire = java.time.LocalDate.parse(expiry, date)
            val dateNow = java.time.LocalDate.parse(todayDateStr, date)
            dateExpire.compareTo(dateNow)>=0 && moduless.isNotEmpty()
        }
        if (lesson != null) {
            // True means a valid lesson was found.
            expire=true
            println("JANEDOE:: ${lesson}")
        }
        withContext(Dispatchers.Main){
            MainAppResetJob(viewModel, expire)
        }
    }
}

// the name the check reads the lesson's expiry date by
private fun LessonModel.getExpireDate() = expireDate
