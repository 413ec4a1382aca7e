package com.fensalio.blackbox.ui.ui.drivingBehaviour.consolidateReport

import com.fensalio.blackbox.ui.data.models.ConsolidateVoilationModel

interface ConsolidateViolationView {
    /** Receives one page of the consolidated violation report. */
    fun getConsolidationViolationData(consolidateVoilationModel: ConsolidateVoilationModel)
    fun isNetworkConnected(): Boolean
    fun isShowLoading(): Boolean
    fun isHideLoading(): Boolean
    fun showErrorMessage(string: String)
}
