// A plain stand-in for SpeedView's TubeSpeedometer (the library is not served here), not the library:
// an empty view that the row bindings hold; it draws nothing.
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TubeSpeedometer extends View {

    public TubeSpeedometer(Context context) {
        super(context);
    }

    public TubeSpeedometer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
