package com.fensalio.blackbox.ui.data.models

/**
 * A driver of a fleet vehicle (FmsVehicleRow.ListDriver); nothing present reads its fields.
 */
class Driver
