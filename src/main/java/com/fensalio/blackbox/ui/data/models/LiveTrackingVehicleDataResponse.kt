package com.fensalio.blackbox.ui.data.models

/**
 * One vehicle of the live tracking page; nothing present reads its fields.
 */
class LiveTrackingVehicleDataResponse
