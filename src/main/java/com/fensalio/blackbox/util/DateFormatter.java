package com.fensalio.blackbox.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Date text for the older screens.
 */
public class DateFormatter {

    /**
     * timeInMillis written with pattern, in timeZone (null: the phone's zone), offsetMinutes later;
     * -1, which the callers pass, adds nothing.
     */
    public static String getCurrentDateTime(String pattern, long timeInMillis, TimeZone timeZone, int offsetMinutes) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        if (timeZone != null) {
            format.setTimeZone(timeZone);
        }
        // Negative offsets add nothing; 30 adds 1,800,000 ms. The 60000L keeps the product a long.
        return format.format(new Date(timeInMillis + Math.max(offsetMinutes, 0) * 60000L));
    }
}
