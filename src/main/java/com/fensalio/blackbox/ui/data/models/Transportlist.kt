/*
 * Pairs an integer Id and a Name with an icon that can be of any type.
 */
package com.fensalio.blackbox.ui.data.models

data class Transportlist(
    val Id      : Int,
    val Name    : String,
    val icon    : Any
)
