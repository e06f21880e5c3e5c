package com.calronia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.calronia.ui.utils.AutoSplitTextView;

/**
 * TextView whose adaptive text is broken into lines by the laid-out width, character by character.
 */
public class SDAdaptiveTextView extends TextView {

    public SDAdaptiveTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Call once the view has its width (for example from post()).
     */
    public void setAdaptiveText(String text) {
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        setText(width > 0 ? AutoSplitTextView.autoSplit(text, getPaint(), width) : text);
    }
}
