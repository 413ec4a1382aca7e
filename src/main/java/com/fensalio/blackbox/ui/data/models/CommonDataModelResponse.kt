/*
 * Holds a status string that Gson reads from the JSON key VDN_STATUS_RES.
 */
package com.fensalio.blackbox.ui.data.models

import com.google.gson.annotations.SerializedName

data class CommonDataModelResponse(
    @SerializedName("VDN_STATUS_RES")
    val status:String
)
