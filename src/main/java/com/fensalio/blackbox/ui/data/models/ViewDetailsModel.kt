package com.fensalio.blackbox.ui.data.models

/**
 * All fields are strings except MachineSrNo and tremarks, which are typed Any, so callers must
 * check their runtime type before use; numeric and status values such as Speed or BoxBatteryLevel
 * need parsing, and a failed parse must be handled.
 */
data class ViewDetailsModel(
    val BBID: String,
    val BoxBatteryLevel: String,
    val DriverName: String,
    val GSmSignal: String,
    val InstallationDate: String,
    val LastDate: String,
    val Latitude: String,
    val Location: String,
    val Longitude: String,
    val MachineSrNo: Any,
    val MobileNo: String,
    val Overspeed: String,
    val OverstopMin: String,
    val SerialNo: String,
    val Speed: String,
    val VehicleBattery: String,
    val VehicleName: String,
    val VehicleRegNo: String,
    val activate: String,
    val aliasno: String,
    val box: String,
    val currignitionStatus: String,
    val fenced: String,
    val gpsAntConStatus: String,
    val imobactive: String,
    val simno: String,
    val smsMainsDisconnect: String,
    val smsOffer: String,
    val smsVehInfo: String,
    val tremarks: Any,
    val voiceStatus: String
)
