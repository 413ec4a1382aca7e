package com.fensalio.blackbox.ui.ui.banner

import android.content.Intent
import android.view.View
import com.fensalio.blackbox.idleUntil
import com.fensalio.blackbox.ui.data.db.CommonData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.FleetServerRule
import stubs.server.str

@RunWith(RobolectricTestRunner::class)
class BillBannerTest {

    @get:Rule
    val server = FleetServerRule()

    private val link = "https://billing.example/AspxPages/PayBill.aspx?custid=13001"

    /**
     * Both extras are strings: SoftBanner holds the pay link, and hardBanner holds either "false"
     * or the same link, which makes the banner hard.
     */
    private fun banner(soft: String, hard: String) = Robolectric.buildActivity(BillBanner::class.java,
        Intent().putExtra("SoftBanner", soft).putExtra("hardBanner", hard)).setup().get()

    @Test
    fun aSoftBannerShowsTheCollectionContactsAndCanBeSkipped() {
        val activity = banner(link, "false")
        val contacts = server.fleet.customer.getAsJsonObject("contacts")
        val binding = activity.binding
        // The collection contacts come from the server, so the text is only read once the name is
        // set.
        idleUntil { binding.tvName1.text.isNotEmpty() }
        assertEquals(contacts.str("collectionName"), binding.tvName1.text.toString())
        assertEquals(contacts.str("collection"), binding.tvNum1.text.toString())
        assertEquals(View.GONE, binding.progress.progressLayout.visibility)

        binding.tvNothanks.performClick()

        // Skipping stores "yes" in CommonData.skip; an overdue account's hard banner still shows
        // despite it.
        assertEquals("yes", CommonData.skip)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aHardBannerCannotBeSkippedAndPayOpensItsLink() {
        val activity = banner(link, link)
        val binding = activity.binding
        assertEquals(View.GONE, binding.tvNothanks.visibility)

        // Back is ignored on a hard banner, so the activity stays open.
        @Suppress("DEPRECATION")
        activity.onBackPressed()
        assertFalse(activity.isFinishing)

        binding.tvPay.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(link, opened.dataString)
        // Paying leaves CommonData.skip empty.
        assertEquals("", CommonData.skip)
    }
}
