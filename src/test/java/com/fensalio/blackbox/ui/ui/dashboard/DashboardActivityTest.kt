package com.fensalio.blackbox.ui.ui.dashboard

import android.preference.PreferenceManager
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.fensalio.blackbox.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DashboardActivityTest {

    @Test
    fun theStartShowsTheMenuWithTheSignedInCustomerAndTheVersion() {
        val app = RuntimeEnvironment.getApplication()
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString("customer_id", "13001").putString("customer_name", "Asha Transport").commit()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(DashboardActivity::class.java.name, launch.component!!.className)

        val activity = Robolectric.buildActivity(DashboardActivity::class.java, launch).setup().get()

        assertTrue(activity.findViewById<DrawerLayout>(R.id.dlNavigation).isDrawerOpen(GravityCompat.START))
        assertEquals("Asha Transport", activity.navigation.tvUsername.text.toString())
        assertEquals("Customer ID: 13001", activity.navigation.tvCustId.text.toString())
        assertEquals("Version 1.6.3", activity.navigation.tvAppVersion.text.toString())
    }
}
