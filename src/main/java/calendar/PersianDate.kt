package calendar

import java.util.Calendar
import java.util.Date

// A day of the Persian (solar hijri) calendar, from a Gregorian date: year, month (1-12), day, the weekday's name,
// and "year/month/day" as text (the chat's and news' date lines).
class PersianDate(date: Date) {
    val year: Int
    val month: Int
    val day: Int
    private val weekDay: Int

    init {
        val calendar = Calendar.getInstance()
        calendar.time = date
        val gy = calendar.get(Calendar.YEAR)
        val gm = calendar.get(Calendar.MONTH) + 1
        val gd = calendar.get(Calendar.DAY_OF_MONTH)
        weekDay = calendar.get(Calendar.DAY_OF_WEEK)
        // days since the epoch of the arithmetic below, counted on the Gregorian calendar
        val daysBeforeMonth = intArrayOf(0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334)
        val gy2 = if (gm > 2) gy + 1 else gy
        var days = 355666 + 365 * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + gd + daysBeforeMonth[gm - 1]
        // 33-year cycles of the solar hijri calendar, then 4-year groups, then years
        var jy = -1595 + 33 * (days / 12053)
        days %= 12053
        jy += 4 * (days / 1461)
        days %= 1461
        if (days > 365) {
            jy += (days - 1) / 365
            days = (days - 1) % 365
        }
        year = jy
        if (days < 186) {
            month = 1 + days / 31
            day = 1 + days % 31
        } else {
            month = 7 + (days - 186) / 30
            day = 1 + (days - 186) % 30
        }
    }

    fun dayName(): String = when (weekDay) {
        Calendar.SATURDAY -> "شنبه"
        Calendar.SUNDAY -> "یکشنبه"
        Calendar.MONDAY -> "دوشنبه"
        Calendar.TUESDAY -> "سه‌شنبه"
        Calendar.WEDNESDAY -> "چهارشنبه"
        Calendar.THURSDAY -> "پنجشنبه"
        else -> "جمعه"
    }

    override fun toString(): String = "$year/$month/$day"
}
