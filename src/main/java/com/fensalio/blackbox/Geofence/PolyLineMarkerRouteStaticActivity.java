/*
 * Lets the user trace a fence on a map by tapping points, which are joined by a red geodesic line,
 * and closes the shape into a filled red polygon when the first marker is tapped again with at
 * least three points placed. The map arrives asynchronously, and onMapReady stores it and
 * registers the tap, long-press and marker handlers, so none of them run before that. arrayPoints
 * and the checkClick flag are shared by every handler: drawing the polygon sets the flag and stops
 * new points, while a long press or the reset button clears the map, the points and the flag.
 */
package com.fensalio.blackbox.Geofence;

import android.Manifest;
import android.app.ActionBar;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import androidx.legacy.app.ActionBarDrawerToggle;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.fensalio.blackbox.R;
import com.fensalio.blackbox.util.AlertClass;
import com.fensalio.blackbox.util.AnnouncementDetails;

import java.util.ArrayList;

public class PolyLineMarkerRouteStaticActivity extends FragmentActivity implements GoogleMap.OnMapClickListener,
        GoogleMap.OnMapLongClickListener, GoogleMap.OnMarkerClickListener, android.view.View.OnClickListener, OnMapReadyCallback {

    GoogleMap googleMap;
    /**
     * Vertices in tap order; each entry has a marker on the map, so the list is non-empty whenever
     * a marker can be tapped.
     */
    private ArrayList<LatLng> arrayPoints = null;
    PolylineOptions polylineOptions;
    String fenceName;
    String geofence_final_param;
    ActionBar actionBar;

    ArrayList<String> spinnerList;
    private Button SaveFence;
    private Button ResetFence;
    AlertClass alert;
    Spinner navVehicleSpinner;
    private EditText SetFenceName;
    private EditText SetFenceCity;

    String mUserID;
    private SharedPreferences prefs;
    private ProgressDialog pDialog;
    private DrawerLayout mDrawerLayout;
    private ActionBarDrawerToggle mDrawerToggle;
    private LinearLayout mDrawerList;
    String vehicleName;
    /**
     * True once the polygon is closed; while set, onMapClick ignores taps until a long press or
     * reset clears it.
     */
    private boolean checkClick = false;
    String url = "http://fleet.example/api/Blackbox/Vehicles?id=";
    String mBbID, mVehicleName;
    String bbid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bar is hidden here, so the isShowing check below always passes and the custom bar is
        // built.
        actionBar = getActionBar();
        actionBar.hide();
        setContentView(R.layout.activity_add_marker_demo);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        mUserID = prefs.getString("customer_id", "");

        navVehicleSpinner = (Spinner) findViewById(R.id.spinnerrouteplay);
        SetFenceName = (EditText) findViewById(R.id.etfence_name);


        SaveFence = (Button) findViewById(R.id.btnfencesubmit);
        ResetFence = (Button) findViewById(R.id.btnresetfence);

        SaveFence.setOnClickListener(this);
        ResetFence.setOnClickListener(this);

        arrayPoints = new ArrayList<LatLng>();
        TextView tvScroll = (TextView) findViewById(R.id.tvScroll);
        new AnnouncementDetails(PolyLineMarkerRouteStaticActivity.this, tvScroll);
        if (!getActionBar().isShowing()) {
            getActionBar().show();
            getActionBar().setDisplayShowTitleEnabled(true);
            getActionBar().setDisplayShowCustomEnabled(true);
            getActionBar().setHomeButtonEnabled(true);
            getActionBar().setCustomView(R.layout.without_logo_action_bar);
            getActionBar().setBackgroundDrawable(
                    new ColorDrawable(getResources().getColor(R.color.white)));
            TextView header = (TextView) getActionBar().getCustomView()
                    .findViewById(R.id.textView1);
            header.setText("Set Fence");
        }
        // googleMap stays null until onMapReady runs, which is why the listeners are registered
        // there rather than here.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

    }

    @Override
    public void onMapClick(LatLng point) {

        // Each accepted tap appends one point and draws a new line over all points so far, e.g.
        // after three taps a two-segment line on top of the earlier one-segment line.
        if (!checkClick) {

            googleMap.addMarker(new MarkerOptions()
                    .position(point).icon(BitmapDescriptorFactory.fromResource(R.drawable.geofence_location_point)));
            arrayPoints.add(point);
            drawPolyline();
        }

    }

    @Override
    public void onMapLongClick(LatLng point) {
        // Clearing Array list of markers on MAp
        googleMap.clear();
        // Resetting the flag lets taps add points again after a closed polygon was wiped.
        arrayPoints.clear();
        checkClick = false;

    }

    public void drawPolygon() {
        // A polygon needs three vertices; with fewer the call does nothing and the shape stays
        // open.
        if (arrayPoints.size() >= 3) {
            checkClick = true;

            PolygonOptions polygonOptions = new PolygonOptions();
            polygonOptions.addAll(arrayPoints);
            polygonOptions.strokeColor(Color.RED);
            polygonOptions.strokeWidth(5);
            polygonOptions.fillColor(Color.RED);
            googleMap.addPolygon(polygonOptions);
        }
    }

    public void drawPolyline() {
        // Each call adds a separate polyline through every point from the first, rather than
        // extending the previous one.
        if (arrayPoints.size() >= 0) {
            checkClick = false;
            PolylineOptions polylineOptions = new PolylineOptions().width(5).color(Color.RED).geodesic(true);

            polylineOptions.addAll(arrayPoints);
            googleMap.addPolyline(polylineOptions);
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        System.out.println("Marker lat long=" + marker.getPosition());
        System.out.println("First postion check" + arrayPoints.get(0));
        System.out.println("**********All arrayPoints***********" + arrayPoints);
        // LatLng prints as "lat/lng: (a,b)", so the list prints as "[lat/lng: (a,b), lat/lng:
        // (c,d)]". After the replacements below this becomes " (a,b) (c,d)".
        geofence_final_param = String.valueOf(arrayPoints);

        geofence_final_param = geofence_final_param.replaceAll(", lat/lng:", "").replaceAll("lat/lng:", "")
                .replace("[", "").replace("]", "");

        Toast.makeText(PolyLineMarkerRouteStaticActivity.this, geofence_final_param, Toast.LENGTH_LONG).show();
        // Set fence polygon draw
        if (arrayPoints.get(0).equals(marker.getPosition())) {
            System.out.println("********First Point choose************");
            drawPolygon();
        }
        // Returning false keeps the map's default marker behaviour, such as showing the info
        // window.
        return false;
    }

    @Override
    public void onBackPressed() {
        // The activity finishes without calling the superclass handler.
        getActionBar().hide();
        finish();
    }

    @Override
    public void onClick(View v) {
        // Does the same wipe as a long press, and also closes the drawer when one is set.
        if (v.getId() == R.id.btnresetfence) {
            googleMap.clear();
            arrayPoints.clear();
            checkClick = false;
            if (mDrawerLayout != null) {
                mDrawerLayout.closeDrawer(mDrawerList);
            }
            Toast.makeText(PolyLineMarkerRouteStaticActivity.this, "clear fence", Toast.LENGTH_LONG).show();

        }

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        googleMap.setMapType(googleMap.MAP_TYPE_NORMAL);
        this.googleMap.setOnMapClickListener(this);

        this.googleMap.setOnMarkerClickListener(this);
        this.googleMap.setOnMapLongClickListener(this);

        // Without either location permission only the user's own location is left off the map.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Only reached when a location permission is granted; it turns on the user's own location
        // layer.
        this.googleMap.setMyLocationEnabled(true);

    }

}
