package com.calronia.ui.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves a gap of the given pixels on the right of every item.
 */
public class HorizontalItemDecorator extends RecyclerView.ItemDecoration {
    private final int mSpace;

    public HorizontalItemDecorator(int space) {
        mSpace = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.right = mSpace;
    }
}
