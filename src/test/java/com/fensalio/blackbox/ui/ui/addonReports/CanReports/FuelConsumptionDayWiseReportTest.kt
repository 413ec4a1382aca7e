/*
 * Opens the day-wise fuel report for one vehicle against FleetServerRule's data and checks the
 * month's rows, totals, Excel download and an empty month. Expected values are derived from the
 * current date, so the test holds on any day. The download goes through the activity's dialog into
 * Robolectric's DownloadManager shadow, whose recorded request and toast are then inspected.
 */
package com.fensalio.blackbox.ui.ui.addonReports.CanReports

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.view.View
import com.fensalio.blackbox.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.FleetServerRule
import java.time.LocalDate
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class FuelConsumptionDayWiseReportTest {

    @get:Rule
    val server = FleetServerRule()

    @Test
    fun theMonthsFuelPerDayShowsWithItsTotalsAndDownloads() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, FuelConsumptionDayWiseReport::class.java)
            .putExtra("vehicleID", "352001").putExtra("vehicleName", "MH12AB1001")
        val activity = Robolectric.buildActivity(FuelConsumptionDayWiseReport::class.java, intent).setup().get()
        assertEquals("MH12AB1001", activity.binding.tvVehicleName.text.toString())

        // The data's days (3, 2 and 1 days ago: distance and fuel) in the month of yesterday.
        val today = LocalDate.now()
        // The data holds days 3, 2 and 1 days ago, so the report month is yesterday's; when today
        // is the 1st, the screen is moved back one month first.
        val month = today.minusDays(1).month
        if (month != today.month) activity.binding.tvPrevious.performClick()
        // Only the days falling in that month count. If today is the 2nd, only the day 1 ago
        // stays: 178.70 Km, 37.30 L, 178.7 / 37.3 = 4.79 Km/L. With all three days: 510.40 Km,
        // 103.60 L, 4.93 Km/L.
        val days = mapOf(3L to (164.7 to 36.2), 2L to (167.0 to 30.1), 1L to (178.7 to 37.3))
            .filterKeys { today.minusDays(it).month == month }.values
        // The report loads asynchronously, so the test waits for both the row count and the
        // displayed month to settle.
        idleUntil { activity.list.size == days.size && activity.month == month.value.toString() }
        val km = days.sumOf { it.first }
        val litres = days.sumOf { it.second }
        // Locale.US pins the decimal point, so the format matches the screen's text whatever the
        // default locale is.
        assertEquals(String.format(Locale.US, "%.2f Km", km), activity.binding.totalDistance.text.toString())
        assertEquals(String.format(Locale.US, "%.2f L", litres), activity.binding.totalFuelConsumption.text.toString())
        assertEquals(String.format(Locale.US, "%.2f Km/L", km / litres), activity.binding.totalMilaege.text.toString())

        activity.binding.toolbar.ivDownload.performClick()
        // Item 0 of the format dialog is the Excel option, shown by the downloadType in the URL
        // and the .xlsx file name.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        val downloads = shadowOf(app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        assertEquals(1, downloads.requestCount)
        val url = shadowOf(downloads.getRequest(0)).uri.toString()
        assertTrue(url, url.contains("month=${month.value}&Year=${today.minusDays(1).year}&custid=13001&bbid=352001&downloadType=Excel"))
        val file = shadowOf(downloads.getRequest(0)).destination.toString()
        assertTrue(file, file.endsWith(".xlsx"))
        assertEquals("Your file is downloading in the status bar.", ShadowToast.getTextOfLatestToast())

        // A month with no data: no rows and zero totals.
        activity.binding.tvBeforePrevious.performClick()
        // Hidden progress marks the end of the empty month's load; the totals then format to zero
        // rather than dividing zero by zero.
        idleUntil { activity.binding.progressLayout.progressLayout.visibility == View.GONE }
        assertEquals(0, activity.binding.rvRecycler.adapter!!.itemCount)
        assertEquals(listOf("0.00 Km", "0.00 L", "0.00 Km/L"), listOf(activity.binding.totalDistance,
            activity.binding.totalFuelConsumption, activity.binding.totalMilaege).map { it.text.toString() })
    }
}
