/*
 * Declares one request that compares two drivers, each with an id, bbid and name, for one month.
 */
package com.fensalio.blackbox.ui.ui.drivingBehaviour.DriverToDriverComparison

interface DrToDrPresenter {
    fun apiCallDriverToDriverComparisonReport(custid:String,stMonth:String,drid1:String,drid2:String,bbid1:String,bbid2:String,drName1:String,drName2:String)

}
