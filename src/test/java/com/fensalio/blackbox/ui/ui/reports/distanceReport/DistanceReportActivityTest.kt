package com.fensalio.blackbox.ui.ui.reports.distanceReport

import android.view.View
import com.fensalio.blackbox.R
import com.fensalio.blackbox.ui.ui.reports.clickAndWait
import com.fensalio.blackbox.ui.ui.reports.downloads
import com.fensalio.blackbox.ui.ui.reports.list
import com.fensalio.blackbox.ui.ui.reports.row
import com.fensalio.blackbox.ui.ui.reports.search
import com.fensalio.blackbox.ui.ui.reports.startReport
import com.fensalio.blackbox.ui.ui.reports.text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import stubs.server.FleetServerRule

@RunWith(RobolectricTestRunner::class)
class DistanceReportActivityTest {

    @get:Rule
    val server = FleetServerRule()

    private fun start() = startReport<DistanceReportActivity>()

    @Test
    fun theWeekListsEachVehiclesDistanceAndASearchNarrowsItAndItsDownload() {
        val activity = start()
        activity.clickAndWait(R.id.tvWeek)
        // The week lists all five vehicles of the stub fleet.
        assertEquals(5, activity.list().adapter!!.itemCount)
        assertEquals("MH12AB1001", activity.row(0).text(R.id.tvVehicleName))
        assertEquals("510.4 Km(s)", activity.row(0).text(R.id.tvDistance))

        activity.search("mh14")
        assertEquals(2, activity.list().adapter!!.itemCount)
        assertEquals("MH14CD2003", activity.row(0).text(R.id.tvVehicleName))

        activity.findViewById<View>(R.id.ivDownload).performClick()
        // Choice 0 of the download dialog is the Excel file, hence the .xlsx title.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        val download = downloads().single()
        assertTrue(download.uri.toString().contains("DistanceReport?beginDate="))
        // The download keeps the current search, upper-cased: "mh14" goes out as sSearch=MH14.
        assertTrue(download.uri.toString().contains("sSearch=MH14"))
        assertTrue(download.title.endsWith(".xlsx"))
    }

    @Test
    fun anEmptyAnswerClearsTheListWithoutLoadMoreOrError() {
        val activity = start()
        // The first page shows before any range is clicked.
        assertEquals(5, activity.list().adapter!!.itemCount)

        activity.search("KA01")
        assertEquals(0, activity.list().adapter!!.itemCount)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.loadMore).visibility)
        // An empty answer shows no alert.
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }
}
