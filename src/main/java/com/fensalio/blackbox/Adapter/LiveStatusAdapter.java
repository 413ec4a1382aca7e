/*
 * Fills a list of vehicle live-status rows from a caller-owned ArrayList of LiveStatus records,
 * inflating or recycling one row layout per position. getView binds the texts, then switches the
 * same row between two forms according to isCompactView: a compact form with one combined
 * date-and-location line plus a status icon, or a full form with labelled date, status, speed,
 * distance, location and optional AC lines. Each row's map and route icons get click listeners
 * that pack the row's record into a Bundle and start a map activity. The target activity is chosen
 * from the "map_show" default preference, read at click time. The view fields are shared slots
 * rebound on each getView, so only the captured item and the preferences carry into the listeners.
 */
package com.fensalio.blackbox.Adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fensalio.blackbox.MapmyIndiaSingleVehicle;
import com.fensalio.blackbox.R;
import com.fensalio.blackbox.RouteMapMyIndia;
import com.fensalio.blackbox.model.LiveStatus;

import java.util.ArrayList;

public class LiveStatusAdapter extends BaseAdapter {
    /**
     * Held by reference, not copied, so the caller's later edits to this list show once the
     * ListView asks again, e.g. after notifyDataSetChanged; getCount, getItem and getView all
     * index into it.
     */
    public ArrayList<LiveStatus> DataList;
    public boolean isFirstTime = true;
    /**
     * Read on every getView, so rows already drawn keep their old form until they are bound again.
     */
    public boolean isCompactView;
    /**
     * One set of view references for the whole adapter, overwritten at the start of each getView;
     * after a call they point at the most recently bound row, not at any fixed position.
     */
    TextView
            mTxtVehicleName,
            mTxtDateTime,
            mTxtStatus,
            mTxtSpeed,
            mTxtDistanse,
            mTxtDistanceTitle,
            mTxtSpeedTitle,
            mTxtStatusTitle,
            mTxtLocation,
            mTxtLocationTitle,
            mTxtDateTitle,
            mTxtACStatus,
            mTxtAcTitle;
    ImageView
            mImgStatus,
            mImgDirection,
            mImgAcStatus,
            mImgMap;
    /**
     * Reassigned on every getView; the click listeners read this field when tapped, not when they
     * are created.
     */
    SharedPreferences mPrefs;
    private LayoutInflater inflater = null;
    private Context context;


    /**
     * The inflater is fetched once here; getView fetches it again only if this returned null.
     */
    public LiveStatusAdapter(Context context, ArrayList<LiveStatus> DataList) {
        this.context = context;
        this.DataList = DataList;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * The row count follows the list size at the moment the ListView asks.
     */
    public int getCount() {

        return DataList.size();
    }

    /**
     * Returns the LiveStatus itself as an Object; an out-of-range position throws, as
     * ArrayList.get does.
     */
    public Object getItem(int position) {
        return DataList.get(position);
    }

    /**
     * Ids are just positions, so a row's id changes when items are inserted or removed ahead of
     * it.
     */
    public long getItemId(int position) {
        return position;
    }

    /**
     * Binds the record at position into a row, reusing convertView when the ListView passes one. A
     * recycled row may last have been shown in the other mode, so both branches set every
     * visibility and the date title's weight explicitly rather than relying on the layout's
     * defaults.
     */
    public View getView(int position, View convertView,
                        ViewGroup parent) {
        final View vi;

        if (inflater == null)
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null root means layout params declared on the row's root element are
        // not resolved against a parent.
        if (convertView == null)

            vi = inflater.inflate(R.layout.set_livestatuslistview, null);

        else
            vi = convertView;
        mTxtVehicleName = vi.findViewById(R.id.tvVehicleName);
        mImgStatus = vi.findViewById(R.id.ivcurrentstatus);
        mTxtDateTime = vi.findViewById(R.id.tvCurrentDateTime);
        mTxtStatus = vi.findViewById(R.id.tvCurrentStatus);
        mTxtSpeed = vi.findViewById(R.id.tvCurrentSpeed);
        mTxtDistanse = vi.findViewById(R.id.tvDistance);
        mTxtLocation = vi.findViewById(R.id.tvCurrentLocation);
        mImgMap = vi.findViewById(R.id.ivMapIcon);
        mImgDirection = vi.findViewById(R.id.ivAcStatusrouteicon);
        mTxtACStatus = vi.findViewById(R.id.tvacStatus);
        mTxtAcTitle = vi.findViewById(R.id.tv6);
        mTxtStatusTitle = vi.findViewById(R.id.tv2);
        mTxtSpeedTitle = vi.findViewById(R.id.tv3);
        mTxtDistanceTitle = vi.findViewById(R.id.tv4);
        mTxtLocationTitle = vi.findViewById(R.id.tv5);
        mTxtDateTitle = vi.findViewById(R.id.tv1);
        mImgAcStatus = vi.findViewById(R.id.ivAcStatusIcon);
        // Final so the click listeners below keep this row's record even after the shared view
        // fields are rebound to another position.
        final LiveStatus item = DataList.get(position);
        mTxtVehicleName.setText(item.getVehicleName());
        mTxtDateTime.setText(": " + item.getDateTime());
        mTxtSpeed.setText(": " + item.getSpeed() + " km/h");
        mTxtDistanse.setText(": " + item.getDistanceStatus() + " km");
        // Matches the literal text "null" in any letter case; the row then shows a fixed message
        // while the record's location itself stays unchanged.
        if (item.getLocation().equalsIgnoreCase("null"))
            mTxtLocation.setText(": GPS Signal not Available.");
        else
            mTxtLocation.setText(": " + item.getLocation());
        // Status is stored with the ": " prefix; the icon lookups below read it back from this
        // TextView and strip that prefix.
        mTxtStatus.setText(": " + item.getProgressStatus());
        // Compact form: the date title becomes the only text line, e.g. "dateTime - location",
        // with weight 2 instead of 1. It uses the raw location, so a "null" location appears as-is
        // here.
        if (isCompactView) {
            mTxtDateTitle.setText(item.getDateTime() + " - " + item.getLocation());
            LinearLayout.LayoutParams params_cat = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 2f);
            mTxtDateTitle.setLayoutParams(params_cat);
            mTxtDateTime.setVisibility(View.GONE);
            mTxtStatus.setVisibility(View.GONE);
            mTxtSpeed.setVisibility(View.GONE);
            mTxtDistanse.setVisibility(View.GONE);
            mTxtLocation.setVisibility(View.GONE);
            mImgStatus.setVisibility(View.GONE);
            mTxtStatusTitle.setVisibility(View.GONE);
            mTxtSpeedTitle.setVisibility(View.GONE);
            mTxtDistanceTitle.setVisibility(View.GONE);
            mTxtLocationTitle.setVisibility(View.GONE);
            mTxtACStatus.setVisibility(View.GONE);
            mTxtAcTitle.setVisibility(View.GONE);
            mImgStatus.setVisibility(View.GONE);
            mImgAcStatus.setVisibility(View.VISIBLE);
            // Example: progress status "moving" becomes ": moving", then "moving" after replace,
            // and equalsIgnoreCase picks _moving. replace removes every ": " in the string, not
            // just the leading one. Any status other than the five names sets no background in
            // this call.
            String Status = mTxtStatus.getText().toString();
            if (Status.replace(": ", "").equalsIgnoreCase("Stopped")) {
                mImgAcStatus.setBackgroundResource(R.drawable._stopped);
            } else if (Status.replace(": ", "").equalsIgnoreCase("Moving")) {
                mImgAcStatus.setBackgroundResource(R.drawable._moving);
            } else if (Status.replace(": ", "").equalsIgnoreCase("IgnitionOn")) {
                mImgAcStatus.setBackgroundResource(R.drawable._ignitionon);
            } else if (Status.replace(": ", "").equalsIgnoreCase("Unreachable")) {
                mImgAcStatus.setBackgroundResource(R.drawable._unreachable);
            } else if (Status.replace(": ", "").equalsIgnoreCase("Hispeed")) {
                mImgAcStatus.setBackgroundResource(R.drawable._hispeed);
            }
        } else {
            // Full form: INVISIBLE rather than GONE keeps the compact icon's space in the row.
            mImgAcStatus.setVisibility(View.INVISIBLE);
            // Restores the plain label and weight 1 that compact mode replaced, since this view
            // may be recycled from a compact row.
            mTxtDateTitle.setText("Date and Time ");
            LinearLayout.LayoutParams params_cat = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            mTxtDateTitle.setLayoutParams(params_cat);
            mTxtDateTime.setVisibility(View.VISIBLE);
            mImgStatus.setVisibility(View.VISIBLE);
            mTxtStatus.setVisibility(View.VISIBLE);
            mTxtSpeed.setVisibility(View.VISIBLE);
            mTxtDistanse.setVisibility(View.VISIBLE);
            mTxtLocation.setVisibility(View.VISIBLE);
            mTxtStatusTitle.setVisibility(View.VISIBLE);
            mTxtSpeedTitle.setVisibility(View.VISIBLE);
            mTxtDistanceTitle.setVisibility(View.VISIBLE);
            mTxtLocationTitle.setVisibility(View.VISIBLE);
            // The AC value and its title are shown only for non-empty AC text; null and "" both
            // hide the pair.
            if (!TextUtils.isEmpty(item.getACText())) {
                mTxtACStatus.setVisibility(View.VISIBLE);
                mTxtAcTitle.setVisibility(View.VISIBLE);
                mTxtACStatus.setText(": " + item.getACText());
            } else {

                mTxtACStatus.setVisibility(View.GONE);
                mTxtAcTitle.setVisibility(View.GONE);
            }


            // Same status-to-drawable mapping as compact mode, but applied to the full-form status
            // image.
            String Status = mTxtStatus.getText().toString();
            if (Status.replace(": ", "").equalsIgnoreCase("Stopped")) {
                mImgStatus.setBackgroundResource(R.drawable._stopped);
            } else if (Status.replace(": ", "").equalsIgnoreCase("Moving")) {
                mImgStatus.setBackgroundResource(R.drawable._moving);
            } else if (Status.replace(": ", "").equalsIgnoreCase("IgnitionOn")) {
                mImgStatus.setBackgroundResource(R.drawable._ignitionon);
            } else if (Status.replace(": ", "").equalsIgnoreCase("Unreachable")) {
                mImgStatus.setBackgroundResource(R.drawable._unreachable);
            } else if (Status.replace(": ", "").equalsIgnoreCase("Hispeed")) {
                mImgStatus.setBackgroundResource(R.drawable._hispeed);
            }
        }
        // Compares the raw location, with its leading space, case-insensitively. A location of
        // "null", shown above as the GPS message, does not match, so its map icon stays visible.
        if (item.getLocation().equalsIgnoreCase(" GPS SIGNAL NOT AVAILABLE"))
            mImgMap.setVisibility(View.INVISIBLE);
        else
            mImgMap.setVisibility(View.VISIBLE);


        // Reading the preferences on each bind makes sure the field is set before any icon in a
        // bound row can be tapped.
        mPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        mImgMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // map_show picks the map screen; "google" and any unknown or missing value both
                // open MapmyIndiaSingleVehicle.
                if (mPrefs.getString("map_show", "").equals("google")) {
                    // google
                    Bundle bundle = new Bundle();
                    // All three branches build this same Bundle: "key" is "1", longitude goes
                    // under "log", "liveStatus" is true and "boxId" takes the record's BBID. The
                    // target screen must read these exact keys.
                    bundle.putString("key", "1");
                    bundle.putString("lat", item.getLat());
                    bundle.putString("log", item.getLng());
                    bundle.putString("vehiclename", item.getVehicleName());
                    bundle.putString("status", item.getProgressStatus());
                    bundle.putString("speed", item.getSpeed());
                    bundle.putString("distance", item.getDistanceStatus());
                    bundle.putString("location", item.getLocation());
                    bundle.putBoolean("liveStatus", true);
                    bundle.putString("time", item.getDateTime());
                    Log.e("TAG--DATE", item.getDateTime());
                    bundle.putString("boxId", item.getBBID());
                    Intent intent = new Intent(context, MapmyIndiaSingleVehicle.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else if (mPrefs.getString("map_show", "").equals("mapmyindia")) {
                    // mapmyindia
                    Bundle bundle = new Bundle();
                    bundle.putString("key", "1");
                    bundle.putString("lat", item.getLat());
                    bundle.putString("log", item.getLng());
                    bundle.putString("vehiclename", item.getVehicleName());
                    bundle.putString("status", item.getProgressStatus());
                    bundle.putString("speed", item.getSpeed());
                    bundle.putString("distance", item.getDistanceStatus());
                    bundle.putString("location", item.getLocation());
                    bundle.putBoolean("liveStatus", true);
                    bundle.putString("time", item.getDateTime());
                    Log.e("TAG--DATE", item.getDateTime());
                    bundle.putString("boxId", item.getBBID());
                    Intent intent = new Intent(context, MapmyIndiaSingleVehicle.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("key", "1");
                    bundle.putString("lat", item.getLat());
                    bundle.putString("log", item.getLng());
                    bundle.putString("vehiclename", item.getVehicleName());
                    bundle.putString("status", item.getProgressStatus());
                    bundle.putString("speed", item.getSpeed());
                    bundle.putString("distance", item.getDistanceStatus());
                    bundle.putString("location", item.getLocation());
                    bundle.putBoolean("liveStatus", true);
                    bundle.putString("time", item.getDateTime());
                    Log.e("TAG--DATE", item.getDateTime());
                    bundle.putString("boxId", item.getBBID());
                    Intent intent = new Intent(context, MapmyIndiaSingleVehicle.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }

            }
        });
        // Route icon: "mapmyindia" and "google" both open RouteMapMyIndia; any other value,
        // including the "" returned when map_show is unset, opens the single-vehicle map instead.
        mImgDirection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPrefs.getString("map_show", "").equals("mapmyindia")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("key", "1");
                    bundle.putString("lat", item.getLat());
                    bundle.putString("log", item.getLng());
                    bundle.putString("vehiclename", item.getVehicleName());
                    bundle.putString("status", item.getProgressStatus());
                    bundle.putString("speed", item.getSpeed());
                    bundle.putString("distance", item.getDistanceStatus());
                    bundle.putString("location", item.getLocation());
                    bundle.putBoolean("liveStatus", true);

                    bundle.putString("time", item.getDateTime());
                    bundle.putString("boxId", item.getBBID());
                    Intent intent;
                    intent = new Intent(context, RouteMapMyIndia.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else if (mPrefs.getString("map_show", "").equals("google")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("key", "1");
                    bundle.putString("lat", item.getLat());
                    bundle.putString("log", item.getLng());
                    bundle.putString("vehiclename", item.getVehicleName());
                    bundle.putString("status", item.getProgressStatus());
                    bundle.putString("speed", item.getSpeed());
                    bundle.putString("distance", item.getDistanceStatus());
                    bundle.putString("location", item.getLocation());
                    bundle.putBoolean("liveStatus", true);
                    bundle.putString("time", item.getDateTime());
                    bundle.putString("boxId", item.getBBID());
                    Intent intent;
                    intent = new Intent(context, RouteMapMyIndia.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("key", "1");
                    bundle.putString("lat", item.getLat());
                    bundle.putString("log", item.getLng());
                    bundle.putString("vehiclename", item.getVehicleName());
                    bundle.putString("status", item.getProgressStatus());
                    bundle.putString("speed", item.getSpeed());
                    bundle.putString("distance", item.getDistanceStatus());
                    bundle.putString("location", item.getLocation());
                    bundle.putBoolean("liveStatus", true);
                    bundle.putString("time", item.getDateTime());
                    // Only this fallback branch logs the date; the two route branches do not.
                    Log.e("TAG--DATE", item.getDateTime());
                    bundle.putString("boxId", item.getBBID());
                    Intent intent;
                    intent = new Intent(context, MapmyIndiaSingleVehicle.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }


            }
        });

        // The same view is returned whether it was freshly inflated or recycled.
        return vi;
    }


}
