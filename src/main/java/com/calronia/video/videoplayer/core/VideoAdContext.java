package com.calronia.video.videoplayer.core;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

/**
 * Puts a video player for videoUrl into the cell's parent (replacing the one of an earlier bind):
 * it shows the first frame, a tap plays or pauses, and at the end it rewinds.
 */
public class VideoAdContext {
    private static final String PLAYER_TAG = "VideoAdContext.player";

    public VideoAdContext(ViewGroup parent, String videoUrl) {
        View old = parent.findViewWithTag(PLAYER_TAG);
        if (old != null) {
            ((VideoView) old).stopPlayback();
            parent.removeView(old);
        }
        final VideoView videoView = new VideoView(parent.getContext());
        videoView.setTag(PLAYER_TAG);
        parent.addView(videoView, 0, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        videoView.setOnPreparedListener(mp -> videoView.seekTo(1));
        videoView.setOnCompletionListener(mp -> videoView.seekTo(1));
        videoView.setOnErrorListener((mp, what, extra) -> true);
        videoView.setOnClickListener(v -> {
            if (videoView.isPlaying()) {
                videoView.pause();
            } else {
                videoView.start();
            }
        });
        videoView.setVideoURI(Uri.parse(videoUrl));
    }
}
