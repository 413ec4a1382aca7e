/*
 * Shows the signed-in customer's vehicles as markers on a map and lets the user narrow them with a
 * search box. onCreate reads the customer id, centres the map and requests the full list, and a
 * search action clears the overlays and requests either the full list again or the matches for the
 * typed text. Both requests come back through onServiceResponse, which branches on the request
 * code, parses a JSON array and adds one marker per record with a status icon and a popup. A
 * progress dialog is shown before each request and dismissed on every response path.
 */
package com.fensalio.blackbox;

import com.fensalio.blackbox.ui.ui.dashboard.DashboardActivity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.fensalio.blackbox.ui.retofit.Retrofit2;
import com.fensalio.blackbox.ui.retofit.RetrofitResponse;
import com.fensalio.blackbox.util.Constants;
import com.fensalio.blackbox.util.DateFormatter;
import com.weldazo.MapView;
import com.weldazo.MapmyIndiaMapView;
import com.weldazo.layers.BasicInfoWindow;
import com.weldazo.layers.Marker;
import com.weldazo.util.GeoPoint;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * Activity that also acts as the callback for its own network requests, so each request code it
 * sends must have a branch in onServiceResponse.
 */
public class LOcationOnMapmyIndia extends AppCompatActivity implements RetrofitResponse {

    /**
     * The customer id read from these preferences under "customer_id" defaults to an empty string,
     * which still produces a request ending in "id=".
     */
    SharedPreferences prefs;
    String mUserID;
    /**
     * Overwritten for every parsed record, so after a response they hold the values of the last
     * record in the array, even one that was skipped for a zero coordinate.
     */
    double lat, longi;
    String location = "";
    MapView mMapView;
    private EditText edtlivesearch;
    Marker marker;
    /**
     * Popup shared by every marker of a full-list response; search results use their own popup
     * instead.
     */
    BasicInfoWindow infoWindow;
    ProgressDialog progress;
    /**
     * Maps each plotted marker to its JSON record; it is replaced with a new map at the start of
     * every successful response.
     */
    HashMap<Marker, Object> markerInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_l_ocation_on_mapmy_india);
        getSupportActionBar().setTitle("Location On Map");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        edtlivesearch = (EditText) findViewById(R.id.edtlivesearch);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        mUserID = prefs.getString("customer_id", "");

        progress = new ProgressDialog(LOcationOnMapmyIndia.this);
        MapmyIndiaMapView mapView = (MapmyIndiaMapView) findViewById(R.id.mapview);
        mMapView = mapView.getMapView();

        //Set Default Center and Zoom
        GeoPoint geoPoint = new GeoPoint(30.7333, 76.7794);
        mMapView.setCenter(geoPoint);
        mMapView.setZoom(8);

        marker = new Marker(mMapView);
        getVehicles();
        // Built from the tooltip layout and given the logo tip colour each time a full-list marker
        // is filled in.
        infoWindow = new BasicInfoWindow(R.layout.tooltip, mMapView);


        edtlivesearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning false for any other
                // action leaves it to the default editor handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    // An open popup would belong to a marker that is about to be removed, so it is
                    // closed first.
                    if (infoWindow.isOpen()) {
                        infoWindow.close();
                    }
                    // An empty query reloads the full vehicle list; any other text runs a search
                    // for that text. Either replaces the markers on the map.
                    mMapView.getOverlays().clear();
                    // The check is on the untrimmed text, so a query of only spaces takes the
                    // search path and is sent with an empty searchVeh after trimming.
                    if (edtlivesearch.getText().toString().equals("")) {

                        getVehicles();
                    } else {

                        getSearchVehicle();
                    }


                    // Hides the soft keyboard for the field's window once the request has been
                    // sent.
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {

        // Up navigation starts DashboardActivity and finishes this screen instead of popping the back
        // stack.
        startActivity(new Intent(this, DashboardActivity.class));
        finish();
        return true;
    }

    private void getVehicles() {
        progress.setMessage("Loading...");
        progress.show();
        // The request is built by appending "id=" and the customer id to the list endpoint; the
        // request code passed along selects the full-list branch of onServiceResponse.
        String url = Constants.LOCATION_ON_MAP + "id=" + mUserID;
        new Retrofit2(this, this, Constants.REQ_LOCATION_ON_MAP, url).callServicehitec(true);
    }

    private void getSearchVehicle() {
        progress.setMessage("Loading...");
        progress.show();
        // The search text is trimmed and appended as searchVeh after the customer id, and the
        // search request code routes the response to the second branch.
        String url = Constants.LOCATION_ON_MAP_SEARCH + "id=" + mUserID + "&searchVeh=" + edtlivesearch.getText().toString().trim();
        new Retrofit2(this, this, Constants.REQ_LOCATION_ON_MAP_SEARCH, url).callServicehitec(true);
    }

    @Override
    public void onServiceResponse(int requestCode, Response<ResponseBody> responseBody) {
        // The two branches do the same plotting; they differ in which popup the markers use and in
        // the search branch logging each status.
        if (requestCode == Constants.REQ_LOCATION_ON_MAP) {
            if (responseBody.isSuccessful()) {
                try {
                    progress.dismiss();

                    // A fresh map here means entries from an earlier response are dropped before
                    // the new records are stored.
                    markerInfo = new HashMap<>();

                    // The whole body must be a JSON array; any other shape throws JSONException
                    // and nothing is plotted.
                    JSONArray obj = new JSONArray(responseBody.body().string());


                    for (int i = 0; i < obj.length(); i++) {
                        JSONObject jsonObject = obj.getJSONObject(i);

                        // getDouble and getString throw when a key is missing, which ends the loop
                        // through the catch below, leaving markers already added for earlier
                        // records on the map.
                        lat = jsonObject.getDouble("Latitude");
                        longi = jsonObject.getDouble("Longitude");
                        location = jsonObject.getString("Location");
                        String vehName = jsonObject.getString("VehName");
                        String vehicleStatus = jsonObject.getString("VehicleStatus");
                        // A record is skipped if either coordinate is exactly zero, so Latitude
                        // 28.6 with Longitude 0 gets no marker.
                        if (lat != 0 && longi != 0) {
                            GeoPoint geoPoint = new GeoPoint(lat, longi);
                            // Centering on every plotted record leaves the map centred on the last
                            // one, e.g. the third of three valid records.
                            mMapView.setCenter(geoPoint);

                            // each vehicle gets its own marker
                            Marker marker = new Marker(mMapView);
                            marker.setPosition(geoPoint);
                            marker.setAnchor(0.5f, 1.0f);
                            mMapView.getOverlays().add(marker);

                            // An empty status, or one matching none of the six names (compared
                            // ignoring case), leaves the marker with its default icon.
                            if (!vehicleStatus.equals("")) {

                                if (vehicleStatus.equalsIgnoreCase("Stopped")) {
                                    marker.setIcon(getResources().getDrawable(R.drawable.marker_stopped));
                                } else if (vehicleStatus.equalsIgnoreCase("Moving")) {
                                    marker.setIcon(getResources().getDrawable(R.drawable.marker_moving));
                                } else if (vehicleStatus.equalsIgnoreCase("IgnitionOn")) {
                                    marker.setIcon(getResources().getDrawable(R.drawable.marker_ignitionon));
                                } else if (vehicleStatus.equalsIgnoreCase("Unreachable")) {
                                    marker.setIcon(getResources().getDrawable(R.drawable.marker_unreachable));
                                } else if (vehicleStatus.equalsIgnoreCase("Hispeed")) {
                                    marker.setIcon(getResources().getDrawable(R.drawable.marker_hispeed));
                                } else if (vehicleStatus.equalsIgnoreCase("Towed")) {
                                    marker.setIcon(getResources().getDrawable(R.drawable.marker_towed));
                                }
                            }

                            markerInfo.put(marker, jsonObject);

                            // The record is read back from the map straight after being stored, so
                            // data is the same object as jsonObject.
                            JSONObject data = (JSONObject) markerInfo.get(marker);
                            if (data != null) {
                                if (data.length() > 0) {

                                    if (data != null) {
                                        String lastDate = data.getString("Lastdate");
                                        String speed = data.getString("Speed");
                                        String dist = data.getString("Distance");
                                        // Lastdate is expected as year-month-day, a literal T,
                                        // then hours:minutes:seconds, and is read in the device's
                                        // default time zone.
                                        SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                                        // If parsing fails the stack trace is printed and d keeps
                                        // its initial value, so the popup shows the current time
                                        // rather than the vehicle's last report.
                                        Date d = new Date();
                                        try {
                                            d = input.parse(lastDate);
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                        // The parsed time in milliseconds is formatted for display
                                        // with a month-name, day, year and 12-hour clock pattern.
                                        String finaldate = DateFormatter.getCurrentDateTime("MMM dd yyyy, hh:mm a", d.getTime(), null, -1);

                                        // Closing the shared popup before reconfiguring it keeps a
                                        // popup opened on an earlier marker from staying on
                                        // screen.
                                        infoWindow.close();
                                        infoWindow.setTipColor(getResources().getColor(R.color.logo));
                                        marker.setTitle(data.getString("VehName"));
                                        // Speed and Distance are inserted as the server sent them,
                                        // so "40" and "12.5" read as "40km/h" and "12.5 km" in the
                                        // popup.
                                        marker.setDescription("<B>Date: </B>" + finaldate + "<br>" + "<B>Speed:</B> " + speed + "km/h" + "</br>" + "<br>" + "<B>Distance:</B> " + dist + " km" + "</br>");
                                        marker.setSubDescription("<B>Location:</B>" + data.getString("Location"));
                                        marker.setPosition(geoPoint);
                                        // Attaching the shared popup is what lets tapping this
                                        // marker show the title, date, speed, distance and
                                        // location set above.
                                        marker.setInfoWindow(infoWindow);
                                        mMapView.getOverlays().add(marker);
                                        mMapView.invalidate();
                                    }
                                }
                            }
                            // Redraws the map so the new marker appears even when the popup block
                            // was not entered.
                            mMapView.invalidate();
                        }
                    }
                } catch (JSONException e) {
                    progress.dismiss();
                    e.printStackTrace();
                } catch (IOException e) {
                    progress.dismiss();
                    e.printStackTrace();
                }
            } else {
                // A non-success HTTP status only dismisses the dialog and shows a toast; markers
                // from before the search stay cleared.
                progress.dismiss();
                Toast.makeText(this, "Could'nt connect to server", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == Constants.REQ_LOCATION_ON_MAP_SEARCH) {
            if (responseBody.isSuccessful()) {
                try {
                    progress.dismiss();
                    // The popup in the field is closed because search markers will be given a
                    // different one.
                    infoWindow.close();

                    markerInfo = new HashMap<>();

                    JSONArray obj = new JSONArray(responseBody.body().string());
                    // This local popup shadows the field, so every marker from this search shares
                    // it rather than the full-list popup.
                    final BasicInfoWindow infoWindow = new BasicInfoWindow(R.layout.tooltip, mMapView);

                    for (int i = 0; i < obj.length(); i++) {
                        JSONObject jsonObject = obj.getJSONObject(i);

                        lat = jsonObject.getDouble("Latitude");
                        longi = jsonObject.getDouble("Longitude");
                        location = jsonObject.getString("Location");
                        String vehName = jsonObject.getString("VehName");
                        String vehicleStatus = jsonObject.getString("VehicleStatus");
                        // Each record's status is logged at error level before the coordinate
                        // check, including records that end up skipped.
                        Log.e("VehicleStatus", vehicleStatus);
                        // Same zero-coordinate rule as the full list: a match at Latitude 0 is not
                        // shown.
                        if (lat != 0 && longi != 0) {
                            GeoPoint geoPoint = new GeoPoint(lat, longi);
                            mMapView.setCenter(geoPoint);

                            // each match gets its own marker
                            Marker marker = new Marker(mMapView);
                            marker.setPosition(geoPoint);
                            marker.setAnchor(0.5f, 1.0f);
                            mMapView.getOverlays().add(marker);

                            if (!vehicleStatus.equals("")) {

                                if (vehicleStatus.equalsIgnoreCase("Stopped")) {
                                    marker.setIcon(getResources().getDrawable(R.drawable.marker_stopped));
                                } else if (vehicleStatus.equalsIgnoreCase("Moving")) {
                                    marker.setIcon(getResources().getDrawable(R.drawable.marker_moving));
                                } else if (vehicleStatus.equalsIgnoreCase("IgnitionOn")) {
                                    marker.setIcon(getResources().getDrawable(R.drawable.marker_ignitionon));
                                } else if (vehicleStatus.equalsIgnoreCase("Unreachable")) {
                                    marker.setIcon(getResources().getDrawable(R.drawable.marker_unreachable));
                                } else if (vehicleStatus.equalsIgnoreCase("Hispeed")) {
                                    marker.setIcon(getResources().getDrawable(R.drawable.marker_hispeed));
                                } else if (vehicleStatus.equalsIgnoreCase("Towed")) {
                                    marker.setIcon(getResources().getDrawable(R.drawable.marker_towed));
                                }
                            }

                            markerInfo.put(marker, jsonObject);

                            JSONObject data = (JSONObject) markerInfo.get(marker);
                            if (data != null) {
                                if (data.length() > 0) {

                                    if ((marker != null) && (data != null)) {
                                        String lastDate = data.getString("Lastdate");
                                        String speed = data.getString("Speed");
                                        String dist = data.getString("Distance");
                                        SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                                        Date d = new Date();
                                        try {
                                            d = input.parse(lastDate);
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                        String finaldate = DateFormatter.getCurrentDateTime("MMM dd yyyy, hh:mm a", d.getTime(), null, -1);

                                        // Refers to the local search popup, not the field, because
                                        // of the shadowing declaration above.
                                        infoWindow.close();
                                        infoWindow.setTipColor(getResources().getColor(R.color.logo));
                                        marker.setTitle(data.getString("VehName"));
                                        marker.setDescription("<B>Date: </B>" + finaldate + "<br>" + "<B>Speed:</B> " + speed + "km/h" + "</br>" + "<br>" + "<B>Distance:</B> " + dist + " km" + "</br>");
                                        marker.setSubDescription("<B>Location:</B>" + data.getString("Location"));
                                        marker.setPosition(geoPoint);
                                        marker.setInfoWindow(infoWindow);
                                        mMapView.getOverlays().add(marker);
                                        mMapView.invalidate();
                                    }
                                }
                            }
                            mMapView.invalidate();
                        }
                    }
                } catch (JSONException e) {
                    progress.dismiss();
                    e.printStackTrace();
                } catch (IOException e) {
                    progress.dismiss();
                    e.printStackTrace();
                }
            } else {
                // As in the full-list branch, a failed response leaves the map without markers,
                // since the overlays were cleared before the request.
                progress.dismiss();
                Toast.makeText(this, "Could'nt connect to server", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling already finishes the activity; DashboardActivity is then started on
        // top.
        super.onBackPressed();
        // The dashboard is opened as a new activity after the default back handling, and finish is
        // called again on this screen.
        startActivity(new Intent(LOcationOnMapmyIndia.this, DashboardActivity.class));
        finish();
    }
}
