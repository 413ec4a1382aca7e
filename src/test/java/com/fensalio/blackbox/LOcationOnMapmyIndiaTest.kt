package com.fensalio.blackbox

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.fensalio.blackbox.ui.ui.dashboard.DashboardActivity
import com.weldazo.MapmyIndiaMapView
import com.weldazo.layers.Marker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.FleetServerRule
import stubs.server.objects
import stubs.server.str

@RunWith(RobolectricTestRunner::class)
class LOcationOnMapmyIndiaTest {

    @get:Rule
    val server = FleetServerRule()

    private fun openFromTheMenu(): LOcationOnMapmyIndia {
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        dashboard.navigation.tvVehicleOnMap.performClick()
        // Built from the intent the dashboard started, so the screen gets exactly the extras the
        // menu gives.
        return Robolectric.buildActivity(LOcationOnMapmyIndia::class.java, shadowOf(dashboard).nextStartedActivity).setup().get()
    }

    private fun LOcationOnMapmyIndia.markers() =
        findViewById<MapmyIndiaMapView>(R.id.mapview).mapView.overlays.filterIsInstance<Marker>().distinct()

    @Test
    fun everyVehicleShowsAsAMarkerOfItsStatusWithItsInfoWindow() {
        val screen = openFromTheMenu()
        idleUntil { screen.markers().size == 5 }

        val markers = screen.markers()
        // zip pairs the markers with the server's vehicles by position, so markers must come in
        // the fleet's order.
        for ((vehicle, marker) in server.fleet.vehicles.zip(markers)) {
            val last = vehicle.objects("track").last()
            assertEquals(vehicle.str("vehname"), marker.title)
            assertEquals(last.get("lat").asDouble, marker.position.latitude, 0.0)
            assertEquals(last.get("lng").asDouble, marker.position.longitude, 0.0)
            assertTrue(marker.description, marker.description.contains("<B>Speed:</B> 0km/h"))
        }
        // The last fix of MH12EF3005 is five days old; the others stand still since midnight.
        val icons = markers.map { shadowOf(it.icon).createdFromResId }
        assertEquals(listOf(R.drawable.marker_stopped, R.drawable.marker_stopped, R.drawable.marker_stopped,
            R.drawable.marker_stopped, R.drawable.marker_unreachable), icons)
        // The map ends centred on the last vehicle's marker.
        assertEquals(markers.last().position, screen.findViewById<MapmyIndiaMapView>(R.id.mapview).mapView.mapCenter)

        markers[2].showInfoWindow()
        assertTrue(markers[2].infoWindow.isOpen)
    }

    @Test
    fun aSearchShowsTheVehicleNamedAndClosesTheOpenInfoWindow() {
        val screen = openFromTheMenu()
        idleUntil { screen.markers().size == 5 }
        val open = screen.markers()[0]
        open.showInfoWindow()

        val search = screen.findViewById<EditText>(R.id.edtlivesearch)
        search.setText("cd2003")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The open info window closes at once on search, before the server answers.
        assertFalse(open.infoWindow.isOpen)
        idleUntil { screen.markers().map { it.title } == listOf("MH14CD2003") }
        // The search ignores case: "cd2003" finds MH14CD2003.
        assertEquals(17.6805, screen.markers().single().position.latitude, 0.0)

        // Each match its own marker; an empty search, the refresh, replaces them with every vehicle.
        search.setText("mh12")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idleUntil { screen.markers().isNotEmpty() }
        assertEquals(setOf("MH12AB1001", "MH12AB1002", "MH12EF3005"), screen.markers().map { it.title }.toSet())
        assertEquals(3, screen.markers().size)
        search.setText("")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idleUntil { screen.markers().size >= 5 }
        assertEquals(server.fleet.vehicles.map { it.str("vehname") }, screen.markers().map { it.title })
    }

    @Test
    fun withNoConnectionTheScreenSaysSo() {
        server.server.shutdown()
        val screen = openFromTheMenu()

        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Could'nt connect to server", ShadowToast.getTextOfLatestToast())
        assertTrue(screen.markers().isEmpty())
    }
}
