package com.fensalio.blackbox.ui.ui.geofencing

import android.content.Intent
import com.fensalio.blackbox.idleUntil
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.FleetServerRule
import stubs.server.fences

@RunWith(RobolectricTestRunner::class)
class ViewAndUpdateFenceActivityTest {

    @get:Rule
    val server = FleetServerRule()

    @Test
    fun aDraggedCornerOfTheVehiclesFenceIsSavedBack() {
        // MH12AB1001 is in both fences; the screen shows fence 2, Chakan Warehouse.
        val intent = Intent(RuntimeEnvironment.getApplication(), ViewAndUpdateFenceActivity::class.java)
            .putExtra("bbid", "352001").putExtra("fenceId", 2).putExtra("fenceName", "Chakan Warehouse")
        val activity = Robolectric.buildActivity(ViewAndUpdateFenceActivity::class.java, intent).setup().get()
        val fake = FakeGoogleMap()
        // No map is handed out under Robolectric, so the test hands the fake to onMapReady itself.
        activity.onMapReady(fake.map)
        // The corners arrive after the server answers; one marker per corner.
        idleUntil { fake.markers.size == 4 }
        val corners = listOf(LatLng(18.7526, 73.8556), LatLng(18.7526, 73.8716), LatLng(18.7686, 73.8716),
            LatLng(18.7686, 73.8556))
        assertEquals(corners, fake.markers.map { it.position })

        val moved = LatLng(18.7500, 73.8800)
        fake.markers[1].position = moved
        // A drag is played as a new marker position followed by onMarkerDragEnd. The polygon is
        // redrawn with the moved corner in its place.
        activity.onMarkerDragEnd(fake.markers[1])
        val fence = listOf(corners[0], moved, corners[2], corners[3])
        assertEquals(fence, fake.markers.map { it.position })
        assertEquals(fence, fake.polygon)

        activity.binding.tvSaveFence.performClick()
        idleUntil { activity.isFinishing }
        assertEquals("Fence updated successfully.", ShadowToast.getTextOfLatestToast())
        // Saving finishes the screen and starts the manage screen.
        assertEquals(ManageGeofenceActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The stub server keeps each point as a [lat, lng] pair.
        val saved = server.fleet.fences.first { it.get("fenceId").asString == "2" }.getAsJsonArray("points")
            .map { LatLng(it.asJsonArray[0].asDouble, it.asJsonArray[1].asDouble) }
        assertEquals(fence, saved)
    }
}
