package com.fensalio.blackbox;

import android.content.SharedPreferences;

/**
 * The sign-in screen of the older version is not part of this program; only the preferences it
 * kept for the other screens are: the default SharedPreferences, set when the app starts.
 */
public class LogInActivity {

    /**
     * Null until the app assigns it at start, so read it only after that.
     */
    public static SharedPreferences prefs;
}
