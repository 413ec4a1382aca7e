package com.fensalio.blackbox.ui.ui.dashboard

import android.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import com.fensalio.blackbox.R
import com.fensalio.blackbox.idleUntil
import com.fensalio.blackbox.ui.MyApplication
import com.fensalio.blackbox.ui.data.db.CommonData
import com.fensalio.blackbox.ui.ui.banner.BillBanner
import com.fensalio.blackbox.ui.ui.reports.FleetReportsDashboard
import org.junit.After
import org.junit.Assert.assertEquals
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
import stubs.server.FleetServerRule
import stubs.server.str

/** The app started from its launcher intent, as StartApp starts it. */
fun launchApp(): DashboardActivity {
    // Starting from the launcher intent is what makes the dashboard run its start-up checks; a
    // plain build skips them, as the last test shows.
    val app = RuntimeEnvironment.getApplication()
    val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    assertEquals(DashboardActivity::class.java.name, launch.component!!.className)
    return Robolectric.buildActivity(DashboardActivity::class.java, launch).setup().get()
}

/**
 * The bill paid and MH12AB1002's AIS-140 expired 5 days ago and unpaid: the app started from the
 * launcher, its renewal alert seen and closed.
 */
fun startWithAnExpiredAis140(server: FleetServerRule): DashboardActivity {
    // The bill is paid so that no banner comes before the AIS-140 alert.
    server.fleet.payBill()
    // -5 puts the expiry 5 days in the past.
    server.fleet.vehicle("352002")!!.getAsJsonObject("ais140").addProperty("expireInDays", -5)
    val home = launchApp()
    idleUntil { home.supportFragmentManager.findFragmentByTag("WhatsNewDialog") != null }
    (home.supportFragmentManager.findFragmentByTag("WhatsNewDialog") as DialogFragment).dismiss()
    // Cleared so that a later getLatestAlertDialog only sees alerts shown after the start.
    ShadowAlertDialog.reset()
    return home
}

@RunWith(RobolectricTestRunner::class)
class DashboardActivityTest {

    @get:Rule
    val server = FleetServerRule()

    @After
    fun reset() {
        // cantSkip is process-wide, so it is cleared to keep it from leaking into later tests.
        MyApplication.cantSkip = ""
    }

    @Test
    fun theStartShowsTheMenuWithTheSignedInCustomerAndTheVersionAndOpensAnEntry() {
        val activity = launchApp()

        // The menu drawer is open as soon as the app starts.
        assertTrue(activity.findViewById<DrawerLayout>(R.id.dlNavigation).isDrawerOpen(GravityCompat.START))
        assertEquals(server.fleet.customer.str("name"), activity.navigation.tvUsername.text.toString())
        assertEquals("Customer ID: " + server.fleet.customerId, activity.navigation.tvCustId.text.toString())
        assertEquals("Version 1.6.3", activity.navigation.tvAppVersion.text.toString())

        // The stand-in's bill is unpaid and due in 12 days: the soft banner, once.
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val banner = shadowOf(activity).nextStartedActivity
        assertEquals(BillBanner::class.java.name, banner.component!!.className)
        assertEquals("https://billing.example/AspxPages/PayBill.aspx?custid=13001", banner.getStringExtra("SoftBanner"))
        assertEquals("false", banner.getStringExtra("hardBanner"))
        assertEquals("2", CommonData.aisCount)

        activity.navigation.tvReports.performClick()
        assertEquals(FleetReportsDashboard::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun anOverdueAccountGetsTheHardBannerAtTheStartEvenWhenTheSoftOneWasSkipped() {
        // -10 puts the due date 10 days in the past.
        server.fleet.setBillDueIn(-10)
        // As if the soft banner had been skipped earlier.
        CommonData.skip = "yes"
        val activity = launchApp()
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val banner = shadowOf(activity).nextStartedActivity
        assertEquals(BillBanner::class.java.name, banner.component!!.className)
        assertEquals("https://billing.example/AspxPages/PayBill.aspx?custid=13001", banner.getStringExtra("hardBanner"))
        // The sleep lets any late answers arrive and idle() runs what they post, so an empty queue
        // shows that no second banner follows.
        Thread.sleep(200)
        shadowOf(activity.mainLooper).idle()
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun anExpiredUnpaidAis140GetsTheRenewalAlertAtTheStart() {
        server.fleet.payBill()
        server.fleet.vehicle("352002")!!.getAsJsonObject("ais140").addProperty("expireInDays", -5)
        val activity = launchApp()
        var dialog: DialogFragment? = null
        // The lambda assigns the captured var, so the found fragment is kept for the checks below.
        idleUntil { dialog = activity.supportFragmentManager.findFragmentByTag("WhatsNewDialog") as DialogFragment?; dialog != null }
        val alert = shadowOf(dialog!!.dialog as AlertDialog)
        assertEquals(activity.getString(R.string.ais_140_renewal), alert.title.toString())
        assertTrue(alert.message.toString().startsWith("MH12AB1002: AIS-140 valid till "))
        // The renewal alert marks the account as one that cannot be skipped.
        assertEquals("yes", MyApplication.cantSkip)
    }

    @Test
    fun aPaidAccountWithNothingDueGetsNeitherAndTheHomeReturnedToChecksNothing() {
        server.fleet.payBill()
        // Vehicles without an ais140 object are left as they are.
        server.fleet.vehicles.forEach { it.getAsJsonObject("ais140")?.addProperty("paymentStatus", "Paid") }
        val activity = launchApp()
        // Waits for the start-up requests to go out, then lets their answers arrive and be handled
        // before checking that nothing opened.
        idleUntil { server.server.requestCount >= 2 }
        Thread.sleep(200)
        shadowOf(activity.mainLooper).idle()
        assertNull(shadowOf(activity).nextStartedActivity)
        assertNull(activity.supportFragmentManager.findFragmentByTag("WhatsNewDialog"))

        // A screen's back button opens the home without the launcher's checks.
        val before = server.server.requestCount
        // A plain build has no launcher intent, so the request count must not change over 200 ms.
        Robolectric.buildActivity(DashboardActivity::class.java).setup()
        Thread.sleep(200)
        assertEquals(before, server.server.requestCount)
    }
}
