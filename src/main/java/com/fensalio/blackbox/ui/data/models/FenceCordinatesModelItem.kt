/*
 * Holds one fence coordinate row that Gson fills from JSON.
 */
package com.fensalio.blackbox.ui.data.models

import com.google.gson.annotations.SerializedName

/**
 * Only fenceId is renamed from its key, so Bbid must match its JSON key exactly.
 */
data class FenceCordinatesModelItem(
    val Bbid: String,
    @SerializedName("FenceId")
    val fenceId: String,
    val fenceName: String,
    val lat: String,
    val lng: String
)
