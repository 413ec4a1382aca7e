package com.fensalio.blackbox.ui.data.models

import com.google.gson.annotations.SerializedName

/**
 * Every field is non-null, so each contact entry must always be present.
 */
data class CustomerCareDataModel(
   val Collection: String,
    val Collectioname: String,
    val Email: String,
    val Marketing: String,
    val Marketname: String,
    val Service: String,
    val Servicename: String,
    val customerCare: String,
   @SerializedName("Aismobile") val aismobile : String,
)
