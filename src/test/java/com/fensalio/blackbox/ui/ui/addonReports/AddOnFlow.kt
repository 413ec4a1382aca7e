package com.fensalio.blackbox.ui.ui.addonReports

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fensalio.blackbox.R
import com.fensalio.blackbox.idleUntil
import com.fensalio.blackbox.ui.MyApplication
import com.fensalio.blackbox.ui.data.db.CommonData
import com.fensalio.blackbox.ui.ui.addonReports.CanReports.CanReportsActivity
import com.fensalio.blackbox.ui.ui.dashboard.DashboardActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.server.FleetServerRule
import stubs.server.setCanActive

/** The way into the add-on screens, as the app takes it: side menu, hub, CAN gate. */
class AddOnFlow(private val server: FleetServerRule) {

    init {
        // The app's statics outlive a test in the shared sandbox; a fresh app process starts so.
        MyApplication.cantSkip = ""
        MyApplication.withoutCanList = ArrayList()
        MyApplication.makeList = ArrayList()
        MyApplication.vehExpiryList = ArrayList()
    }

    /** The hub opened from the side menu, once its account check has been answered. */
    fun hub(): AddOnReportActivity {
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        dashboard.navigation.tvAddOn.performClick()
        val hub = Robolectric.buildActivity(AddOnReportActivity::class.java, started(dashboard)).setup().get()
        // A request count alone could pass before the answer is applied. The stored CAN flag
        // matching the server's shows the check was handled.
        idleUntil { server.server.requestCount > 0 && CommonData.isCanActive == server.fleet.account.get("canActive").asString }
        return hub
    }

    /** The CAN gate opened from a paid-up hub, with the stand-in's CAN state set to [state] first. */
    fun gate(state: String): CanReportsActivity {
        // Paying the bill first keeps the hub from opening the billing banner and finishing.
        server.fleet.payBill()
        // The state is set before the hub opens, so its account check returns it.
        server.fleet.setCanActive(state)
        val hub = hub()
        hub.findViewById<View>(R.id.cvCanData).performClick()
        return Robolectric.buildActivity(CanReportsActivity::class.java, started(hub)).setup().get()
    }
}

/**
 * Each call takes the next started intent, or null, so it is read once per screen opened.
 */
fun started(activity: Activity): Intent = shadowOf(activity).nextStartedActivity

/** Lays [list] out on a phone-sized screen, as a frame would. */
fun layOut(list: RecyclerView) {
    // Under Robolectric no frame lays views out. A RecyclerView binds no rows until it is measured
    // and laid out.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 1920)
}

/** Taps row [position] of [list] once it is laid out. */
fun tapRow(list: RecyclerView, position: Int) {
    // The list is laid out again on each pass, because its adapter may only fill after an answer.
    idleUntil { layOut(list); list.findViewHolderForAdapterPosition(position) != null }
    list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
}

/**
 * What the app's threads throw and nothing catches from now on (on a phone, each would stop the
 * app); the list fills as they come.
 */
fun uncaughtExceptions(): List<Throwable> {
    // The list is synchronized because the handler runs on whichever thread threw.
    val caught = java.util.Collections.synchronizedList(ArrayList<Throwable>())
    // This replaces the JVM-wide default handler and is not put back.
    Thread.setDefaultUncaughtExceptionHandler { _, e -> caught.add(e) }
    return caught
}
