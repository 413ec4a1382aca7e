package com.fensalio.blackbox.ui.utils

import android.app.Activity
import android.content.Intent
import android.os.Bundle

/** Opens a screen of the app with the given extras. */
object ExplicitIntentUtil {
    fun startActivity(activity: Activity, screen: Class<*>, extras: Bundle) {
        // putExtras copies the bundle's entries into the intent; an empty bundle adds none.
        activity.startActivity(Intent(activity, screen).putExtras(extras))
    }
}
