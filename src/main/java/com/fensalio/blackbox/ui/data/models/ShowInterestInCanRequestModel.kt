/*
 * Carries Bbid and custid as strings, with IsCanTrial held as an Int.
 */
package com.fensalio.blackbox.ui.data.models

data class ShowInterestInCanRequestModel(
    val Bbid: String,
    val custid: String,
    val IsCanTrial: Int
)
