package com.fensalio.blackbox.ui.ui.addonReports.CanReports

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.fensalio.blackbox.R
import com.fensalio.blackbox.idleUntil
import com.fensalio.blackbox.ui.ui.addonReports.AddOnFlow
import com.fensalio.blackbox.ui.ui.addonReports.started
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.FleetServerRule

@RunWith(RobolectricTestRunner::class)
class CanWorkingHoursReportTest {

    @get:Rule
    val server = FleetServerRule()

    /**
     * This throws when the row at that position is not laid out yet. Callers wait for its view
     * holder first.
     */
    private fun CanWorkingHoursReport.row(position: Int, id: Int) =
        binding.rvRecycler.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(id).text.toString()

    @Test
    fun theWeeksEngineHoursListAPageAtATimeAndBySearch() {
        // 21 more CAN vehicles, so that the week's list runs past one page of 20.
        val vehicles = server.fleet.data.getAsJsonArray("vehicles")
        repeat(21) {
            // These are deep copies, so the 21 new vehicles share no JSON with vehicle 0. They get
            // bbids 361000 to 361020 and names MH99ZZ0000 to MH99ZZ0020.
            vehicles.add(server.fleet.vehicles[0].deepCopy().apply {
                addProperty("bbid", "3610%02d".format(it))
                addProperty("vehname", "MH99ZZ00%02d".format(it))
            })
        }
        val gate = AddOnFlow(server).gate("2")
        gate.findViewById<View>(R.id.cvEngWorkingHours).performClick()
        val activity = Robolectric.buildActivity(CanWorkingHoursReport::class.java, started(gate)).setup().get()
        // 2 CAN vehicles plus the 21 copies make 23.
        idleUntil { activity.totalRecords == 23 }

        activity.binding.tvWeek.performClick()
        // 27.00 is the difference of the on and off figures checked below: 1227.00 − 1200.00.
        idleUntil { activity.binding.rvRecycler.findViewHolderForAdapterPosition(0) != null && activity.row(0, R.id.tvDuration) == "27.00 hours" }
        assertEquals("MH12AB1001", activity.row(0, R.id.tvVehicleName))
        assertEquals("1200.00 hours", activity.row(0, R.id.tvOnTime))
        assertEquals("1227.00 hours", activity.row(0, R.id.tvOffTime))
        // The first page holds 20 rows. Load more stays visible because 23 > 20.
        assertEquals(20, activity.list.size)
        assertEquals(View.VISIBLE, activity.binding.loadMore.visibility)

        activity.binding.loadMore.performClick()
        // The second page brings the last 3, and load more then hides.
        idleUntil { activity.list.size == 23 }
        assertEquals(View.GONE, activity.binding.loadMore.visibility)

        activity.binding.etSearchBar.setText("1002")
        // The search runs on the keyboard's search action, not on each text change. Only
        // MH12AB1002 contains "1002".
        activity.binding.etSearchBar.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idleUntil { activity.list.size == 1 }
        assertEquals("MH12AB1002", activity.list[0].vehicleName)
    }
}
