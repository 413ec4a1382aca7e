package com.fensalio.blackbox.ui.data.models

/**
 * One rash turn of the rash turn report; nothing present reads its fields.
 */
class RashTurnData
