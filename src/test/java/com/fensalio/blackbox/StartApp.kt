package com.fensalio.blackbox

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import stubs.server.FleetServerRule

/**
 * The start command (README): starts the stand-in server of stubs/ and signs its customer in as a
 * sign-in would (FleetServerRule), launches the app's launcher activity under Robolectric and prints
 * what the screen shows. Not a test: run it with `mvn -B -q test -Dtest=StartApp` inside `unshare -n`.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @get:Rule
    val server = FleetServerRule()

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // The launcher is resolved from the manifest, so the printout follows whatever activity
        // the manifest names.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(Class.forName(launch.component!!.className).asSubclass(Activity::class.java), launch).setup().get()
        println("== " + activity.javaClass.simpleName + " ==")
        // This is the first screen, printed before any server answer has arrived.
        show(activity.window.decorView, "")

        // What the start's account and AIS-140 checks open over the menu.
        idleUntil { server.server.requestCount >= 2 }
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        // Nothing is printed when no activity was opened.
        shadowOf(activity).nextStartedActivity?.let { println("opens " + it.component!!.className) }
        ShadowAlertDialog.getLatestAlertDialog()?.let { println("alert: " + shadowOf(it).title + ": " + shadowOf(it).message) }
    }

    private fun show(view: View, indent: String) {
        // Hidden views and all their children are skipped, so only what is on screen is printed.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) println(indent + view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) show(view.getChildAt(i), "$indent  ")
    }
}
