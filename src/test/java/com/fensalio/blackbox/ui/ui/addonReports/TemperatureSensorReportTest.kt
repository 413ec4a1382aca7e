package com.fensalio.blackbox.ui.ui.addonReports

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.fensalio.blackbox.R
import com.fensalio.blackbox.idleUntil
import com.fensalio.blackbox.ui.adapters.TemperatureReportAdapter
import com.fensalio.blackbox.ui.ui.addonReports.temperature.TemperatureSensorReport
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import stubs.server.FleetServerRule

/**
 * Each test gets a fresh FleetServerRule, so the fleet data changed by payBill or a shutdown does
 * not carry over to the next test.
 */
@RunWith(RobolectricTestRunner::class)
class TemperatureSensorReportTest {

    @get:Rule
    val server = FleetServerRule()

    private val flow = AddOnFlow(server)

    private lateinit var report: TemperatureSensorReport

    /**
     * Stays null until the first answer sets the list's adapter, which answer() also waits for.
     */
    private fun rows() = report.findViewById<RecyclerView>(R.id.rvTemperature).adapter as TemperatureReportAdapter?

    private fun loadMore() = report.findViewById<View>(R.id.loadMore)

    /** Waits for the answer to the request that [action] makes: the loader it shows is hidden again. */
    private fun answer(action: () -> Unit) {
        action()
        // Checking only the loader is not enough for the first load, as the list has no adapter
        // until the first answer is bound.
        idleUntil { report.findViewById<View>(R.id.llCustomProgress).visibility == View.GONE && rows() != null }
    }

    @Test
    fun theHubOpensTheReadingsOfTheDayThenOfTheWeekPageByPageAndBySearch() {
        server.fleet.payBill()
        val hub = flow.hub()
        // The temperature card is tapped only once tempRodStatus is true, so the hub has its
        // sensor status before the click.
        idleUntil { com.fensalio.blackbox.ui.data.db.CommonData.tempRodStatus }
        hub.findViewById<View>(R.id.cvTemperature).performClick()
        // Built from the intent the hub's click started, so the report gets whatever extras the
        // hub put in.
        answer { report = Robolectric.buildActivity(TemperatureSensorReport::class.java, started(hub)).setup().get() }
        // Today the sensor's vehicle has one reading, at midnight.
        assertEquals(listOf("MH14CD2003"), rows()!!.list.map { it.VehicleName })
        assertEquals("-14.8", rows()!!.list[0].Temperature)

        answer { report.findViewById<View>(R.id.tvWeek).performClick() }
        // The week has 25 readings: a first page of 20, then load more adds the last 5 and hides
        // itself.
        assertEquals(20, rows()!!.itemCount)
        answer { loadMore().performClick() }
        assertEquals(25, rows()!!.itemCount)
        assertEquals(View.GONE, loadMore().visibility)

        val search = report.findViewById<EditText>(R.id.etSearchBar)
        search.setText("MH12")
        answer { search.onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        // Nothing matches MH12, and the empty result is still a bound list, not null.
        assertEquals(0, rows()!!.itemCount)
        search.setText("mh14")
        // Lower-case "mh14" finds the MH14 vehicle, so the search ignores case, and its result is
        // paged by 20 like the week.
        answer { search.onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        assertEquals(20, rows()!!.itemCount)
        assertEquals(View.VISIBLE, loadMore().visibility)
    }

    @Test
    fun aCustomRangeNeedsBothDates() {
        answer { report = Robolectric.buildActivity(TemperatureSensorReport::class.java).setup().get() }
        report.findViewById<View>(R.id.tvCustom).performClick()
        report.findViewById<View>(R.id.btnAppy).performClick()
        // No wait is needed: with a date missing, Apply shows this alert at once.
        assertEquals("Please select both dates first", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
    }

    @Test
    fun aServerErrorIsShown() {
        // The server stops before the report is built, so its very first load fails.
        server.server.shutdown()
        report = Robolectric.buildActivity(TemperatureSensorReport::class.java).setup().get()
        idleUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
        assertEquals("Error", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
        // The loader must be hidden again after the failure.
        assertEquals(View.GONE, report.findViewById<View>(R.id.llCustomProgress).visibility)
    }
}
