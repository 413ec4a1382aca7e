/*
 * Pairs an Int Id and a Name with an icon, which may be of any type.
 */
package com.fensalio.blackbox.ui.data.models

data class Listodc(
    val Id: Int,
    val Name: String ,
    val icon: Any
)
