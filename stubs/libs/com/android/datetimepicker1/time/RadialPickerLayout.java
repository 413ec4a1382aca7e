// A plain stand-in for the datetimepicker1 clock face (its library is not served here), not the library:
// the view type of the time callback; the platform picker behind the stand-in has none to hand on.
package com.android.datetimepicker1.time;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RadialPickerLayout extends FrameLayout {

    public RadialPickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
