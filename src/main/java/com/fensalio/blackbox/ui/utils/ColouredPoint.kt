package com.fensalio.blackbox.ui.utils

import com.google.android.gms.maps.model.LatLng

/** A point of a route with the colour its stretch of line is drawn in. */
class ColouredPoint(val coords: LatLng, val color: Int)
