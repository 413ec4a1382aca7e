// A plain stand-in for MPAndroidChart's YAxis (the library is not served here), not the library.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
