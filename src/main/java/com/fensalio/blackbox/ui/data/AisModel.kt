package com.fensalio.blackbox.ui.data

import com.google.gson.annotations.SerializedName

/** The customer's AIS-140 records, one Table row per vehicle. */
data class AisModel(
    @SerializedName("Table") val table: List<Table>?
)

/**
 * expireIndays is a non-null Int, so when the JSON lacks it Gson leaves it 0.
 */
data class Table(
    val vehname: String?,
    /** The date the AIS-140 subscription is valid till. */
    val commercialvalidity: String?,
    val expireIndays: Int,
    /** "Paid" or "Not Paid". */
    val paymentStatus: String?
)
