package com.fensalio.blackbox.ui.ui.geofencing

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fensalio.blackbox.R
import com.fensalio.blackbox.databinding.VehiclesCheckboxLayoutBinding
import com.fensalio.blackbox.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.FleetServerRule
import stubs.server.fences

@RunWith(RobolectricTestRunner::class)
class CopyFenceActivityTest {

    @get:Rule
    val server = FleetServerRule()

    /** The screen for fence 2 (Chakan Warehouse, which holds MH12AB1001), with the vehicles loaded. */
    private fun copyFence(): CopyFenceActivity {
        // fenceId is put as an Int, not a string.
        val intent = Intent(RuntimeEnvironment.getApplication(), CopyFenceActivity::class.java).putExtra("fenceId", 2)
        val activity = Robolectric.buildActivity(CopyFenceActivity::class.java, intent).setup().get()
        idleUntil { activity.binding.vehicleList.adapter != null }
        return activity
    }

    /** Ticks the rows of [names]. */
    private fun tick(list: RecyclerView, vararg names: String) {
        // Exact sizes lay out every vehicle row, since only rows that have views can be found and
        // ticked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        (0 until list.childCount).map { VehiclesCheckboxLayoutBinding.bind(list.getChildAt(it)) }
            .filter { it.selected.text.toString() in names }.forEach { it.main.performClick() }
    }

    private fun fence2() = server.fleet.fences.first { it.get("fenceId").asString == "2" }
        .getAsJsonArray("bbids").map { it.asString }

    @Test
    fun tickedVehiclesAreAssignedToTheFence() {
        val activity = copyFence()
        tick(activity.binding.vehicleList, "MH12AB1002", "MH14CD2003", "MH14CD2004")
        tick(activity.binding.vehicleList, "MH14CD2004")
        activity.binding.tvSubmit.performClick()
        idleUntil { activity.isFinishing }

        assertEquals("Successfully updated.", ShadowToast.getTextOfLatestToast())
        assertEquals(ManageGeofenceActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // MH14CD2004 was ticked and then ticked again, which unticks it, so only the first two are
        // added next to 352001, which was already in the fence.
        assertEquals(listOf("352001", "352002", "352003"), fence2())
    }

    @Test
    fun noVehicleAVehicleAlreadyInTheFenceOrNoServerIsSaid() {
        val activity = copyFence()
        activity.binding.tvSubmit.performClick()
        assertEquals("No vehicle selected.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())

        // MH12AB1001 is already in fence 2, so the whole selection is refused and MH12AB1002 is
        // not added either.
        tick(activity.binding.vehicleList, "MH12AB1001", "MH12AB1002")
        activity.binding.tvSubmit.performClick()
        idleUntil { activity.binding.progress.progressLayout.visibility == View.GONE }
        assertEquals("Some of selected vehicles already assigned to this fence.",
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        assertEquals(listOf("352001"), fence2())

        // The shutdown makes the submit fail, and the screen stays open without opening the fence
        // list.
        server.server.shutdown()
        activity.binding.tvSubmit.performClick()
        idleUntil { ShadowToast.getLatestToast() != null }
        assertEquals(activity.getString(R.string.no_network), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
