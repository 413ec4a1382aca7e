package com.fensalio.blackbox

import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import com.fensalio.blackbox.list.LiveStatusList
import com.fensalio.blackbox.ui.ui.dashboard.DashboardActivity
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowNetworkInfo
import stubs.server.FleetServerRule
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LiveStatusActivityTest {

    @get:Rule
    val server = FleetServerRule()

    /** Opens Live status from the side menu, as the app does, and waits for its first answer. */
    private fun openFromMenu(): LiveStatusActivity {
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        dashboard.navigation.tvLiveStatus.performClick()
        val intent = shadowOf(dashboard).nextStartedActivity
        // Checks that the menu entry targets this screen before building it from that very intent.
        assertEquals(LiveStatusActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(LiveStatusActivity::class.java, intent).setup().get()
        // The adapter stays null until the first answer is in; withNoNetworkOnlyTheAlertShows
        // relies on that.
        idleUntil { activity.mLiveStatusAdapter != null }
        return activity
    }

    private fun LiveStatusActivity.rows(): List<LiveStatusList> =
        (0 until mLiveStatusAdapter.count).map { mLiveStatusAdapter.getItem(it)!! }

    private fun LiveStatusActivity.names() = rows().map { it.currVehicleName }

    private fun LiveStatusActivity.row(position: Int) =
        mLiveStatusAdapter.getView(position, null, findViewById<ListView>(R.id.lvlivestatus))

    private fun LiveStatusActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private val allNames = listOf("MH12AB1001", "MH12AB1002", "MH14CD2003", "MH14CD2004", "MH12EF3005")

    @Test
    fun theMenuEntryListsEveryVehiclesLastStatusWithTheTabCounts() {
        val activity = openFromMenu()

        assertEquals(allNames, activity.names())
        val row = activity.row(0)
        assertEquals(": Stopped", row.findViewById<TextView>(R.id.tvCurrentStatus).text.toString())
        assertEquals(": 0 km/h", row.findViewById<TextView>(R.id.tvCurrentSpeed).text.toString())
        assertEquals(": 178.7 km", row.findViewById<TextView>(R.id.tvDistance).text.toString())
        assertEquals(": 18.7606, 73.8636", row.findViewById<TextView>(R.id.tvCurrentLocation).text.toString())
        assertTrue(row.findViewById<TextView>(R.id.tvCurrentDateTime).text.endsWith("12:00 AM"))
        // Four stopped and one unreachable make the five; none is moving.
        assertEquals(listOf("All(5)", "Moving(0)", "Stopped(4)", "Unreachable(1)"),
            listOf(R.id.txtAll, R.id.txtMoving, R.id.txtStopped, R.id.txtUnreachable).map { activity.text(it) })
    }

    @Test
    fun theSearchKeepsMatchingNamesAndANameThatMatchesNoneShowsNoRecord() {
        val activity = openFromMenu()
        val search = activity.findViewById<TextView>(R.id.edtlivesearch)

        // Each text change filters at once, with no search action, and case is ignored: "cd20"
        // matches both CD vehicles.
        search.text = "cd20"
        assertEquals(listOf("MH14CD2003", "MH14CD2004"), activity.names())
        search.text = "XY99"
        assertEquals(emptyList<String>(), activity.names())
        // The list's empty view is the no-record text, so a search that matches nothing shows it.
        assertEquals(activity.findViewById<View>(R.id.tvnorecord), activity.findViewById<ListView>(R.id.lvlivestatus).emptyView)
        search.text = ""
        assertEquals(allNames, activity.names())
    }

    @Test
    fun theStatusTabsAndTheStatusSpinnerKeepTheirStatusOnly() {
        val activity = openFromMenu()
        val noRecord = activity.findViewById<View>(R.id.tvnorecord)

        activity.findViewById<View>(R.id.txtUnreachable).performClick()
        assertEquals(listOf("MH12EF3005"), activity.names())
        // The chosen tab's text turns white.
        assertEquals(activity.getColor(R.color.white), activity.findViewById<TextView>(R.id.txtUnreachable).currentTextColor)
        activity.findViewById<View>(R.id.txtMoving).performClick()
        assertEquals(emptyList<String>(), activity.names())
        assertEquals(View.VISIBLE, noRecord.visibility)

        // Spinner position 4 keeps the stopped vehicles, the first four, and the no-record text
        // hides again.
        activity.actionBar!!.customView.findViewById<Spinner>(R.id.spinner1).setSelection(4)
        // The selection callback is posted to the main looper and runs only when it is idled.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(allNames.take(4), activity.names())
        assertEquals(View.GONE, noRecord.visibility)
    }

    @Test
    fun theToggleSwitchesTheRowsBetweenFullAndCompact() {
        val activity = openFromMenu()
        val toggle = activity.findViewById<View>(R.id.imageView1)

        toggle.performClick()
        var row = activity.row(0)
        assertEquals(View.GONE, row.findViewById<View>(R.id.tvCurrentStatus).visibility)
        val vehicle = activity.rows()[0]
        // In compact mode the status line hides, and tv1 joins date-time and location with " - ".
        assertEquals(vehicle.currDateTime + " - " + vehicle.currLocation, row.findViewById<TextView>(R.id.tv1).text.toString())

        toggle.performClick()
        row = activity.row(0)
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.tvCurrentStatus).visibility)
        assertEquals("Date and Time ", row.findViewById<TextView>(R.id.tv1).text.toString())
    }

    @Test
    fun theListIsFetchedAgainByHandAndEveryMinute() {
        val activity = openFromMenu()
        val prefs = PreferenceManager.getDefaultSharedPreferences(activity)
        val firstLog = prefs.getString("save_log", "")!!

        // Renaming the first vehicle on the server makes a fresh fetch show in the first name.
        server.fleet.vehicles[0].addProperty("vehname", "MH12AB1111")
        activity.actionBar!!.customView.findViewById<View>(R.id.imgRefresh).performClick()
        idleUntil { activity.names()[0] == "MH12AB1111" }
        // The call log kept in the preferences reads back as the entries it was written from.
        assertTrue(prefs.getString("save_log", "")!!.startsWith(firstLog.dropLast(1) + ", On service"))

        server.fleet.vehicles[0].addProperty("vehname", "MH12AB2222")
        // Advancing the looper clock by 60 s fires the once-a-minute fetch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        idleUntil { activity.names()[0] == "MH12AB2222" }
        // Three requests: opening, the refresh, and the timed fetch.
        assertEquals(3, server.server.requestCount)
    }

    @Test
    fun theMapIconOpensTheVehicleOnItsMapAndTheRouteIconItsRoutePlayback() {
        val activity = openFromMenu()

        activity.row(1).findViewById<View>(R.id.ivAcStatusrouteicon).performClick()
        val route = Robolectric.buildActivity(RouteMapMyIndia::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        assertEquals("MH12AB1002", route.findViewById<TextView>(R.id.tvVehicle).text.toString())
        // The route icon of row 1 passes that row's vehicle on to the playback screen.
        assertEquals("352002", route.vehicleId)

        activity.row(0).findViewById<View>(R.id.ivMapIcon).performClick()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals("com.fensalio.blackbox.MapmyIndiaSingleVehicle", started.component!!.className)
        // Every value, even the coordinates, is passed as a string extra.
        assertEquals(listOf("1", "18.7606", "73.8636", "MH12AB1001", "352001"),
            listOf("key", "lat", "log", "vehiclename", "boxId").map { started.getStringExtra(it) })
        assertTrue(started.getBooleanExtra("liveStatus", false))
    }

    @Test
    fun aVehicleThatNeverReportedKeepsNoValueOfTheVehicleBeforeIt() {
        // A vehicle with an empty track is added before the screen opens.
        server.fleet.data.getAsJsonArray("vehicles").add(JsonObject().apply {
            addProperty("bbid", "352006"); addProperty("vehname", "MH12GH4006"); addProperty("order", 6)
            add("track", JsonArray())
        })
        val activity = openFromMenu()

        val newBox = activity.rows()[5]
        assertEquals("MH12GH4006", newBox.currVehicleName)
        // Each field is empty, not carried over from the vehicle listed before it.
        assertEquals(listOf("", "", "", "", ""),
            listOf(newBox.currDateTime, newBox.currSpeed, newBox.distance, newBox.currLatitude, newBox.currLocation))
    }

    @Test
    fun withNoNetworkOnlyTheAlertShows() {
        val app = RuntimeEnvironment.getApplication()
        // A disconnected active network makes the screen's network check fail.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED))

        val activity = Robolectric.buildActivity(LiveStatusActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("No Network Connection", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        // No request is sent and the adapter is never set.
        assertEquals(0, server.server.requestCount)
        assertNull(activity.mLiveStatusAdapter)
    }

    @Test
    fun theServersErrorPageShowsNoRecord() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("customer_id", "").commit()

        val activity = Robolectric.buildActivity(LiveStatusActivity::class.java).setup().get()
        val noRecord = activity.findViewById<View>(R.id.tvnorecord)
        idleUntil { noRecord.visibility == View.VISIBLE }

        // Exactly one request; the error page does not cause a retry.
        assertEquals(1, server.server.requestCount)
        assertNull(activity.mLiveStatusAdapter)
    }
}
