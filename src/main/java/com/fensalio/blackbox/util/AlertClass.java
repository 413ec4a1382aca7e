package com.fensalio.blackbox.util;

import android.app.AlertDialog;
import android.content.Context;

/** Shows the message at once in an alert with an OK button that closes it. */
public class AlertClass {

    public AlertClass(Context context, String message) {
        new AlertDialog.Builder(context).setMessage(message).setPositiveButton("OK", null).show();
    }
}
