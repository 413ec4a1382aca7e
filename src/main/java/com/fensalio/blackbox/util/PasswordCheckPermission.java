package com.fensalio.blackbox.util;

import android.content.Context;

/**
 * Plain stand-in for the sign-in's password check, which the older screens start on opening.
 * Sign-in is not part of this program (the customer is the one stored in the default
 * SharedPreferences), so there is no password here to check and it lets the screen run.
 */
public class PasswordCheckPermission {

    /**
     * Does nothing, so a screen that constructs one simply carries on.
     */
    public PasswordCheckPermission(Context context) {
    }
}
