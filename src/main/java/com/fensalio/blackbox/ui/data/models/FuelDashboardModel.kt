/*
 * Groups vehicles into CanVehicle and WithoutCanVehicle lists, each with a count, plus make and
 * expiry lists.
 */
package com.fensalio.blackbox.ui.data.models

import com.google.gson.annotations.SerializedName

/**
 * CanVehicleList has no SerializedName because its name already matches its JSON key, while the
 * other properties map capitalized keys to camelCase names.
 */
data class FuelDashboardModel(
    val CanVehicleList: List<CanVehicle>,
    @SerializedName("CanVehicles") val canVehicles: Int,
    @SerializedName("TotalVehicle") val totalVehicle: Int,
    @SerializedName("WithoutCanVehicleList") val withoutCanVehicleList: List<WithoutCanVehicle>,
    @SerializedName("VehmakeList") val vehmakeList: List<VehMakeModelItem>,
    @SerializedName("CanVehicleListExpiry") val canVehicleListExpiry: List<CanVehicleListExpiry>,
    @SerializedName("WithoutCanVehicles") val withoutCanVehicles: Int
)
