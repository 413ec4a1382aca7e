package com.fensalio.blackbox.ui.data.models

/**
 * One count of the total violations; nothing present reads its fields.
 */
class TotalVoilationData
