/*
 * Lists the callbacks a monthly comparison screen gives its presenter: deliver a
 * DriverMonthlyResponse, report errors, check connectivity and toggle loading.
 */
package com.fensalio.blackbox.ui.ui.drivingBehaviour.DriverMonthlyComparison

import com.fensalio.blackbox.ui.data.models.DriverMonthlyResponse

interface DriverMonthlyComparisonView {
    fun showErrorMessage(msg:String)
    fun getMonthlyComparison(drivingMonthlyComparison: DriverMonthlyResponse)
    fun isNetworkConnected():Boolean
    fun isShowLoading():Boolean
    fun isHideLoading():Boolean
}
