// A plain stand-in for the datetimepicker1 date picker (its library is not served here), not the library:
// a dialog fragment that shows the platform's android.app.DatePickerDialog and hands the date on.
package com.android.datetimepicker1.date;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

public class DatePickerDialog extends DialogFragment {

    /** Hears the date the user sets; monthOfYear counts from 0, as Calendar does. */
    public interface OnDateSetListener {
        void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth);
    }

    private OnDateSetListener callback;
    private int year;
    private int monthOfYear;
    private int dayOfMonth;

    public static DatePickerDialog newInstance(OnDateSetListener callback, int year, int monthOfYear, int dayOfMonth) {
        DatePickerDialog dialog = new DatePickerDialog();
        dialog.callback = callback;
        dialog.year = year;
        dialog.monthOfYear = monthOfYear;
        dialog.dayOfMonth = dayOfMonth;
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new android.app.DatePickerDialog(getActivity(), (view, y, m, d) -> {
            if (callback != null) {
                callback.onDateSet(this, y, m, d);
            }
        }, year, monthOfYear, dayOfMonth);
    }
}
