/*
 * Wraps a single string that Gson fills from the JSON key named data.
 */
package com.fensalio.blackbox.ui.data.models

import com.google.gson.annotations.SerializedName

data class CommonResponseMQTT(
    @SerializedName("data")
    val data:String
)
