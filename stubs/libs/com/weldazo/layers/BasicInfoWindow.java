// A plain stand-in for the map SDK's BasicInfoWindow (a map renderer that can't be had here), not the
// SDK: the tooltip of a marker, open or closed; it inflates and draws nothing.
package com.weldazo.layers;

import com.weldazo.MapView;

public class BasicInfoWindow {

    private g openOn;

    public BasicInfoWindow(int layoutResId, MapView mapView) {
    }

    /** Opens on this overlay (a tap on a marker does it). */
    void open(g overlay) {
        openOn = overlay;
    }

    public void close() {
        openOn = null;
    }

    public boolean isOpen() {
        return openOn != null;
    }

    /** Drawing only: the stand-in draws no tooltip. */
    public void setTipColor(int color) {
    }
}
