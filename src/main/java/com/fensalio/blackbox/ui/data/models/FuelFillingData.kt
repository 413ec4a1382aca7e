package com.fensalio.blackbox.ui.data.models

/**
 * One fuel filling of the fuel filling report; nothing present reads its fields.
 */
class FuelFillingData
