/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry serves (the served 2.x
 * kernel is built against the old support library). A frame around one scrolling child: a pull down
 * while the child is at its top refreshes, a pull up while it is at its end loads more.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private boolean enableRefresh = true;
    private boolean enableLoadMore = false;
    private boolean noMoreData;
    private boolean refreshing;
    private boolean loading;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private final int touchSlop;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            View child = getChildCount() > 0 ? getChildAt(0) : null;
            if (child == null) {
                return false;
            }
            // Refresh starts as soon as the finger moves past four times the touch slop, with no
            // header drawn or drag shown. The library instead shows a header that follows the pull
            // and refreshes on release past its threshold.
            if (dy > touchSlop && !child.canScrollVertically(-1)) {
                return startRefresh();
            }
            if (dy < -touchSlop && !child.canScrollVertically(1)) {
                return startLoadMore();
            }
        }
        return false;
    }

    private boolean startRefresh() {
        if (!enableRefresh || refreshing || refreshListener == null) {
            return false;
        }
        refreshing = true;
        noMoreData = false;
        refreshListener.onRefresh(this);
        return true;
    }

    private boolean startLoadMore() {
        if (!enableLoadMore || loading || noMoreData || refreshing || loadMoreListener == null) {
            return false;
        }
        loading = true;
        loadMoreListener.onLoadMore(this);
        return true;
    }

    /** What a pull up at the end does. */
    public boolean autoLoadMore() {
        return startLoadMore();
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        return this;
    }

    public RefreshLayout finishRefresh(int delayed) {
        postDelayed(() -> refreshing = false, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        loading = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        loading = false;
        noMoreData = true;
        return this;
    }
}
