/*
 * Names a list of GraphNewDataItem, giving a concrete type for a whole-array response.
 */
package com.fensalio.blackbox.ui.data.models

import java.util.ArrayList

class GraphData : ArrayList<GraphNewDataItem>()
