/*
 * Same shape as VehicleDetailResponse, but its list holds VehicleLiveStatusDataItem rows.
 */
package com.fensalio.blackbox.ui.data.models

data class VehicleLiveStatusModel (

	val aaData : List<VehicleLiveStatusDataItem>,
	val iTotalDisplayRecords : Int,
	val iTotalRecords : Int,
	val sEcho : Int
)
