package com.fensalio.blackbox.ui.data.models

/**
 * A driver of a fleet vehicle (AaDataXXX.ListDriver); nothing present reads its fields.
 */
class Driver
