package com.fensalio.blackbox.ui.data.models

/**
 * Every field is non-null, so each contact entry must always be present; property names match the
 * payload keys as written.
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
   val Aismobile : String,
)
