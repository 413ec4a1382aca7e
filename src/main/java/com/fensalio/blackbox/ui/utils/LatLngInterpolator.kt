package com.fensalio.blackbox.ui.utils

import com.google.android.gms.maps.model.LatLng

/** Where a marker moving from one point to the next is at a fraction (0 to 1) of the way. */
interface LatLngInterpolator {
    fun interpolate(fraction: Float, a: LatLng, b: LatLng): LatLng

    /** Along the straight line between the two points. */
    class Linear : LatLngInterpolator {
        /**
         * Degrees are interpolated linearly: 0 gives a, 1 gives b, and a move across the 180°
         * meridian goes the long way round.
         */
        override fun interpolate(fraction: Float, a: LatLng, b: LatLng) = LatLng(
            a.latitude + (b.latitude - a.latitude) * fraction,
            a.longitude + (b.longitude - a.longitude) * fraction
        )
    }
}
