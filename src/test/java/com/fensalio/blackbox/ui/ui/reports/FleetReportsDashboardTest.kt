package com.fensalio.blackbox.ui.ui.reports

import com.fensalio.blackbox.R
import com.fensalio.blackbox.ui.ui.dashboard.DashboardActivity
import com.fensalio.blackbox.ui.ui.drivingBehaviour.consolidateReport.DrBehavConsolidateReportActivity
import com.fensalio.blackbox.ui.ui.reports.distanceReport.DistanceReportActivity
import com.fensalio.blackbox.ui.ui.reports.overspeedReport.OverspeedReportActivity
import com.fensalio.blackbox.ui.ui.reports.stoppagereport.StoppageReportActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FleetReportsDashboardTest {

    @Test
    fun theMenusReportsEntryOpensTheHubWhichOpensTheFourReports() {
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        dashboard.navigation.tvReports.performClick()
        val hubIntent = shadowOf(dashboard).nextStartedActivity
        assertEquals(FleetReportsDashboard::class.java.name, hubIntent.component!!.className)

        // The hub is built from the intent the menu started.
        val hub = Robolectric.buildActivity(FleetReportsDashboard::class.java, hubIntent).setup().get()
        // The cards are clicked in this order. nextStartedActivity removes each intent it returns,
        // so each entry is the screen that click opened.
        val opened = listOf(R.id.cvOverSpeedReport, R.id.cvStoppageReport, R.id.cvDistanceReport, R.id.cvConsolidateVoilationReport)
            .map { hub.findViewById<android.view.View>(it).performClick(); shadowOf(hub).nextStartedActivity.component!!.className }
        assertEquals(listOf(OverspeedReportActivity::class.java, StoppageReportActivity::class.java,
            DistanceReportActivity::class.java, DrBehavConsolidateReportActivity::class.java).map { it.name }, opened)
    }
}
