package com.fensalio.blackbox.testvideo

import android.widget.VideoView
import com.fensalio.blackbox.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVideoView

@RunWith(RobolectricTestRunner::class)
class VideoStreamingActivityTest {

    @Test
    fun theScreenStartsPlayingItsStream() {
        val activity = Robolectric.buildActivity(VideoStreamingActivity::class.java).setup().get()

        val video = shadowOf(activity.findViewById<VideoView>(R.id.myVideo))
        // Only the extension is checked, so the stream address can change without breaking the
        // test.
        assertTrue(video.videoURIString.endsWith(".mp4"))
        // START shows that start() was called after the URI was set. Robolectric plays nothing.
        assertEquals(ShadowVideoView.START, video.currentVideoState)
    }
}
