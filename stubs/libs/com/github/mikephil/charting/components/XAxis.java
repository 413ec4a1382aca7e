// A plain stand-in for MPAndroidChart's XAxis (the library is not served here), not the library.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
