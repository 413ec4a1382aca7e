package com.fensalio.blackbox.ui.ui.Rating

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.fensalio.blackbox.databinding.ActivityRatingBinding
import com.fensalio.blackbox.idleUntil
import com.fensalio.blackbox.ui.ui.dashboard.DashboardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import stubs.server.FleetServerRule
import stubs.server.ratings

@RunWith(RobolectricTestRunner::class)
class RatingActivityTest {

    @get:Rule
    val server = FleetServerRule()

    private fun fromTheMenu(): RatingActivity {
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        dashboard.navigation.tvRateUs.performClick()
        val opened = shadowOf(dashboard).nextStartedActivity
        assertEquals(RatingActivity::class.java.name, opened.component!!.className)
        return Robolectric.buildActivity(RatingActivity::class.java, opened).setup().get()
    }

    /**
     * The binding is taken over the layout the activity set, the first child of the content view.
     */
    private fun RatingActivity.binding() =
        ActivityRatingBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))

    @Test
    fun fiveStarsWithACommentAreSentOnceAndOpenTheStorePage() {
        val activity = fromTheMenu()
        val binding = activity.binding()
        binding.star5.performClick()
        binding.editTextComments.setText("Works well")
        binding.submit.performClick()

        // The progress layout hides once the answer has been handled.
        idleUntil { binding.progress.progressLayout.visibility == View.GONE }
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // Five stars open the store page for the app's own package.
        assertEquals("market://details?id=com.fensalio.blackbox", store.dataString)
        // Exactly one rating is stored, so submit sent it only once.
        assertEquals(1, server.fleet.ratings.size())
        val kept = server.fleet.ratings[0].asJsonObject
        assertEquals(5, kept["rating"].asInt)
        assertEquals("Works well", kept["comments"].asString)
        assertEquals("android", kept["source"].asString)
    }

    @Test
    fun noStarIsRefusedAndAnEmptyCommentIsSentWithTheStars() {
        val activity = fromTheMenu()
        val binding = activity.binding()
        binding.submit.performClick()
        assertEquals("Kindly select star rating.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        // Without a star an alert shows and nothing is sent.
        assertEquals(0, server.server.requestCount)

        binding.star2.performClick()
        binding.submit.performClick()
        // The wait covers both the stored rating and the hidden progress, since either may come
        // first.
        idleUntil { server.fleet.ratings.size() == 1 && binding.progress.progressLayout.visibility == View.GONE }
        // An empty comment is sent as an empty string, not left out.
        assertEquals("", server.fleet.ratings[0].asJsonObject["comments"].asString)
        val thanks = ShadowAlertDialog.getLatestAlertDialog()
        // Fewer than five stars get the thank-you alert instead of the store page. Its OK button
        // returns to the dashboard.
        assertEquals("Thank you for review.", shadowOf(thanks).message)
        thanks.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(DashboardActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aServerErrorEndsTheWaitWithNothingOpened() {
        val activity = fromTheMenu()
        val binding = activity.binding()
        // The server goes down after the screen has opened, so only the submit fails.
        server.server.shutdown()
        binding.star4.performClick()
        binding.submit.performClick()
        // The progress shows as soon as submit is tapped, before any answer.
        assertEquals(View.VISIBLE, binding.progress.progressLayout.visibility)

        idleUntil { binding.progress.progressLayout.visibility == View.GONE }
        assertNull(shadowOf(activity).nextStartedActivity)
        // A failed submit ends the wait without an alert or a new screen.
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }
}
