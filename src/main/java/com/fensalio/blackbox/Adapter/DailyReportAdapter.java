/*
 * Fills a list with daily vehicle reports, one row per DailyReport, each row inflated from one
 * layout or reused when the list hands back an old view. Each row's eight text fields are set from
 * the report at that position. Distance and max speed get a colon prefix and a unit suffix. Start
 * and stop locations fall back to a bare colon when empty or the text "null". Row count and items
 * are read straight from the list given to the constructor.
 */
package com.fensalio.blackbox.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fensalio.blackbox.R;
import com.fensalio.blackbox.model.DailyReport;

import java.util.ArrayList;

/**
 * show Daily Report list
 *
 */

public class DailyReportAdapter extends BaseAdapter {
    public ArrayList<DailyReport> DataList;
    /**
     * These fields are overwritten on every getView call, so they hold only the most recently
     * bound row and carry no per-row state.
     */
    TextView mTxtVehicleName, mTxtDistance, mTxtMaxSpeed, mTxtStoppageTime, mTxtOverStoppages,
            mTxtOverSpeedings, mTxtStartLoc, mTxtStopLoc;
    private Context context;
    private LayoutInflater inflater = null;

    public DailyReportAdapter(Context context, ArrayList<DailyReport> dailyReports) {
        this.context = context;
        this.DataList = dailyReports;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {

        return DataList.size();
    }

    @Override
    public Object getItem(int position) {

        return DataList.get(position);
    }

    @Override
    public long getItemId(int position) {

        // The position itself serves as the id, so ids follow list order rather than the report.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (inflater == null)
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A recycled row is reused as-is; every field is rebound below, so no values from its
        // previous report remain.
        if (convertView == null)
            convertView = inflater.inflate(R.layout.set_dailyreportlistview, null);

        mTxtVehicleName = (TextView) convertView.findViewById(R.id.tvdailyVehicleName);
        mTxtDistance = (TextView) convertView.findViewById(R.id.tvdailydistance);
        mTxtMaxSpeed = (TextView) convertView.findViewById(R.id.tvdailymaxSpeed);
        mTxtStoppageTime = (TextView) convertView.findViewById(R.id.tvdailystoppagetime);
        mTxtOverStoppages = (TextView) convertView.findViewById(R.id.tvdailyoverstoppages);
        mTxtOverSpeedings = (TextView) convertView.findViewById(R.id.tvdailyoverspeedings);
        mTxtStartLoc = (TextView) convertView.findViewById(R.id.tvdailystartloc);
        mTxtStopLoc = (TextView) convertView.findViewById(R.id.tvdailystoploc);

        DailyReport data = DataList.get(position);

        mTxtVehicleName.setText(data.getVehicleName());
        mTxtDistance.setText(": " + data.getDistance() + " km");
        mTxtMaxSpeed.setText(": " + data.getMaxSpeed() + " km/h");
        mTxtStoppageTime.setText(": " + data.getStoppageTime());
        mTxtOverStoppages.setText(": " + data.getOverStoppages());
        mTxtOverSpeedings.setText(": " + data.getOverSpeedings());

        // A location that is null, empty or the literal text "null" in any letter case shows only
        // the colon, so "NULL" gives ": ".
        if (!TextUtils.isEmpty(data.getStartLocation()) && !data.getStartLocation().equalsIgnoreCase("null")) {
            mTxtStartLoc.setText(": " + data.getStartLocation());
        } else {
            mTxtStartLoc.setText(": ");
        }

        if (!TextUtils.isEmpty(data.getStopLocation()) && !data.getStopLocation().equalsIgnoreCase("null")) {
            mTxtStopLoc.setText(": " + data.getStopLocation());
        } else {
            mTxtStopLoc.setText(": ");
        }

        return convertView;
    }
}
