/*
 * Playback callbacks for start, stop and completion, each given the audio's Uri.
 */
package com.drararix.audio;

import android.net.Uri;

public interface IAudioPlayListener {
    void onStart(Uri uri);
    void onStop(Uri uri);
    void onComplete(Uri uri);
}
