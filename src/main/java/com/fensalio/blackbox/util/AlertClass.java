package com.fensalio.blackbox.util;

import android.app.AlertDialog;
import android.content.Context;

import com.fensalio.blackbox.R;

/**
 * The older screens' message box: constructing one shows the message in an alert with an OK button.
 */
public class AlertClass {

    public AlertClass(Context context, String message) {
        // The dialog is shown from the constructor, and the object keeps no hold on it, so nothing
        // can close it later.
        new AlertDialog.Builder(context)
                .setTitle(R.string.app_name)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
