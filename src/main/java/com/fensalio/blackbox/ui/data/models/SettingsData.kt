/*
 * Holds one vehicle's settings payload as read from JSON by Gson, including several nested lists
 * such as vehicle statuses, vehicle types, groups and transports.
 */
package com.fensalio.blackbox.ui.data.models

import com.google.gson.annotations.SerializedName

data class SettingsData(
    val BBID: String,
    val CustId: Int,
    val District: Any,
    val DriverLicenseNO: String,
    val DriverMobnumber: String,
    val DriverName: String,
    val EngMobileNcc: Any,
    val EngNameNcc: Any,
    val FireStation: Any,
    val GroupName: String,
    @SerializedName("InstallationDate") val installationDate: String,
    val Location: Any,
    val MOD1Timer: Any,
    val MOD2Timer: Any,
    val MOD3Timer: Any,
    val Mileage: String,
    @SerializedName("MobNumForAlert") val mobNumForAlert: String,
    val Trailer: String,
    val TransportName: String,
    @SerializedName("TypeId") val typeId: String,
    val VehActive: String,
    @SerializedName("VehOrder") val vehOrder: Int,
    @SerializedName("VehicleName") val vehicleName: String,
    val VehicleRegNo: String,
    val VehicleStatus: String,
    val VehicleStatusList: List<VehicleStatus>,
    @SerializedName("VehicleTypeList") val vehicleTypeList: List<VehicleType>,
    val currentstring: String,
    val enable: Any,
    val grouplist: List<Grouplist>,
    val lastupdate: Any,
    val latestversion: String,
    val listodc: List<Listodc>,
    val load: String,
    val mod1timer: Int,
    val mod2timer: Int,
    val odcname: String,
    val status: Any,
    val transportlist: List<Transportlist>,
    val tremarks: String,
    val tstatus: String,
    val tyre: Int
)
