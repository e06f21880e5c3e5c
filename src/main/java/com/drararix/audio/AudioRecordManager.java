/*
 * Records microphone audio to an AAC (ADTS) file in the save path or the cache directory, through
 * a two-state machine: idle or recording. startRecord, stopRecord and the handler's delayed
 * sampling and tick messages all go through send to the current state, which reacts only to the
 * codes it knows. Entering the recording state schedules a level sample every 150 ms and a tick
 * each second. Ticks count down from the maximum duration and finish the recording at zero.
 * Finishing stops the recorder and returns to idle, then either reports the file with its length
 * in seconds or deletes it and shows the too-short tip.
 */
package com.drararix.audio;

import android.content.Context;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;

/**
 * Records voice messages as .aac files into the save path, as a small state machine (idle or
 * recording) driven by the host's calls and by its own sampling / one-second timers. Durations are
 * in seconds; every callback arrives on the main thread.
 * The host calls startRecord(), then stopRecord() to keep the recording.
 */
public class AudioRecordManager implements Handler.Callback {
    private static final int MSG_START = 1;
    private static final int MSG_STOP = 2;
    private static final int MSG_SAMPLE = 6;
    private static final int MSG_TICK = 7;
    private static final long SAMPLE_INTERVAL_MS = 150;
    private static final long SHORTEST_MS = 1000;
    private static final int COUNTDOWN_SECONDS = 10;

    private static AudioRecordManager instance;

    private final Context context;
    /**
     * Delayed MSG_SAMPLE and MSG_TICK come back through handleMessage below on the main looper,
     * and from there into whatever state is current.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), this);
    private final IAudioState idleState = new IdleState();
    private final IAudioState recordState = new RecordState();
    private IAudioState currentState = idleState;

    private IAudioRecordListener listener;
    private String audioSavePath;
    private int maxVoiceDuration = 60;
    private MediaRecorder recorder;
    private File audioFile;
    private long startTime;

    private AudioRecordManager(Context context) {
        this.context = context;
    }

    /**
     * Built from the application context on first call; contexts passed on later calls are
     * ignored.
     */
    public static AudioRecordManager getInstance(Context context) {
        if (instance == null) {
            instance = new AudioRecordManager(context.getApplicationContext());
        }
        return instance;
    }

    public void setAudioSavePath(String path) {
        audioSavePath = path;
    }

    public void setMaxVoiceDuration(int seconds) {
        maxVoiceDuration = seconds;
    }

    public void setAudioRecordListener(IAudioRecordListener listener) {
        this.listener = listener;
    }

    public void startRecord() {
        send(MSG_START);
    }

    public void stopRecord() {
        send(MSG_STOP);
    }

    private void send(int what) {
        AudioStateMessage message = AudioStateMessage.obtain();
        message.what = what;
        currentState.handleMessage(message);
    }

    @Override
    public boolean handleMessage(Message msg) {
        send(msg.what);
        return true;
    }

    private void switchTo(IAudioState state) {
        currentState = state;
        state.enter();
    }

    private boolean startRecorder() {
        // With no save path set, files go to the app's cache directory, named voice_ plus the
        // current wall-clock milliseconds.
        File dir = audioSavePath != null ? new File(audioSavePath) : context.getCacheDir();
        dir.mkdirs();
        audioFile = new File(dir, "voice_" + System.currentTimeMillis() + ".aac");
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(audioFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            releaseRecorder();
            audioFile.delete();
            return false;
        }
        // Elapsed realtime is used so that wall-clock changes during recording do not alter the
        // measured length.
        startTime = SystemClock.elapsedRealtime();
        return true;
    }

    /** Stops and releases the recorder; false when the recorder captured nothing usable. */
    private boolean stopRecorder() {
        // Pending samples and ticks are dropped first so none of them reads the recorder after it
        // is released.
        handler.removeMessages(MSG_SAMPLE);
        handler.removeMessages(MSG_TICK);
        boolean ok = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            ok = false;
        }
        releaseRecorder();
        return ok;
    }

    private void releaseRecorder() {
        recorder.release();
        recorder = null;
    }

    private void finishRecord() {
        // Length is taken before stopping; e.g. 700 ms is under SHORTEST_MS, so the file is
        // deleted, the short tip shows and is removed one second later.
        long length = SystemClock.elapsedRealtime() - startTime;
        boolean ok = stopRecorder();
        // The state is idle before any listener call, so a startRecord made from a callback is
        // accepted.
        switchTo(idleState);
        if (!ok || length < SHORTEST_MS) {
            audioFile.delete();
            listener.setAudioShortTipView();
            handler.postDelayed(listener::destroyTipView, SHORTEST_MS);
            return;
        }
        listener.destroyTipView();
        // Seconds are rounded and capped; e.g. 12,400 ms gives 12, while 61,600 ms gives 62,
        // capped to 60 with the default maximum.
        listener.onFinish(Uri.fromFile(audioFile), (int) Math.min(maxVoiceDuration, Math.round(length / 1000.0)));
    }

    private class IdleState extends IAudioState {
        @Override
        void handleMessage(AudioStateMessage asm) {
            // Only MSG_START is handled here; a stop, or a sample or tick still queued, is ignored
            // while idle.
            if (asm.what == MSG_START && startRecorder()) {
                listener.initTipView();
                listener.setRecordingTipView();
                listener.onStartRecord();
                switchTo(recordState);
            }
        }
    }

    private class RecordState extends IAudioState {
        @Override
        void enter() {
            handler.sendEmptyMessageDelayed(MSG_SAMPLE, SAMPLE_INTERVAL_MS);
            handler.sendEmptyMessageDelayed(MSG_TICK, 1000);
        }

        @Override
        void handleMessage(AudioStateMessage asm) {
            switch (asm.what) {
                case MSG_SAMPLE:
                    int amplitude = recorder.getMaxAmplitude();
                    // Amplitude becomes decibels as 20·log10; e.g. 1000 gives 60, and 0 or 1 give
                    // 0, so log10(0) is never taken.
                    listener.onAudioDBChanged(amplitude > 1 ? (int) (20 * Math.log10(amplitude)) : 0);
                    handler.sendEmptyMessageDelayed(MSG_SAMPLE, SAMPLE_INTERVAL_MS);
                    break;
                case MSG_TICK:
                    // Remaining time counts whole elapsed seconds; with a maximum of 60 and 51.3 s
                    // elapsed it is 9, which shows the countdown, and at 60 s it is 0 and the
                    // recording finishes.
                    int remaining = maxVoiceDuration - (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
                    if (remaining <= 0) {
                        finishRecord();
                        break;
                    }
                    if (remaining <= COUNTDOWN_SECONDS) {
                        listener.setTimeoutTipView(remaining);
                    }
                    // Ticks are rescheduled only while time remains.
                    handler.sendEmptyMessageDelayed(MSG_TICK, 1000);
                    break;
                case MSG_STOP:
                    finishRecord();
                    break;
                default:
                    break;
            }
        }
    }
}
