/*
 * Fetches the customer's vehicles from the server when the screen opens, fills a spinner with
 * their names, and keeps the box id and name of the picked row in bbid and vehicleName. onCreate
 * reads customer_id from the default shared preferences and calls serviceForGetData, which appends
 * that id to url and starts an asynchronous GET through ServiceCalls. The reply comes back to
 * onCallComplete, which parses it and builds the adapter. The inner adapter draws both the closed
 * spinner and its drop-down rows as a single text line in the logo color. Home and back both leave
 * for the dashboard.
 */
package com.fensalio.blackbox;

import com.fensalio.blackbox.ui.ui.dashboard.DashboardActivity;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.fensalio.blackbox.interfaces.ServiceCallInterface;
import com.fensalio.blackbox.list.RoutePlayBackSpinner;
import com.fensalio.blackbox.network.ServiceCalls;
import com.fensalio.blackbox.util.AlertClass;
import com.fensalio.blackbox.ui.utils.Network;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MapIconChangeActivity extends Activity implements ServiceCallInterface {

    ArrayList<String> spinnerList;
    /**
     * Spinner rows in display order; index 0 is always the "Choose Vehicle" placeholder with an
     * empty box id, and the vehicles follow in reply order.
     */
    ArrayList<RoutePlayBackSpinner> mRouteSpinner;
    MapIconPlayBack mRoutePlayBack;
    private Spinner VehicleNameList;
    /**
     * mVehicleName and mBbID are scratch values, reset and refilled for each vehicle in the reply
     * loop.
     */
    String mUserID,mVehicleName,mBbID;
    AlertClass alert;
    SharedPreferences prefs;
    private ActionBar actionBar;
    /**
     * The customer id is appended as is, so id "42" gives "Blackbox/Vehicles?id=42".
     */
    String url = "Blackbox/Vehicles?id=";
    /**
     * Set only by the spinner listener; they stay null until the spinner reports a selection, and
     * the placeholder row yields an empty bbid.
     */
    String bbid,vehicleName;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_icon_map);
        actionBar=getActionBar();
        // The bar is hidden at once and made visible again one second later by showActionBar.
        actionBar.hide();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        prefs= PreferenceManager.getDefaultSharedPreferences(this);
        // With no stored id the default "" is used, and the request then ends in "id=".
        mUserID = prefs.getString("customer_id", "");
        VehicleNameList = (Spinner) findViewById(R.id.vehicle_name);
        // The bar was hidden just above, so this check passes and the custom title view is
        // installed before the delayed show.
        if (!getActionBar().isShowing()) {

            showActionBar();
            getActionBar().setDisplayShowTitleEnabled(true);
            getActionBar().setDisplayShowCustomEnabled(true);
            getActionBar().setCustomView(R.layout.without_logo_action_bar);
            TextView textview = (TextView) getActionBar().getCustomView().findViewById(R.id.textView1);
            textview.setText("Icon-Map");
            getActionBar().setHomeButtonEnabled(true);
            getActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.white)));
        }
        serviceForGetData();
    }

    private void serviceForGetData() {
        String url1 = url + mUserID;
        // Without a network no request is sent; only an alert is raised and the spinner stays
        // empty.
        if (Network.isNetworkAvailable(MapIconChangeActivity.this)) {
            ServiceCalls taskRoutePlayBack = new ServiceCalls(this, this, url1, ServiceCalls.ServerURLType.FENSALIO, true);
            taskRoutePlayBack.execute(ServiceCalls.ServerCallType.GET);
            // execute the service call
        } else {
            alert = new AlertClass(MapIconChangeActivity.this, "No Network Connection");
        }

    }
    private void showActionBar() {
        // The Handler is created on the UI thread, so the posted Runnable also runs there, 1000 ms
        // later.
        Handler h = new Handler();
        h.postDelayed(new Runnable() {
            @Override
            public void run()
            {

                getActionBar().show();
            }
        },1000);
    }
    private void Toast(String msg)
    {
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
    }
    @Override
    public void onCallComplete(Bundle result) {
        // A null Bundle means no reply reached this callback; only a toast is shown.
        if (result == null) {
            Toast("nothing returned");
            return;
        }
        // Success is judged by MESSAGE containing "OK"; the vehicle list itself is JSON array text
        // under RESPONSE.
        String str = result.getString("MESSAGE");
        if (str.contains("OK")) {

            try {
                JSONArray mRouteInfo;
                mRouteInfo = new JSONArray(result.getString("RESPONSE"));
                // An empty array stops here with a toast, and the spinner keeps whatever adapter
                // it had.
                if(mRouteInfo.length()>0)
                {

                } else {
                    Toast.makeText(MapIconChangeActivity.this, "No record found", Toast.LENGTH_LONG).show();
                    return ;
                }
                spinnerList=new ArrayList<String>();
                mRouteSpinner = new ArrayList<RoutePlayBackSpinner>();
                mRouteSpinner.add(new RoutePlayBackSpinner("Choose Vehicle",""));
                for (int i = 0; i < mRouteInfo.length(); i++) {
                    JSONObject spotDetailObject = mRouteInfo.getJSONObject(i);
                    // ResponseStatus holds JSON as a string, so it is parsed a second time to
                    // reach Status.
                    JSONObject spotDetailObject1 = new JSONObject(spotDetailObject.getString("ResponseStatus"));
                    String status = spotDetailObject1.getString("Status");

                    if ((status.equalsIgnoreCase("true"))) {

                        // Empty or literal "null" names are not assigned and stay empty for this
                        // vehicle.
                        mVehicleName = mBbID = "";
                        if(!TextUtils.isEmpty(spotDetailObject.getString("vehname")) && !spotDetailObject.getString("vehname").equalsIgnoreCase("null")) {
                            mVehicleName = spotDetailObject.get("vehname").toString();
                        }
                        if(!TextUtils.isEmpty(spotDetailObject.getString("bbid")) && !spotDetailObject.getString("bbid").equalsIgnoreCase("null")) {
                            mBbID = spotDetailObject.get("bbid").toString();
                        }
                        mRouteSpinner.add(new RoutePlayBackSpinner(mVehicleName,mBbID));
                    } else {
                        // One element whose Status is not "true" aborts the whole list: rows
                        // collected so far are dropped and no adapter is set.
                        alert = new AlertClass(MapIconChangeActivity.this, "There was an error connecting to server, Please retry!");
                        return;
                    }
                }

                // create and initialise the play back adapter here and pass it to setAdapter
                mRoutePlayBack = new MapIconPlayBack(MapIconChangeActivity.this, android.R.layout.simple_spinner_item);
                mRoutePlayBack
                        .setDropDownViewResource( android.R.layout.simple_spinner_dropdown_item);
                // The placeholder is added with the vehicles, so a reply with two vehicles gives
                // three rows.
                mRoutePlayBack.addAll(mRouteSpinner);
                mRoutePlayBack.notifyDataSetChanged();
                VehicleNameList.setAdapter(mRoutePlayBack);
                VehicleNameList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Position 0 returns the placeholder, so choosing it sets bbid to "" and
                        // vehicleName to "Choose Vehicle".
                        RoutePlayBackSpinner routeSpinner = (RoutePlayBackSpinner) parent.getItemAtPosition(position);
                        bbid = routeSpinner.getBoxID();
                        vehicleName = routeSpinner.getVehicleName();

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

            } catch (JSONException e) {
                // Malformed JSON or a missing key is only logged; the spinner is left without new
                // rows.
                e.printStackTrace();
            }

        } else {
            alert = new AlertClass(MapIconChangeActivity.this, "There was an error connecting to server, Please retry!");
        }


    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Home and back both start a new DashboardActivity and finish this one instead of popping the
        // stack.
        if (id == android.R.id.home) {
            Intent intent=new Intent(this,DashboardActivity.class);
            startActivity(intent);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onBackPressed() {
        // The bar is hidden before the dashboard is started and this activity finishes.
        getActionBar().hide();
        Intent i = new Intent(MapIconChangeActivity.this, DashboardActivity.class);

        startActivity(i);
        finish();
    }
    /**
     * Adapter for RoutePlayBackSpinner rows that shows only getVehicleName; the layout passed to
     * the constructor is not used by its own view methods, which inflate the platform layouts
     * directly.
     */
    class MapIconPlayBack extends ArrayAdapter<RoutePlayBackSpinner> {

        public MapIconPlayBack(Context context, int resource) {
            super(context, resource);
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled convertView carries its ViewHolder in the tag, so text1 is looked up only
            // once per inflated view.
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                LayoutInflater inflater = LayoutInflater.from(getContext());
                convertView = inflater.inflate(android.R.layout.simple_spinner_item,
                        parent, false);
                holder.mSpinnerText = (TextView) convertView.findViewById(android.R.id.text1);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            RoutePlayBackSpinner item = getItem(position);
            String vehicleName = item.getVehicleName();
            // Color and text are set on every bind, because a recycled view still shows the
            // previous row's values.
            holder.mSpinnerText.setTextColor(getResources().getColor(R.color.logo));
            holder.mSpinnerText.setText(vehicleName);
            return convertView;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            // Same holder pattern as getView, but with the drop-down item layout.
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                LayoutInflater inflater = LayoutInflater.from(getContext());
                convertView = inflater.inflate(android.R.layout.simple_spinner_dropdown_item,
                        parent, false);
                holder.mSpinnerText = (TextView) convertView.findViewById(android.R.id.text1);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            RoutePlayBackSpinner item = getItem(position);
            String vehicleName = item.getVehicleName();
            holder.mSpinnerText.setTextColor(getResources().getColor(R.color.logo));
            holder.mSpinnerText.setText(vehicleName);

            return convertView;
        }
        private class ViewHolder {
            TextView mSpinnerText;
        }
    }
}
