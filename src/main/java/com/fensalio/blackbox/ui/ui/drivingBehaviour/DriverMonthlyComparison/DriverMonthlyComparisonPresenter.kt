/*
 * Declares the request for one driver's comparison between a start month and an end month.
 */
package com.fensalio.blackbox.ui.ui.drivingBehaviour.DriverMonthlyComparison

interface DriverMonthlyComparisonPresenter {
    fun getMonthlyComparison(custid:String,stMonth:String,edMonth:String,drid:String,bbid:String)
}
