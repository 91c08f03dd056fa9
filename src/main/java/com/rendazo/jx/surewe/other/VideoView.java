/*
 * Plays the video at the "uri" extra as soon as the activity is created, with a standard
 * MediaController for pausing and seeking.
 */
package com.rendazo.jx.surewe.other;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;

import com.rendazo.jx.surewe.R;

/**
 * 播放视频：extra "uri" 为视频地址
 */
public class VideoView extends Activity {
    android.widget.VideoView video;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.videoview);
        video = (android.widget.VideoView) findViewById(R.id.video);
        video.setMediaController(new MediaController(this));
        video.setVideoURI(Uri.parse(getIntent().getStringExtra("uri")));
        // Playback starts without waiting for a tap.
        video.start();
    }
}
