package com.fensalio.blackbox.ui.data.models

/**
 * One vehicle of the vehicle details page; nothing present reads its fields.
 */
class VehicleDetailData
