package com.drararix.audio;

import android.net.Uri;

/**
 * Recording lifecycle callbacks plus the hooks that show, change and remove the recording tip.
 */
public interface IAudioRecordListener {
    void onStartRecord();

    void onAudioDBChanged(final int db);

    void onFinish(Uri audioPath, int audioLength);

    void initTipView();

    void setRecordingTipView();

    void setCancelTipView();

    void setTimeoutTipView(int counter);

    void setAudioShortTipView();

    void destroyTipView();
}
