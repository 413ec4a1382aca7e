// A plain stand-in for the map SDK's MapmyIndiaMapView (a map renderer that can't be had here), not the
// SDK: the layout's map container, which holds one MapView.
package com.weldazo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapmyIndiaMapView extends FrameLayout {

    private final MapView mapView;

    public MapmyIndiaMapView(Context context) {
        this(context, null);
    }

    public MapmyIndiaMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mapView = new MapView(context);
        addView(mapView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public MapView getMapView() {
        return mapView;
    }
}
