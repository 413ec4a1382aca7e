package com.fensalio.blackbox.ui.ui.addonReports.CanReports

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

// The demo pages call the dots' colour setters as functions; the served DotsIndicator (Kotlin)
// declares them as the properties dotsColor and selectedDotColor.

fun DotsIndicator.setDotsColor(color: Int) {
    // The demo pages can keep calling setDotsColor as a function; this only assigns the dotsColor
    // property.
    dotsColor = color
}

/**
 * This does the same for the selected dot's colour.
 */
fun DotsIndicator.setSelectedDotColor(color: Int) {
    selectedDotColor = color
}
