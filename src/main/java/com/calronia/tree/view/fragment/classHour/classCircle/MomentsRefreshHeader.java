/*
 * Implements the library's IRefreshHeader as a small spinner beside a text label, laid out
 * horizontally and centered. The spinner starts hidden and the label shows the idle prompt;
 * onRefreshing shows the spinner with a busy label, and refreshComplete hides it again with a done
 * label.
 */
package com.calronia.tree.view.fragment.classHour.classCircle;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.IRefreshHeader;

public class MomentsRefreshHeader extends LinearLayout implements IRefreshHeader {
    private final ProgressBar progressBar;
    private final TextView textView;

    public MomentsRefreshHeader(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Converts 12 dp to pixels: at density 2.0 this gives 24 px, used as top and bottom
        // padding and as the label's left gap.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        addView(progressBar);
        textView = new TextView(context);
        textView.setPadding(padding, 0, 0, 0);
        textView.setText("下拉刷新");
        addView(textView);
        progressBar.setVisibility(GONE);
    }

    @Override
    public View getHeaderView() {
        return this;
    }

    @Override
    public void onRefreshing() {
        progressBar.setVisibility(VISIBLE);
        textView.setText("正在刷新...");
    }

    @Override
    public void refreshComplete() {
        progressBar.setVisibility(GONE);
        textView.setText("刷新完成");
    }
}
