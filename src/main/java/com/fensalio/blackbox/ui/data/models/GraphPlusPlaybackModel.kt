/*
 * Concrete list type of GraphPlusPlaybackModelItem records for a whole-array response.
 */
package com.fensalio.blackbox.ui.data.models

import java.util.ArrayList

class GraphPlusPlaybackModel : ArrayList<GraphPlusPlaybackModelItem>()
