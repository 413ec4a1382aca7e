/*
 * Builds a spinner adapter that shows the first entry in gray as a hint and all later entries in
 * black, using one text layout for both the closed spinner and its drop-down rows.
 */
package com.fensalio.blackbox.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fensalio.blackbox.R;

import java.util.ArrayList;

/**
 * Show custom spinner adapter
 *
 */
public class CustSpinnerAdapter {

    /**
     * Returns an ArrayAdapter
     *
     * @param context Context
     * @param items   ArrayList of items
     * @return ArrayAdapter
     */
    public static ArrayAdapter<String> getAdapter(Context context,
                                                  ArrayList<String> items) {
        // Only drop-down rows are recolored; the closed spinner view keeps the layout's own text
        // color.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,
                R.layout.spinner_text, items) {
            @Override
            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if (position == 0) {
                    // Set the hint text color gray
                    tv.setTextColor(Color.GRAY);
                } else {
                    tv.setTextColor(Color.BLACK);
                }
                return view;
            }
        };
        // The same layout is used for drop-down rows, so each row must be a TextView for the cast
        // above to hold.
        adapter.setDropDownViewResource(R.layout.spinner_text);

        return (adapter);
    }
}
