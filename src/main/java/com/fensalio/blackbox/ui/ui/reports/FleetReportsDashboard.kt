package com.fensalio.blackbox.ui.ui.reports

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.fensalio.blackbox.R
import com.fensalio.blackbox.databinding.ActivityFleetReportsDashboardBinding
import com.fensalio.blackbox.ui.ui.BaseActivity
import com.fensalio.blackbox.ui.ui.drivingBehaviour.consolidateReport.DrBehavConsolidateReportActivity
import com.fensalio.blackbox.ui.ui.reports.distanceReport.DistanceReportActivity
import com.fensalio.blackbox.ui.ui.reports.overspeedReport.OverspeedReportActivity
import com.fensalio.blackbox.ui.ui.reports.stoppagereport.StoppageReportActivity

/**
 * The reports hub that the side menu's Reports entry opens: one card per fleet report. The reports
 * come back here.
 */
class FleetReportsDashboard : BaseActivity() {

    private lateinit var binding: ActivityFleetReportsDashboardBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFleetReportsDashboardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.tvTitle.text = getString(R.string.fleet_report)
        // The hub has no side menu. The menu icon is hidden, and back only finishes this screen.
        binding.toolbar.ivMenu.visibility = View.GONE
        binding.toolbar.ivBack.setOnClickListener { finish() }
        open(binding.cvOverSpeedReport, OverspeedReportActivity::class.java)
        open(binding.cvStoppageReport, StoppageReportActivity::class.java)
        open(binding.cvDistanceReport, DistanceReportActivity::class.java)
        open(binding.cvConsolidateVoilationReport, DrBehavConsolidateReportActivity::class.java)
    }

    /**
     * Each card starts its report on top of this hub, so finishing the report returns here.
     */
    private fun open(card: View, report: Class<*>) {
        card.setOnClickListener { startActivity(Intent(this, report)) }
    }
}
