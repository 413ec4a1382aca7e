// A plain stand-in for MPAndroidChart's AxisBase (the library is not served here), not the library:
// an axis that keeps the label interval the app sets.
package com.github.mikephil.charting.components;

public class AxisBase extends ComponentBase {

    private float granularity = 1f;

    public float getGranularity() {
        return granularity;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    /** Drawing only: the stand-in draws no grid. */
    public void setDrawGridLines(boolean enabled) {
    }
}
