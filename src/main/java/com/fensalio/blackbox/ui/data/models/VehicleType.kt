package com.fensalio.blackbox.ui.data.models

import com.google.gson.annotations.SerializedName

/**
 * id and name are read from the keys Id and Name; icon mirrors its key by name.
 */
data class VehicleType(
    @SerializedName("Id") val id: Int,
    @SerializedName("Name") val name: String,
    val icon: String
)
