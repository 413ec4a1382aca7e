/*
 * Shows a "Camera Images" screen on the distance-report layout with a custom white action bar. The
 * Up button and the back key both start DashboardActivity and finish this activity, so this screen
 * is not left on the back stack.
 */
package com.fensalio.blackbox.Reports;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.widget.TextView;

import com.fensalio.blackbox.ui.ui.dashboard.DashboardActivity;
import com.fensalio.blackbox.R;

public class CameraImagesReportActivity extends Activity {

    private ActionBar actionBar;

    private String mUserID;
    private SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hiding first makes the isShowing check below pass, so the custom title bar is always set
        // up.
        actionBar = getActionBar();
        actionBar.hide();
        setContentView(R.layout.activity_distance_report);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Customer id from default preferences, or an empty string when none is stored.
        mUserID = prefs.getString("customer_id", "");

        if (!getActionBar().isShowing()) {
            getActionBar().show();
            getActionBar().setDisplayShowTitleEnabled(true);
            getActionBar().setDisplayShowCustomEnabled(true);
            getActionBar().setCustomView(R.layout.without_logo_action_bar);
            TextView header = (TextView)getActionBar().getCustomView().findViewById(R.id.textView1);
            header.setText("Camera Images");
            getActionBar().setHomeButtonEnabled(true);
            getActionBar().setBackgroundDrawable(
                    new ColorDrawable(getResources().getColor(
                            android.R.color.white)));
        }

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the Up item is handled; any other item falls through to the superclass.
        switch(item.getItemId()){
            // Up button returns to the home screen
            case android.R.id.home:
                Intent intent=new Intent(CameraImagesReportActivity.this,DashboardActivity.class);
                startActivity(intent);
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        getActionBar().hide();
        // Back behaves like Up, going to the dashboard explicitly rather than just closing this
        // activity.
        Intent i = new Intent(
                CameraImagesReportActivity.this,
                DashboardActivity.class);
        startActivity(i);
        finish();
    }
}
