package com.fensalio.blackbox.ui.data.models

/**
 * Only wraps the list; the per-item fields live in ViolationCounts, and the list itself is non-null.
 */
data class DBVoilationCountsModel(
    val data: List<ViolationCounts>
)
