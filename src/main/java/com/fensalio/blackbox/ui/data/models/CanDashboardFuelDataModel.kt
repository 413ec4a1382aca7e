/*
 * Pairs two fuel lists; Gson fills customlist from the JSON key "Customlist", normallist by its
 * own name.
 */
package com.fensalio.blackbox.ui.data.models

import com.google.gson.annotations.SerializedName

data class CanDashboardFuelDataModel(
    @SerializedName("Customlist") val customlist: List<Customlist>,
    val normallist: List<Normallist>
)
