/*
 * Holds one stop record: times, place and coordinates as strings, a stop count with its limit, and
 * two fields typed Any.
 */
package com.fensalio.blackbox.ui.data.models

data class OverStoppageDataClass (
     val BBID : Any,
     val Duration : String,
     val NoOfOverStop : Int,
     val OverStoppageLimit : Int,
     val ReportDate : Any,
     val StartDate : String,
     val StopDate : String,
     val StopLatitude : String,
     val StopLocation : String,
     val StopLongitude : String
)
