// A plain stand-in for MPAndroidChart's LineChart (the library is not served here), not the library:
// a view that keeps the data and highlights the app sets and calls its value-selected listener;
// it draws nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

public class LineChart extends View {

    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private LineData data;
    private Highlight[] highlighted = new Highlight[0];
    private OnChartValueSelectedListener listener;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineData getData() {
        return data;
    }

    /** New data clears the highlights of the old. */
    public void setData(LineData data) {
        this.data = data;
        highlighted = new Highlight[0];
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    /** The values shown as highlighted; empty when none is. */
    public Highlight[] getHighlighted() {
        // MPAndroidChart gives null here when nothing is highlighted; this stub never does.
        return highlighted;
    }

    /** Highlights exactly these values; the listener is not called. */
    public void highlightValues(Highlight[] highlights) {
        highlighted = highlights == null ? new Highlight[0] : highlights.clone();
    }

    /**
     * Highlights the value of data set dataSetIndex nearest to x; with callListener, the listener
     * hears of it (or of nothing selected when that set has no value).
     */
    public void highlightValue(float x, int dataSetIndex, boolean callListener) {
        Entry entry = null;
        if (data != null && dataSetIndex >= 0 && dataSetIndex < data.getDataSets().size()) {
            entry = nearest(data.getDataSets().get(dataSetIndex).getValues(), x);
        }
        select(entry, dataSetIndex, callListener);
    }

    /** A tap selects the value nearest to it along x, over all data sets, as the user's choice. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP || data == null) {
            return true;
        }
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (Entry e : set.getValues()) {
                min = Math.min(min, e.getX());
                max = Math.max(max, e.getX());
            }
        }
        if (min > max) {
            select(null, -1, true);
            return true;
        }
        // The stub maps the tap's share of the whole view width onto the x range, because it has
        // none of the axis offsets of the library's drawn chart. A width of 0 picks the smallest
        // x.
        float fraction = getWidth() > 0 ? Math.max(0f, Math.min(1f, event.getX() / getWidth())) : 0f;
        float x = min + fraction * (max - min);
        Entry best = null;
        int bestSet = -1;
        for (int i = 0; i < data.getDataSets().size(); i++) {
            Entry e = nearest(data.getDataSets().get(i).getValues(), x);
            if (e != null && (best == null || Math.abs(e.getX() - x) < Math.abs(best.getX() - x))) {
                best = e;
                bestSet = i;
            }
        }
        select(best, bestSet, true);
        performClick();
        return true;
    }

    private static Entry nearest(List<Entry> values, float x) {
        Entry best = null;
        for (Entry e : values) {
            if (best == null || Math.abs(e.getX() - x) < Math.abs(best.getX() - x)) {
                best = e;
            }
        }
        return best;
    }

    private void select(Entry entry, int dataSetIndex, boolean callListener) {
        if (entry == null) {
            highlighted = new Highlight[0];
            if (callListener && listener != null) {
                listener.onNothingSelected();
            }
            return;
        }
        Highlight h = new Highlight(entry.getX(), entry.getY(), dataSetIndex);
        highlighted = new Highlight[] {h};
        if (callListener && listener != null) {
            listener.onValueSelected(entry, h);
        }
    }
}
