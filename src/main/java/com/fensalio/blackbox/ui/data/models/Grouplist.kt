/*
 * Holds a group's Id, Name and an icon of any type.
 */
package com.fensalio.blackbox.ui.data.models

data class Grouplist(
    val Id: Int,
    val Name: String,
    val icon: Any
)
