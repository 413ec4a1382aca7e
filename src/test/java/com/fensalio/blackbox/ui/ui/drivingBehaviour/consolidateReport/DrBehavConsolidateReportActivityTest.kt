package com.fensalio.blackbox.ui.ui.drivingBehaviour.consolidateReport

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import com.fensalio.blackbox.R
import com.fensalio.blackbox.ui.data.models.ConsolidatedViolationSub
import com.fensalio.blackbox.ui.ui.drivingBehaviour.consolidateReport.consolidateVoilationDetails.ConsolidateVoilationDetails
import com.fensalio.blackbox.ui.ui.reports.clickAndWait
import com.fensalio.blackbox.ui.ui.reports.list
import com.fensalio.blackbox.ui.ui.reports.row
import com.fensalio.blackbox.ui.ui.reports.startReport
import com.fensalio.blackbox.ui.ui.reports.text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import stubs.server.FleetServerRule
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class DrBehavConsolidateReportActivityTest {

    @get:Rule
    val server = FleetServerRule()

    private fun start() = startReport<DrBehavConsolidateReportActivity>(R.id.progress)

    /**
     * Picks [date] through the field's date dialog, then idles the main looper so the picked value
     * is applied before going on.
     */
    private fun pickDate(field: View, date: Calendar) {
        field.performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // Calendar.MONTH is zero-based, as updateDate expects, so the month passes through
            // unchanged.
            updateDate(date[Calendar.YEAR], date[Calendar.MONTH], date[Calendar.DAY_OF_MONTH])
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aCustomRangeListsEachVehiclesViolationsAndOpensThem() {
        val activity = start()
        activity.findViewById<View>(R.id.tvCustom).performClick()
        // The range runs from three days ago to today.
        pickDate(activity.findViewById(R.id.tvStartDate), Calendar.getInstance().apply { add(Calendar.DATE, -3) })
        pickDate(activity.findViewById(R.id.tvEndDate), Calendar.getInstance())
        activity.clickAndWait(R.id.btnAppy, R.id.progress)

        // The custom range goes in the same date form as the other ranges: MM-dd-yyyy.
        val sent = generateSequence { server.server.takeRequest() }.last().requestUrl!!
        // Only the form is checked, as the exact day depends on when the test runs.
        assertTrue(sent.queryParameter("beginDate")!!.matches(Regex("\\d\\d-\\d\\d-\\d{4} 00:00:00")))
        assertEquals(5, activity.list().adapter!!.itemCount)
        val first = activity.row(0)
        assertEquals("MH12AB1001", first.text(R.id.tvVehicleName))
        // The total is the sum of the four kinds: 1 + 2 + 1 + 4 = 8.
        assertEquals(listOf("1", "2", "1", "4", "8"),
            listOf(R.id.tvHA, R.id.tvHB, R.id.tvRT, R.id.tvOS, R.id.tvTotalVoilations).map { first.text(it) })

        first.findViewById<View>(R.id.tvDetails).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(ConsolidateVoilationDetails::class.java.name, opened.component!!.className)
        assertEquals("MH12AB1001", opened.getStringExtra("VehicleName"))
        // One detail per violation, matching the total of 8.
        assertEquals(8, opened.getParcelableArrayListExtra<ConsolidatedViolationSub>("VoilationDetail")!!.size)
    }

    @Test
    fun theFirstLoadIsTheHighlightedToday() {
        start()
        val sent = server.server.takeRequest()!!.requestUrl!!
        // Today in the device's default zone; the range starts at midnight and ends at the current
        // time.
        val today = java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("MM-dd-yyyy"))
        assertEquals("$today 00:00:00", sent.queryParameter("beginDate"))
        assertTrue(sent.queryParameter("endDate")!!.matches(Regex("$today \\d\\d:\\d\\d:\\d\\d")))
    }

    @Test
    fun aServerErrorIsShownAndTheLoaderHidden() {
        // A customer id the server does not know makes the first load fail. commit() writes at
        // once, so the id is in place before the report starts.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString("customer_id", "99999").commit()
        start()
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.something_went_wrong),
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
    }
}
