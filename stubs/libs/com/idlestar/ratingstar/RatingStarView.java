/* Stand-in for AndroidRatingStar (com.idlestar.ratingstar), which no registry serves: five stars filled up to
 * the rating; a tap sets the rating in half-star steps. */
package com.idlestar.ratingstar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RatingStarView extends View {

    private static final int STARS = 5;
    private static final int FILLED_COLOR = 0xFFFFB300;
    private static final int EMPTY_COLOR = 0xFFDDDDDD;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStars = new Path();
    private float mRating;

    public RatingStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setRating(float rating) {
        mRating = Math.max(0, Math.min(STARS, rating));
        invalidate();
    }

    public float getRating() {
        return mRating;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.round(24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * STARS, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && getWidth() > 0) {
            setRating((float) Math.ceil(event.getX() * STARS * 2 / getWidth()) / 2);
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (float) getWidth() / STARS;
        float outer = Math.min(cell, getHeight()) * 0.45f;
        mStars.reset();
        for (int s = 0; s < STARS; s++) {
            float cx = cell * s + cell / 2;
            float cy = getHeight() / 2f;
            for (int k = 0; k < 10; k++) {
                double angle = Math.toRadians(-90 + 36 * k);
                float radius = k % 2 == 0 ? outer : outer * 0.4f;
                float x = cx + (float) (radius * Math.cos(angle));
                float y = cy + (float) (radius * Math.sin(angle));
                if (k == 0) {
                    mStars.moveTo(x, y);
                } else {
                    mStars.lineTo(x, y);
                }
            }
            mStars.close();
        }
        mPaint.setColor(EMPTY_COLOR);
        canvas.drawPath(mStars, mPaint);
        canvas.save();
        canvas.clipRect(0, 0, cell * mRating, getHeight());
        mPaint.setColor(FILLED_COLOR);
        canvas.drawPath(mStars, mPaint);
        canvas.restore();
    }
}
