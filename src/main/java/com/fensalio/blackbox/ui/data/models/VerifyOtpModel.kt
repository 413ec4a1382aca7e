/*
 * Only custid and message have fixed types; the other six fields are typed Any.
 */
package com.fensalio.blackbox.ui.data.models

data class VerifyOtpModel(
    val Requestime: Any,
    val custid: Int,
    val email: Any,
    val message: String,
    val number: Any,
    val otp: Any,
    val username: Any,
    val website: Any
)
