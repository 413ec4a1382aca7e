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
import com.fensalio.blackbox.ui.ui.geofencing.FakeGoogleMap
import com.github.mikephil.charting.data.LineDataSet
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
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
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter

@RunWith(RobolectricTestRunner::class)
class NewCanGraphActivityTest {

    @get:Rule
    val server = FleetServerRule()

    /**
     * The fake map records every call made on it in calls and every marker added in markers.
     */
    private val map = FakeGoogleMap()

    /**
     * This is relative to today because the fake readings are placed relative to today.
     */
    private val yesterday = LocalDate.now().minusDays(1)

    /** Starts the screen on [day] for the vehicle, as a caller would, and hands it a map. */
    private fun start(day: LocalDate = yesterday, bbid: String = "352001", name: String = "MH12AB1001"): NewCanGraphActivity {
        // Both date extras use MM-dd-yyyy, and one day is both the start and the end.
        val date = day.format(DateTimeFormatter.ofPattern("MM-dd-yyyy"))
        // Each time extra is sent with %20, a URL-encoded space, ahead of it.
        val intent = Intent(RuntimeEnvironment.getApplication(), NewCanGraphActivity::class.java)
            .putExtra("vehicleID", bbid).putExtra("vehicleName", name)
            .putExtra("startDateParam", date).putExtra("endDateParam", date)
            .putExtra("startTime", "%2000:00:00").putExtra("endTime", "%2023:59:00")
        // The car's moves end at once: Robolectric moves its clock on with every frame of a running animation.
        ValueAnimator.setDurationScale(0f)
        val activity = Robolectric.buildActivity(NewCanGraphActivity::class.java, intent).setup().get()
        // The screen gets the fake map through its own map callback, so its markers and camera
        // moves land in the fake.
        activity.onMapReady(map.map)
        return activity
    }

    /**
     * This gives the argument lists of every recorded call of the named method, in call order.
     */
    private fun calls(name: String) = map.calls.filter { it.first == name }.map { it.second }

    private fun cameraTargets() = calls("newCameraPosition").map { (it[0] as CameraPosition).target }

    /** Where the car is: the first marker the screen put on the map. */
    private fun car() = map.markers[0].position

    /**
     * This moves the main looper's clock on by ms and runs what falls due, so timed playback steps
     * run at once.
     */
    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun theRouteIsDrawnAndPlaysBackFromTheSeekBarAtOnePointASecond() {
        val activity = start()
        idleUntil { activity.list.size == 8 }
        val route = activity.points.toList()
        assertEquals(LatLng(18.5204, 73.8567), route[0])
        assertEquals(4, activity.binding.chart1.data!!.dataSets.size)
        // Eight points give a seek bar from 0 to 7, one step per point.
        assertEquals(7, activity.binding.seekBar1.max)
        // Marker 0 is the car. The markers after it are the route's start and end.
        assertEquals(listOf("Start Location :", "End Location :"), map.markers.drop(1).map { it.title })
        assertEquals("178.70 Km", activity.binding.totalDistance.text.toString())

        // The seek bar takes the map and the car to the point in degrees.
        activity.binding.seekBar1.progress = 3
        idleFor(100)
        // The allowance is 1e-9 degrees.
        assertNear(route[3], cameraTargets().last())
        assertNear(route[3], car())
        // This is 1000 ms per point: one point a second.
        assertEquals(1000, activity.movementSpeed)

        activity.binding.PlayAndPause.performClick()
        idleFor(2500)
        // Play from 3 for 2500 ms moves two whole points, to 5.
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
        // The fake data has two stoppages on this route.
        idleUntil { activity.markerList.size == 2 }
        // takeRequest hands back recorded requests in order. The first stoppage request is the one
        // checked.
        val asked = generateSequence { server.server.takeRequest() }.first { it.path!!.contains("GetRouteStoppages") }
        val day = yesterday.format(DateTimeFormatter.ofPattern("MM-dd-yyyy"))
        // The stoppage range starts at midnight of the screen's day.
        assertEquals("$day 00:00:00", asked.requestUrl!!.queryParameter("fromDate"))

        // The marker click is called directly with the first stoppage marker, which opens its
        // details dialog.
        activity.onMarkerClick(activity.markerList[0])
        val details = ShadowDialog.getLatestDialog()
        assertEquals(" 1 Hr (s) 30 Min (s) 0 Sec (s)", details.findViewById<TextView>(R.id.valueViewDuration).text.toString())
        // The location is the route's first point, given to five decimals.
        assertEquals(" 18.52040, 73.85670", details.findViewById<TextView>(R.id.valueViewLocation).text.toString())

        activity.binding.toolbar.ivSetting.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.normal).performClick()
        // The last setMapType call carries the normal map type.
        assertEquals(listOf(GoogleMap.MAP_TYPE_NORMAL), calls("setMapType").last())
    }

    @Test
    fun playAfterAChartTapGoesOnFromTheTappedPointAtTheSpeedShown() {
        val activity = start()
        idleUntil { activity.list.size == 8 }

        activity.binding.chart1.highlightValue(4f, 0, true)
        activity.binding.PlayAndPause.performClick()
        idleFor(1500)
        // Play from the tapped point 4 for 1500 ms moves one point, to 5.
        assertEquals(5, activity.binding.seekBar1.progress)
        // The label shows 1x, to match 1000 ms a point.
        assertEquals("1x Speed", activity.binding.tvSpeed.text.toString())
        assertEquals(1000, activity.movementSpeed)
    }

    @Test
    fun anotherVehiclePickedWhilePlayingReplacesTheRouteAndTheNameAndPlaysAlone() {
        val activity = start()
        idleUntil { activity.list.size == 8 }
        activity.binding.PlayAndPause.performClick()
        // The vehicle is switched while playback is running.
        idleFor(1500)

        activity.binding.toolbar.ivVeh.performClick()
        idleUntil { activity.vehicleList.size == 2 }
        val rows = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.list)
        idleUntil { rows.findViewHolderForAdapterPosition(1) != null }
        // Row 1 of the vehicle list is the second vehicle, MH12AB1002.
        rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.vehName).performClick()

        // This waits on a point of the new route, so old points still on screen do not pass.
        idleUntil { activity.points.getOrNull(1) == LatLng(18.55386, 73.79234) }
        assertEquals("352002", activity.vehicleID)
        assertEquals("MH12AB1002", activity.vehicleName)
        assertEquals("MH12AB1002", activity.binding.tvVehName.text.toString())
        assertEquals(LatLng(18.55386, 73.79234), activity.points[1])
        // The map holds the new route alone: its car, start and end.
        assertEquals(listOf("Start Location :", "End Location :"), map.markers.drop(1).map { it.title })
        // One play loop: a point a second.
        val at = activity.binding.seekBar1.progress
        idleFor(2500)
        // Two steps in 2.5 s. A loop still running from the first vehicle would add more.
        assertEquals(at + 2, activity.binding.seekBar1.progress)
    }

    @Test
    fun aRangeWithoutReadingsSaysSoAndGoesToTheReports() {
        // The fake data has no readings nine days before yesterday.
        val activity = start(day = yesterday.minusDays(9))

        idleUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
        val alert = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("No data available.", shadowOf(alert).message.toString())
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // OK on the no-data alert opens ConsolidateReportsActivity.
        assertEquals(ConsolidateReportsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    private fun assertNear(expected: LatLng, actual: LatLng) {
        assertEquals(expected.latitude, actual.latitude, 1e-9)
        assertEquals(expected.longitude, actual.longitude, 1e-9)
    }
}
