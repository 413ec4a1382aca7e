/*
 * Gives a list of AllFencedVehiclesItem entries its own named type, so the whole collection is
 * handled as one class.
 */
package com.fensalio.blackbox.ui.data.models

class AllFencedVehicles : ArrayList<AllFencedVehiclesItem>()
