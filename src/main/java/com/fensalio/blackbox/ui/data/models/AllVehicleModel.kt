package com.fensalio.blackbox.ui.data.models

/**
 * A vehicle of the customer as the CAN graph screens list it: its box id and its name.
 */
class AllVehicleModel {
    /**
     * Both start as "" so a screen can fill them one at a time after construction.
     */
    var bbid: String = ""
    var vehname: String = ""
}
