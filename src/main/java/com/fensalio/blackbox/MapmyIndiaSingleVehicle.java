/*
 * Shows one vehicle on a map. Its details come from intent extras; the screen asks the server for
 * the current position and places a marker there, with an icon chosen by status and an info
 * window. While the status extra is "Moving", it polls the recent fixes every 25 seconds. Both
 * requests go through Retrofit2 and return to onServiceResponse, which tells them apart by request
 * code. Each trail reply redraws the arrow markers and the path overlay, turns each arrow by a
 * bearing from bearingBetweenLocations, and moves the main marker to the reply's last fix. The
 * polling Runnable reposts itself on handler until onDestroy removes it.
 */
package com.fensalio.blackbox;

import com.fensalio.blackbox.ui.ui.dashboard.DashboardActivity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.fensalio.blackbox.model.LastLocationModel;
import com.fensalio.blackbox.ui.retofit.Retrofit2;
import com.fensalio.blackbox.ui.retofit.RetrofitResponse;
import com.fensalio.blackbox.util.Constants;
import com.weldazo.MapView;
import com.weldazo.MapmyIndiaMapView;
import com.weldazo.layers.BasicInfoWindow;
import com.weldazo.layers.Marker;
import com.weldazo.layers.PathOverlay;
import com.weldazo.util.GeoPoint;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class MapmyIndiaSingleVehicle extends AppCompatActivity implements RetrofitResponse {

    /**
     * Created with the activity on the main thread, so the polling Runnable and the map updates it
     * triggers run on the UI thread.
     */
    private final Handler handler = new Handler();
    MapView mMapView;
    /**
     * bearing is written by bearingBetweenLocations and read back by the trail handler right after
     * each call.
     */
    double lat, longi,bearing;
    ProgressDialog progress;
    Marker marker;
    String mVehicleName, latitude, longitude, status, distance, speed, location = "", boxId;
    boolean LiveStatus;
    Marker tmap;
    private Runnable locationRunnable;
    HashMap<Marker, Object> hm1;
    /**
     * list and angleList are never cleared, so they grow with every fix of every poll.
     */
    ArrayList<LastLocationModel> list;
    ArrayList<String> angleList;
    SharedPreferences prefs;
    String mUserID;
    PathOverlay pathOverlay;
    ArrayList<GeoPoint> points;
    /**
     * Holds the arrows added by the latest trail reply so the next reply can take them off the map
     * before drawing new ones.
     */
    ArrayList<Marker> arrowMarkers = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mapmy_india_single_vehicle);
        list = new ArrayList<>();
        angleList = new ArrayList<>();
        points = new ArrayList<>();
        getSupportActionBar().setTitle("Location On Map");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        MapmyIndiaMapView mapmyIndiaMapView = (MapmyIndiaMapView) findViewById(R.id.mapview);

        mMapView = mapmyIndiaMapView.getMapView();

        // Made before the first requests: the trail reply (109) may come before the position (110).
        pathOverlay = new PathOverlay(MapmyIndiaSingleVehicle.this);
        // One main marker is shared by both response cases; each case moves it and sets its icon.
        marker = new Marker(mMapView);

        getData();
    }

    @Override
    public boolean onSupportNavigateUp() {
        Intent intent = new Intent(this, DashboardActivity.class);
        startActivity(intent);
        finish();
        return true;
    }

    /**
     * All fields are read from the extras that the caller (a live status row) names.
     */
    private void getData() {
        Bundle bundle = getIntent().getExtras();
        // Without extras no current-location request is made and status stays null, so the poll
        // below never sends a request, though the Runnable still keeps rescheduling itself.
        if (bundle != null) {
            mVehicleName = bundle.getString("vehiclename");
            latitude = bundle.getString("lat");
            // The longitude extra is read from the key "log".
            longitude = bundle.getString("log");
            status = bundle.getString("status");
            distance = bundle.getString("distance");
            speed = bundle.getString("speed");
            location = bundle.getString("location");
            LiveStatus = bundle.getBoolean("liveStatus");
            boxId = bundle.getString("boxId");
            Log.e("boxId", boxId);
            getCurrentLocation();
        }
        // poll the last locations every 25 seconds while the vehicle is moving
        locationRunnable = new Runnable() {
            @Override
            public void run() {
                // status is set only from the extras, so for the life of this screen it either
                // always polls or never does.
                if ("Moving".equalsIgnoreCase(status)) {
                    getLastFiveLocation();
                }
                // The Runnable reposts itself whatever the status, every 25 * 1000 = 25000 ms,
                // until onDestroy removes it.
                handler.postDelayed(locationRunnable, 25 * 1000);
            }
        };
        // First run is immediate, so request 109 can be answered before request 110.
        locationRunnable.run();
    }

    private void getCurrentLocation() {
        // The box id is sent as the bbid query value appended to the endpoint constant.
        new Retrofit2(this, this, Constants.REQ_GET_CURRENT_VEHICLE_LOCATION, Constants.GET_CURRENT_VEHICLE_LOCATION + "bbid=" + boxId).callServicehitec(false);
    }

    private void getLastFiveLocation() {
        // datetime is sent with an empty value.
        new Retrofit2(this, this, Constants.REQ_GET_LAST_FIVELocations, Constants.GET_LAST_FIVELocations + "bbid=" + boxId + "&datetime=").callService(false);
    }

    @Override
    public void onServiceResponse(final int requestCode, Response<ResponseBody> response) {

        switch (requestCode) {
            // Places the main marker at the current position.
            case Constants.REQ_GET_CURRENT_VEHICLE_LOCATION:
                // Failed responses are ignored, and the marker keeps its earlier state.
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObjectCurrentLocation = new JSONObject(response.body().string());
                        String currentLatitude, currentLongitude, currentLocation, lastDate;
                        currentLatitude = jsonObjectCurrentLocation.getString("Latitude");
                        currentLongitude = jsonObjectCurrentLocation.getString("Longitude");
                        currentLocation = jsonObjectCurrentLocation.getString("Location");
                        lastDate = jsonObjectCurrentLocation.getString("LastDate");
                        GeoPoint point = new GeoPoint(Double.parseDouble(currentLatitude), Double.parseDouble(currentLongitude));
                        marker.setPosition(point);
                        // The marker is added to the overlays on each reply; the same Marker
                        // object is reused rather than recreated.
                        mMapView.getOverlays().add(marker);
                        mMapView.setCenter(point);
                        // A status outside these six values leaves the marker with whatever icon
                        // it already had.
                        if (!status.equals("")) {
                            if (status.equalsIgnoreCase("Stopped")) {

                                marker.setIcon(getResources().getDrawable(R.drawable.marker_stopped));
                            } else if (status.equalsIgnoreCase("Moving")) {
                                marker.setIcon(getResources().getDrawable(R.drawable.marker_moving));

                            } else if (status.equalsIgnoreCase("IgnitionOn")) {
                                marker.setIcon(getResources().getDrawable(R.drawable.marker_ignitionon));

                            } else if (status.equalsIgnoreCase("Unreachable")) {
                                marker.setIcon(getResources().getDrawable(R.drawable.marker_unreachable));

                            } else if (status.equalsIgnoreCase("Hispeed")) {
                                marker.setIcon(getResources().getDrawable(R.drawable.marker_hispeed));

                            } else if (status.equalsIgnoreCase("Towed")) {
                                marker.setIcon(getResources().getDrawable(R.drawable.marker_towed));

                            }
                        }

                        // A new info window is built, closed, tinted with the logo color and
                        // attached to the marker for each reply.
                        BasicInfoWindow infoWindow = new BasicInfoWindow(R.layout.tooltip, mMapView);
                        infoWindow.close();
                        infoWindow.setTipColor(getResources().getColor(R.color.logo));
                        marker.setTitle(mVehicleName);
                        // Only the date comes from this reply; speed, distance and the Location
                        // line use the extras, not the reply's Location field.
                        marker.setDescription("<B>Date: </B>" + lastDate + "<B>Speed:</B> " + speed + "km/h</br>" + "<br><B>Distance:</B> " + distance + " km</br>");
                        marker.setSubDescription("<B>Location:</B>" + location);
                        // The zoom is set to 16 and the map is centered on the point again after
                        // zooming.
                        mMapView.setZoom(16);
                        Log.e("dfsdf", String.valueOf(point));
                        mMapView.setCenter(point);
                        marker.setInfoWindow(infoWindow);
                        // Forces a redraw so the moved marker and its new icon appear at once.
                        mMapView.invalidate();


                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;

            case Constants.REQ_GET_LAST_FIVELocations:
                if (response.isSuccessful()) {
                    String speed1, dateTime, location1, latitude1, longitude1, distance1 = "";
                    try {
                        GeoPoint geoPoint;
                        // Only a non-empty reply moves the main marker; an empty array clears the
                        // trail and arrows and stops there.
                        JSONArray jsonArray5Location = new JSONArray(response.body().string());
                        // Each poll's trail is that poll's fixes.
                        points.clear();
                        // The previous poll's arrows are taken off the map before the list that
                        // tracks them is emptied.
                        mMapView.getOverlays().removeAll(arrowMarkers);
                        arrowMarkers.clear();
                        for (int i = 0; i < jsonArray5Location.length(); i++) {

                            JSONObject jsonObjectLastLocation = jsonArray5Location.getJSONObject(i);
                            // Every fix's bearing is taken toward the reply's last element, read
                            // again on each pass.
                            JSONObject jsonObjectLast = jsonArray5Location.getJSONObject(jsonArray5Location.length() - 1);
                            speed1 = jsonObjectLastLocation.getString("Speed");
                            dateTime = jsonObjectLastLocation.getString("DataDate");
                            location1 = jsonObjectLastLocation.getString("Location");
                            latitude1 = jsonObjectLastLocation.getString("Latitude");
                            longitude1 = jsonObjectLastLocation.getString("Longitude");
                            distance1 = jsonObjectLastLocation.getString("Distance");
                            LastLocationModel lastLocationModel = new LastLocationModel();
                            lastLocationModel.setLati(latitude1);
                            lastLocationModel.setLongi(longitude1);
                            list.add(lastLocationModel);

                            geoPoint = new GeoPoint(Double.parseDouble(latitude1), Double.parseDouble(longitude1));
                            // The map is re-centered on each fix in turn, so it ends on the last
                            // one.
                            mMapView.setCenter(geoPoint);
                            Marker marker1 = new Marker(mMapView);
                            marker1.setPosition(geoPoint);
                            // This bottom-center anchor is replaced below by a center anchor, so
                            // the rotated arrow turns about its middle.
                            marker1.setAnchor(0.5f, 1.0f);
                            mMapView.getOverlays().add(marker1);
                            arrowMarkers.add(marker1);
                            marker1.setIcon(getResources().getDrawable(R.drawable.arrow_direction));

                            double latitudeSource = jsonObjectLastLocation.getDouble("Latitude");
                            double longitudeSource = jsonObjectLastLocation.getDouble("Longitude");
                            double latitudeDestination = jsonObjectLast.getDouble("Latitude");
                            double longitudeDestination = jsonObjectLast.getDouble("Longitude");
                            LatLng sourcePosition = new LatLng(latitudeSource, longitudeSource);
                            LatLng destPosition = new LatLng(latitudeDestination, longitudeDestination);
                            // The return value is unused; the angle is read back through the
                            // bearing field.
                            bearingBetweenLocations(sourcePosition, destPosition);
                            angleList.add(String.valueOf(bearing));
                            // Each arrow is turned by its own fix's bearing, the one just added.
                            marker1.setRotation(Float.valueOf(angleList.get(angleList.size() - 1)));
                            marker1.setAnchor(0.5f, 0.5f);

                            // Inserting at index i works because points was cleared before the
                            // loop and is filled in order.
                            points.add(i, new GeoPoint(Double.parseDouble(latitude1), Double.parseDouble(longitude1)));
                            Log.e("pointsSize", points.size() + " PointsData: " + points.get(i));

                            pathOverlay.setColor(getResources().getColor(R.color.black));
                            pathOverlay.setWidth(5);
                            pathOverlay.setPoints(points);
                            // The overlay is removed before it is added, so it appears once and
                            // sits above the markers added so far.
                            mMapView.getOverlays().remove(pathOverlay);
                            mMapView.getOverlays().add(pathOverlay);


                        }

                        // list also grows across polls; its last entry is the final point of this
                        // reply. An empty reply leaves the main marker where it is.
                        if (jsonArray5Location.length() == 0) {
                            // The break leaves the switch, so with no fixes the main marker and
                            // its icon stay unchanged.
                            break;
                        }
                        // The last entry of list is the final fix of this reply, because this
                        // reply's fixes were appended last.
                        double latCur = Double.parseDouble(list.get(list.size() - 1).getLati());
                        double longCur = Double.parseDouble(list.get(list.size() - 1).getLongi());
                        geoPoint = new GeoPoint(latCur, longCur);
                        mMapView.setCenter(geoPoint);
                        marker.setPosition(geoPoint);
                        marker.setAnchor(0.5f, 1.0f);
                        mMapView.getOverlays().add(marker);
                        // After a trail reply the main marker always shows the moving icon,
                        // whatever the status extra says.
                        marker.setIcon(getResources().getDrawable(R.drawable.marker_moving));


                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }

    }


    /**
     * Computes the initial great-circle bearing from the first point to the second, in degrees
     * clockwise from north, by converting the inputs to radians with the local PI constant and
     * applying atan2 to the standard sine and cosine terms. For two points on the equator with the
     * second further east, y = sin(dLon) and x = 0, so the result is 90.
     */
    private double bearingBetweenLocations(LatLng latLng1, LatLng latLng2) {
        double PI = 3.14159;

        //getting the latitude and longitude from the latLng object
        double lat1 = latLng1.latitude * PI / 180;
        double long1 = latLng1.longitude * PI / 180;
        double lat2 = latLng2.latitude * PI / 180;
        double long2 = latLng2.longitude * PI / 180;

        double dLon = long2 - long1;

        //calculating the angle
        double y = Math.sin(dLon) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1)
                * Math.cos(lat2) * Math.cos(dLon);

        //bearing angle at x,y
        double brng = Math.atan2(y, x);

        //converting the bearing angle to degrees
        brng = Math.toDegrees(brng);

        //returning the result
        bearing = (brng + 360) % 360;
        return bearing;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending poll so no request is started after the activity is gone.
        handler.removeCallbacks(locationRunnable);
    }
}
