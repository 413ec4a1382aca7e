package com.fensalio.blackbox.ui.ui.addonReports

import android.view.View
import com.fensalio.blackbox.R
import com.fensalio.blackbox.idleUntil
import com.fensalio.blackbox.ui.ui.addonReports.CanReports.CanFuelDashBoard
import com.fensalio.blackbox.ui.ui.addonReports.CanReports.CanWorkingHoursReport
import com.fensalio.blackbox.ui.ui.addonReports.CanReports.DemoCanActivty
import com.fensalio.blackbox.ui.ui.addonReports.CanReports.EngineTempratureReport
import com.fensalio.blackbox.ui.ui.addonReports.CanReports.SelectVehiclesActivityForCan
import com.fensalio.blackbox.ui.ui.dashboard.startWithAnExpiredAis140
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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

@RunWith(RobolectricTestRunner::class)
class CanReportsActivityTest {

    @get:Rule
    val server = FleetServerRule()

    /**
     * The flow opens the CAN gate for a given state: "0" without CAN, "1" and "2" active, "3"
     * trial ended.
     */
    private val flow = AddOnFlow(server)

    @Test
    fun withoutCanTheGateOffersTheTrialAndTheDemoPages() {
        val gate = flow.gate("0")

        assertEquals(View.VISIBLE, gate.binding1.startTrail.visibility)
        assertEquals(View.GONE, gate.binding1.selectVeh.visibility)
        // State "0" opens with no alert, unlike an ended trial.
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        gate.binding1.startTrail.performClick()
        val trial = started(gate)
        assertEquals(SelectVehiclesActivityForCan::class.java.name, trial.component!!.className)
        // The trial route carries both "data" and "data1". The paid route below carries no "data".
        assertTrue(trial.hasExtra("data") && trial.hasExtra("data1"))

        gate.binding1.view.performClick()
        val demo = Robolectric.buildActivity(DemoCanActivty::class.java, started(gate)).setup().get()
        // Four taps from page 0 reach page 4, where Next hides and Done takes its place.
        repeat(4) { demo.binding.next.performClick() }
        assertEquals(4, demo.binding.viewPager.currentItem)
        assertEquals(View.GONE, demo.binding.next.visibility)
        demo.binding.done.performClick()
        assertTrue(demo.isFinishing)
    }

    @Test
    fun anActiveCanOpensTheCanReportMenu() {
        // Both active states open the same three reports.
        for (state in listOf("1", "2")) {
            val gate = flow.gate(state)
            for ((card, screen) in listOf(R.id.cvConsolidateReport to CanFuelDashBoard::class.java,
                R.id.cvEngTemp to EngineTempratureReport::class.java, R.id.cvEngWorkingHours to CanWorkingHoursReport::class.java)) {
                gate.findViewById<View>(card).performClick()
                assertEquals(screen.name, started(gate).component!!.className)
            }
        }
    }

    @Test
    fun anEndedTrialAsksForPaymentAndOffersThePurchase() {
        val gate = flow.gate("3")

        // In state "3" this alert is shown as soon as the gate opens.
        assertEquals("Free trial is over, to view CAN fuel reports. Start with subscription plan.",
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        assertEquals(View.GONE, gate.binding1.startTrail.visibility)
        gate.binding1.selectVeh.performClick()
        val purchase = started(gate)
        assertEquals(SelectVehiclesActivityForCan::class.java.name, purchase.component!!.className)
        assertFalse(purchase.hasExtra("data"))
    }

    @Test
    fun anAis140CallThatFailsShowsAToastAndThrowsNothing() {
        server.fleet.account.addProperty("canActive", "1")
        startWithAnExpiredAis140(server)
        flow.hub()
        // The server goes down after the hub has loaded, so only the screen's own calls fail.
        server.server.shutdown()
        val crashes = uncaughtExceptions()

        Robolectric.buildActivity(com.fensalio.blackbox.ui.ui.addonReports.CanReports.CanReportsActivity::class.java).setup()
        idleUntil { ShadowToast.getLatestToast() != null }

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_network), ShadowToast.getTextOfLatestToast())
        // The pause leaves time for a late throw after the toast before the crashes are checked.
        Thread.sleep(200)
        assertEquals(emptyList<Throwable>(), crashes)
    }
}
