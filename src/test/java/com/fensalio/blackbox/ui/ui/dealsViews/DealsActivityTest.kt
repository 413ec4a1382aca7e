package com.fensalio.blackbox.ui.ui.dealsViews

import android.view.View
import com.fensalio.blackbox.databinding.DealsBinding
import com.fensalio.blackbox.ui.ui.dashboard.DashboardActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DealsActivityTest {

    @Test
    fun theMarketPlaceShowsDealCardsWhoseCouponCodeTogglesOnTheButton() {
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        dashboard.navigation.tvMarketPlace.performClick()
        val opened = shadowOf(dashboard).nextStartedActivity
        assertEquals(DealsActivity::class.java.name, opened.component!!.className)
        val deals = Robolectric.buildActivity(DealsActivity::class.java, opened).setup().get().binding.dealsRecyclerView
        // A RecyclerView only creates its child views after a measure and layout; without them
        // getChildAt(0) returns null.
        deals.measure(0, 0)
        deals.layout(0, 0, 1080, 2000)

        // Ten deal cards are listed.
        assertEquals(10, deals.adapter!!.itemCount)
        val card = DealsBinding.bind(deals.getChildAt(0))
        assertEquals(View.GONE, card.textCouponCode.visibility)
        // The button toggles the coupon code and its own label, and a second click restores both.
        card.btnShowCoupon.performClick()
        assertEquals(View.VISIBLE, card.textCouponCode.visibility)
        assertEquals("Hide Coupon Code", card.btnShowCoupon.text.toString())
        card.btnShowCoupon.performClick()
        assertEquals(View.GONE, card.textCouponCode.visibility)
        assertEquals("Show Coupon Code", card.btnShowCoupon.text.toString())
    }
}
