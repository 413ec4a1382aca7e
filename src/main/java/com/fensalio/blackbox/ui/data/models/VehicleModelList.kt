/*
 * Holds a vehicle's name and bbid, both mutable, and supports Java serialization.
 */
package com.fensalio.blackbox.ui.data.models

import java.io.Serializable

data class VehicleModelList(
    var vehname: String,
    var bbid: String,
) : Serializable
