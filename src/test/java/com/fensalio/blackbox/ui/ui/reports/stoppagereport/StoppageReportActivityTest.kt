package com.fensalio.blackbox.ui.ui.reports.stoppagereport

import android.os.Looper
import android.view.View
import com.fensalio.blackbox.R
import com.fensalio.blackbox.ui.MyApplication
import com.fensalio.blackbox.ui.ui.reports.clickAndWait
import com.fensalio.blackbox.ui.ui.reports.downloads
import com.fensalio.blackbox.ui.ui.reports.list
import com.fensalio.blackbox.ui.ui.reports.row
import com.fensalio.blackbox.ui.ui.reports.startReport
import com.fensalio.blackbox.ui.ui.reports.stoppagereport.stoppagesdetails.StoppagesDetailActivity
import com.fensalio.blackbox.ui.ui.reports.text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import stubs.server.FleetServerRule

@RunWith(RobolectricTestRunner::class)
class StoppageReportActivityTest {

    @get:Rule
    val server = FleetServerRule()

    private fun start() = startReport<StoppageReportActivity>()

    @Test
    fun yesterdayListsEachVehiclesStoppagesOpensThemAndDownloadsAPdf() {
        val activity = start()
        activity.clickAndWait(R.id.tvYesterday)

        // Yesterday's answer lists four vehicles.
        assertEquals(4, activity.list().adapter!!.itemCount)
        val first = activity.row(0)
        assertEquals("MH12AB1001", first.text(R.id.tvVehicleNumber))
        assertEquals("Stops: 3", first.text(R.id.tvStopCount))
        assertEquals("Stopped for 08:29", first.text(R.id.tvStopTime))

        first.performClick()
        assertEquals(StoppagesDetailActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The stoppages reach the detail screen through MyApplication.stoppageList, 3 for "Stops:
        // 3".
        assertEquals(3, MyApplication.stoppageList.size)

        activity.findViewById<View>(R.id.ivDownload).performClick()
        // Choice 1 of the download dialog is the PDF.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        val download = downloads().single()
        assertTrue(download.uri.toString().contains("GetallstoppageReport?beginDate="))
        assertTrue(download.uri.toString().contains("downloadtype=PDF"))
        assertTrue(download.title.endsWith(".pdf"))
    }

    @Test
    fun aCustomRangeWithADateMissingAsksForBothDatesAndSendsNothing() {
        val activity = start()
        // Requests made while the screen started are counted first, so only what Apply sends is
        // compared.
        val sent = server.server.requestCount
        activity.findViewById<View>(R.id.tvCustom).performClick()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.llCustomDateRange).visibility)

        activity.findViewById<View>(R.id.btnAppy).performClick()
        // The alert is shown from the main looper; idling lets it appear.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.please_select_both_dates_first),
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        // The count is unchanged: Apply without both dates sends no request.
        assertEquals(sent, server.server.requestCount)
    }
}
