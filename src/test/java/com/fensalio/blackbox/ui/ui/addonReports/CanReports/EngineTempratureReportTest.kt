package com.fensalio.blackbox.ui.ui.addonReports.CanReports

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fensalio.blackbox.R
import com.fensalio.blackbox.idleUntil
import com.fensalio.blackbox.ui.ui.addonReports.AddOnFlow
import com.fensalio.blackbox.ui.ui.addonReports.started
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.FleetServerRule
import java.time.LocalDate
import java.time.format.DateTimeFormatter

@RunWith(RobolectricTestRunner::class)
class EngineTempratureReportTest {

    @get:Rule
    val server = FleetServerRule()

    /**
     * This throws when the row at that position is not laid out yet.
     */
    private fun RecyclerView.row(position: Int, id: Int) =
        findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(id).text.toString()

    @Test
    fun yesterdaysEngineTemperaturesPerVehicleOpenTheirReadings() {
        val gate = AddOnFlow(server).gate("1")
        gate.findViewById<View>(R.id.cvEngTemp).performClick()
        val report = Robolectric.buildActivity(EngineTempratureReport::class.java, started(gate)).setup().get()
        report.binding.tvYesterday.performClick()
        // This waits for both the data of the two CAN vehicles and the binding of the first row.
        idleUntil { report.list.size == 2 && report.binding.rvRecycler.findViewHolderForAdapterPosition(0) != null }
        assertEquals("MH12AB1001", report.binding.rvRecycler.row(0, R.id.tvVehicleName))
        assertEquals("103 °C", report.binding.rvRecycler.row(0, R.id.tvMaxTemp))
        assertEquals("78 °C", report.binding.rvRecycler.row(0, R.id.tvMinTemp))

        report.binding.rvRecycler.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.viewDetails).performClick()
        // The detail screen is built from the intent the row's button started, so it gets that
        // row's vehicle.
        val opened = started(report)
        assertEquals(EngineTempDetailActivity::class.java.name, opened.component!!.className)

        val detail = Robolectric.buildActivity(EngineTempDetailActivity::class.java, opened).setup().get()
        idleUntil { detail.binding.rvTemp.findViewHolderForAdapterPosition(0) != null }
        // The fake data has 7 temperature readings for yesterday.
        assertEquals(7, detail.binding.rvTemp.adapter!!.itemCount)
        // The day is computed from today because the readings are placed relative to today. The
        // row shows it as dd-MM-yyyy.
        val day = LocalDate.now().minusDays(1).format(DateTimeFormatter.ofPattern("dd-MM-yyyy"))
        assertEquals("$day 08:00:00", detail.binding.rvTemp.row(0, R.id.tvDateTime))
        assertEquals("84 °C", detail.binding.rvTemp.row(0, R.id.tvTemp))
    }
}
