/*
 * Holds four Int counts, HAc, HBc, OSc and RTc, as one read-only value compared field by field.
 */
package com.fensalio.blackbox.ui.data.models

data class ViolationCounts(
    val HAc : Int,
    val HBc : Int,
    val OSc : Int,
    val RTc : Int,
)
