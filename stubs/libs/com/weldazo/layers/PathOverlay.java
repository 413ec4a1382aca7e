// A plain stand-in for the map SDK's PathOverlay (a map renderer that can't be had here), not the SDK:
// a line through the points the app sets; it draws nothing.
package com.weldazo.layers;

import android.content.Context;

import com.weldazo.util.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class PathOverlay extends g {

    private final List<GeoPoint> points = new ArrayList<>();

    public PathOverlay(Context context) {
    }

    /** The line takes a copy: later changes to the app's list show only when it sets them again. */
    public void setPoints(List<GeoPoint> points) {
        this.points.clear();
        this.points.addAll(points);
    }

    public List<GeoPoint> getPoints() {
        return points;
    }

    /** Drawing only: the line's colour. */
    public void setColor(int color) {
    }

    /** Drawing only: the line's width. */
    public void setWidth(int width) {
    }
}
