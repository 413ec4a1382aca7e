package com.fensalio.blackbox

import android.os.Looper
import android.widget.Spinner
import android.widget.TextView
import com.fensalio.blackbox.list.RoutePlayBackSpinner
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.FleetServerRule

@RunWith(RobolectricTestRunner::class)
class MapIconChangeActivityTest {

    @get:Rule
    val server = FleetServerRule()

    @Test
    fun theSpinnerListsTheCustomersVehiclesAndKeepsThePickedOne() {
        val activity = Robolectric.buildActivity(MapIconChangeActivity::class.java).setup().get()
        val spinner = activity.findViewById<Spinner>(R.id.vehicle_name)
        idleUntil { spinner.adapter != null }

        // The "Choose Vehicle" placeholder comes first, so vehicle n sits at position n.
        assertEquals(listOf("Choose Vehicle", "MH12AB1001", "MH12AB1002", "MH14CD2003", "MH14CD2004", "MH12EF3005"),
            (0 until spinner.count).map { (spinner.getItemAtPosition(it) as RoutePlayBackSpinner).vehicleName })
        spinner.setSelection(2)
        // The selection callback that sets bbid and vehicleName runs only when the looper is
        // idled.
        shadowOf(Looper.getMainLooper()).idle()
        // Position 2 is the second vehicle, box 352002.
        assertEquals("352002", activity.bbid)
        assertEquals("MH12AB1002", activity.vehicleName)
        assertEquals("Icon-Map", activity.actionBar!!.customView.findViewById<TextView>(R.id.textView1).text.toString())
    }
}
