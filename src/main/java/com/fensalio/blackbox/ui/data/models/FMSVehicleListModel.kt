/*
 * Gives a mutable ArrayList of vehicle items its own class name and adds no members.
 */
package com.fensalio.blackbox.ui.data.models

class FMSVehicleListModel : ArrayList<FMSVehicleListModelItem>()
