/*
 * Lets the user pick a vehicle and a date and time range, fetches the recorded route for it from
 * the server, draws it as a path on a map and then moves a car marker along it one fix per tick.
 * onCreate wires the views, requests the vehicle list and reads any vehicle passed in the intent;
 * the submit button calls getRoute, whose response lands in onServiceResponse. There the rows fill
 * the parallel lists points and mRoutePlayBackList, the path is drawn and timerworking starts a
 * thread that posts a MovingCarResult to the UI thread every timersleep milliseconds. Each posted
 * step moves the marker from row indexnew - 1 to row indexnew and advances indexnew. The speed,
 * play and stop controls interrupt the current thread and start a new one with another interval,
 * so timer, timersleep, selectedSpeed and indexnew are shared by all of them.
 */
package com.fensalio.blackbox;

import com.fensalio.blackbox.ui.ui.dashboard.DashboardActivity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import androidx.legacy.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.datetimepicker1.date.DatePickerDialog;
import com.android.datetimepicker1.time.RadialPickerLayout;
import com.android.datetimepicker1.time.TimePickerDialog;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;
import com.fensalio.blackbox.Adapter.CustSpinnerAdapter;
import com.fensalio.blackbox.list.RoutePlayBackList;
import com.fensalio.blackbox.model.AllVehicleModel;
import com.fensalio.blackbox.ui.retofit.Retrofit2;
import com.fensalio.blackbox.ui.retofit.RetrofitResponse;
import com.fensalio.blackbox.util.AlertClass;
import com.fensalio.blackbox.util.Constants;
import com.fensalio.blackbox.util.DateFormatter;
import com.weldazo.MapView;
import com.weldazo.MapmyIndiaMapView;
import com.weldazo.layers.Marker;
import com.weldazo.layers.PathOverlay;
import com.weldazo.util.GeoPoint;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * Network results come back through RetrofitResponse.onServiceResponse, keyed by request code, and
 * one onClick handles every clickable view registered in onCreate.
 */
public class RouteMapMyIndia extends AppCompatActivity implements RetrofitResponse, View.OnClickListener {
    MapView mMapView;
    /**
     * Coordinates of each route row in server order; the path overlay draws them and index i
     * matches index i of mRoutePlayBackList.
     */
    ArrayList<GeoPoint> points = new ArrayList<>();
    /**
     * Parsed route rows that the playback steps through; cleared and refilled on each route
     * response.
     */
    ArrayList<RoutePlayBackList> mRoutePlayBackList = new ArrayList<>();
    /**
     * The current ticker thread; every call to timerworking replaces it, and callers interrupt the
     * old one first so only one keeps posting steps.
     */
    Thread timer;
    /**
     * Index of the row the marker moves to next. It starts at 1 because each step draws from row
     * indexnew - 1 to row indexnew; after the last step it equals the row count.
     */
    int indexnew = 1;
    /**
     * One overlay is reused for every route; setPoints replaces the drawn coordinates.
     */
    PathOverlay pathOverlay;

    /**
     * Each speed has a Disable view, shown while that speed is not selected, and an Active view,
     * shown while it is; onClick shows one of each pair, or hides both when playback stops.
     */
    private TextView OneXDisable, TwoXDisable, ThreeXDisable, FourXDisable, OneXActive, TwoXActive, ThreeXActive, FourXActive;

    private Marker marker;
    /**
     * Last bearing computed for the car icon, in degrees within [0, 360).
     */
    Double markerBearing;
    private DrawerLayout mDrawerLayout;
    private LinearLayout mDrawerList;
    private ActionBarDrawerToggle mDrawerToggle;
    LinearLayout llAllVehicle, llOneVehicle;
    TextView tvVehicle, current_location, current_distance, current_speed, txtDistanceCovered;
    Spinner spinnerrouteplay;
    Button btnroutesubmit;
    AlertClass alert;
    SharedPreferences prefs;
    /**
     * mUserID comes from the "customer_id" preference and goes into the vehicle list URL; bbid
     * comes from the intent.
     */
    String mUserID, mVehicleName, bbid;
    /**
     * "1" to "4" after a speed button is pressed, null before that; the play button uses it to
     * pick the interval again.
     */
    String selectedSpeed;
    private LinearLayout show_result;
    ImageView mImgPlayTracking, mImgPlayStop;

    //date picker
    TextView tvroutebegindate, tvroutebegintime, tvrouteenddate, tvrouteendtime;
    /**
     * These hold the text of the date fields first and are then overwritten with the "yyyy-MM-dd"
     * request form in getRoute.
     */
    String selectBeginDate, selectEndDate;
    /**
     * Parsed from "hh:mmaa" display text and rewritten as "HH:mm:ss" for the request.
     */
    String beginTime, endTime;
    /**
     * vehicleId is sent as tableName in the route URL, set either from the intent or from the
     * spinner. playbackMode is "run" or "track"; the filter menu item toggles the drawer the same
     * way in both.
     */
    String vehicleId, playbackMode = "run";
    /**
     * Index 0 holds the "Select Vehicle" placeholder, so spinner position p maps to vehicleModel
     * index p - 1.
     */
    ArrayList<String> vehicleList = new ArrayList<String>();
    ArrayList<AllVehicleModel> vehicleModel = new ArrayList<AllVehicleModel>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_map_my_india);
        getSupportActionBar().setTitle("Route Playback");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mMapView = ((MapmyIndiaMapView) findViewById(R.id.mapview)).getMapView();
        // Fixed starting view until a route loads; a route response recenters on its first fix at
        // zoom 12.
        GeoPoint center = new GeoPoint(30.7333, 76.7794);
        mMapView.setCenter(center);
        mMapView.setZoom(8);
        pathOverlay = new PathOverlay(this);
        mImgPlayTracking = (ImageView) findViewById(R.id.mapplay);
        mImgPlayStop = (ImageView) findViewById(R.id.mapplay_stop);
        OneXDisable = findViewById(R.id.one_ax);
        TwoXDisable = findViewById(R.id.two_ax);
        ThreeXDisable = findViewById(R.id.three_ax);
        FourXDisable = findViewById(R.id.four_ax);
        OneXActive = findViewById(R.id.one_ax_active);
        TwoXActive = findViewById(R.id.two_ax_active);
        ThreeXActive = findViewById(R.id.three_ax_active);
        FourXActive = findViewById(R.id.four_ax_active);

        llAllVehicle = (LinearLayout) findViewById(R.id.llAllVehicle);
        llOneVehicle = (LinearLayout) findViewById(R.id.llOneVehicle);
        tvVehicle = (TextView) findViewById(R.id.tvVehicle);
        spinnerrouteplay = (Spinner) findViewById(R.id.spinnerrouteplay);
        show_result = (LinearLayout) findViewById(R.id.show_result);

        current_location = (TextView) findViewById(R.id.current_location);
        current_distance = (TextView) findViewById(R.id.current_distance);
        current_speed = (TextView) findViewById(R.id.current_speed);
        txtDistanceCovered = (TextView) findViewById(R.id.txtDistanceCovered);

        btnroutesubmit = (Button) findViewById(R.id.btnroutesubmit);

        tvroutebegindate = (TextView) findViewById(R.id.tvroutebegindate);
        tvroutebegintime = (TextView) findViewById(R.id.tvroutebegintime);
        tvrouteendtime = (TextView) findViewById(R.id.tvrouteendtime);
        tvrouteenddate = (TextView) findViewById(R.id.tvrouteenddate);


        tvroutebegindate.setOnClickListener(this);
        tvrouteenddate.setOnClickListener(this);
        tvroutebegintime.setOnClickListener(this);
        tvrouteendtime.setOnClickListener(this);
        btnroutesubmit.setOnClickListener(this);

        OneXDisable.setOnClickListener(this);
        TwoXDisable.setOnClickListener(this);
        ThreeXDisable.setOnClickListener(this);
        FourXDisable.setOnClickListener(this);
        OneXActive.setOnClickListener(this);
        TwoXActive.setOnClickListener(this);
        ThreeXActive.setOnClickListener(this);
        FourXActive.setOnClickListener(this);
        mImgPlayTracking.setOnClickListener(this);
        mImgPlayStop.setOnClickListener(this);


// date auto set while opening route page
        Calendar c = Calendar.getInstance();

        // The date fields use "MMM dd, yyyy", the same pattern that getRoute and the date dialog
        // parse back, so changing one means changing all of them.
        SimpleDateFormat df = new SimpleDateFormat("MMM dd, yyyy");
        String formattedDate = df.format(c.getTime());

        tvroutebegindate.setText(formattedDate);
        tvrouteenddate.setText(formattedDate);
        // The defaults span the whole day and have no space before AM or PM, matching the
        // "hh:mmaa" parse in getRoute: "12:00AM" becomes "00:00:00" and "11:59PM" becomes
        // "23:59:00".
        tvroutebegintime.setText("12:00AM");
        tvrouteendtime.setText("11:59PM");


        // One marker is created here and reused for every playback step.
        marker = new Marker(mMapView);

        // inItViews must run before getAllVehicles because it loads mUserID, which the vehicle
        // list URL needs. getDataParticularVehicle runs last and switches to the single-vehicle
        // layout when the intent names one.
        inItViews(savedInstanceState);
        getAllVehicles();
        getDataParticularVehicle();
    }

    @Override
    public boolean onSupportNavigateUp() {
        startActivity(new Intent(RouteMapMyIndia.this, DashboardActivity.class));
        finish();
        return true;
    }

    /**
     * Loads the customer id and sets up the side drawer that holds the route filter form.
     */
    private void inItViews(final Bundle savedInstanceState) {
        prefs = PreferenceManager.getDefaultSharedPreferences(RouteMapMyIndia.this);
        mUserID = prefs.getString("customer_id", "");
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_route_layout);
        mDrawerList = (LinearLayout) findViewById(R.id.right_drawer);
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, R.drawable.ic_menu_signout, R.string.drawer_open, R.string.drawer_close) {
            public void onDrawerOpened(View drawerView) {
            }

            public void onDrawerClosed(View view) {
            }

            // While the drawer slides it is raised above the other children, so it draws over the
            // map instead of behind it.
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                mDrawerLayout.bringChildToFront(drawerView);
                mDrawerLayout.requestLayout();
            }
        };
        mDrawerLayout.setDrawerListener(mDrawerToggle);


    }

    /**
     * When the intent carries "boxId", the screen is locked to that vehicle: the spinner layout is
     * hidden, the name is shown, and vehicleId is taken from the extra. The submit handler detects
     * this mode through llOneVehicle.isShown() and then skips the spinner check.
     */
    private void getDataParticularVehicle() {

        if (getIntent().hasExtra("boxId")) {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                mVehicleName = extras.getString("vehiclename");
                bbid = extras.getString("boxId");
                Log.e("mVehicleName", mVehicleName);
                Log.e("bbid", bbid);
                llOneVehicle.setVisibility(View.VISIBLE);
                llAllVehicle.setVisibility(View.GONE);
                tvVehicle.setText(mVehicleName);
                vehicleId = bbid;
            }
        }

    }


    /**
     * Rebuilds the spinner from vehicleList and maps each selection back to its box id.
     */
    public void spinVehicles() {
        spinnerrouteplay.setAdapter(CustSpinnerAdapter.getAdapter(RouteMapMyIndia.this, vehicleList));
        spinnerrouteplay.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // Position 0 is the placeholder and leaves vehicleId unchanged. Any other position
                // p selects vehicleModel.get(p - 1), so position 2 picks the second vehicle
                // returned by the server.
                if (!spinnerrouteplay.getSelectedItem().equals("Select Vehicle")) {
                    vehicleId = vehicleModel.get(spinnerrouteplay.getSelectedItemPosition() - 1).getBbid();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }


    /**
     * Requests the user's vehicles; the reply is handled under REQ_GET_ALL_VEHICLES in
     * onServiceResponse.
     */
    private void getAllVehicles() {
        String mUrl = Constants.GET_ALL_VEHICLES + "id=" + mUserID;
        new Retrofit2(this, this, Constants.REQ_GET_ALL_VEHICLES, mUrl).callServicehitec(false);
    }

    /**
     * Shared by both dialogs: it keeps the last picked date and time and seeds each dialog's
     * starting values, so a reopened dialog starts at the previous choice.
     */
    private final Calendar mCalendar = Calendar.getInstance();

    /**
     * Opens the date picker and writes the choice into the begin or end date field named by which.
     */
    private void showDateDialog(String title, final String which) {
        // Any earlier dialog tagged "date_dialog" is removed in the same transaction that shows
        // the new one, so only one picker is open.
        final FragmentTransaction ft = getFragmentManager().beginTransaction();
        final Fragment prev = getFragmentManager().findFragmentByTag("date_dialog");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);

        DatePickerDialog.newInstance(
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {
                        Calendar c = Calendar.getInstance();
                        c.set(Calendar.YEAR, year);
                        c.set(Calendar.MONTH, monthOfYear);
                        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        // The picked date goes into mCalendar, is formatted as "MMM dd, yyyy" and
                        // is parsed back below.
                        mCalendar.set(Calendar.YEAR, year);
                        mCalendar.set(Calendar.MONTH, monthOfYear);
                        mCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        String selectedDate = DateFormatter.getCurrentDateTime("MMM dd, yyyy", mCalendar.getTimeInMillis(), null, -1);

                        // The current moment is compared with midnight of the chosen day. Today
                        // parses to its own midnight, which is earlier than now, so it is
                        // accepted; any later day parses to a later instant and only raises the
                        // alert, leaving the field unchanged.
                        Date c1 = new Date();
                        SimpleDateFormat df1 = new SimpleDateFormat("MMM dd, yyyy");

                        try {
                            if (c1.compareTo(df1.parse(selectedDate)) < 0) {
                                alert = new AlertClass(RouteMapMyIndia.this, "You are not allowed to select future date");
                            } else {
                                // Both checks are case-insensitive and which holds exactly one
                                // value, so at most one field changes.
                                if (which.equalsIgnoreCase("beginDate")) {
                                    tvroutebegindate.setText(selectedDate);
                                }
                                if (which.equalsIgnoreCase("endDate")) {
                                    tvrouteenddate.setText(selectedDate);
                                }
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }
                , mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DATE)).show(ft, "date_dialog");

    }

    /**
     * Opens the time picker and writes the choice into the begin or end time field named by which.
     */
    private void showTimeDialog(String title, final String which) {
        final FragmentTransaction ft = getFragmentManager().beginTransaction();
        final Fragment prev = getFragmentManager().findFragmentByTag("time_dialog");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);

        TimePickerDialog.newInstance(
                new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(RadialPickerLayout radialPickerLayout, int hourOfDay, int minute) {
                        Calendar c = Calendar.getInstance();
                        c.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        c.set(Calendar.MINUTE, minute);

                        // Only hour and minute change in mCalendar, so the date chosen earlier is
                        // kept.
                        mCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        mCalendar.set(Calendar.MINUTE, minute);
                        // The "h:mm a" result has its space stripped: 14:05 gives "2:05 PM" and
                        // then "2:05PM", matching the defaults and the parse in getRoute.
                        String selectedTime = DateFormatter.getCurrentDateTime("h:mm a", mCalendar.getTimeInMillis(), null, -1).replace(" ", "");
                        if (which.equalsIgnoreCase("beginTime")) {
                            tvroutebegintime.setText(selectedTime);
                        }
                        if (which.equalsIgnoreCase("endTime")) {
                            tvrouteendtime.setText(selectedTime);
                        }
                    }
                }
                , mCalendar.get(Calendar.HOUR_OF_DAY), mCalendar.get(Calendar.MINUTE),
                false, 1).show(ft, "time_dialog");
    }


    /**
     * Converts the four display fields into the request form and asks for the selected vehicle's
     * route between the two instants.
     */
    private void getRoute() {
        selectBeginDate = tvroutebegindate.getText().toString();
        selectEndDate = tvrouteenddate.getText().toString();

        SimpleDateFormat df1 = new SimpleDateFormat("MMM dd, yyyy");
        // A date whose text fails to parse keeps this new Date() value, the current moment.
        Date mConvertedBeginDate = new Date();
        Date mConvertedEndDate = new Date();

        try {
            mConvertedBeginDate = df1.parse(selectBeginDate);
            mConvertedEndDate = df1.parse(selectEndDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        long mConvertedB = mConvertedBeginDate.getTime();
        long mConvertedE = mConvertedEndDate.getTime();
        // The displayed "MMM dd, yyyy" text is turned into "yyyy-MM-dd" for the request.
        selectBeginDate = DateFormatter.getCurrentDateTime("yyyy-MM-dd", mConvertedB, null, -1);
        selectEndDate = DateFormatter.getCurrentDateTime("yyyy-MM-dd", mConvertedE, null, -1);

        beginTime = tvroutebegintime.getText().toString().replace(" ", "");
        endTime = tvrouteendtime.getText().toString().replace(" ", "");

        // Parsing "hh:mmaa" and formatting "HH:mm:ss" turns "2:05PM" into "14:05:00" and "12:00AM"
        // into "00:00:00".
        SimpleDateFormat inputFormat = new SimpleDateFormat("hh:mmaa");
        try {
            Date bt = inputFormat.parse(beginTime);
            Date et = inputFormat.parse(endTime);
            SimpleDateFormat outputFormat = new SimpleDateFormat("HH:mm:ss");
            beginTime = outputFormat.format(bt);
            endTime = outputFormat.format(et);


        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Each bound is the date and time joined by "%20", the encoded space, so fromDate reads as
        // yyyy-MM-dd%20HH:mm:ss and tableName carries the vehicle's box id.
        String url = Constants.GET_ROUTE + "tableName=" + vehicleId + "&fromDate=" + selectBeginDate + "%20" + beginTime + "&toDate=" + selectEndDate + "%20" + endTime;

        new Retrofit2(this, this, Constants.REQ_GET_ROUTE, url).callService(true);
    }


    /**
     * Dispatches by request code; a response that is not successful is ignored with no message.
     */
    @Override
    public void onServiceResponse(int requestCode, Response<ResponseBody> response) {
        switch (requestCode) {
            case Constants.REQ_GET_ROUTE:
                if (response.isSuccessful()) {
                    try {
                        // Earlier playback state is reset before parsing: the running playback,
                        // stored rows, polyline points, the step index and the car marker. This
                        // keeps a new route from mixing with the previous one.
                        if (timer != null) {
                            timer.interrupt();
                        }
                        mRoutePlayBackList.clear();
                        points.clear();
                        indexnew = 1;
                        marker.remove(mMapView);
                        mDrawerLayout.closeDrawer(mDrawerList);

                        // The body is read once into a string and parsed as an object holding
                        // "RouteDataList" and "DistanceTravelled".
                        JSONObject jsonObj = new JSONObject(response.body().string());

                        JSONArray jsonArray = jsonObj.getJSONArray("RouteDataList");
                        // By this point the reset above has already stopped playback and emptied
                        // the lists, so an empty route leaves nothing to play.
                        if (jsonArray.length() == 0) {
                            Toast.makeText(RouteMapMyIndia.this, "No Data Found", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            String Latitude = object.getString("Latitude");
                            String Longitude = object.getString("Longitude");


                            // The total is read from the top-level object rather than the row, so
                            // each pass writes the same label text.
                            String DistanceTravelled = jsonObj.getString("DistanceTravelled");
                            txtDistanceCovered.setText("Distance Covered: " + DistanceTravelled);

                            // The list was cleared, so index i always equals its size and this
                            // appends; points and mRoutePlayBackList therefore stay in the same
                            // order.
                            points.add(i, new GeoPoint(Double.parseDouble(Latitude), Double.parseDouble(Longitude)));

                            // getString throws JSONException for a missing key, which ends
                            // parsing: rows read so far stay in the lists, but no path is drawn
                            // and playback does not start.
                            RoutePlayBackList objRoutePlaybackList = new RoutePlayBackList(object.getString("dDate"),
                                    object.getString("Latitude"), object.getString("Longitude"), object.getString("Location"),
                                    object.getString("speed"), object.getString("distance"), object.getString("Cumuladistance"), object.getString("Overspeed"));
                            mRoutePlayBackList.add(objRoutePlaybackList);
                        }
                        //draw polyline
                        pathOverlay.setColor(getResources().getColor(R.color.black));
                        pathOverlay.setWidth(5);
                        pathOverlay.setPoints(points);

                        // The list is known to be non-empty here, so the first fix always exists
                        // to center on.
                        GeoPoint center = new GeoPoint(points.get(0).getLatitude(), points.get(0).getLongitude());
                        mMapView.setCenter(center);
                        mMapView.setZoom(12);
                        mMapView.getOverlays().add(pathOverlay);
                        mMapView.invalidate();

                        mImgPlayStop.setVisibility(View.VISIBLE);
                        mImgPlayTracking.setVisibility(View.VISIBLE);

                        // Controls start with 1x shown as active, though the interval used is
                        // whatever timersleep already holds: 200 ms at first, or the last speed
                        // chosen.
                        OneXActive.setVisibility(View.VISIBLE);
                        TwoXDisable.setVisibility(View.VISIBLE);
                        ThreeXDisable.setVisibility(View.VISIBLE);
                        FourXDisable.setVisibility(View.VISIBLE);
                        // Playback starts at once from indexnew = 1.
                        timerworking();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                break;
            case Constants.REQ_GET_ALL_VEHICLES:
                if (response.isSuccessful()) {
                    try {
                        // The placeholder is put back at index 0 before the vehicles, which keeps
                        // the position p to vehicleModel p - 1 mapping.
                        vehicleList.clear();
                        vehicleList.add(0, "Select Vehicle");
                        JSONArray jsonArray = new JSONArray(response.body().string());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            AllVehicleModel allVehicleModel = new AllVehicleModel();
                            allVehicleModel.setBbid(jsonObject.getString("bbid"));
                            allVehicleModel.setVehname(jsonObject.getString("vehname"));
                            // The name list and vehicleModel grow in the same order, so the two
                            // stay aligned one slot apart.
                            vehicleList.add(jsonObject.getString("vehname"));
                            vehicleModel.add(allVehicleModel);
                            // The adapter is rebuilt after every row; once the loop ends it holds
                            // the full list. With an empty array the spinner is never set.
                            spinVehicles();
                        }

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
     * Starts a new ticker thread. Each pass sleeps timersleep milliseconds, then posts one
     * playback step to the UI thread, so 200 ms gives five steps a second and 50 ms gives twenty.
     * An interrupt during the sleep throws InterruptedException and ends the thread; one between
     * sleeps ends the loop at its check.
     */
    private void timerworking() {
        timer = new Thread() {
            public void run() {
                try {
                    while (!isInterrupted()) {
                        // timersleep is parsed again on every pass, so a changed value applies
                        // from the next sleep.
                        Thread.sleep(Long.parseLong(timersleep));
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new MovingCarResult().execute(mRoutePlayBackList);
                            }
                        });
                    }
                } catch (InterruptedException ex) {
                }
            }
        };
        timer.start();
    }

    /**
     * Runs one playback step per tick. doInBackground only passes the list through; the work
     * happens in onPostExecute, on the UI thread, where views and the map may be changed.
     */
    public class MovingCarResult extends AsyncTask<ArrayList<RoutePlayBackList>, Integer, ArrayList<RoutePlayBackList>> {
        @Override
        protected ArrayList<RoutePlayBackList> doInBackground(ArrayList<RoutePlayBackList>[] params) {
            return params[0];
        }

        @Override
        protected void onPostExecute(final ArrayList<RoutePlayBackList> mRoutePlayBListResult) {
            // After the last point has been shown, indexnew equals the list size. The ticker is
            // then interrupted and the marker stays at the final fix. A step already posted when
            // a reset emptied the route finds indexnew past its end and stops too.
            if (indexnew >= mRoutePlayBListResult.size()) {
                timer.interrupt();

            } else {
                ArrayList<LatLng> ListLatLng = new ArrayList<LatLng>();
                PolylineOptions polylineOption = new PolylineOptions();

                // Each step runs from the previous row to the current one: with indexnew = 1 it is
                // row 0 to row 1.
                double lat1 = Double.parseDouble(mRoutePlayBListResult.get(indexnew - 1).getLatitude());
                double long1 = Double.parseDouble(mRoutePlayBListResult.get(indexnew - 1).getLongitude());

                double lat2 = Double.parseDouble(mRoutePlayBListResult.get(indexnew).getLatitude());
                double long2 = Double.parseDouble(mRoutePlayBListResult.get(indexnew).getLongitude());

                polylineOption.color(Color.BLACK);
                polylineOption.width(6);

                LatLng mLatLng = new LatLng(lat1, long1);
                LatLng mLatLng2 = new LatLng(lat2, long2);

                ListLatLng.add(mLatLng);
                ListLatLng.add(mLatLng2);
                polylineOption.addAll(ListLatLng);

                show_result.setVisibility(View.VISIBLE);

                // The panel shows the destination row's cumulative distance, speed and location.
                String cumulativeDistance = mRoutePlayBListResult.get(indexnew).getCumuladistance();
                String stepSpeed = mRoutePlayBListResult.get(indexnew).getSpeed();
                String mAddressLocation = mRoutePlayBListResult.get(indexnew).getLocation();


                current_location.setText(mAddressLocation);
                current_speed.setText("Speed : " + stepSpeed + " km/h");
                current_distance.setText("Distance: " + cumulativeDistance + " kms");


                // The icon is turned to face from the previous fix toward the new one.
                double d = bearingBetweenMarkerLocations(lat1, long1, lat2, long2);

                if (marker != null) {
                    // The marker is taken off the map before being added again, so the overlay
                    // list holds it once per step.
                    marker.remove(mMapView);
                }
                GeoPoint geoPoint = new GeoPoint(lat2, long2);
                marker.setPosition(geoPoint);
                // The map follows the car by recentering on each new fix.
                mMapView.setCenter(geoPoint);
                mMapView.getOverlays().add(marker);
                marker.setIcon(getResources().getDrawable(R.drawable.ic_car));
                marker.setRotation((float) d);
                // Anchoring at the middle makes the rotation turn the icon about its center over
                // the fix.
                marker.setAnchor(0.5f, 0.5f);

                // Advances to the next row; once it reaches the row count the next tick stops the
                // ticker.
                indexnew++;
            }

        }
    }

    /**
     * Initial great-circle bearing from the first fix to the second, in degrees clockwise from
     * north. Degrees become radians using PI as 3.14159. atan2 returns -180 to 180, and adding 360
     * before the modulo maps it into [0, 360). Traced on the equator: a point due east gives y > 0
     * and x = 0, so 90; due west gives -90, which becomes 270; due north gives y = 0 and x > 0, so
     * 0.
     */
    private double bearingBetweenMarkerLocations(Double lat1, Double long1, Double lat2, Double long2) {
        double PI = 3.14159;
        double converted_lat1 = lat1 * PI / 180.0;
        double converted_long1 = long1 * PI / 180.0;
        double converted_lat2 = lat2 * PI / 180.0;
        double converted_long2 = long2 * PI / 180.0;
        double y = Math.sin(converted_long2 - converted_long1) * Math.cos(converted_lat2);
        double x = Math.cos(converted_lat1) * Math.sin(converted_lat2) - Math.sin(converted_lat1)
                * Math.cos(converted_lat2) * Math.cos(converted_long2 - converted_long1);
        double brng = Math.atan2(y, x);
        brng = Math.toDegrees(brng);
        brng = (brng + 360) % 360;

        // The result is also kept in markerBearing.
        markerBearing = brng;
        return markerBearing;
    }


    /**
     * Handles the speed buttons, play, stop, the four date and time fields and submit.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Each speed button sets track mode, shows its own Active view and the other Disable
            // views, then restarts the ticker with its interval: 1x 200 ms, 2x 150 ms, 3x 100 ms,
            // 4x 50 ms. indexnew is untouched, so playback goes on from the current step.
            case R.id.one_ax:
                playbackMode = "track";
                OneXActive.setVisibility(View.VISIBLE);
                OneXDisable.setVisibility(View.GONE);

                TwoXActive.setVisibility(View.GONE);
                ThreeXActive.setVisibility(View.GONE);
                FourXActive.setVisibility(View.GONE);

                TwoXDisable.setVisibility(View.VISIBLE);
                ThreeXDisable.setVisibility(View.VISIBLE);
                FourXDisable.setVisibility(View.VISIBLE);
                selectedSpeed = "1";
                timer.interrupt();
                // timersleep is set before timerworking so the new thread starts with the new
                // interval.
                timersleep = "200";
                timerworking();
                break;

            case R.id.two_ax:
                playbackMode = "track";
                OneXActive.setVisibility(View.GONE);
                OneXDisable.setVisibility(View.VISIBLE);

                TwoXActive.setVisibility(View.VISIBLE);
                ThreeXActive.setVisibility(View.GONE);
                FourXActive.setVisibility(View.GONE);

                TwoXDisable.setVisibility(View.GONE);
                ThreeXDisable.setVisibility(View.VISIBLE);
                FourXDisable.setVisibility(View.VISIBLE);
                selectedSpeed = "2";
                timer.interrupt();
                timersleep = "150";
                timerworking();
                break;
            case R.id.three_ax:
                playbackMode = "track";
                OneXActive.setVisibility(View.GONE);
                OneXDisable.setVisibility(View.VISIBLE);

                TwoXActive.setVisibility(View.GONE);
                ThreeXActive.setVisibility(View.VISIBLE);
                FourXActive.setVisibility(View.GONE);

                TwoXDisable.setVisibility(View.VISIBLE);
                ThreeXDisable.setVisibility(View.GONE);
                FourXDisable.setVisibility(View.VISIBLE);
                selectedSpeed = "3";
                timer.interrupt();
                timersleep = "100";
                timerworking();
                break;
            case R.id.four_ax:
                playbackMode = "track";
                OneXActive.setVisibility(View.GONE);
                OneXDisable.setVisibility(View.VISIBLE);

                TwoXActive.setVisibility(View.GONE);
                ThreeXActive.setVisibility(View.GONE);
                FourXActive.setVisibility(View.VISIBLE);

                TwoXDisable.setVisibility(View.VISIBLE);
                ThreeXDisable.setVisibility(View.VISIBLE);
                FourXDisable.setVisibility(View.GONE);
                selectedSpeed = "4";
                timer.interrupt();
                timersleep = "50";
                timerworking();
                break;

            // Stop hides every speed view, shows play and ends the ticker. indexnew is kept, so
            // play resumes from the same step.
            case R.id.mapplay_stop:
                mImgPlayStop.setVisibility(View.GONE);
                show_result.setVisibility(View.VISIBLE);
                mImgPlayTracking.setVisibility(View.VISIBLE);
                playbackMode = "run";

                OneXActive.setVisibility(View.GONE);
                OneXDisable.setVisibility(View.GONE);

                TwoXActive.setVisibility(View.GONE);
                ThreeXActive.setVisibility(View.GONE);
                FourXActive.setVisibility(View.GONE);

                TwoXDisable.setVisibility(View.GONE);
                ThreeXDisable.setVisibility(View.GONE);
                FourXDisable.setVisibility(View.GONE);
                timer.interrupt();
                break;
            case R.id.mapplay:
                // Play after the last fix starts the route again from its first step.
                if (indexnew == mRoutePlayBackList.size()) {
                    indexnew = 1;
                }
                // This branch is taken when the route list is empty: indexnew is 1, which equals 0
                // + 1, so play only resets the controls.
                if (indexnew == (mRoutePlayBackList.size() + 1)) {
                    mImgPlayStop.setVisibility(View.GONE);
                    show_result.setVisibility(View.VISIBLE);
                    mImgPlayTracking.setVisibility(View.VISIBLE);
                    playbackMode = "run";

                    OneXActive.setVisibility(View.GONE);
                    OneXDisable.setVisibility(View.GONE);

                    TwoXActive.setVisibility(View.GONE);
                    ThreeXActive.setVisibility(View.GONE);
                    FourXActive.setVisibility(View.GONE);

                    TwoXDisable.setVisibility(View.GONE);
                    ThreeXDisable.setVisibility(View.GONE);
                    FourXDisable.setVisibility(View.GONE);
                    timer.interrupt();

                } else {
                    // The speed is compared by string reference. It matches because selectedSpeed
                    // is only ever assigned these same literals.
                    if (selectedSpeed == "4") {
                        playbackMode = "track";
                        //Disable 4 x
                        mImgPlayStop.setVisibility(View.VISIBLE);
                        show_result.setVisibility(View.VISIBLE);
                        mImgPlayTracking.setVisibility(View.GONE);

                        OneXActive.setVisibility(View.GONE);
                        OneXDisable.setVisibility(View.VISIBLE);

                        TwoXActive.setVisibility(View.GONE);
                        ThreeXActive.setVisibility(View.GONE);
                        FourXActive.setVisibility(View.VISIBLE);

                        TwoXDisable.setVisibility(View.VISIBLE);
                        ThreeXDisable.setVisibility(View.VISIBLE);
                        FourXDisable.setVisibility(View.GONE);
                        timer.interrupt();
                        timersleep = "50";
                        timerworking();
                    } else {
                        if (selectedSpeed == "3") {
                            playbackMode = "track";
                            //Disable 3 x
                            mImgPlayStop.setVisibility(View.VISIBLE);
                            show_result.setVisibility(View.VISIBLE);
                            mImgPlayTracking.setVisibility(View.GONE);

                            OneXActive.setVisibility(View.GONE);
                            OneXDisable.setVisibility(View.VISIBLE);
                            TwoXActive.setVisibility(View.GONE);
                            ThreeXActive.setVisibility(View.VISIBLE);
                            FourXActive.setVisibility(View.GONE);
                            TwoXDisable.setVisibility(View.VISIBLE);
                            ThreeXDisable.setVisibility(View.GONE);
                            FourXDisable.setVisibility(View.VISIBLE);
                            timer.interrupt();
                            timersleep = "100";
                            timerworking();
                        } else if (selectedSpeed == "2") {
                            playbackMode = "track";
                            //Disable 2 x
                            mImgPlayStop.setVisibility(View.VISIBLE);
                            show_result.setVisibility(View.VISIBLE);
                            mImgPlayTracking.setVisibility(View.GONE);
                            OneXActive.setVisibility(View.GONE);
                            OneXDisable.setVisibility(View.VISIBLE);
                            TwoXActive.setVisibility(View.VISIBLE);
                            ThreeXActive.setVisibility(View.GONE);
                            FourXActive.setVisibility(View.GONE);
                            TwoXDisable.setVisibility(View.GONE);
                            ThreeXDisable.setVisibility(View.VISIBLE);
                            FourXDisable.setVisibility(View.VISIBLE);
                            timer.interrupt();
                            timersleep = "150";
                            timerworking();
                        } else if (selectedSpeed == "1") {
                            playbackMode = "track";
                            //Disable 1 x
                            mImgPlayStop.setVisibility(View.VISIBLE);
                            show_result.setVisibility(View.VISIBLE);
                            mImgPlayTracking.setVisibility(View.GONE);
                            OneXActive.setVisibility(View.VISIBLE);
                            OneXDisable.setVisibility(View.GONE);
                            TwoXActive.setVisibility(View.GONE);
                            ThreeXActive.setVisibility(View.GONE);
                            FourXActive.setVisibility(View.GONE);
                            TwoXDisable.setVisibility(View.VISIBLE);
                            ThreeXDisable.setVisibility(View.VISIBLE);
                            FourXDisable.setVisibility(View.VISIBLE);
                            timer.interrupt();
                            timersleep = "200";
                            timerworking();
                        } else {
                            playbackMode = "track";
                            mImgPlayStop.setVisibility(View.VISIBLE);
                            show_result.setVisibility(View.VISIBLE);
                            mImgPlayTracking.setVisibility(View.GONE);
                            OneXActive.setVisibility(View.VISIBLE);
                            OneXDisable.setVisibility(View.GONE);
                            TwoXActive.setVisibility(View.GONE);
                            ThreeXActive.setVisibility(View.GONE);
                            FourXActive.setVisibility(View.GONE);
                            TwoXDisable.setVisibility(View.VISIBLE);
                            ThreeXDisable.setVisibility(View.VISIBLE);
                            FourXDisable.setVisibility(View.VISIBLE);
                            //set 1x
                            if (timer != null) {
                                timer.interrupt();
                            }
                            timersleep = "500";
                            timerworking();
                        }

                    }
                }
                break;

            case R.id.tvroutebegindate:
                showDateDialog("date", "beginDate");
                break;
            case R.id.tvrouteenddate:
                showDateDialog("date", "endDate");
                break;
            case R.id.tvroutebegintime:
                showTimeDialog("Time", "beginTime");
                break;
            case R.id.tvrouteendtime:
                showTimeDialog("Time", "endTime");
                break;
            // A route is requested when the vehicle list has arrived and either the screen is
            // locked to one vehicle or the spinner is off its placeholder. Before the list
            // response, vehicleList is empty, so even the single-vehicle mode only shows the
            // toast.
            case R.id.btnroutesubmit:
                if (mMapView != null) {
                    if (vehicleList.size() > 0) {
                        if (llOneVehicle.isShown()) {
                            getRoute();
                        } else {
                            if (spinnerrouteplay.getSelectedItem().toString().equals("Select Vehicle")) {
                                Toast.makeText(RouteMapMyIndia.this, "Please select vehicle", Toast.LENGTH_SHORT).show();
                            } else {
                                getRoute();
                            }
                        }
                    } else {
                        Toast.makeText(RouteMapMyIndia.this, "Please select vehicle", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    /**
     * Tick interval in milliseconds, kept as text and parsed on every pass of the ticker. It is
     * 200 until a control sets 50, 100, 150, 200 or 500.
     */
    String timersleep = "200";

    /**
     * Every menu item is hidden while the drawer is open and shown again when it is closed.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        boolean drawerOpen = mDrawerLayout.isDrawerOpen(mDrawerList);
        int size = menu.size();
        for (int i = 0; i < size; i++) {
            menu.getItem(i).setVisible(!drawerOpen);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {

        // Adds the single filter item with id 1, always shown in the action bar, handled as case 1
        // below.
        menu.add(Menu.NONE, 1, 1, "").setIcon(R.drawable.ic_filter)
                .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // Item 1 opens or closes the filter drawer; both modes do the same toggle, and any
            // other mode still consumes the click.
            case 1:
                if (playbackMode.equalsIgnoreCase("track")) {
                    if (mDrawerLayout.isDrawerOpen(mDrawerList))
                        mDrawerLayout.closeDrawer(mDrawerList);
                    else
                        mDrawerLayout.openDrawer(mDrawerList);
                } else if (playbackMode.equalsIgnoreCase("run")) {
                    if (mDrawerLayout.isDrawerOpen(mDrawerList))
                        mDrawerLayout.closeDrawer(mDrawerList);
                    else
                        mDrawerLayout.openDrawer(mDrawerList);
                }
                return true;
            // Home leads to the dashboard, as up navigation and back do.
            case android.R.id.home:
                startActivity(new Intent(RouteMapMyIndia.this, DashboardActivity.class));
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // Back always leads to DashboardActivity, which is started as a new activity after this one
        // finishes.
        super.onBackPressed();
        startActivity(new Intent(RouteMapMyIndia.this, DashboardActivity.class));
        finish();
    }

}
