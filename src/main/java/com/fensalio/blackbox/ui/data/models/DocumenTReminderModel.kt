/*
 * Holds a list of DocumentReminderRow entries plus two total-record counts and an sEcho integer.
 */
package com.fensalio.blackbox.ui.data.models

data class DocumenTReminderModel(
    val aaData: List<DocumentReminderRow>,
    val iTotalDisplayRecords: Int,
    val iTotalRecords: Int,
    val sEcho: Int
)
