package com.fensalio.blackbox.ui.data.models

/**
 * Each count is a separate field from its list, so the shown code does not guarantee CanVehicles
 * equals CanVehicleList size.
 */
data class FuelDashboardModel(
    val CanVehicleList: List<CanVehicle>,
    val CanVehicles: Int,
    val TotalVehicle: Int,
    val WithoutCanVehicleList: List<WithoutCanVehicle>,
    val VehmakeList: List<VehMakeModelItem>,
    val CanVehicleListExpiry: List<CanVehicleListExpiry>,
    val WithoutCanVehicles: Int
)
