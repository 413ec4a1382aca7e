package com.fensalio.blackbox.util;

import android.content.Context;
import android.widget.TextView;

/** The screen's scrolling announcement line: it runs the line's text as a marquee. */
public class AnnouncementDetails {

    public AnnouncementDetails(Context context, TextView line) {
        line.setSelected(true);
    }
}
