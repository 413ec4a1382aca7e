package com.fensalio.blackbox.ui.ui.reports

import android.app.Activity
import android.app.DownloadManager
import android.view.View
import android.view.View.MeasureSpec
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fensalio.blackbox.R
import com.fensalio.blackbox.idleUntil
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDownloadManager

/** Test helpers of the report screens, which keep their binding to themselves. */

/** Starts a report screen as the reports hub does and waits for its first page. */
inline fun <reified T : Activity> startReport(loader: Int = R.id.progressLayout): T =
    Robolectric.buildActivity(T::class.java).setup().get()
        .also { activity -> idleUntil { activity.findViewById<View>(loader).visibility == View.GONE } }

/**
 * The report screens share this list id.
 */
fun Activity.list(): RecyclerView = findViewById(R.id.rvRecycler)

/** Clicks [id] and waits for the report's answer, when the screen's loader is gone again. */
fun Activity.clickAndWait(id: Int, loader: Int = R.id.progressLayout) {
    findViewById<View>(id).performClick()
    // Screens whose loader has another id pass it as [loader].
    idleUntil { findViewById<View>(loader).visibility == View.GONE }
}

/** Searches for [text] from the keyboard and waits for the answer. */
fun Activity.search(text: String) {
    findViewById<EditText>(R.id.etSearchBar).apply { setText(text) }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    idleUntil { findViewById<View>(R.id.progressLayout).visibility == View.GONE }
}

/** The row at [position] of the report list, laid out. */
fun Activity.row(position: Int): View {
    val list = list()
    list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(4000, MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 4000)
    // The holder exists only for a row that fits in the 4000 px layout; for any other position !!
    // throws.
    return list.findViewHolderForAdapterPosition(position)!!.itemView
}

fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

/** The requests handed to DownloadManager so far. */
fun downloads(): List<ShadowDownloadManager.ShadowRequest> {
    val manager = shadowOf(RuntimeEnvironment.getApplication().getSystemService(DownloadManager::class.java))
    // Requests are read by id, from 0 up to the count.
    return (0 until manager.requestCount).map { shadowOf(manager.getRequest(it.toLong())) }
}
