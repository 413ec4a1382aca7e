// A plain stand-in for the map SDK's MapView (a map renderer that can't be had here), not the SDK:
// it keeps the overlays, centre and zoom the app sets and draws nothing.
package com.weldazo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.weldazo.layers.g;
import com.weldazo.util.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class MapView extends View {

    private final List<g> overlays = new ArrayList<>();
    private GeoPoint center;
    private int zoom;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The overlays on the map, in drawing order; the app adds and removes them here. */
    public List<g> getOverlays() {
        return overlays;
    }

    public void setCenter(GeoPoint center) {
        this.center = center;
    }

    public GeoPoint getMapCenter() {
        return center;
    }

    public void setZoom(int zoom) {
        this.zoom = zoom;
    }

    public int getZoomLevel() {
        return zoom;
    }
}
