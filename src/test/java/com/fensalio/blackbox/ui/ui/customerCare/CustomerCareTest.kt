package com.fensalio.blackbox.ui.ui.customerCare

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.fensalio.blackbox.R
import com.fensalio.blackbox.databinding.ActivityCustomerCareBinding
import com.fensalio.blackbox.idleUntil
import com.fensalio.blackbox.ui.MyApplication
import com.fensalio.blackbox.ui.ui.banner.BillBanner
import com.fensalio.blackbox.ui.ui.customerCare.callus.CallUsActivity
import com.fensalio.blackbox.ui.ui.dashboard.DashboardActivity
import com.fensalio.blackbox.ui.ui.dashboard.startWithAnExpiredAis140
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.FleetServerRule
import stubs.server.str
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class CustomerCareTest {

    @get:Rule
    val server = FleetServerRule()

    @After
    fun noExpiredAccount() {
        // cantSkip is process-wide and an expired AIS-140 sets it to "yes", so it is cleared to
        // keep it from leaking into later tests.
        MyApplication.cantSkip = ""
    }

    /**
     * By default a plain dashboard is built, with no launcher intent. Going through the menu also
     * checks that the entry targets CustomerCare and passes on the intent it started.
     */
    private fun fromTheMenu(dashboard: DashboardActivity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()): CustomerCare {
        dashboard.navigation.tvCustomerCare.performClick()
        val opened = shadowOf(dashboard).nextStartedActivity
        assertEquals(CustomerCare::class.java.name, opened.component!!.className)
        return Robolectric.buildActivity(CustomerCare::class.java, opened).setup().get()
    }

    /**
     * Binds the root view the activity set, so the tests get typed views without depending on a
     * field of CustomerCare.
     */
    private fun CustomerCare.binding() =
        ActivityCustomerCareBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))

    @Test
    fun careCallsTheAisHelplineAndOpensCallUsAndTheServiceRequest() {
        val activity = fromTheMenu()
        val binding = activity.binding()
        // The AIS section is shown only once the contacts have loaded.
        idleUntil { binding.aisLayout.visibility == View.VISIBLE }
        assertEquals(View.GONE, binding.llProgressLayout.progressLayout.visibility)

        binding.tvCallAisUs.performClick()
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // ACTION_DIAL only fills the dialer with the number; it places no call and needs no call
        // permission.
        assertEquals("tel:" + server.fleet.customer.getAsJsonObject("contacts").str("aisMobile"), dial.dataString)

        binding.tvCallUs.performClick()
        assertEquals(CallUsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        binding.tvServiceRequest.performClick()
        val request = shadowOf(activity).nextStartedActivity
        assertEquals(AddServiceRequestActivity::class.java.name, request.component!!.className)
        // Only checks that the service request screen sets up from that intent without throwing.
        Robolectric.buildActivity(AddServiceRequestActivity::class.java, request).setup()
    }

    @Test
    fun anExpiredAis140SeenAtTheStartIsAlertedAgainHereAndBackRunsTheAccountCheck() {
        val activity = fromTheMenu(startWithAnExpiredAis140(server))
        // The alert that was seen and closed at the start comes up again on this screen, under the
        // same tag.
        idleUntil { activity.supportFragmentManager.findFragmentByTag("WhatsNewDialog") != null }
        val alert = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(shadowOf(alert).message.toString().startsWith("MH12AB1002: AIS-140 valid till"))

        // A new bill, unpaid.
        server.fleet.account.addProperty("paymentStatus", "Not Paid")
        // Back opens the dashboard, which then checks the account and, with the bill unpaid, opens
        // the banner after its request returns.
        activity.binding().toolbar.ivBack.performClick()
        assertEquals(DashboardActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(BillBanner::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aNetworkErrorIsToldWithoutACrash() {
        val home = startWithAnExpiredAis140(server)
        // A crash on a background thread reaches the default handler rather than this test thread,
        // so crashes are collected here and checked.
        val crashes = CopyOnWriteArrayList<Throwable>()
        val before = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes.add(e) }
        try {
            server.server.shutdown()
            val activity = fromTheMenu(home)
            idleUntil { ShadowToast.getTextOfLatestToast() != null && ShadowAlertDialog.getLatestAlertDialog() != null }
            assertEquals(activity.getString(R.string.no_network), ShadowToast.getTextOfLatestToast())
            assertEquals(View.GONE, activity.binding().llProgressLayout.progressLayout.visibility)
            // Gives late callbacks time to crash after the toast and alert are shown.
            Thread.sleep(200)
            assertEquals(emptyList<Throwable>(), crashes)
        } finally {
            // Restored even on failure, so later tests keep the usual handler.
            Thread.setDefaultUncaughtExceptionHandler(before)
        }
    }
}
