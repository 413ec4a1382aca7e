/*
 * Carries one integer that Gson reads from the JSON key named result.
 */
package com.fensalio.blackbox.ui.data.models

import com.google.gson.annotations.SerializedName

data class CommonResponseModel(
    @SerializedName("result")
    val result:Int
)
