/*
 * Draws a fixed fence outline held in a hard-coded string. onCreate parses the text into LatLng
 * points, shows the same points in a toast as a bracketed, comma-separated list, and then requests
 * the map. Once the map is handed over, the callback stores it and calls drawPolyline.
 * drawPolyline uses googleMap, so it can only run after that callback.
 */
package com.fensalio.blackbox.Geofence;

import android.app.ActionBar;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import androidx.fragment.app.FragmentActivity;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;
import com.fensalio.blackbox.R;
import com.fensalio.blackbox.util.AnnouncementDetails;

import java.util.ArrayList;

public class SetGeofencePolyLineActivity extends FragmentActivity {

    GoogleMap googleMap;
    private ArrayList<LatLng> arrayPoints = null;
    String geofence_final_param;
    ActionBar actionBar;

    String mUserID;
    private SharedPreferences prefs;
    int i;

    /**
     * Four "(lat,lng)" groups written back to back with no separator between groups.
     */
    String result_final = "(30.726506538853645,76.76882889121771)(30.722909915151607,76.76254212856293)(30.717265259779587,76.7680564150214)(30.720751703587897,76.77369978278875)";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBar = getActionBar();
        actionBar.hide();
        setContentView(R.layout.activity_add_marker_demo);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        mUserID = prefs.getString("customer_id", "");
        arrayPoints = new ArrayList<LatLng>();
        // Cutting off the outer parentheses and splitting on ")(" yields one "lat,lng" pair per
        // group, e.g. "(1,2)(3,4)" gives "1,2" and "3,4". Text that is not in this shape throws
        // while parsing.
        for (String pair : result_final.substring(1, result_final.length() - 1).split("\\)\\(")) {
            String[] latLng = pair.split(",");
            arrayPoints.add(new LatLng(Double.parseDouble(latLng[0].trim()), Double.parseDouble(latLng[1].trim())));
        }

        TextView tvScroll = (TextView) findViewById(R.id.tvScroll);
        new AnnouncementDetails(SetGeofencePolyLineActivity.this, tvScroll);
        if (!getActionBar().isShowing()) {
            getActionBar().show();
            getActionBar().setDisplayShowTitleEnabled(true);
            getActionBar().setDisplayShowCustomEnabled(true);
            getActionBar().setHomeButtonEnabled(true);
            getActionBar().setCustomView(R.layout.without_logo_action_bar);
            getActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));
            TextView header = (TextView) getActionBar().getCustomView().findViewById(R.id.textView1);
            header.setText("Set Fence");

        }
        

        // Bracketing and inserting commas turns "(a,b)(c,d)" into "[(a,b),(c,d)]" for display.
        String geofence_final_param = "[" + result_final + "]";
        String geofence_final_param2 = geofence_final_param.replace(")(", "),(");
        Toast.makeText(SetGeofencePolyLineActivity.this, geofence_final_param2, Toast.LENGTH_LONG).show();

        // The line is drawn once the map fragment hands the map on.
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(map -> {
            googleMap = map;
            drawPolyline();
        });

    }

    /**
     * Draws one red geodesic line through the points in order; the last point is not joined back
     * to the first.
     */
    public void drawPolyline() {

        PolylineOptions polylineOptions = new PolylineOptions().width(5).color(Color.RED).geodesic(true);
        if (arrayPoints.size() >= 0) {
            polylineOptions.addAll(arrayPoints);
            googleMap.addPolyline(polylineOptions);
        }
    }

}
