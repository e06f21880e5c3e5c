/*
 * start posts frame on the view's message queue, and frame reposts itself every FRAME_MS while
 * playing is true. stop clears the flag, removes any pending frame and restores REST, and onDraw
 * reads levels on every redraw.
 */
package com.calronia.tree.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Four vertical bars that rise and fall while audio is playing and rest at fixed heights otherwise.
 */
public class VoisePlayingIcon extends View {

    private static final int BARS = 4;
    /**
     * One fraction of the inner height per bar, so its length must equal BARS.
     */
    private static final float[] REST = {0.4f, 0.8f, 0.6f, 1f};
    private static final long FRAME_MS = 80;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * clone lets levels be overwritten while REST keeps the resting heights.
     */
    private final float[] levels = REST.clone();
    private double phase;
    private boolean playing;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            phase += 0.35;
            for (int i = 0; i < BARS; i++) {
                // abs(sin) lies in 0..1, so a level stays between 0.25 and 1, each bar offset by
                // 0.9 radians; e.g. phase 0.35, bar 0 gives 0.25 + 0.75 * 0.343 ≈ 0.51.
                levels[i] = 0.25f + 0.75f * (float) Math.abs(Math.sin(phase + i * 0.9));
            }
            invalidate();
            if (playing) {
                postDelayed(this, FRAME_MS);
            }
        }
    };

    public VoisePlayingIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF00C3B9);
    }

    public void start() {
        // Guard stops a second start from posting a second frame loop.
        if (!playing) {
            playing = true;
            post(frame);
        }
    }

    public void stop() {
        playing = false;
        // Without this, a stop followed quickly by start would leave the old frame queued beside
        // the new one, and two loops would run.
        removeCallbacks(frame);
        System.arraycopy(REST, 0, levels, 0, BARS);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Four bars plus three gaps of equal width make seven slots; e.g. width 70 gives barWidth
        // 10 and lefts 0, 20, 40 and 60.
        float barWidth = width / (BARS * 2f - 1);
        float bottom = getPaddingTop() + height;
        for (int i = 0; i < BARS; i++) {
            float left = getPaddingLeft() + i * 2 * barWidth;
            // Bars grow up from the bottom edge: the top is bottom minus height times the level.
            canvas.drawRect(left, bottom - height * levels[i], left + barWidth, bottom, paint);
        }
    }
}
