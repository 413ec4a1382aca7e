/*
 * Binds vehicle live-status records to list rows using the set_livestatusview_parent layout,
 * reusing recycled rows as the ListView supplies them. getView fills the texts, then shows either
 * a compact row or a full row, driven by isCompactView. The compact row is a combined
 * date-and-location title with a status icon; the full row has labelled date, status, location and
 * optional AC lines. The map and route icons launch fixed activities with the row's record packed
 * into a Bundle, with no preference lookup. The view fields are shared across rows and rebound on
 * each call, while the listeners keep only the captured record.
 */
package com.fensalio.blackbox.Adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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

public class LiveStatusParentAdapter extends BaseAdapter {
    /**
     * This is the caller's list itself, not a copy; every position lookup goes through it.
     */
    public ArrayList<LiveStatus> DataList;
    public boolean isFirstTime = true;
    /**
     * Checked on each getView, so switching it changes rows only as they are rebound.
     */
    public boolean isCompactView;
    /**
     * Shared references overwritten on each getView; after a call they belong to the last bound
     * row.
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
            mTxtACStatus, mTxtAcTitle;
    ImageView
            mImgStatus,
            mImgDirection,
            mImgAcStatus,
            mImgMap;
    private LayoutInflater inflater = null;
    private Context context;


    public LiveStatusParentAdapter(Context context, ArrayList<LiveStatus> DataList) {
        this.context = context;
        this.DataList = DataList;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {

        return DataList.size();
    }

    public Object getItem(int position) {
        return DataList.get(position);
    }

    /**
     * The position doubles as the id, so ids shift when items are inserted or removed.
     */
    public long getItemId(int position) {
        return position;
    }

    /**
     * Fills one row. Since convertView may come from either mode, both branches set each view's
     * visibility and the date title's weight explicitly.
     */
    public View getView(int position, View convertView,
                        ViewGroup parent) {
        final View vi;

        if (inflater == null)
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A null root means the inflated row's layout params are not resolved against a parent.
        if (convertView == null)

            vi = inflater.inflate(R.layout.set_livestatusview_parent, null);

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
        // Final so the listeners capture this record rather than the shared fields, which later
        // binds overwrite.
        final LiveStatus item = DataList.get(position);
        mTxtVehicleName.setText(item.getVehicleName());
        mTxtDateTime.setText(": " + item.getDateTime());
        mTxtSpeed.setText(": " + item.getSpeed() + " km/h");
        mTxtDistanse.setText(": " + item.getDistanceStatus() + " km");
        // Only the word "null", in any letter case, brings up the fallback text.
        if (item.getLocation().equalsIgnoreCase("null"))
            mTxtLocation.setText(": GPS Signal not Available.");
        else
            mTxtLocation.setText(": " + item.getLocation());
        mTxtStatus.setText(": " + item.getProgressStatus());
        // Compact: the date title, with weight 2, carries "dateTime - location" using the raw
        // location, and all detail lines are hidden.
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
            // The ": " prefix is stripped before matching, e.g. ": Hispeed" becomes "Hispeed" and
            // selects _hispeed. Unmatched statuses leave the background untouched in this call.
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
            // INVISIBLE keeps the icon's slot so the full layout lines up.
            mImgAcStatus.setVisibility(View.INVISIBLE);
            mTxtDateTitle.setText("Date and Time ");
            LinearLayout.LayoutParams params_cat = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            mTxtDateTitle.setLayoutParams(params_cat);
            mTxtDateTime.setVisibility(View.VISIBLE);
            mImgStatus.setVisibility(View.VISIBLE);
            mTxtStatus.setVisibility(View.VISIBLE);
            // In the full form the speed and distance values stay hidden, while their titles are
            // made visible.
            mTxtSpeed.setVisibility(View.GONE);
            mTxtDistanse.setVisibility(View.GONE);
            mTxtLocation.setVisibility(View.VISIBLE);
            mTxtStatusTitle.setVisibility(View.VISIBLE);
            mTxtSpeedTitle.setVisibility(View.VISIBLE);
            mTxtDistanceTitle.setVisibility(View.VISIBLE);
            mTxtLocationTitle.setVisibility(View.VISIBLE);
            // Empty or null AC text hides both the value and its title.
            if (!TextUtils.isEmpty(item.getACText())) {
                mTxtACStatus.setVisibility(View.VISIBLE);
                mTxtAcTitle.setVisibility(View.VISIBLE);
                mTxtACStatus.setText(": " + item.getACText());
            } else {

                mTxtACStatus.setVisibility(View.GONE);
                mTxtAcTitle.setVisibility(View.GONE);
            }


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
        // Matches the raw location, with its leading space, case-insensitively; the "null" case
        // handled above does not hide the icon.
        if (item.getLocation().equalsIgnoreCase(" GPS SIGNAL NOT AVAILABLE"))
            mImgMap.setVisibility(View.INVISIBLE);
        else
            mImgMap.setVisibility(View.VISIBLE);
        // Always opens MapmyIndiaSingleVehicle, whatever the map setting.
        mImgMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Extras: "key" is "1", longitude goes under "log", "liveStatus" is true and the
                // BBID goes under "boxId".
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
                intent = new Intent(context, MapmyIndiaSingleVehicle.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        // The route icon always opens RouteMapMyIndia with the same extras as the
        // map icon.
        mImgDirection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
            }
        });

        // The returned view is the recycled one whenever convertView was supplied.
        return vi;
    }


}
