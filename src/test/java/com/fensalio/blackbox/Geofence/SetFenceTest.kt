/*
 * Drives the two fence-drawing screens under Robolectric by calling their map callbacks directly
 * and checking what a FakeGoogleMap records. The tap-driven screen gets the map through
 * onMapReady, then receives taps, a marker tap, a button press and listener calls in that order.
 * Each assertion therefore sees the markers and polygon left by the step before it. The private
 * touch helper calls the listener the screen itself registered, as a real touch would. The
 * fixed-fence screen is checked through its toast, and through a line drawn onto a map assigned by
 * hand.
 */
package com.fensalio.blackbox.Geofence

import android.Manifest
import android.widget.TextView
import com.fensalio.blackbox.R
import com.fensalio.blackbox.ui.ui.geofencing.FakeGoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolylineOptions
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SetFenceTest {

    @Test
    fun tappedPointsDrawTheFenceAndTappingTheFirstMarkerClosesIt() {
        // The permission is granted before the activity is built, so setup runs with fine location
        // allowed; the second test leaves it out to cover the refused case.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = Robolectric.buildActivity(PolyLineMarkerRouteStaticActivity::class.java).setup().get()
        assertEquals("Set Fence", activity.actionBar!!.customView.findViewById<TextView>(R.id.textView1).text.toString())
        val map = FakeGoogleMap()
        activity.onMapReady(map.map)

        val fence = listOf(LatLng(18.51, 73.84), LatLng(18.51, 73.86), LatLng(18.53, 73.86))
        // Each tap adds one marker at the tapped point, kept in tap order.
        fence.forEach(activity::onMapClick)
        assertEquals(fence, map.markers.map { it.position })

        activity.onMarkerClick(map.markers[0])
        // Spaces are stripped so the check holds however the toast separates the coordinates.
        assertEquals("(18.51,73.84)(18.51,73.86)(18.53,73.86)", ShadowToast.getTextOfLatestToast().replace(" ", ""))
        assertEquals(fence, map.polygon)
        // A closed fence takes no more points until it is reset.
        activity.onMapClick(LatLng(18.6, 73.9))
        assertEquals(3, map.markers.size)

        // Reset clears the markers and also reopens the fence, which the next tap proves by adding
        // a marker again.
        activity.findViewById<TextView>(R.id.btnresetfence).performClick()
        assertEquals("clear fence", ShadowToast.getTextOfLatestToast())
        assertEquals(0, map.markers.size)
        activity.onMapClick(LatLng(18.6, 73.9))
        assertEquals(listOf(LatLng(18.6, 73.9)), map.markers.map { it.position })

        // A long press on the map clears it too.
        touch(map, "setOnMapLongClickListener", LatLng(18.7, 73.9))
        assertEquals(0, map.markers.size)
    }

    @Test
    fun withoutLocationPermissionTapsOnTheMapStillSetTheFence() {
        val activity = Robolectric.buildActivity(PolyLineMarkerRouteStaticActivity::class.java).setup().get()
        val map = FakeGoogleMap()
        activity.onMapReady(map.map)

        // Even without location access the screen registers a map click listener, and calling it
        // still places the marker.
        touch(map, "setOnMapClickListener", LatLng(18.51, 73.84))
        assertEquals(listOf(LatLng(18.51, 73.84)), map.markers.map { it.position })
    }

    /** Calls the listener that the screen set on [map] through [setter] with [point], as a touch would. */
    private fun touch(map: FakeGoogleMap, setter: String, point: LatLng) {
        // The most recent call to the setter is used, since a listener may be set more than once;
        // its first argument is the listener.
        val listener = map.calls.last { it.first == setter }.second[0]!!
        // The method is found by its single LatLng parameter rather than by name, so click and
        // long-click listeners both work.
        listener.javaClass.methods.first { it.parameterTypes.contentEquals(arrayOf(LatLng::class.java)) }
            .apply { isAccessible = true }.invoke(listener, point)
    }

    @Test
    fun theFixedFenceShowsAsItsListOfPoints() {
        val activity = Robolectric.buildActivity(SetGeofencePolyLineActivity::class.java).setup().get()

        assertEquals("Set Fence", activity.actionBar!!.customView.findViewById<TextView>(R.id.textView1).text.toString())
        assertEquals("[(30.726506538853645,76.76882889121771),(30.722909915151607,76.76254212856293)," +
            "(30.717265259779587,76.7680564150214),(30.720751703587897,76.77369978278875)]", ShadowToast.getTextOfLatestToast())

        // The map draws the line through the fence's four points.
        val map = FakeGoogleMap()
        // The map is assigned directly and drawPolyline is called by hand, without going through
        // onMapReady.
        activity.googleMap = map.map
        activity.drawPolyline()
        // single also fails if more than one polyline was added.
        val line = map.calls.single { it.first == "addPolyline" }.second[0] as PolylineOptions
        assertEquals(LatLng(30.726506538853645, 76.76882889121771), line.points.first())
        assertEquals(4, line.points.size)
    }
}
