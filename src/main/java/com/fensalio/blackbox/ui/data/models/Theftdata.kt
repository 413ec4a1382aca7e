package com.fensalio.blackbox.ui.data.models

/**
 * One fuel theft of the fuel theft report; nothing present reads its fields.
 */
class Theftdata
