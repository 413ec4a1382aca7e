package com.fensalio.blackbox.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

/**
 * The announcement ticker at the top of the older screens: the given TextView scrolls its text
 * across the screen on one line.
 */
public class AnnouncementDetails {

    public AnnouncementDetails(Context context, TextView ticker) {
        ticker.setSingleLine(true);
        ticker.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 repeats the scroll without end.
        ticker.setMarqueeRepeatLimit(-1);
        // A marquee scrolls only while its view is selected.
        ticker.setSelected(true);
    }
}
