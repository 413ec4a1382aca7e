// A plain stand-in for MPAndroidChart's Legend (the library is not served here), not the library.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
