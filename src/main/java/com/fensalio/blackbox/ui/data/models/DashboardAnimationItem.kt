/*
 * Wraps one string, JsonFormat, in a data class that compares instances by value.
 */
package com.fensalio.blackbox.ui.data.models

data class DashboardAnimationItem (
    val JsonFormat : String
)
