/*
 * Holds a response's Boolean Status with Error, ErrorCode, Message and StackTrace left untyped as
 * Any.
 */
package com.fensalio.blackbox.ui.data.models

data class ResponseStatus(
    val Error: Any,
    val ErrorCode: Any,
    val Message: Any,
    val StackTrace: Any,
    val Status: Boolean
)
