package com.fensalio.blackbox.notifications

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.fensalio.blackbox.NotificationHandlerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class NotificationAlertTest {

    @Test
    fun thePopUpShowsTheAlertAndOkOpensTheHistory() {
        // The extras are what the pop-up reads: the alert type and the message it shows.
        val intent = Intent(RuntimeEnvironment.getApplication(), NotificationAlert::class.java)
            .putExtra("type", "2").putExtra("message", "KA01AB1234 crossed 80 km/h")
        val activity = Robolectric.buildActivity(NotificationAlert::class.java, intent).setup().get()

        // The pop-up is an AppCompat dialog, so its message sits in the platform's message view.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("KA01AB1234 crossed 80 km/h", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The button's work is posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(NotificationHandlerActivity::class.java.name, started.component!!.className)
        // CLEAR_TASK makes the history start a new task, so back does not return to the pop-up.
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(activity.isFinishing)
    }
}
