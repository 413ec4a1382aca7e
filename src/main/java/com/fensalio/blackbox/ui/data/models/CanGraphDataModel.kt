package com.fensalio.blackbox.ui.data.models

/**
 * One point of a vehicle's CAN graph as the graph screens keep it: the readings as text, the
 * position for the map, and the point's index on the chart.
 */
class CanGraphDataModel {
    var consumption: String = ""
    var datadate: String = ""
    var distance: String = ""
    var speed: String = ""
    var location: String = ""
    var milage: String = ""
    /**
     * index starts at 0 and the text fields start as "", so a point can be filled field by field.
     */
    var index: Int = 0
    var lat: String = ""
    var long: String = ""
    var datatype: String = ""
    var overspeed: String = ""
    var type: String = ""
}
