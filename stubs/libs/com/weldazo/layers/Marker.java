// A plain stand-in for the map SDK's Marker (a map renderer that can't be had here), not the SDK:
// it keeps the position, icon, texts and rotation the app sets and draws nothing.
package com.weldazo.layers;

import android.graphics.drawable.Drawable;

import com.weldazo.MapView;
import com.weldazo.util.GeoPoint;

import java.util.Collections;

public class Marker extends g {

    private GeoPoint position;
    private Drawable icon;
    private String title;
    private String description;
    private String subDescription;
    private float rotation;

    public Marker(MapView mapView) {
    }

    public GeoPoint getPosition() {
        return position;
    }

    public void setPosition(GeoPoint position) {
        this.position = position;
    }

    /** Drawing only: where the icon sits on the position. */
    public void setAnchor(float anchorU, float anchorV) {
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSubDescription() {
        return subDescription;
    }

    public void setSubDescription(String subDescription) {
        this.subDescription = subDescription;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    /** What a tap on the marker does: opens its info window, if it has one. */
    public void showInfoWindow() {
        if (getInfoWindow() != null) {
            getInfoWindow().open(this);
        }
    }

    /** Takes the marker off the map and closes its info window. */
    public void remove(MapView mapView) {
        mapView.getOverlays().removeAll(Collections.singleton(this));
        if (getInfoWindow() != null) {
            getInfoWindow().close();
        }
    }
}
