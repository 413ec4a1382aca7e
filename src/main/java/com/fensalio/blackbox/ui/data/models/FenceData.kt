/*
 * Holds one fence record; here FenceId is a Double, not a String as in FenceCordinatesModelItem.
 */
package com.fensalio.blackbox.ui.data.models

data class FenceData(
    val BBID: String,
    val CreatedOn: String,
    val FenceId: Double,
    val FenceName: String,
    val IsActive: Boolean,
    val VehName: String
)
