package com.fensalio.blackbox

import android.app.Dialog
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.fensalio.blackbox.ui.ui.dashboard.DashboardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import stubs.server.FleetServerRule
import stubs.server.bool
import stubs.server.objects
import stubs.server.str

/**
 * Each test gets its own server through the rule, so alerts changed by one test are fresh again in
 * the next.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationHandlerActivityTest {

    @get:Rule
    val server = FleetServerRule()

    /** Opens Alerts from the side menu, as the app does, and waits for the history. */
    private fun openFromMenu(): NotificationHandlerActivity {
        // The screen is reached through the side menu so the test also checks that the menu entry
        // targets this activity.
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        dashboard.navigation.tvAlerts.performClick()
        val intent = shadowOf(dashboard).nextStartedActivity
        assertEquals(NotificationHandlerActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(NotificationHandlerActivity::class.java, intent).setup().get()
        // The adapter stays null until the history answer has been handled, so this wait marks the
        // point where the list is filled.
        idleUntil { activity.mNotificationHandlerAdapter != null }
        return activity
    }

    /**
     * Message ids in adapter order, which is the order the list shows.
     */
    private fun NotificationHandlerActivity.ids() =
        (0 until mNotificationHandlerAdapter.count).map { mNotificationHandlerAdapter.getItem(it)!!.getmMessageID() }

    private fun NotificationHandlerActivity.read() =
        (0 until mNotificationHandlerAdapter.count).map { mNotificationHandlerAdapter.getItem(it)!!.notificationRead }

    /**
     * A null convert view makes the adapter build and bind a fresh row, so assertions never see a
     * recycled one.
     */
    private fun NotificationHandlerActivity.row(position: Int) =
        mNotificationHandlerAdapter.getView(position, null, findViewById<ListView>(R.id.lvnotify))

    /** Taps the row at [position], as the list hands a tap on; returns the row. */
    private fun NotificationHandlerActivity.tap(position: Int): View {
        val list = findViewById<ListView>(R.id.lvnotify)
        val row = row(position)
        // performItemClick goes through the list's item-click listener, the same path a finger
        // takes, and hands it this row to tick.
        list.performItemClick(row, position, position.toLong())
        return row
    }

    /**
     * The mark, delete and select-all buttons live in the action bar's custom view, not in the
     * content layout.
     */
    private fun NotificationHandlerActivity.bar(id: Int) = actionBar!!.customView.findViewById<View>(id)

    private fun serverAlerts() = server.fleet.data.objects("alerts")

    @Test
    fun theMenuEntryShowsTheAlertHistoryNewestFirst() {
        val activity = openFromMenu()

        // Newest first, so the order follows the alerts' times and not their ids.
        assertEquals(listOf("4", "5", "3", "1", "2", "6"), activity.ids())
        val row = activity.row(1)
        assertEquals("Over-speed", row.findViewById<TextView>(R.id.textView1).text.toString())
        assertEquals("MH14CD2004: Speed above 80 km/h", row.findViewById<TextView>(R.id.tvnotifymsg).text.toString())
        assertEquals(listOf("Unread", "Read", "Unread", "Unread", "Unread", "Unread"), activity.read())

        activity.onBackPressed()
        assertEquals(DashboardActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun selectedAlertsAreMarkedReadAndDeletedOnTheServer() {
        val activity = openFromMenu()

        val row = activity.tap(0)
        activity.tap(2)
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.imgTick).visibility)
        activity.bar(R.id.imgTick).performClick()
        idleUntil { activity.read()[0] == "Read" }
        assertEquals(listOf("Read", "Read", "Read", "Unread", "Unread", "Unread"), activity.read())
        // The server keeps id order. Rows 0 and 2 are ids 4 and 3, and id 5 was already read.
        assertEquals(listOf(false, false, true, true, true, false), serverAlerts().map { it.bool("read") })

        // Only id 4 is deleted below, so the earlier selection does not carry over past the
        // mark-read step.
        activity.tap(0)
        activity.bar(R.id.imgDelete).performClick()
        idleUntil { activity.ids().size == 5 }
        assertEquals(listOf("5", "3", "1", "2", "6"), activity.ids())
        // The server keeps the remaining alerts in id order while the screen stays newest first.
        assertEquals(listOf("1", "2", "3", "5", "6"), serverAlerts().map { it.str("id") })
    }

    @Test
    fun allAlertsAreMarkedReadThenDeletedFromTheDialog() {
        val activity = openFromMenu()

        activity.bar(R.id.imgChecked).performClick()
        // In this dialog Ok marks every alert read.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOk).performClick()
        idleUntil { activity.read().all { it == "Read" } }

        activity.bar(R.id.imgChecked).performClick()
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertEquals("Do you want to Mark Read/Delete all notifications?", dialog.findViewById<TextView>(R.id.textView1).text.toString())
        // Cancel deletes every alert, which is why the no-record view shows afterwards.
        dialog.findViewById<View>(R.id.btnCancel).performClick()
        idleUntil { activity.findViewById<View>(R.id.tvnotifynorecord).visibility == View.VISIBLE }
        assertEquals(0, activity.mNotificationHandlerAdapter.count)
        // The list's own adapter is checked as well, so no stale rows stay attached to the list.
        assertEquals(0, activity.findViewById<ListView>(R.id.lvnotify).adapter.count)
        assertEquals(emptyList<Any>(), serverAlerts())
    }

    @Test
    fun noMoreThan25AlertsCanBeSelected() {
        val alerts = server.fleet.data.getAsJsonArray("alerts")
        // Twenty copies with ids 100 to 119 make 26 alerts, one more than the selection cap.
        repeat(20) { alerts.add(alerts[0].deepCopy().apply { asJsonObject.addProperty("id", 100 + it) }) }
        val activity = openFromMenu()

        (0 until 25).forEach { activity.tap(it) }
        // The first 25 taps raise no toast.
        assertNull(ShadowToast.getTextOfLatestToast())
        val last = activity.tap(25)

        assertEquals("You can select maximum 25 notifications", ShadowToast.getTextOfLatestToast())
        // The 26th row is refused and gets no tick.
        assertEquals(View.GONE, last.findViewById<View>(R.id.imgTick).visibility)
    }

    @Test
    fun theServersErrorPageShowsNoRecordAndTheErrorAlert() {
        // An empty customer id gets the server's error page instead of a history.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("customer_id", "").commit()

        val activity = Robolectric.buildActivity(NotificationHandlerActivity::class.java).setup().get()
        idleUntil { activity.findViewById<View>(R.id.tvnotifynorecord).visibility == View.VISIBLE }

        assertEquals("There was an error connecting to server, Please retry!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        // On the error path the adapter is never created.
        assertNull(activity.mNotificationHandlerAdapter)
    }

    @Test
    fun withNoNetworkOnlyTheAlertShows() {
        // The active network is reported as disconnected wifi.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED))

        Robolectric.buildActivity(NotificationHandlerActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("No Network Connection", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        // The network check stops the screen before any request is sent.
        assertEquals(0, server.server.requestCount)
    }
}
