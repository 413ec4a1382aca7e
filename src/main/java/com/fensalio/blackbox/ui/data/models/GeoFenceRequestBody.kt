/*
 * Bundles six String fields describing a fence; all of its coordinates go in the single
 * latLongPairs string.
 */
package com.fensalio.blackbox.ui.data.models

data class GeoFenceRequestBody(
    val fenceName: String,
    val bbid: String,
    val latLongPairs: String,
    val alertson: String,
    val custid: String,
    val FenceId: String
)
