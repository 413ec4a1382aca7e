/*
 * Plays a fixed remote MP4 in a VideoView as soon as the activity is created. A MediaController
 * attached to the view supplies play, pause and seek controls.
 */
package com.fensalio.blackbox.testvideo;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.fensalio.blackbox.R;

public class VideoStreamingActivity extends Activity {

    private VideoView VideoStreaming;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_sreaming);

        VideoStreaming = (VideoView)findViewById(R.id.myVideo);
        MediaController mediaController =new MediaController(VideoStreamingActivity.this);
        // Anchoring positions the control bar relative to the VideoView.
        mediaController.setAnchorView(VideoStreaming);
        VideoStreaming.setMediaController(mediaController);
        Uri UrlVideo = Uri.parse("https://archive.org/download/ksnn_compilation_master_the_internet/ksnn_compilation_master_the_internet_512kb.mp4");
        VideoStreaming.setVideoURI(UrlVideo);
        // start is called before the stream is prepared, and VideoView begins playback once
        // preparation completes.
        VideoStreaming.start();
    }
}
