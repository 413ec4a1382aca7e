package com.fensalio.blackbox.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class DateFormatter {

    /** The time (ms since 1970) in the given pattern, in timeZone or the phone's zone when null. */
    public static String getCurrentDateTime(String pattern, long time, TimeZone timeZone, int unused) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        if (timeZone != null) {
            format.setTimeZone(timeZone);
        }
        return format.format(new Date(time));
    }
}
