package com.fensalio.blackbox.ui.ui.addonReports.CanReports

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import com.fensalio.blackbox.idleUntil
import com.github.mikephil.charting.data.LineDataSet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDatePickerDialog
import org.robolectric.shadows.ShadowDialog
import stubs.server.FleetServerRule
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class CanGraphActivityTest {

    @get:Rule
    val server = FleetServerRule()

    /**
     * This waits until the vehicle list has arrived. No vehicle is picked yet, so the chart may
     * still be empty.
     */
    private fun start(): CanGraphActivity {
        val activity = Robolectric.buildActivity(CanGraphActivity::class.java).setup().get()
        idleUntil { activity.vehicleList.isNotEmpty() }
        return activity
    }

    /** Picks the vehicle at [position] of the drop-down, as a tap on its row does. */
    private fun CanGraphActivity.pick(position: Int) {
        // The parent and view are null, so the screen's listener must work from the position
        // alone.
        binding.spVehicles.onItemClickListener!!.onItemClick(null, null, position, position.toLong())
    }

    /**
     * This is null until the chart holds data. It counts the points of the first line only.
     */
    private fun CanGraphActivity.points() = (binding.chart1.data?.dataSets?.get(0) as LineDataSet?)?.values?.size

    private fun pickDate(field: android.view.View, date: LocalDate) {
        field.performClick()
        val dialog = ShadowDatePickerDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog months run from 0, so the month is 1 to 12 minus one.
        dialog.updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Running the main looper lets the date listener update the field before the next step.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aVehiclesCanValuesOverYesterdayShowAsFourLinesAndAPickedPointShowsItsValues() {
        val activity = start()
        assertEquals(listOf("MH12AB1001", "MH12AB1002"), activity.vehicleList)
        activity.pick(0)
        idleUntil { activity.points() != null }

        activity.binding.tvYesterday.performClick()
        // The fake data has 8 readings for this vehicle yesterday.
        idleUntil { activity.points() == 8 }

        val lines = activity.binding.chart1.data!!.dataSets.map { (it as LineDataSet).label }
        assertEquals(listOf("Fuel Consumption", "Distance", "Milage", "Speed"), lines)
        assertEquals("37.30 Ltr.", activity.binding.tvSelectedFuel.text.toString())
        assertEquals("178.70 Km", activity.binding.tvSelectedDistance.text.toString())

        activity.binding.chart1.highlightValue(2f, 1, true)
        assertEquals("42.70 Km", activity.binding.tvSelectedDistance.text.toString())
        assertEquals("64 Km/h", activity.binding.tvSelectedSpeed.text.toString())
        assertEquals("18.58903, 73.85867", activity.binding.tvSelectedLocation.text.toString())
        // One highlight per line, so the same point is marked on all four.
        assertEquals(4, activity.binding.chart1.highlighted.size)
    }

    @Test
    fun aCustomRangeNeedsBothDatesRunsToTheEndOfItsLastDayAndMayBeEmpty() {
        val activity = start()
        activity.pick(0)
        idleUntil { activity.points() != null }
        activity.binding.tvCustom.performClick()

        activity.binding.llCustomDateRange.btnAppy.performClick()
        assertEquals("Please select both dates first", shownMessage())

        // Dates are taken from today at run time because the fake readings are placed relative to
        // today.
        val yesterday = LocalDate.now().minusDays(1)
        pickDate(activity.binding.llCustomDateRange.tvStartDate, yesterday)
        pickDate(activity.binding.llCustomDateRange.tvEndDate, yesterday)
        activity.binding.llCustomDateRange.btnAppy.performClick()
        idleUntil { activity.points() == 8 }
        assertEquals("178.70 Km", activity.binding.tvSelectedDistance.text.toString())

        // No readings in this range: the chart is emptied and the last values stay.
        pickDate(activity.binding.llCustomDateRange.tvStartDate, yesterday.minusDays(9))
        pickDate(activity.binding.llCustomDateRange.tvEndDate, yesterday.minusDays(8))
        activity.binding.llCustomDateRange.btnAppy.performClick()
        idleUntil { activity.points() == 0 }
        assertEquals("178.70 Km", activity.binding.tvSelectedDistance.text.toString())
        val messages = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().map { shadowOf(it).message?.toString() }
        // An empty range must not be reported as an error.
        assertFalse("Something went wrong." in messages)
    }

    @Test
    fun aServerErrorIsToldToTheUser() {
        // With the fake server shut down, every request from the screen fails.
        server.server.shutdown()
        Robolectric.buildActivity(CanGraphActivity::class.java).setup()

        idleUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
        assertEquals("Something went wrong.", shownMessage())
    }

    private fun shownMessage() = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString()
}
