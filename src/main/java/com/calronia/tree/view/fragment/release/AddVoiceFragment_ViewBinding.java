/*
 * Binds AddVoiceFragment's wave image and recording button. The constructor looks each view up in
 * the source view by id and assigns it to the target's field, and unbind clears both fields and
 * drops the target.
 */
package com.calronia.tree.view.fragment.release;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calronia.tree.R;

public class AddVoiceFragment_ViewBinding implements Unbinder {
    private AddVoiceFragment target;

    @UiThread
    public AddVoiceFragment_ViewBinding(AddVoiceFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view is not of the given
        // class; the quoted field name is used in that error message.
        target.voiceWaveIV = Utils.findRequiredViewAsType(source, R.id.voice_wave_view, "field 'voiceWaveIV'", ImageView.class);
        target.voiceRecordingBtn = Utils.findRequiredViewAsType(source, R.id.btn_voice_recording, "field 'voiceRecordingBtn'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddVoiceFragment target = this.target;
        // A second unbind call fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.voiceWaveIV = null;
        target.voiceRecordingBtn = null;
    }
}
