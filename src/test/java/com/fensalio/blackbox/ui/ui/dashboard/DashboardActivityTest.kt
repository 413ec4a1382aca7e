package com.fensalio.blackbox.ui.ui.dashboard

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.fensalio.blackbox.R
import com.fensalio.blackbox.ui.ui.reports.FleetReportsDashboard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.FleetServerRule
import stubs.server.str

@RunWith(RobolectricTestRunner::class)
class DashboardActivityTest {

    @get:Rule
    val server = FleetServerRule()

    @Test
    fun theStartShowsTheMenuWithTheSignedInCustomerAndTheVersionAndOpensAnEntry() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(DashboardActivity::class.java.name, launch.component!!.className)

        val activity = Robolectric.buildActivity(DashboardActivity::class.java, launch).setup().get()

        assertTrue(activity.findViewById<DrawerLayout>(R.id.dlNavigation).isDrawerOpen(GravityCompat.START))
        assertEquals(server.fleet.customer.str("name"), activity.navigation.tvUsername.text.toString())
        assertEquals("Customer ID: " + server.fleet.customerId, activity.navigation.tvCustId.text.toString())
        assertEquals("Version 1.6.3", activity.navigation.tvAppVersion.text.toString())

        activity.navigation.tvReports.performClick()
        assertEquals(FleetReportsDashboard::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
