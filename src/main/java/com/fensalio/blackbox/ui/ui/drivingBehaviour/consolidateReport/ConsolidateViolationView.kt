package com.fensalio.blackbox.ui.ui.drivingBehaviour.consolidateReport

import com.fensalio.blackbox.ui.data.models.ConsolidateVoilationModel
import com.fensalio.blackbox.ui.ui.reports.ReportView

/**
 * The presenter takes one screen as both its BaseActivity and this view.
 */
interface ConsolidateViolationView : ReportView {
    /** Receives one page of the consolidated violation report. */
    fun getConsolidationViolationData(consolidateVoilationModel: ConsolidateVoilationModel)
}
