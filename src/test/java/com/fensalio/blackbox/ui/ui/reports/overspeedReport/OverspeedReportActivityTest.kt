package com.fensalio.blackbox.ui.ui.reports.overspeedReport

import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import com.fensalio.blackbox.R
import com.fensalio.blackbox.idleUntil
import com.fensalio.blackbox.ui.MyApplication
import com.fensalio.blackbox.ui.ui.banner.BillBanner
import com.fensalio.blackbox.ui.ui.reports.FleetReportsDashboard
import com.fensalio.blackbox.ui.ui.reports.clickAndWait
import com.fensalio.blackbox.ui.ui.reports.downloads
import com.fensalio.blackbox.ui.ui.reports.list
import com.fensalio.blackbox.ui.ui.reports.overspeedReport.overSpeedDetail.OverspeedDetailActivity
import com.fensalio.blackbox.ui.ui.reports.row
import com.fensalio.blackbox.ui.ui.reports.search
import com.fensalio.blackbox.ui.ui.reports.startReport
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
class OverspeedReportActivityTest {

    @get:Rule
    val server = FleetServerRule()

    private fun start() = startReport<OverspeedReportActivity>()

    @Test
    fun theWeekListsEachVehiclesOverspeedsOpensThemAndDownloadsTheReport() {
        val activity = start()
        activity.clickAndWait(R.id.tvWeek)

        assertEquals(5, activity.list().adapter!!.itemCount)
        val first = activity.row(0)
        assertEquals("MH12AB1001", first.text(R.id.tvVehNum))
        assertEquals("Overspeed: 4 time(s)", first.text(R.id.tvOverspeedCount))
        assertEquals("Max speed: 83 km/h", first.text(R.id.tvMaxSpeed))

        first.findViewById<View>(R.id.tvDetails).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(OverspeedDetailActivity::class.java.name, opened.component!!.className)
        // The detail screen gets the vehicle's name in the "VehicleName" extra.
        assertEquals("MH12AB1001", opened.getStringExtra("VehicleName"))
        // The overspeeds reach the detail screen through MyApplication.overSpeedDetailList, 4
        // entries for the count of 4.
        assertEquals(4, MyApplication.overSpeedDetailList.size)

        activity.findViewById<View>(R.id.ivDownload).performClick()
        // Choice 0 is Excel; the URL asks for downloadtype=Excel.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        val download = downloads().single()
        assertTrue(download.uri.toString().contains("GetOverSpeedReport?beginDate="))
        assertTrue(download.uri.toString().contains("downloadtype=Excel"))
        assertTrue(download.title.endsWith(".xlsx"))
    }

    @Test
    fun loadMoreComesBackForANewQueryWithMorePages() {
        val vehicles = server.fleet.data.getAsJsonArray("vehicles")
        repeat(25) { i ->
            vehicles.add(vehicles[0].deepCopy().asJsonObject.apply {
                addProperty("bbid", "9%02d".format(i))
                addProperty("vehname", "MH99ZZ%02d".format(i))
            })
        }
        val activity = start()
        val loadMore = activity.findViewById<View>(R.id.loadMore)
        activity.clickAndWait(R.id.tvWeek)
        assertEquals(20, activity.list().adapter!!.itemCount)
        assertEquals(View.VISIBLE, loadMore.visibility)

        activity.search("MH12AB")
        // "MH12AB" matches two vehicles, one page, so load more hides.
        assertEquals(2, activity.list().adapter!!.itemCount)
        assertEquals(View.GONE, loadMore.visibility)

        activity.search("")
        // An empty search brings back the first page and load more.
        assertEquals(View.VISIBLE, loadMore.visibility)
        // Without a network load more asks nothing; the next one still brings the second page.
        val network = activity.getSystemService(ConnectivityManager::class.java)
        val online = network.activeNetworkInfo
        // With no active network the screen treats itself as offline. The earlier network info is
        // put back afterwards.
        shadowOf(network).setActiveNetworkInfo(null)
        activity.clickAndWait(R.id.loadMore)
        shadowOf(network).setActiveNetworkInfo(online)
        activity.clickAndWait(R.id.loadMore)
        // 30 = 20 + 10: the offline click added nothing, and after the last page load more hides.
        assertEquals(30, activity.list().adapter!!.itemCount)
        assertEquals(View.GONE, loadMore.visibility)
    }

    @Test
    fun backReturnsToTheReportsAndTheAccountCheckOpensTheBillBanner() {
        val activity = start()
        activity.findViewById<View>(R.id.ivBack).performClick()
        // Back starts the reports hub first.
        assertEquals(FleetReportsDashboard::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        var banner: Intent? = null
        // The bill banner follows once the account check answers, so the test polls for it.
        idleUntil { shadowOf(activity).nextStartedActivity?.also { banner = it } != null }
        assertEquals(BillBanner::class.java.name, banner!!.component!!.className)
    }
}
