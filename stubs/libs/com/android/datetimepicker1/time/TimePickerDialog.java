// A plain stand-in for the datetimepicker1 time picker (its library is not served here), not the library:
// a dialog fragment that shows the platform's android.app.TimePickerDialog and hands the time on.
package com.android.datetimepicker1.time;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

public class TimePickerDialog extends DialogFragment {

    /** Hears the time the user sets. The platform picker has no clock face, so view is null. */
    public interface OnTimeSetListener {
        void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute);
    }

    private OnTimeSetListener callback;
    private int hourOfDay;
    private int minute;
    private boolean is24HourMode;

    /** The last argument's meaning is not known from the callers (they pass 1); it is not used. */
    public static TimePickerDialog newInstance(OnTimeSetListener callback, int hourOfDay, int minute,
                                               boolean is24HourMode, int unused) {
        TimePickerDialog dialog = new TimePickerDialog();
        dialog.callback = callback;
        dialog.hourOfDay = hourOfDay;
        dialog.minute = minute;
        dialog.is24HourMode = is24HourMode;
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new android.app.TimePickerDialog(getActivity(), (view, h, m) -> {
            if (callback != null) {
                callback.onTimeSet(null, h, m);
            }
        }, hourOfDay, minute, is24HourMode);
    }
}
