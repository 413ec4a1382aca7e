/*
 * A concrete ArrayList subtype lets Gson read a top-level JSON array without a TypeToken.
 */
package com.fensalio.blackbox.ui.data.models

import java.util.ArrayList

class CanVehicleList : ArrayList<CanVehicleListItem>()
