/*
 * Keeps at most one MediaPlayer playing, held in a process-wide singleton together with the URI
 * and listener it was started for. startPlay first stops any current clip, which reports onStop
 * for the old URI, then prepares the new one synchronously and reports onStart, or onStop if setup
 * fails. Completion and playback errors release the player and clear the shared fields before the
 * listener hears onComplete or onStop.
 */
package com.drararix.audio;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;

/**
 * Plays one audio clip at a time; starting a new clip stops the current one (reported as onStop).
 */
public class AudioPlayManager {
    private static final AudioPlayManager INSTANCE = new AudioPlayManager();

    private MediaPlayer mediaPlayer;
    private Uri playingUri;
    private IAudioPlayListener playListener;

    public static AudioPlayManager getInstance() {
        return INSTANCE;
    }

    public void startPlay(Context context, Uri uri, IAudioPlayListener listener) {
        stopCurrent();
        MediaPlayer player = new MediaPlayer();
        player.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build());
        player.setOnCompletionListener(mp -> {
            release();
            listener.onComplete(uri);
        });
        player.setOnErrorListener((mp, what, extra) -> {
            release();
            listener.onStop(uri);
            return true;
        });
        try {
            player.setDataSource(context, uri);
            player.prepare();
        } catch (Exception e) {
            player.release();
            listener.onStop(uri);
            return;
        }
        // The fields are set only after prepare succeeds, so a failed start leaves the manager
        // idle and the next stopCurrent has nothing to stop.
        mediaPlayer = player;
        playingUri = uri;
        playListener = listener;
        player.start();
        listener.onStart(uri);
    }

    private void stopCurrent() {
        if (mediaPlayer == null) {
            return;
        }
        // Listener and URI are copied first because release() nulls them, and onStop must still
        // name the clip that was playing.
        IAudioPlayListener listener = playListener;
        Uri uri = playingUri;
        mediaPlayer.stop();
        release();
        listener.onStop(uri);
    }

    private void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            playingUri = null;
            playListener = null;
        }
    }
}
