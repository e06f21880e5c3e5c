package com.drararix.audio;

import android.widget.PopupWindow;

/**
 * The window for recording tips. The screens only hold a field of this type and show their tips
 * through IAudioRecordListener, so it adds nothing to PopupWindow.
 */
public class RecordVoicePopWindow extends PopupWindow {
}
