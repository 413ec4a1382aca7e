/*
 * Reads the "transStatus" string extra and puts it into textView1 of the activity_status layout.
 */
package com.fensalio.blackbox.testotpappnew;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.widget.TextView;

import com.fensalio.blackbox.R;

/**
 * Shows the transaction status passed in the launching intent.
 */

public class StatusActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status);
        Intent intent = getIntent();

        TextView txtStatus;
        txtStatus = (TextView)findViewById(R.id.textView1);
        // If the extra is absent, getStringExtra returns null and TextView shows empty text.
        txtStatus.setText(intent.getStringExtra("transStatus"));
    }
}
