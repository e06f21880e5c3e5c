package com.drararix.audio;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Centred tip shown while recording: recording, release-to-cancel, countdown and too-short states,
 * one method per tip of IAudioRecordListener. Shown with showAtLocation(parent, Gravity.CENTER, 0, 0).
 */
public class RecordVoicePopWindow extends PopupWindow {
    private static final int BACKGROUND = 0xB3000000;
    private static final int CANCEL_BACKGROUND = 0xB3CC0000;

    private final ImageView stateIcon;
    private final TextView countdownText;
    private final TextView stateText;

    public RecordVoicePopWindow(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        int size = (int) (150 * density);
        int padding = (int) (12 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(BACKGROUND);
        background.setCornerRadius(8 * density);
        root.setBackground(background);

        stateIcon = new ImageView(context);
        root.addView(stateIcon, new LinearLayout.LayoutParams((int) (64 * density), (int) (64 * density)));
        countdownText = new TextView(context);
        countdownText.setTextColor(0xFFFFFFFF);
        countdownText.setTextSize(40);
        root.addView(countdownText);
        stateText = new TextView(context);
        stateText.setTextColor(0xFFFFFFFF);
        stateText.setTextSize(14);
        stateText.setGravity(Gravity.CENTER);
        stateText.setPadding(0, padding / 2, 0, 0);
        root.addView(stateText, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        setBackgroundDrawable(null);
        setWidth(size);
        setHeight(size);
        setFocusable(false);
        setOutsideTouchable(false);
        setTouchable(false);
        setRecordingTipView();
    }

    public void setRecordingTipView() {
        show(android.R.drawable.ic_btn_speak_now, null, "手指上滑，取消发送", BACKGROUND);
    }

    public void setCancelTipView() {
        show(android.R.drawable.ic_menu_close_clear_cancel, null, "松开手指，取消发送", CANCEL_BACKGROUND);
    }

    public void setTimeoutTipView(int counter) {
        show(0, String.valueOf(counter), "手指上滑，取消发送", BACKGROUND);
    }

    public void setAudioShortTipView() {
        show(android.R.drawable.ic_dialog_alert, null, "录音时间太短", BACKGROUND);
    }

    private void show(int icon, String countdown, String text, int color) {
        stateIcon.setVisibility(icon != 0 ? View.VISIBLE : View.GONE);
        stateIcon.setImageResource(icon);
        countdownText.setVisibility(countdown != null ? View.VISIBLE : View.GONE);
        countdownText.setText(countdown);
        stateText.setText(text);
        ((GradientDrawable) getContentView().getBackground()).setColor(color);
    }
}
