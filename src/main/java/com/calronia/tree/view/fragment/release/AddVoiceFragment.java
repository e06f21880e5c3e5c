/*
 * Dialog with a press-and-hold recording button. Pressing down shows voiceWaveIV, changes the
 * button text and starts AudioRecordManager for the host activity; lifting or cancelling the touch
 * stops recording and dismisses the dialog. ButterKnife binds the two view fields in onCreateView,
 * and the Unbinder it returns is released in onDestroyView.
 */
package com.calronia.tree.view.fragment.release;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calronia.tree.R;
import com.drararix.audio.AudioRecordManager;

/**
 * Voice recording dialog: recording runs while the button is held and stops when it is released.
 * The finished file reaches the listener the host installed on AudioRecordManager.
 */
public class AddVoiceFragment extends DialogFragment {

    @BindView(R.id.voice_wave_view)
    ImageView voiceWaveIV;
    @BindView(R.id.btn_voice_recording)
    Button voiceRecordingBtn;

    private Unbinder unbinder;

    @SuppressLint("ClickableViewAccessibility")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_add_voice_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Returning true on ACTION_DOWN claims the gesture, so this view gets the later UP or
        // CANCEL event. Every other action returns false and falls through to the button's default
        // handling.
        voiceRecordingBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        voiceWaveIV.setVisibility(View.VISIBLE);
                        voiceRecordingBtn.setText("松开 结束");
                        AudioRecordManager.getInstance(getActivity()).startRecord();
                        return true;
                    // CANCEL stops the recording just as UP does, so a gesture taken over by a
                    // parent view still ends the recording.
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        AudioRecordManager.getInstance(getActivity()).stopRecord();
                        // The dialog closes right after stopping, so each time it is shown it
                        // records at most one press-and-release.
                        dismiss();
                        return true;
                }
                return false;
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears voiceWaveIV and voiceRecordingBtn, so the fragment no longer holds the
        // destroyed views; the touch listener must not run after this point.
        unbinder.unbind();
    }
}
