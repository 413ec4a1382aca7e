/*
 * Immutable response holding a list of VehicleDetailData rows, two record counts and an echo
 * number.
 */
package com.fensalio.blackbox.ui.data.models

data class VehicleDetailResponse (

	val aaData : List<VehicleDetailData>,
	val iTotalDisplayRecords : Int,
	val iTotalRecords : Int,
	val sEcho : Int
)
