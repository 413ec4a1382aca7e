/*
 * Holds one record of customer, vehicle and SMS-count values as an immutable data class; fields
 * typed Any accept any value, so callers must check or cast them before use.
 */
package com.fensalio.blackbox.ui.data.models

/**
 * Address/address and Email/email would each compile to the same JVM getter name, so the JvmName
 * annotations rename the lowercase getters to keep the class compilable.
 */
data class MessageCountModelItem(
    val Active: Any,
    val Address: String,
    val BillName: Any,
    val Cid: Any,
    val City: Any,
    val CityID: Int,
    val ContactPerson: Any,
    val Country: Any,
    val CountryID: Int,
    val CreatedBy: Any,
    val CreatedOn: Any,
    val CustName: Any,
    val Email: String,
    val EmpName: Any,
    val Phone: Any,
    val State: Any,
    val StateID: Int,
    val TotalActiveVehicles: Any,
    val TotalNonActiveVehicles: Any,
    val TotalSMS: String,
    val TotalVehicles: Any,
    val VehicleActivated: Any,
    @get:JvmName("getAddress_2")
    val address: Any,
    val assigndate: String,
    val bbid: Any,
    val consumedSms: String,
    val cust_status: Any,
    val custid: Int,
    val devicecount: Int,
    @get:JvmName("getEmail_2")
    val email: Any,
    val login: Any,
    val mastername: Any,
    val mobile: Any,
    val orderid: Int,
    val remainingsms: String,
    val smscost: String,
    val status: Any
)
