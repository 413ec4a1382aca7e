/*
 * Shows a message from its launching intent in a modal dialog, then hands off to
 * NotificationHandlerActivity. onCreate reads the "type" and "message" extras only when the intent
 * has extras, and passes them to showAlert. The dialog's only button starts the handler activity
 * in a cleared task, dismisses the dialog and finishes this activity.
 */
package com.fensalio.blackbox.notifications;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.fensalio.blackbox.NotificationHandlerActivity;

public class NotificationAlert extends AppCompatActivity {
    String type,message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the intent has no extras, no dialog is built and the activity stays open with no
        // content set.
        if (getIntent().getExtras() != null) {
            type = getIntent().getStringExtra("type");
            message = getIntent().getStringExtra("message");
            showAlert(type,message);
        }
    }

    private void showAlert(String type, String body) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("BlackBox GPS");
        builder.setMessage(body);
        // Back presses and outside touches cannot close the dialog, so Ok is the only way out.
        builder.setCancelable(false);
        builder.setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(NotificationAlert.this, NotificationHandlerActivity.class);
                        // NEW_TASK together with CLEAR_TASK makes the handler the root of a fresh
                        // task, removing the activities already in it.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.addFlags(121);
                        startActivity(intent);
                        dialog.dismiss();
                        finish();
                    }
                });
        AlertDialog dialog = builder.create();
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();

        // Gravity and WRAP_CONTENT are set after create and before show, so the window opens
        // centred and sized to its content.
        wmlp.gravity = Gravity.CENTER;
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }
}
