/*
 * Lists the callbacks a driver-to-driver comparison screen implements: deliver a
 * DriverToDriverCompModel, report errors, check connectivity and toggle loading.
 */
package com.fensalio.blackbox.ui.ui.drivingBehaviour.DriverToDriverComparison

import com.fensalio.blackbox.ui.data.models.DriverToDriverCompModel

interface DrToDrComparisonView {
    fun showErrorMessage(msg: String)
    fun getDrivingLimitData(drivingBehaviorDataModel: DriverToDriverCompModel)
    fun isNetworkConnected(): Boolean
    fun isShowLoading():Boolean
    fun isHideLoading():Boolean
}
