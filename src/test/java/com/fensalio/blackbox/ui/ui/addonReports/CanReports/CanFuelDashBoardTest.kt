package com.fensalio.blackbox.ui.ui.addonReports.CanReports

import android.view.View
import com.fensalio.blackbox.R
import com.fensalio.blackbox.idleUntil
import com.fensalio.blackbox.ui.MyApplication
import com.fensalio.blackbox.ui.ui.addonReports.AddOnFlow
import com.fensalio.blackbox.ui.ui.addonReports.started
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import stubs.server.FleetServerRule
import stubs.server.objects
import stubs.server.str

@RunWith(RobolectricTestRunner::class)
class CanFuelDashBoardTest {

    @get:Rule
    val server = FleetServerRule()

    @Test
    fun theDashboardCountsTheVehiclesAndSumsTheFleetsFuelForTheRange() {
        // MH12AB1001's last reading of yesterday comes at 23:58, after the clock time of any run.
        server.fleet.vehicle("352001")!!.objects("track").single { it.str("at") == "-1 18:30" }.addProperty("at", "-1 23:58")
        val gate = AddOnFlow(server).gate("1")
        gate.findViewById<View>(R.id.cvConsolidateReport).performClick()
        val board = Robolectric.buildActivity(CanFuelDashBoard::class.java, started(gate)).setup().get()
        idleUntil { board.binding.vehDetailsLayout.visibility == View.VISIBLE && board.binding.barLayout.visibility == View.VISIBLE }
        // The total is the sum of the next two counts: 2 vehicles with CAN and 3 without.
        assertEquals("5", board.binding.totalVehicles.text.toString())
        assertEquals("2", board.binding.canConnectedVehicles.text.toString())
        assertEquals("3", board.binding.withoutCanVehicles.text.toString())
        // The vehicles without CAN are also kept in MyApplication.withoutCanList, which the
        // without-CAN screen opened at the end lists.
        assertEquals(3, MyApplication.withoutCanList.size)
        // The first load is the whole of yesterday, as the highlighted "Yesterday" sends.
        assertEquals("75.50 L", board.binding.fuelConsumptionSelected.text.toString())
        assertEquals("359.40 Km", board.binding.distanceSelected.text.toString())

        // Tapping Yesterday again must give the figures of the first load. The unsuffixed fields
        // always hold yesterday, and the Selected ones follow the picked range.
        board.binding.tvYesterday.performClick()
        idleUntil { board.binding.fuelDataProgress.progressLayout.visibility == View.GONE }
        assertEquals("75.50 L", board.binding.fuelConsumptionSelected.text.toString())
        assertEquals("75.50 L", board.binding.fuelConsumption.text.toString())
        assertEquals("359.40 Km", board.binding.distance.text.toString())
        // 359.40 Km / 75.50 L = 4.76 Km/L.
        assertEquals("4.76 Km/L", board.binding.mileage.text.toString())

        board.binding.tvWeek.performClick()
        // This waits on the distance because it is the field the week's load replaces. 1044.00 /
        // 212.10 = 4.92 Km/L.
        idleUntil { board.binding.distanceSelected.text.toString() == "1044.00 Km" }
        assertEquals("212.10 L", board.binding.fuelConsumptionSelected.text.toString())
        assertEquals("4.92 Km/L", board.binding.mileageSelected.text.toString())
        // The fixed yesterday distance is unchanged by the week range.
        assertEquals("359.40 Km", board.binding.distance.text.toString())

        board.binding.tvCustom.performClick()
        board.binding.llCustomDateRange.btnAppy.performClick()
        // Apply with neither date picked only raises this alert. No range is sent.
        assertEquals("Please select both dates first", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())

        board.binding.viewDetails.performClick()
        assertEquals(ConsolidateReportsActivity::class.java.name, started(board).component!!.className)
        board.binding.withoutCanLayout.performClick()
        assertEquals(SelectVehiclesActivityForCan::class.java.name, started(board).component!!.className)
    }
}
