// A plain stand-in for MPAndroidChart's LineDataSet (the library is not served here), not the library:
// it keeps the values, label and colour the app gives it and draws nothing.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet implements ILineDataSet {

    private final List<Entry> values;
    private final String label;
    private int color;

    public LineDataSet(List<Entry> values, String label) {
        this.values = values;
        this.label = label;
    }

    @Override
    public List<Entry> getValues() {
        return values;
    }

    public String getLabel() {
        return label;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /** Drawing only: the stand-in draws no line, so no circles either. */
    public void setDrawCircles(boolean enabled) {
    }
}
