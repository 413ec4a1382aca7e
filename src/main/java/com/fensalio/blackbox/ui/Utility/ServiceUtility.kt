package com.fensalio.blackbox.ui.Utility

/**
 * Helpers for the values the payment screens hand to the payment page.
 */
object ServiceUtility {

    /** The value itself, or "" for null, so that a missing value goes as an empty one. */
    fun chkNull(pData: Any?): Any = pData ?: ""
}
