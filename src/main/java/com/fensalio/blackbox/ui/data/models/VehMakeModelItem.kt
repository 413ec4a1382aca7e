/*
 * Gson maps the JSON key Vehmake to vehmake, while isSelected is a mutable flag that starts false.
 */
package com.fensalio.blackbox.ui.data.models

import com.google.gson.annotations.SerializedName

data class VehMakeModelItem(
    @SerializedName("Vehmake") val vehmake: String,
    var isSelected: Boolean = false
)
