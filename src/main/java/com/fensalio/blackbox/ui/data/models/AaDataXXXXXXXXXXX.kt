package com.fensalio.blackbox.ui.data.models

import java.util.ArrayList

/**
 * TempListChild is a mutable ArrayList; changes to it are visible through every reference to this
 * instance.
 */
data class AaDataXXXXXXXXXXX(
    val BBID: String,
    val Count: String,
    val MaximumTemperature: String,
    val MinimumTemperature: String,
    val TempListChild: ArrayList<TempChild>,
    val VehicleName: String
)
