package com.fensalio.blackbox.ui.data.models

/**
 * One fuel rod disconnection of its report; nothing present reads its fields.
 */
class DisconnectionData
