package com.fensalio.blackbox.ui.ui.geofencing

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import com.fensalio.blackbox.R
import com.fensalio.blackbox.databinding.CommonDetailLayoutBinding
import com.fensalio.blackbox.databinding.GeoFenceReportBinding
import com.fensalio.blackbox.idleUntil
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.FleetServerRule
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class GeoFenceVoilationReportTest {

    @get:Rule
    val server = FleetServerRule()

    /** The report as the hub's Violation report card opens it, with its first page loaded. */
    private fun report(): GeoFenceVoilationReport {
        // Built without an intent; the report is then built from the intent the card starts.
        val hub = Robolectric.buildActivity(GeoFenceMainScreenActivity::class.java).setup().get()
        hub.binding.cvVoilationReport.performClick()
        val report = Robolectric.buildActivity(GeoFenceVoilationReport::class.java,
            shadowOf(hub).nextStartedActivity).setup().get()
        loaded(report)
        return report
    }

    /**
     * The load counts as done when the loader is gone again.
     */
    private fun loaded(report: GeoFenceVoilationReport) =
        idleUntil { report.binding.progressLayout.progressLayout.visibility == View.GONE }

    /**
     * Vehicle name and count pairs, in the order the list shows them.
     */
    private fun counts(report: GeoFenceVoilationReport) = report.list.map { it.vehname to it.objCount }

    private fun rows(list: RecyclerView): List<View> {
        // RecyclerView creates no rows until measured and laid out. Only the rows that fit in 1080
        // x 4000 px come back.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** Picks [day] (today when null) in the date picker the screen shows. */
    private fun pick(day: Calendar?) {
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // Calendar.MONTH is zero-based, as updateDate expects. A null day keeps the date the
        // picker opened with.
        day?.let { picker.updateDate(it[Calendar.YEAR], it[Calendar.MONTH], it[Calendar.DAY_OF_MONTH]) }
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The screen's date listener runs on the main looper; idling runs it before the next step.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun pickTime(hour: Int, minute: Int) {
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        // hour is 0-23, so 20 is 08:00 PM.
        picker.updateTime(hour, minute)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun search(report: GeoFenceVoilationReport, text: String) {
        report.binding.etSearchBar.setText(text)
        report.binding.etSearchBar.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        loaded(report)
    }

    @Test
    fun theWeeksCountsPerVehicleOpenAVehiclesFenceEvents() {
        val report = report()
        // Nothing crossed a fence today.
        assertEquals(listOf(0, 0, 0, 0, 0), counts(report).map { it.second })

        report.binding.tvWeek.performClick()
        loaded(report)
        // The rows are sorted by vehicle name.
        assertEquals(listOf("MH12AB1001" to 3, "MH12AB1002" to 1, "MH12EF3005" to 0, "MH14CD2003" to 0,
            "MH14CD2004" to 1), counts(report))
        val row = GeoFenceReportBinding.bind(rows(report.binding.rvRecycler)[0])
        assertEquals("MH12AB1001", row.tvVehicleName.text.toString())
        // The third row, MH12EF3005 with no events, hides its details icon.
        assertEquals(View.GONE, GeoFenceReportBinding.bind(rows(report.binding.rvRecycler)[2]).ivDetails.visibility)

        row.ivDetails.performClick()
        val detail = Robolectric.buildActivity(GeaoFenceVoilationReportDetailActivity::class.java,
            shadowOf(report).nextStartedActivity).setup().get()
        val events = rows(detail.binding.geofenceDetailslist).map { CommonDetailLayoutBinding.bind(it) }
        // Three events for MH12AB1001, matching its week count of 3.
        assertEquals(listOf("Fence Name : Pune Depot", "Fence Name : Chakan Warehouse", "Fence Name : Pune Depot"),
            events.map { it.fenceName.text.toString() })
        val yesterday = Calendar.getInstance().apply { add(Calendar.DATE, -1) }
        // Yesterday's date as dd/MM/yy, then a 12-hour time.
        assertEquals(String.format("Enter at %1\$td/%1\$tm/%1\$ty 06:25 PM", yesterday), events[2].tvStatus.text.toString())
    }

    @Test
    fun yesterdayAndACustomRangeNeedingBothDates() {
        val report = report()
        report.binding.tvYesterday.performClick()
        loaded(report)
        assertEquals(listOf(1, 0, 0, 0, 1), counts(report).map { it.second })

        report.binding.tvCustom.performClick()
        val range = report.binding.llCustomDateRange
        assertEquals(View.VISIBLE, range.customeDate.visibility)
        val yesterday = Calendar.getInstance().apply { add(Calendar.DATE, -1) }
        range.tvStartDate.performClick()
        pick(yesterday)
        // Only the start date is set here, so Apply shows the both-dates alert.
        range.btnAppy.performClick()
        assertEquals(report.getString(R.string.please_select_both_dates_first),
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())

        // Yesterday 09:00 AM to 08:00 PM, the end time picked before the end date: the range the
        // labels show holds the 06:25 PM entry, not the 08:05 AM exit.
        range.tvStartTime.performClick()
        pickTime(9, 0)
        range.tvEndTime.performClick()
        pickTime(20, 0)
        range.tvEndDate.performClick()
        pick(yesterday)
        // Picking the end date keeps the end time picked before it.
        assertEquals("08:00 PM", range.tvEndTime.text.toString())
        range.btnAppy.performClick()
        loaded(report)
        assertEquals(View.GONE, range.customeDate.visibility)
        // The last vehicle's 08:05 AM exit falls before the 09:00 AM start.
        assertEquals(listOf(1, 0, 0, 0, 0), counts(report).map { it.second })

        // Today, then Apply again without picking: the range is still the one the labels show.
        report.binding.tvToday.performClick()
        loaded(report)
        report.binding.tvCustom.performClick()
        // Nothing is picked, so the labels' range from before is used again.
        range.btnAppy.performClick()
        loaded(report)
        assertEquals(listOf(1, 0, 0, 0, 0), counts(report).map { it.second })
    }

    @Test
    fun searchAndLoadMorePageThroughTheVehicles() {
        // Twenty more vehicles make two pages of twenty.
        val vehicles = server.fleet.data.getAsJsonArray("vehicles")
        // Adds bbids 3611 to 3630 and names MH20ZZ11 to MH20ZZ30: 5 + 20 = 25 vehicles.
        for (i in 1..20) vehicles.add(JsonObject().apply { addProperty("bbid", "36${i + 10}"); addProperty("vehname", "MH20ZZ${i + 10}") })
        val report = report()
        assertEquals(20, report.list.size)
        assertEquals(View.VISIBLE, report.binding.loadMore.visibility)
        report.binding.loadMore.performClick()
        loaded(report)
        // The second page holds the other 5, fewer than a page, so load more hides.
        assertEquals(25, report.list.size)
        assertEquals(View.GONE, report.binding.loadMore.visibility)

        // The lower-case "mh14" still matches MH14CD2003 and MH14CD2004, and two rows leave no
        // second page.
        search(report, "mh14")
        assertEquals(listOf("MH14CD2003", "MH14CD2004"), counts(report).map { it.first })
        assertEquals(View.GONE, report.binding.loadMore.visibility)
        search(report, "KA01")
        assertEquals(0, report.binding.rvRecycler.adapter!!.itemCount)
        // An empty search brings back the first page of 20, not all 25.
        search(report, "")
        assertEquals(20, report.list.size)
        assertEquals(View.VISIBLE, report.binding.loadMore.visibility)
    }

    @Test
    fun withoutTheServerTheReportSaysSo() {
        val report = report()
        server.server.shutdown()
        report.binding.tvWeek.performClick()
        loaded(report)
        assertEquals(report.getString(R.string.no_network), ShadowToast.getTextOfLatestToast())
        // The failed week load leaves the earlier five rows in place.
        assertEquals(5, report.list.size)
    }
}
