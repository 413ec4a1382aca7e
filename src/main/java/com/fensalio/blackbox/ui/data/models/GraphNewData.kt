/*
 * Concrete list of GraphNewDataItem, the same element type GraphData holds.
 */
package com.fensalio.blackbox.ui.data.models

import java.util.ArrayList

class GraphNewData : ArrayList<GraphNewDataItem>()
