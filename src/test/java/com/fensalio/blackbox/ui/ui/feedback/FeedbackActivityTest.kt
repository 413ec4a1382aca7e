package com.fensalio.blackbox.ui.ui.feedback

import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fensalio.blackbox.R
import com.fensalio.blackbox.ui.ui.dashboard.DashboardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest {

    @Test
    fun feedbackShowsTheReasonsAndThanksForTheStarsGiven() {
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        val reasons = activity.findViewById<RecyclerView>(R.id.rv_improve_reason)
        reasons.measure(0, 0)
        // The list has to be measured and laid out before getChildAt(0) can return its first row.
        reasons.layout(0, 0, 1080, 1000)

        assertEquals(5, reasons.adapter!!.itemCount)
        assertEquals("Customer Support", reasons.getChildAt(0).findViewById<TextView>(R.id.tvImproveItem).text)

        // The stars are a Float, so 4f shows as "4.0".
        activity.findViewById<RatingBar>(R.id.ratingBar).rating = 4f
        activity.findViewById<View>(R.id.btnSubmit).performClick()
        assertEquals("Thanks for 4.0 stars!", ShadowToast.getTextOfLatestToast())

        activity.findViewById<View>(R.id.ivBack).performClick()
        // Back starts the dashboard and finishes this screen.
        assertEquals(DashboardActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
