/*
 * Checks the fence view-and-edit screen for vehicle 352001 showing fence 2. It opens the screen on
 * a FakeGoogleMap, waits for the four corner markers loaded from FleetServerRule, then drags
 * corners through onMarkerDragEnd. A refused drag restores the fence, and a valid one redraws
 * markers and polygon. The edited fence is then saved to the server, and the test reads back what
 * was stored. The second test makes the save and load routes fail and checks how the screen
 * reports it.
 */
package com.fensalio.blackbox.ui.ui.geofencing

import android.content.Intent
import android.view.View
import com.fensalio.blackbox.idleUntil
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class ViewAndUpdateFenceActivityTest {

    @get:Rule
    val server = FleetServerRule()

    /** The screen on [fake]: MH12AB1001 is in both fences; the screen shows fence 2, Chakan Warehouse. */
    private fun open(fake: FakeGoogleMap): ViewAndUpdateFenceActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ViewAndUpdateFenceActivity::class.java)
            .putExtra("bbid", "352001").putExtra("fenceId", 2).putExtra("fenceName", "Chakan Warehouse")
        // onMapReady is called after setup, so the loaded corners are drawn onto the fake map.
        return Robolectric.buildActivity(ViewAndUpdateFenceActivity::class.java, intent).setup().get()
            .also { it.onMapReady(fake.map) }
    }

    @Test
    fun aDraggedCornerOfTheVehiclesFenceIsSavedBack() {
        val fake = FakeGoogleMap()
        val activity = open(fake)
        // The corners arrive asynchronously; four markers means the fence is drawn.
        idleUntil { fake.markers.size == 4 }
        val corners = listOf(LatLng(18.7526, 73.8556), LatLng(18.7526, 73.8716), LatLng(18.7686, 73.8716),
            LatLng(18.7686, 73.8556))
        assertEquals(corners, fake.markers.map { it.position })

        // A corner dragged so that the closing edge crosses another is refused, and the fence
        // goes back to what it was.
        fake.markers[3].position = LatLng(18.7606, 73.8800)
        // Corner 3 at (18.7606, 73.8800) makes the closing edge back to corner 0 cross edge 1–2:
        // at longitude 73.8716 it lies at latitude about 18.7578, within 18.7526–18.7686.
        activity.onMarkerDragEnd(fake.markers[3])
        assertEquals("Invalid fence.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        // Only the last four markers are compared, the ones present after the fence was put back.
        assertEquals(corners, fake.markers.takeLast(4).map { it.position })
        assertEquals(corners, fake.polygon)

        val moved = LatLng(18.7500, 73.8800)
        val corner = fake.markers.takeLast(4)[1]
        corner.position = moved
        // Moving corner 1 to (18.7500, 73.8800) keeps all four edges apart, so the drag is
        // accepted.
        activity.onMarkerDragEnd(corner)
        val fence = listOf(corners[0], moved, corners[2], corners[3])
        assertEquals(fence, fake.markers.map { it.position })
        assertEquals(fence, fake.polygon)

        activity.binding.tvSaveFence.performClick()
        idleUntil { activity.isFinishing }
        assertEquals("Fence updated successfully.", ShadowToast.getTextOfLatestToast())
        assertEquals(ManageGeofenceActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The server stores each point as a [latitude, longitude] array.
        val saved = server.fleet.fences.first { it.get("fenceId").asString == "2" }.getAsJsonArray("points")
            .map { LatLng(it.asJsonArray[0].asDouble, it.asJsonArray[1].asDouble) }
        assertEquals(fence, saved)
    }

    @Test
    fun aServerErrorHidesTheProgressAndSaysSo() {
        var fake = FakeGoogleMap()
        var activity = open(fake)
        idleUntil { fake.markers.size == 4 }
        fake.markers[1].position = LatLng(18.7500, 73.8800)
        activity.onMarkerDragEnd(fake.markers[1])

        // From here on the save route answers 500 for the rest of the test.
        server.server.routes.fail("api/GeofenceAPI/AddUpdateFence", 500)
        activity.binding.tvSaveFence.performClick()
        idleUntil { activity.binding.progress.progressLayout.visibility == View.GONE }
        assertEquals("Something went wrong.", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)

        val toasts = ShadowToast.shownToastCount()
        server.server.routes.fail("api/GeofenceAPI/GetFenceCoordinates", 500)
        fake = FakeGoogleMap()
        activity = open(fake)
        idleUntil { activity.binding.progress.progressLayout.visibility == View.GONE }
        assertEquals(0, fake.markers.size)
        // A failed coordinate load draws no markers and shows exactly one toast.
        assertEquals(toasts + 1, ShadowToast.shownToastCount())
    }
}
