/*
 * Describes one vehicle's details as parsed by Gson from a JSON object. Properties with
 * @SerializedName map capitalized JSON keys to camelCase names; the rest keep the exact JSON key
 * as the property name, because Gson matches field names when no annotation is given.
 */
package com.fensalio.blackbox.ui.data.models

import com.google.gson.annotations.SerializedName

/**
 * Nearly every value is a String, even speeds, coordinates and battery levels, so callers must
 * parse them. MachineSrNo and tremarks are Any, so Gson picks their type from the JSON, such as
 * String, Double or a map.
 */
data class ViewDetailsModel(
    @SerializedName("BBID") val bbid: String,
    @SerializedName("BoxBatteryLevel") val boxBatteryLevel: String,
    val DriverName: String,
    val GSmSignal: String,
    @SerializedName("InstallationDate") val installationDate: String,
    @SerializedName("LastDate") val lastDate: String,
    val Latitude: String,
    @SerializedName("Location") val location: String,
    val Longitude: String,
    val MachineSrNo: Any,
    @SerializedName("MobileNo") val mobileNo: String,
    val Overspeed: String,
    val OverstopMin: String,
    val SerialNo: String,
    val Speed: String,
    val VehicleBattery: String,
    @SerializedName("VehicleName") val vehicleName: String,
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
