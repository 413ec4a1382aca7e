// A plain stand-in for MPAndroidChart's ComponentBase (the library is not served here), not the library:
// a part of the chart (legend, axis) that keeps the text colour the app sets.
package com.github.mikephil.charting.components;

public class ComponentBase {

    /**
     * Starts at 0, unlike MPAndroidChart's default of black.
     */
    private int textColor;

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }
}
