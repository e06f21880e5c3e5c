/* Stand-in for the LRecyclerView library (com.github.jdsjlzx), which no registry serves: a RecyclerView with
 * pull-down refresh and load-more. The refresh header and the load-more footer are the first and last cells
 * of its LRecyclerViewAdapter. */
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.interfaces.IRefreshHeader;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

public class LRecyclerView extends RecyclerView {

    public interface LScrollListener {
        void onScrollUp();

        void onScrollDown();

        void onScrolled(int distanceX, int distanceY);

        void onScrollStateChanged(int state);
    }

    private static final int FOOTER_NORMAL = 0;
    private static final int FOOTER_LOADING = 1;
    private static final int FOOTER_NO_MORE = 2;
    private static final int FOOTER_NETWORK_ERROR = 3;

    private final int mRefreshThreshold;
    private final FrameLayout mHeaderContainer;
    private final FrameLayout mFooterContainer;
    private final TextView mFooterText;
    private final DefaultHeader mDefaultHeader;
    private IRefreshHeader mRefreshHeader;
    private LRecyclerViewAdapter mWrapAdapter;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private OnNetWorkErrorListener mNetWorkErrorListener;
    private LScrollListener mLScrollListener;
    private boolean mPullRefreshEnabled = true;
    private boolean mLoadMoreEnabled = true;
    private boolean mRefreshing;
    private boolean mLoadingData;
    private boolean mNoMore;
    private int mFooterState = FOOTER_NORMAL;
    private int mRefreshProgressStyle;
    private int mLoadingMoreProgressStyle;
    private String mLoadingHint = "正在加载...";
    private String mNoMoreHint = "已经全部为你加载完毕";
    private String mNoNetWorkHint = "网络不给力啊，点击再试一次吧";
    private float mLastY = -1;

    public LRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mRefreshThreshold = Math.round(60 * density);

        mHeaderContainer = new FrameLayout(context);
        mHeaderContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        mDefaultHeader = new DefaultHeader(context, mRefreshThreshold);
        setRefreshHeader(mDefaultHeader);

        mFooterText = new TextView(context);
        mFooterText.setGravity(Gravity.CENTER);
        mFooterText.setMinHeight(Math.round(50 * density));
        mFooterText.setOnClickListener(v -> {
            if (mFooterState == FOOTER_NETWORK_ERROR && mNetWorkErrorListener != null) {
                mLoadingData = true;
                setFooterState(FOOTER_LOADING);
                mNetWorkErrorListener.reload();
            }
        });
        mFooterContainer = new FrameLayout(context);
        mFooterContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mFooterContainer.addView(mFooterText, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        setFooterState(FOOTER_NORMAL);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        mWrapAdapter = (LRecyclerViewAdapter) adapter;
        mWrapAdapter.setHeaderAndFooter(mHeaderContainer, mFooterContainer);
        super.setAdapter(adapter);
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        if (layout instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layout;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    boolean headerOrFooter = position == 0 || position == mWrapAdapter.getItemCount() - 1;
                    return headerOrFooter ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    public void setRefreshHeader(IRefreshHeader refreshHeader) {
        mRefreshHeader = refreshHeader;
        mHeaderContainer.removeAllViews();
        mHeaderContainer.addView(refreshHeader.getHeaderView(), new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setPullRefreshEnabled(boolean enabled) {
        mPullRefreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
        setFooterState(mFooterState);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setOnNetWorkErrorListener(OnNetWorkErrorListener listener) {
        mNetWorkErrorListener = listener;
        mLoadingData = false;
        setFooterState(FOOTER_NETWORK_ERROR);
    }

    public void setLScrollListener(LScrollListener listener) {
        mLScrollListener = listener;
    }

    /**
     * In this stub the refresh style and the load-more style are only stored, unlike
     * LRecyclerView, which uses them to choose the loading indicator shown in the header and
     * footer.
     */
    public void setRefreshProgressStyle(int style) {
        mRefreshProgressStyle = style;
    }

    public void setLoadingMoreProgressStyle(int style) {
        mLoadingMoreProgressStyle = style;
    }

    public void setArrowImageView(int resId) {
        mDefaultHeader.arrow.setImageResource(resId);
    }

    public void setHeaderViewColor(int indicatorColor, int hintColor, int backgroundColor) {
        mDefaultHeader.arrow.setColorFilter(ContextCompat.getColor(getContext(), indicatorColor));
        mDefaultHeader.hint.setTextColor(ContextCompat.getColor(getContext(), hintColor));
        mHeaderContainer.setBackgroundColor(ContextCompat.getColor(getContext(), backgroundColor));
    }

    /**
     * indicatorColor is ignored here because the stub footer is plain text, whereas the library
     * tints its footer's loading indicator with it.
     */
    public void setFooterViewColor(int indicatorColor, int hintColor, int backgroundColor) {
        mFooterText.setTextColor(ContextCompat.getColor(getContext(), hintColor));
        mFooterContainer.setBackgroundColor(ContextCompat.getColor(getContext(), backgroundColor));
    }

    public void setFooterViewHint(String loading, String noMore, String noNetWork) {
        mLoadingHint = loading;
        mNoMoreHint = noMore;
        mNoNetWorkHint = noNetWork;
        setFooterState(mFooterState);
    }

    public void refresh() {
        if (!mRefreshing && mPullRefreshEnabled && mRefreshListener != null) {
            startRefresh();
            scrollToPosition(0);
        }
    }

    /**
     * pageSize is ignored in this stub, unlike LRecyclerView, which compares it with the item
     * count after a refresh to decide whether to hide the footer.
     */
    public void refreshComplete(int pageSize) {
        if (mRefreshing) {
            mRefreshing = false;
            mNoMore = false;
            mRefreshHeader.refreshComplete();
            setHeaderHeight(0);
            setFooterState(FOOTER_NORMAL);
        } else if (mLoadingData) {
            mLoadingData = false;
            setFooterState(FOOTER_NORMAL);
        }
    }

    public void setNoMore(boolean noMore) {
        mLoadingData = false;
        mNoMore = noMore;
        setFooterState(noMore ? FOOTER_NO_MORE : FOOTER_NORMAL);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mLastY == -1) {
            mLastY = e.getRawY();
        }
        int height = mHeaderContainer.getLayoutParams().height;
        boolean canPull = mPullRefreshEnabled && mRefreshListener != null && !mRefreshing;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = e.getRawY() - mLastY;
                mLastY = e.getRawY();
                boolean onTop = mHeaderContainer.getParent() != null && mHeaderContainer.getTop() >= 0;
                if (canPull && onTop && (dy > 0 || height > 0)) {
                    setHeaderHeight(Math.max(0, Math.round(height + dy / 2)));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mLastY = -1;
                if (canPull && height > 0) {
                    if (height >= mRefreshThreshold) {
                        startRefresh();
                    } else {
                        setHeaderHeight(0);
                    }
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (mLScrollListener != null) {
            if (dy > 0) {
                mLScrollListener.onScrollUp();
            } else if (dy < 0) {
                mLScrollListener.onScrollDown();
            }
            mLScrollListener.onScrolled(dx, dy);
        }
        LayoutManager layout = getLayoutManager();
        if (dy > 0 && mLoadMoreEnabled && mLoadMoreListener != null && mWrapAdapter != null
                && !mRefreshing && !mLoadingData && !mNoMore && layout instanceof LinearLayoutManager
                && ((LinearLayoutManager) layout).findLastVisibleItemPosition() >= mWrapAdapter.getItemCount() - 2) {
            mLoadingData = true;
            setFooterState(FOOTER_LOADING);
            mLoadMoreListener.onLoadMore();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (mLScrollListener != null) {
            mLScrollListener.onScrollStateChanged(state);
        }
    }

    private void startRefresh() {
        mRefreshing = true;
        mRefreshHeader.onRefreshing();
        View header = mRefreshHeader.getHeaderView();
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        header.measure(unspecified, unspecified);
        setHeaderHeight(Math.max(header.getMeasuredHeight(), mRefreshThreshold));
        mRefreshListener.onRefresh();
    }

    private void setHeaderHeight(int height) {
        LayoutParams params = (LayoutParams) mHeaderContainer.getLayoutParams();
        params.height = height;
        mHeaderContainer.setLayoutParams(params);
    }

    private void setFooterState(int state) {
        mFooterState = state;
        mFooterText.setVisibility(mLoadMoreEnabled && state != FOOTER_NORMAL ? VISIBLE : GONE);
        mFooterText.setText(state == FOOTER_LOADING ? mLoadingHint
                : state == FOOTER_NO_MORE ? mNoMoreHint : mNoNetWorkHint);
    }

    private static class DefaultHeader implements IRefreshHeader {
        final LinearLayout layout;
        final ImageView arrow;
        final TextView hint;

        DefaultHeader(Context context, int height) {
            layout = new LinearLayout(context);
            layout.setGravity(Gravity.CENTER);
            layout.setMinimumHeight(height);
            arrow = new ImageView(context);
            hint = new TextView(context);
            hint.setText("下拉刷新");
            layout.addView(arrow);
            layout.addView(hint);
        }

        @Override
        public View getHeaderView() {
            return layout;
        }

        @Override
        public void onRefreshing() {
            arrow.setVisibility(GONE);
            hint.setText("正在刷新...");
        }

        @Override
        public void refreshComplete() {
            arrow.setVisibility(VISIBLE);
            hint.setText("下拉刷新");
        }
    }
}
