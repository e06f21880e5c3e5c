/*
 * Paints a voice-message icon itself: a filled dot plus as many arcs as mFrame. startPlay posts a
 * runnable that advances mFrame and re-posts itself; stopPlay and detaching remove it.
 */
package com.calronia.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Voice icon drawn in code: a dot and two sound-wave arcs. While playing, the waves appear one
 * after another in a loop; stopped, the full icon shows.
 */
public class VoiceImageView extends ImageView {
    private static final long FRAME_MILLIS = 300;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArc = new RectF();
    private boolean mPlaying;
    /**
     * Arc count, 0 to 2; 2 is the full icon shown while stopped.
     */
    private int mFrame = 2;

    private final Runnable mNextFrame = new Runnable() {
        @Override
        public void run() {
            // Cycles 0, 1, 2, 0, one step per 300ms.
            mFrame = (mFrame + 1) % 3;
            invalidate();
            postDelayed(this, FRAME_MILLIS);
        }
    };

    public VoiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(0xFF00C3B9);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void startPlay() {
        // Without this guard a second call would post a second loop and frames would advance twice
        // as often.
        if (!mPlaying) {
            mPlaying = true;
            mFrame = 0;
            invalidate();
            postDelayed(mNextFrame, FRAME_MILLIS);
        }
    }

    public void stopPlay() {
        mPlaying = false;
        removeCallbacks(mNextFrame);
        mFrame = 2;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the loop when the view leaves the window.
        removeCallbacks(mNextFrame);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        // In a 60px square unit is 10 and cx is 5: the dot has radius 5 centred at x 10, and the
        // arcs, radii 20 and 40 with 5px strokes, span 90 degrees around the right-pointing axis.
        float unit = Math.min(w, h) / 6f;
        float cx = getPaddingLeft() + (w - 5 * unit) / 2f;
        float cy = getPaddingTop() + h / 2f;
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cx + unit / 2, cy, unit / 2, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(unit / 2);
        for (int i = 1; i <= mFrame; i++) {
            float r = i * 2 * unit;
            mArc.set(cx - r, cy - r, cx + r, cy + r);
            canvas.drawArc(mArc, -45, 90, false, mPaint);
        }
    }
}
