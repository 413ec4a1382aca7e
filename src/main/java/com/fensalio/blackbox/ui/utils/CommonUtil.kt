package com.fensalio.blackbox.ui.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import com.fensalio.blackbox.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Dates in the forms the screens send and parse back: days as "MM-dd-yyyy", months as "month,year"
 * with a 1-based month, e.g. "3,2025".
 */
object CommonUtil {
    val currentDate: String @JvmName("currentDate") get() = getCurrentDate()
    val yesterdayDate: String @JvmName("yesterdayDate") get() = getYesterdayDate()
    val weekDate: String @JvmName("weekDate") get() = getWeekDate()
    val currentMonth: String get() = month(0)
    val previousMonth: String get() = month(-1)
    val beforePreviousMonth: String get() = month(-2)

    @JvmStatic fun getCurrentDate() = day(0, "MM-dd-yyyy")
    @JvmStatic fun getYesterdayDate() = day(-1, "MM-dd-yyyy")
    /** The day a week before today. */
    @JvmStatic fun getWeekDate() = day(-7, "MM-dd-yyyy")

    @JvmStatic
    fun isNetworkAvailable(context: Context) = Network.isNetworkAvailable(context)

    @JvmStatic
    fun alertDialogWithOkOnly(activity: Activity, title: String, message: String) {
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.ok_dialog, null)
            .show()
    }

    private fun day(offset: Int, pattern: String): String {
        val calendar = Calendar.getInstance()
        // Adding days rolls over months and years; offset -1 on 1 March gives the last day of
        // February.
        calendar.add(Calendar.DATE, offset)
        // Locale.US keeps the digits ASCII whatever the phone's language is; the time zone stays
        // the phone's own.
        return SimpleDateFormat(pattern, Locale.US).format(calendar.time)
    }

    private fun month(offset: Int): String {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.add(Calendar.MONTH, offset)
        // Calendar.MONTH counts from 0, hence the +1; offset -1 in January gives "12," and the
        // year before.
        return "${calendar.get(Calendar.MONTH) + 1},${calendar.get(Calendar.YEAR)}"
    }
}
