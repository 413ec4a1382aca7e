// A plain stand-in for Circular-Progress-View's CircularProgressView (the library is not served here),
// not the library: an empty view that the row bindings hold; it draws nothing.
package com.vaibhavlakhera.circularprogressview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class CircularProgressView extends View {

    public CircularProgressView(Context context) {
        super(context);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
