/*
 * Plays the video at the given address in a VideoView on a black window, starting playback once
 * the video is prepared; the close button dismisses the dialog.
 */
package com.sylelin.qb.fragment.home;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.VideoView;

import com.sylelin.qb.R;

public class VideoDialog extends Dialog implements View.OnClickListener {

    String videoUrl;

    public VideoDialog(Context context,String videoUrl) {
        super(context, R.style.DialogTheme);
        this.videoUrl = videoUrl;
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.dialog_video, null);
        setContentView(view);

        VideoView videoView = findViewById(R.id.videoView);
        videoView.setVideoURI(Uri.parse(videoUrl));
        // Playback starts in the prepared callback, because the video is not ready right after
        // setVideoURI.
        videoView.setOnPreparedListener(mp -> videoView.start());
        findViewById(R.id.close_btn).setOnClickListener(this);
        getWindow().setBackgroundDrawableResource(android.R.color.black);
    }
}
