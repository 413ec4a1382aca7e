package com.fensalio.blackbox.Geofence

import android.Manifest
import android.widget.TextView
import com.fensalio.blackbox.R
import com.google.android.gms.internal.maps.zzah
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.PolylineOptions
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.lang.reflect.Method
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class SetFenceTest {

    /** What the screen asked the map to do: method name and argument, in order. */
    private val onMap = mutableListOf<Pair<String, Any?>>()

    private fun drawn(name: String) = onMap.filter { it.first == name }.map { it.second }

    @Test
    fun tappedPointsDrawTheFenceAndTappingTheFirstMarkerClosesIt() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = Robolectric.buildActivity(PolyLineMarkerRouteStaticActivity::class.java).setup().get()
        assertEquals("Set Fence", activity.actionBar!!.customView.findViewById<TextView>(R.id.textView1).text.toString())
        activity.onMapReady(googleMap())

        val fence = listOf(LatLng(18.51, 73.84), LatLng(18.51, 73.86), LatLng(18.53, 73.86))
        fence.forEach(activity::onMapClick)
        assertEquals(fence, drawn("addMarker").map { (it as MarkerOptions).position })
        assertEquals(fence, (drawn("addPolyline").last() as PolylineOptions).points)

        activity.onMarkerClick(marker(fence[0]))
        assertEquals("(18.51,73.84)(18.51,73.86)(18.53,73.86)", ShadowToast.getTextOfLatestToast().replace(" ", ""))
        assertEquals(fence, (drawn("addPolygon").single() as PolygonOptions).points)
        // A closed fence takes no more points until it is reset.
        activity.onMapClick(LatLng(18.6, 73.9))
        assertEquals(3, drawn("addMarker").size)

        activity.findViewById<TextView>(R.id.btnresetfence).performClick()
        assertEquals(1, drawn("clear").size)
        assertEquals("clear fence", ShadowToast.getTextOfLatestToast())
        activity.onMapClick(LatLng(18.6, 73.9))
        assertEquals(listOf(LatLng(18.6, 73.9)), (drawn("addPolyline").last() as PolylineOptions).points)
    }

    @Test
    fun theFixedFenceShowsAsItsListOfPoints() {
        val activity = Robolectric.buildActivity(SetGeofencePolyLineActivity::class.java).setup().get()

        assertEquals("Set Fence", activity.actionBar!!.customView.findViewById<TextView>(R.id.textView1).text.toString())
        assertEquals("[(30.726506538853645,76.76882889121771),(30.722909915151607,76.76254212856293)," +
            "(30.717265259779587,76.7680564150214),(30.720751703587897,76.77369978278875)]", ShadowToast.getTextOfLatestToast())
    }

    /** Google Maps hands out no map under Robolectric: one around a delegate that records the calls. */
    private fun googleMap(): GoogleMap {
        BitmapDescriptorFactory.zza(fake())
        return GoogleMap(fake<IGoogleMapDelegate> { method, args ->
            onMap += method.name to args.firstOrNull()
            null
        })
    }

    private fun marker(position: LatLng) =
        Marker(fake<zzah> { method, _ -> if (method.returnType == LatLng::class.java) position else null })

    /** An implementation of [T] that answers [answer], or else a default (an interface: another fake). */
    private inline fun <reified T> fake(noinline answer: (Method, Array<Any?>) -> Any? = { _, _ -> null }): T =
        fake(T::class.java, answer)

    private fun <T> fake(type: Class<T>, answer: (Method, Array<Any?>) -> Any?): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            answer(method, args ?: emptyArray()) ?: when (method.returnType) {
                java.lang.Boolean.TYPE -> false
                java.lang.Integer.TYPE -> 0
                java.lang.Float.TYPE -> 0f
                else -> if (method.returnType.isInterface) fake(method.returnType) { _, _ -> null } else null
            }
        })
}
