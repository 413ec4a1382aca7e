package com.fensalio.blackbox.ui.ui.geofencing

import android.app.AlertDialog
import android.content.Intent
import androidx.fragment.app.DialogFragment
import com.fensalio.blackbox.R
import com.fensalio.blackbox.idleUntil
import com.fensalio.blackbox.ui.MyApplication
import com.fensalio.blackbox.ui.ui.banner.BillBanner
import com.fensalio.blackbox.ui.ui.dashboard.DashboardActivity
import com.fensalio.blackbox.ui.ui.dashboard.startWithAnExpiredAis140
import com.fensalio.blackbox.ui.ui.geofencing.addFence.AddGeofenceActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.FleetServerRule

@RunWith(RobolectricTestRunner::class)
class GeoFenceMainScreenActivityTest {

    @get:Rule
    val server = FleetServerRule()

    @After
    fun reset() {
        // The value lives on MyApplication, not on an activity, so it is set back after each test
        // and one test's value never reaches the next.
        MyApplication.cantSkip = ""
    }

    /** The hub as the side menu's Geofencing entry opens it. */
    private fun hub(): GeoFenceMainScreenActivity {
        // The dashboard's side menu must start the hub. The hub is then built from that very
        // intent, so whatever the menu puts in it reaches the hub.
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        dashboard.navigation.tvGeofencing.performClick()
        val opened = shadowOf(dashboard).nextStartedActivity
        assertEquals(GeoFenceMainScreenActivity::class.java.name, opened.component!!.className)
        return Robolectric.buildActivity(GeoFenceMainScreenActivity::class.java, opened).setup().get()
    }

    @Test
    fun theHubOpensItsScreensAndBackRunsTheAccountCheck() {
        // Starting an activity the manifest doesn't declare now fails, so each card click also
        // proves its screen is declared.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        val hub = hub()
        val binding = hub.binding
        for ((card, screen) in listOf(binding.cvManage to ManageGeofenceActivity::class.java,
                binding.cvSetFence to AddGeofenceActivity::class.java,
                binding.cvVoilationReport to GeoFenceVoilationReport::class.java)) {
            card.performClick()
            // nextStartedActivity removes the intent it returns, so each read sees only this
            // card's screen.
            assertEquals(screen.name, shadowOf(hub).nextStartedActivity.component!!.className)
        }

        // The stand-in's bill is unpaid and due within the soft-banner days.
        binding.toolbar.ivBack.performClick()
        assertEquals(DashboardActivity::class.java.name, shadowOf(hub).nextStartedActivity.component!!.className)
        // Back starts the dashboard and finishes the hub.
        assertTrue(hub.isFinishing)
        var banner: Intent? = null
        // The banner is started only when the account check answers, after the dashboard, so the
        // test polls until a started activity shows up.
        idleUntil { banner = shadowOf(hub).nextStartedActivity; banner != null }
        assertEquals(BillBanner::class.java.name, banner!!.component!!.className)
        assertEquals("https://billing.example/AspxPages/PayBill.aspx?custid=13001", banner!!.getStringExtra("SoftBanner"))
        assertEquals("false", banner!!.getStringExtra("hardBanner"))
    }

    @Test
    fun anExpiredAccountShowsTheAis140RenewalOfTheVehicleClosestToExpiry() {
        startWithAnExpiredAis140(server)
        val hub = hub()
        var dialog: DialogFragment? = null
        // The dialog appears only after the server answers, so the test waits for the fragment
        // tagged "WhatsNewDialog".
        idleUntil { dialog = hub.supportFragmentManager.findFragmentByTag("WhatsNewDialog") as DialogFragment?; dialog != null }
        val message = shadowOf(dialog!!.dialog as AlertDialog).message.toString()
        // Only the start is fixed; the date that follows comes from the stub server.
        assertTrue(message, message.startsWith("MH12AB1002: AIS-140 valid till "))
    }

    @Test
    fun theAis140CheckWithoutTheServerTellsSoAndKeepsTheHubOpen() {
        startWithAnExpiredAis140(server)
        // The server is shut down after the expired account is set up, so the hub's check fails on
        // the network.
        server.server.shutdown()
        val hub = hub()
        idleUntil { ShadowToast.getLatestToast() != null }
        assertEquals(hub.getString(R.string.no_network), ShadowToast.getTextOfLatestToast())
        // The failed check leaves the hub open.
        assertTrue(!hub.isFinishing)
    }
}
