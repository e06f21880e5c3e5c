package com.calronia.ui.utils;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that breaks its lines at any character once the width is used up, instead of at word
 * boundaries, so mixed Chinese text and punctuation fill each line. Spans are kept.
 */
public class AutoSplitTextView extends TextView {
    private CharSequence mRawText;
    private int mSplitWidth;
    private boolean mSplitting;

    public AutoSplitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!mSplitting) {
            mRawText = text;
            mSplitWidth = 0;
        }
        super.setText(text, type);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED && width > 0
                && width != mSplitWidth && mRawText != null) {
            mSplitWidth = width;
            mSplitting = true;
            setText(autoSplit(mRawText, getPaint(), width));
            mSplitting = false;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Inserts a line break before every character that would overflow the given width.
     */
    public static CharSequence autoSplit(CharSequence text, Paint paint, float width) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        float lineWidth = 0;
        for (int i = 0; i < builder.length(); i++) {
            if (builder.charAt(i) == '\n') {
                lineWidth = 0;
                continue;
            }
            float charWidth = paint.measureText(builder, i, i + 1);
            if (lineWidth > 0 && lineWidth + charWidth > width) {
                builder.insert(i, "\n");
                lineWidth = 0;
                continue;
            }
            lineWidth += charWidth;
        }
        return builder;
    }
}
