/*
 * Wraps a list of TotalVoilationData entries in a single data field.
 */
package com.fensalio.blackbox.ui.data.models

data class TotalVoilationDataModel(
    val data: List<TotalVoilationData>
)
