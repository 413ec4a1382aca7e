package com.fensalio.blackbox.ui.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.fensalio.blackbox.R
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Server paths and the small dialogs the screens share. A path ending in "?" is requested through
 * Retrofit2 on the fleet server's base URL (util.Constants.BASEURL), with the query appended.
 */
object Constants {
    // Account
    const val EXPIRE_ACCOUNT_DETAILS = "api/InvoiceAPI/GetExpireAccountDetails?"
    const val GET_BILLING_DETAILS = "api/InvoiceAPI/GetBillingDetails?"

    // CAN
    const val GET_ROUTE_STOPPAGES = "api/MapAPI/GetRouteStoppages?"

    /** A message with an OK button that only closes it. */
    @JvmStatic
    fun alertDialog(context: Context, message: String) {
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(R.string.ok_dialog, null)
            .show()
    }

    /** A message that asks for payment; it stays until the user taps Pay Now. */
    @JvmStatic
    fun alertDialogPayNow(activity: Activity, message: String) {
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(R.string.pay_now, null)
            .show()
    }

    /** A message whose OK opens [target] and closes [activity]. */
    @JvmStatic
    fun alertWithIntentFinish(activity: Activity, message: String, target: Class<*>) {
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(R.string.ok_dialog) { _, _ ->
                activity.startActivity(Intent(activity, target))
                // Finishing after the start takes this screen off the back stack, so Back does not
                // return to it.
                activity.finish()
            }
            .show()
    }

    @JvmStatic
    fun Toastmsg(context: Context, message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /** Turns a time label such as "03:15 PM" into the query form "%2015:15:00". */
    @JvmStatic
    fun convertTime(label: String): String {
        // Only a 12-hour time with an English AM/PM marker parses; any other label throws
        // ParseException.
        val time = SimpleDateFormat("hh:mm a", Locale.US).parse(label)!!
        // "%20" is a URL-encoded space put in front of the 24-hour time; "12:05 AM" gives
        // "%2000:05:00".
        return "%20" + SimpleDateFormat("HH:mm:ss", Locale.US).format(time)
    }
}
