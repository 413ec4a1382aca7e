// A plain stand-in for MPAndroidChart's ILineDataSet (the library is not served here), not the library.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

/** One line of a line chart: its values in the order given. */
public interface ILineDataSet {

    List<Entry> getValues();
}
