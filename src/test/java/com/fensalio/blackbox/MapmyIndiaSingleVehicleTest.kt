package com.fensalio.blackbox

import android.content.Intent
import android.os.Looper
import com.weldazo.MapView
import com.weldazo.MapmyIndiaMapView
import com.weldazo.layers.Marker
import com.weldazo.layers.PathOverlay
import com.weldazo.util.GeoPoint
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.FleetServerRule
import stubs.server.objects
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MapmyIndiaSingleVehicleTest {

    @get:Rule
    val server = FleetServerRule()

    /** Started as a live status row starts it (LiveStatusAdapter). */
    private fun openFromLiveStatus(status: String) = Robolectric.buildActivity(MapmyIndiaSingleVehicle::class.java,
        Intent().putExtra("key", "1").putExtra("lat", "18.7606").putExtra("log", "73.8636")
            .putExtra("vehiclename", "MH12AB1001").putExtra("status", status).putExtra("speed", "0")
            .putExtra("distance", "0.0").putExtra("location", "18.7606, 73.8636").putExtra("liveStatus", true)
            .putExtra("time", "Jan 05 2025, 12:00 AM").putExtra("boxId", "352001")).setup().get()

    private fun MapmyIndiaSingleVehicle.map(): MapView = findViewById<MapmyIndiaMapView>(R.id.mapview).mapView

    /** The paths the server was asked for, in order. */
    private fun calls() = generateSequence { server.server.takeRequest() }.map { it.path!!.substringBefore('?') }.toList()

    /**
     * Track fixes as GeoPoint text, to compare with marker and trail positions.
     */
    private val track get() = server.fleet.vehicle("352001")!!.objects("track")
        .map { GeoPoint(it.get("lat").asDouble, it.get("lng").asDouble).toString() }

    @Test
    fun aMovingVehicleShowsWhereItIsAndItsTrailRefreshedEvery25Seconds() {
        val screen = openFromLiveStatus("Moving")
        // Waits for both the trail and the titled vehicle marker; the arrows are untitled markers.
        idleUntil { screen.map().overlays.any { it is PathOverlay } && screen.map().overlays.any { (it as? Marker)?.title != null } }

        // distinct(), since a marker can sit in the overlays twice; the one with a title is the
        // vehicle.
        val marker = screen.map().overlays.filterIsInstance<Marker>().distinct().single { it.title != null }
        assertEquals("MH12AB1001", marker.title)
        assertEquals(track.last(), marker.position.toString())
        assertEquals(R.drawable.marker_moving, shadowOf(marker.icon).createdFromResId)
        val trail = screen.map().overlays.filterIsInstance<PathOverlay>().single()
        // The trail holds the last five fixes.
        assertEquals(track.takeLast(5), trail.points.map { it.toString() })
        // The first load asks both endpoints, in no fixed order, hence a set.
        assertEquals(setOf("/api/report/vehiclelocation/", "/api/Reportsapi/GetTrailMobileAPP"), calls().toSet())

        val firstArrows = screen.arrows()
        val arrows = firstArrows.map { it.rotation }
        assertEquals(5, arrows.size)
        // The rotations differ, so each arrow follows its own fix's bearing.
        assertTrue(arrows.toSet().size > 1)

        // The next poll: the trail is its five fixes, its arrows replace the last poll's, each
        // turned by its own fix's bearing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25))
        // The third request is the poll; waiting until none of the first arrows remain proves they
        // were replaced.
        idleUntil { server.server.requestCount == 3 && screen.arrows().none(firstArrows::contains) }
        // The poll asks for the trail only.
        assertEquals(listOf("/api/Reportsapi/GetTrailMobileAPP"), calls())
        // The same PathOverlay object now holds the new poll's points.
        assertEquals(track.takeLast(5), trail.points.map { it.toString() })
        assertEquals(arrows, screen.arrows().map { it.rotation })
    }

    private fun MapmyIndiaSingleVehicle.arrows() = map().overlays.filterIsInstance<Marker>()
        .filter { it.icon != null && shadowOf(it.icon).createdFromResId == R.drawable.arrow_direction }

    @Test
    fun aStoppedVehicleShowsWhereItIsWithoutATrail() {
        val screen = openFromLiveStatus("Stopped")
        idleUntil { screen.map().overlays.isNotEmpty() }

        // A stopped vehicle gets its marker only: no path and no arrows.
        val marker = screen.map().overlays.single() as Marker
        assertEquals(track.last(), marker.position.toString())
        assertEquals(R.drawable.marker_stopped, shadowOf(marker.icon).createdFromResId)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25))
        // A stopped vehicle is not polled, so there is still only the one request after 25 s.
        assertEquals(1, server.server.requestCount)
    }

    @Test
    fun withNoConnectionTheMapStaysEmpty() {
        server.server.shutdown()
        val screen = openFromLiveStatus("Moving")

        // The refused calls come back at once: give them a second.
        Thread.sleep(1000)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.map().overlays.isEmpty())
    }
}
