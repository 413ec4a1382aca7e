package com.fensalio.blackbox.ui.data.models

/**
 * One driver of the top-10 drivers page; nothing present reads its fields.
 */
class TopDriverRow
