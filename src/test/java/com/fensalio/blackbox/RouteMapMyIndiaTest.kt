package com.fensalio.blackbox

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.fensalio.blackbox.ui.ui.dashboard.DashboardActivity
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.FleetServerRule
import stubs.server.objects
import stubs.server.str
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class RouteMapMyIndiaTest {

    @get:Rule
    val server = FleetServerRule()

    private fun openFromTheMenu(): RouteMapMyIndia {
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        dashboard.navigation.tvRoutePlayBack.performClick()
        return Robolectric.buildActivity(RouteMapMyIndia::class.java, shadowOf(dashboard).nextStartedActivity).setup().get()
    }

    /**
     * The overlays live on the inner map view, not on the wrapper in the layout.
     */
    private fun RouteMapMyIndia.map(): MapView = findViewById<MapmyIndiaMapView>(R.id.mapview).mapView
    private fun RouteMapMyIndia.click(id: Int) = findViewById<View>(id).performClick()
    private fun RouteMapMyIndia.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * This is null when there is no marker or more than one. The position is kept as a string so
     * it compares with the route's strings.
     */
    private fun RouteMapMyIndia.car() = map().overlays.filterIsInstance<Marker>().singleOrNull()?.position?.toString()

    /** Picks [date] in the date picker that the field [id] opens. */
    private fun RouteMapMyIndia.pickDate(id: Int, date: LocalDate) {
        click(id)
        // The click's dialog is posted, so the looper runs before the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // The picker's months run from 0, so January is 0.
        picker.updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The track's "at" values are day offsets, and yesterday's fixes start with "-1 ".
     */
    private val yesterday = LocalDate.now().minusDays(1)

    /** Asks for MH12AB1001's route of yesterday, which starts playing once it is drawn. */
    private fun RouteMapMyIndia.askForYesterday() {
        val spinner = findViewById<Spinner>(R.id.spinnerrouteplay)
        // The spinner is full once the vehicle list answer arrives. Index 1 is MH12AB1001.
        idleUntil { spinner.count == 6 }
        spinner.setSelection(1)
        pickDate(R.id.tvroutebegindate, yesterday)
        pickDate(R.id.tvrouteenddate, yesterday)
        // The field shows the picked day as "MMM dd, yyyy" in the default zone and locale.
        val shown = SimpleDateFormat("MMM dd, yyyy").format(Date.from(yesterday.atStartOfDay(ZoneId.systemDefault()).toInstant()))
        assertEquals(shown, text(R.id.tvrouteenddate))
        click(R.id.btnroutesubmit)
        idleUntil { map().overlays.any { it is PathOverlay } }
    }

    @Test
    fun aPickedVehicleAndDayDrawTheRouteThatPlaysBackAtEachSpeedAndAgainAfterTheEnd() {
        val screen = openFromTheMenu()
        screen.askForYesterday()

        // MH12AB1001's fixes of yesterday, 178.7 km by its odometer.
        val route = server.fleet.vehicle("352001")!!.objects("track").filter { it.str("at").startsWith("-1 ") }
            .map { GeoPoint(it.get("lat").asDouble, it.get("lng").asDouble).toString() }
        // The drawn path holds exactly yesterday's fixes, in the order they were recorded.
        assertEquals(route, screen.map().overlays.filterIsInstance<PathOverlay>().single().points.map { it.toString() })
        assertEquals("Distance Covered: 178.7", screen.text(R.id.txtDistanceCovered))

        // The 4x button speeds up playback and shows its active state.
        screen.click(R.id.four_ax)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.four_ax_active).visibility)
        // At the end the car rests on the last fix, with speed 0 and the full distance.
        idleUntil { screen.car() == route.last() }
        assertEquals("Speed : 0 km/h", screen.text(R.id.current_speed))
        assertEquals("Distance: 178.7 kms", screen.text(R.id.current_distance))

        screen.click(R.id.mapplay)
        // Play starts again from the beginning: the car first leaves the last fix, then returns to
        // it.
        idleUntil { screen.car() != route.last() }
        idleUntil { screen.car() == route.last() }

        // A new range asked for while the route plays: the reset stops the playback, and its
        // next tick finds no empty route to step through.
        screen.click(R.id.mapplay)
        idleUntil { screen.car() != route.last() }
        // Nine days before yesterday has no fixes, so the answer is "No Data Found".
        screen.pickDate(R.id.tvroutebegindate, yesterday.minusDays(9))
        screen.pickDate(R.id.tvrouteenddate, yesterday.minusDays(9))
        screen.click(R.id.btnroutesubmit)
        idleUntil { ShadowToast.getTextOfLatestToast() == "No Data Found" }
        // Waiting longer than a playback tick and then idling lets any leftover tick run, which
        // would re-add a marker.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.map().overlays.none { it is Marker })
    }

    @Test
    fun playTappedWhileTheRouteFirstPlaysStopsWithStop() {
        val screen = openFromTheMenu()
        screen.askForYesterday()
        screen.click(R.id.mapplay)
        // Play is tapped while the first playback is still running, then Stop.
        screen.click(R.id.mapplay_stop)
        // Two rounds let any step already posted run before the car's position is read.
        repeat(2) {
            Thread.sleep(400)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val stoppedAt = screen.car()

        // 1.2 s later the car must not have moved.
        Thread.sleep(1200)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(stoppedAt, screen.car())
    }

    @Test
    fun aVehicleMustBePicked() {
        val screen = openFromTheMenu()
        idleUntil { screen.findViewById<Spinner>(R.id.spinnerrouteplay).count == 6 }

        screen.click(R.id.btnroutesubmit)
        assertEquals("Please select vehicle", ShadowToast.getTextOfLatestToast())
        // The single request is the vehicle list. Submitting without a vehicle sends nothing.
        assertEquals(1, server.server.requestCount)
    }

    @Test
    fun withNoConnectionNoVehicleCanBePicked() {
        // With the server down, every call is refused.
        server.server.shutdown()
        val screen = openFromTheMenu()
        // The refused call comes back at once: give it a second.
        Thread.sleep(1000)
        shadowOf(Looper.getMainLooper()).idle()

        screen.click(R.id.btnroutesubmit)
        // The vehicle list never arrives, so nothing can be picked and the submit is refused.
        assertEquals("Please select vehicle", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aRangeWithNoPointsSaysSo() {
        // As a live status row opens it: MH12EF3005 has sent nothing for five days.
        val screen = Robolectric.buildActivity(RouteMapMyIndia::class.java, Intent().putExtra("key", "1")
            .putExtra("vehiclename", "MH12EF3005").putExtra("status", "Unreachable").putExtra("boxId", "352005")).setup().get()
        assertEquals("MH12EF3005", screen.text(R.id.tvVehicle))
        idleUntil { screen.findViewById<Spinner>(R.id.spinnerrouteplay).count == 6 }
        // The filters are in the drawer, which the user opens.
        screen.findViewById<DrawerLayout>(R.id.drawer_route_layout).openDrawer(GravityCompat.END, false)
        shadowOf(Looper.getMainLooper()).idle()

        screen.click(R.id.btnroutesubmit)
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("No Data Found", ShadowToast.getTextOfLatestToast())
        assertTrue(screen.map().overlays.isEmpty())
        // Requests are taken in order: the vehicle list first, then the route query for box
        // 352005.
        assertTrue(server.server.takeRequest()!!.path!!.contains("Vehicles"))
        assertTrue(server.server.takeRequest()!!.path!!.contains("tableName=352005"))
    }
}
