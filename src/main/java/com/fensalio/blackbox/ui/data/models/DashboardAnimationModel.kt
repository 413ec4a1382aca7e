/*
 * Wraps a nullable list of DashboardAnimationItem, so callers must handle null.
 */
package com.fensalio.blackbox.ui.data.models

data class DashboardAnimationModel(val data: List<DashboardAnimationItem>?
)
