package com.fensalio.blackbox.Reports

import android.widget.TextView
import com.fensalio.blackbox.R
import com.fensalio.blackbox.ui.ui.dashboard.DashboardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CameraImagesReportActivityTest {

    @Test
    fun theScreenShowsItsTitleAndBackReturnsHome() {
        val activity = Robolectric.buildActivity(CameraImagesReportActivity::class.java).setup().get()

        assertEquals("Camera Images", activity.actionBar!!.customView.findViewById<TextView>(R.id.textView1).text.toString())
        activity.onBackPressed()
        // Back starts the dashboard explicitly and finishes this screen, rather than only popping
        // it.
        assertEquals(DashboardActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
