package com.fensalio.blackbox.ui.ui.addonReports.CanReports

import android.animation.ValueAnimator
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fensalio.blackbox.R
import com.fensalio.blackbox.idleUntil
import com.github.mikephil.charting.data.LineDataSet
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.maps.zzah
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import stubs.server.FleetServerRule
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter

@RunWith(RobolectricTestRunner::class)
class NewCanGraphActivityTest {

    @get:Rule
    val server = FleetServerRule()

    /** What the screen asked the map to do: the delegate's method and its arguments, in order. */
    private val onMap = mutableListOf<Pair<String, List<Any?>>>()

    private val yesterday = LocalDate.now().minusDays(1)

    /** Starts the screen on [day] for the vehicle, as a caller would, and hands it a map. */
    private fun start(day: LocalDate = yesterday, bbid: String = "352001", name: String = "MH12AB1001"): NewCanGraphActivity {
        val date = day.format(DateTimeFormatter.ofPattern("MM-dd-yyyy"))
        val intent = Intent(RuntimeEnvironment.getApplication(), NewCanGraphActivity::class.java)
            .putExtra("vehicleID", bbid).putExtra("vehicleName", name)
            .putExtra("startDateParam", date).putExtra("endDateParam", date)
            .putExtra("startTime", "%2000:00:00").putExtra("endTime", "%2023:59:00")
        // The car's moves end at once: Robolectric moves its clock on with every frame of a running animation.
        ValueAnimator.setDurationScale(0f)
        val activity = Robolectric.buildActivity(NewCanGraphActivity::class.java, intent).setup().get()
        activity.onMapReady(googleMap())
        return activity
    }

    private fun calls(name: String) = onMap.filter { it.first == name }.map { it.second }

    private fun cameraTargets() = calls("animateCameraWithDurationAndCallback")
        .map { (ObjectWrapper.unwrap<Any>(it[0] as IObjectWrapper) as CameraPosition).target }

    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun theRouteIsDrawnAndPlaysBackFromTheSeekBarAtOnePointASecond() {
        val activity = start()
        idleUntil { activity.list.size == 8 }
        val route = activity.points.toList()
        assertEquals(LatLng(18.5204, 73.8567), route[0])
        assertEquals(4, activity.binding.chart1.data!!.dataSets.size)
        assertEquals(7, activity.binding.seekBar1.max)
        assertEquals(listOf("Start Location :", "End Location :"), calls("addMarker").map { (it[0] as MarkerOptions).title }.drop(1))
        assertEquals("178.70 Km", activity.binding.totalDistance.text.toString())

        // The seek bar takes the map and the car to the point in degrees.
        activity.binding.seekBar1.progress = 3
        idleFor(100)
        assertNear(route[3], cameraTargets().last())
        assertNear(route[3], carPositions().last())
        assertEquals(1000, activity.movementSpeed)

        activity.binding.PlayAndPause.performClick()
        idleFor(2500)
        assertEquals(5, activity.binding.seekBar1.progress)
        assertEquals("26.50 Ltr.", activity.binding.tvSelectedFuel.text.toString())
        assertEquals("18.69197, 73.86163", activity.binding.tvSelectedLocation.text.toString())
    }

    @Test
    fun theStoppagesShowOnTheMapWithTheirDetailsAndTheMapTypeChanges() {
        val activity = start()
        idleUntil { activity.list.size == 8 }

        activity.binding.toolbar.ivSetting.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.allStop).performClick()
        idleUntil { activity.markerList.size == 2 }
        val asked = generateSequence { server.server.takeRequest() }.first { it.path!!.contains("GetRouteStoppages") }
        val day = yesterday.format(DateTimeFormatter.ofPattern("MM-dd-yyyy"))
        assertEquals("$day 00:00:00", asked.requestUrl!!.queryParameter("fromDate"))

        activity.onMarkerClick(activity.markerList[0])
        val details = ShadowDialog.getLatestDialog()
        assertEquals(" 1 Hr (s) 30 Min (s) 0 Sec (s)", details.findViewById<TextView>(R.id.valueViewDuration).text.toString())
        assertEquals(" 18.52040, 73.85670", details.findViewById<TextView>(R.id.valueViewLocation).text.toString())

        activity.binding.toolbar.ivSetting.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.normal).performClick()
        assertEquals(listOf(GoogleMap.MAP_TYPE_NORMAL), calls("setMapType").last())
    }

    @Test
    fun anotherVehiclePickedFromTheListIsFetched() {
        val activity = start()
        idleUntil { activity.list.size == 8 }

        activity.binding.toolbar.ivVeh.performClick()
        idleUntil { activity.vehicleList.size == 2 }
        val rows = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.list)
        idleUntil { rows.findViewHolderForAdapterPosition(1) != null }
        rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.vehName).performClick()

        idleUntil { activity.points.getOrNull(1) == LatLng(18.55386, 73.79234) }
        assertEquals("352002", activity.vehicleID)
        assertEquals("MH12AB1002", activity.vehicleName)
        assertEquals(LatLng(18.55386, 73.79234), activity.points[1])
    }

    @Test
    fun aRangeWithoutReadingsSaysSoAndGoesToTheReports() {
        val activity = start(day = yesterday.minusDays(9))

        idleUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
        val alert = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("No data available.", shadowOf(alert).message.toString())
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ConsolidateReportsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    private fun assertNear(expected: LatLng, actual: LatLng) {
        assertEquals(expected.latitude, actual.latitude, 1e-9)
        assertEquals(expected.longitude, actual.longitude, 1e-9)
    }

    /** The positions the car marker was moved to (the markers' position setter). */
    private fun carPositions() = markerCalls.filter { it.second.firstOrNull() is LatLng }.map { it.second[0] as LatLng }

    private val markerCalls = mutableListOf<Pair<String, List<Any?>>>()

    /** Google Maps hands out no map under Robolectric: one around a delegate that records the calls. */
    private fun googleMap(): GoogleMap {
        BitmapDescriptorFactory.zza(fake())
        CameraUpdateFactory.zza(fake<ICameraUpdateFactoryDelegate> { _, args -> ObjectWrapper.wrap(args[0]!!) })
        return GoogleMap(fake<IGoogleMapDelegate> { method, args ->
            onMap += method.name to args.toList()
            if (method.name == "addMarker") marker(args[0] as MarkerOptions) else null
        })
    }

    /** A marker that answers its title (zzm, the getter Marker.getTitle calls) and records its calls. */
    private fun marker(options: MarkerOptions) = fake<zzah> { method, args ->
        markerCalls += method.name to args.toList()
        if (method.name == "zzm") options.title else null
    }

    /** An implementation of [T] that answers [answer], or else a default (for an interface: another fake). */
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
