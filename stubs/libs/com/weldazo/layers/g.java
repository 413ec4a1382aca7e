// A plain stand-in for the map SDK's overlay base type "g" (a map renderer that can't be had here), not
// the SDK: something on the map that may carry an info window.
package com.weldazo.layers;

public abstract class g {

    private BasicInfoWindow infoWindow;

    public void setInfoWindow(BasicInfoWindow infoWindow) {
        this.infoWindow = infoWindow;
    }

    public BasicInfoWindow getInfoWindow() {
        return infoWindow;
    }
}
