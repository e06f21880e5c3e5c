/* Stand-in for the LRecyclerView library (com.github.jdsjlzx), which no registry serves: draws a divider of
 * the given height, side padding and colour below each row, skipping LRecyclerView's header and footer cells. */
package com.github.jdsjlzx.ItemDecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

public class DividerDecoration extends RecyclerView.ItemDecoration {

    private final int mHeight;
    private final int mPadding;
    private final Paint mPaint = new Paint();

    private DividerDecoration(int height, int padding, int color) {
        mHeight = height;
        mPadding = padding;
        mPaint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isRow(parent, view, state)) {
            outRect.set(0, 0, 0, mHeight);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + mPadding;
        int right = parent.getWidth() - parent.getPaddingRight() - mPadding;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isRow(parent, child, state)) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                c.drawRect(left, top, right, top + mHeight, mPaint);
            }
        }
    }

    private static boolean isRow(RecyclerView parent, View view, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        return !(parent.getAdapter() instanceof LRecyclerViewAdapter)
                || position > 0 && position < state.getItemCount() - 1;
    }

    public static class Builder {
        private final Context mContext;
        private int mHeight;
        private int mPadding;
        private int mColor;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setHeight(@DimenRes int resource) {
            mHeight = mContext.getResources().getDimensionPixelSize(resource);
            return this;
        }

        public Builder setPadding(@DimenRes int resource) {
            mPadding = mContext.getResources().getDimensionPixelSize(resource);
            return this;
        }

        public Builder setColorResource(@ColorRes int resource) {
            mColor = ContextCompat.getColor(mContext, resource);
            return this;
        }

        public DividerDecoration build() {
            return new DividerDecoration(mHeight, mPadding, mColor);
        }
    }
}
