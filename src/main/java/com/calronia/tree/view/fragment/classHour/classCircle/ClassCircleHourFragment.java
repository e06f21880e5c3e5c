/*
 * Lists class-circle posts ten per page in an LRecyclerView, with pull-to-refresh, load-more,
 * per-post deletion and a header button that opens the add-post screen. Requests go through a
 * class-circle presenter, which returns page results to navigateToHome(ClassCircleList) and
 * completed deletes to navigateToHome(LoginEvent). listBeanList mirrors the adapter's data item
 * for item: every path that changes one list changes the other, so positions reported by the
 * adapter index straight into listBeanList. Pull-to-refresh and returning from the add screen both
 * clear both lists and reload page one. The server total in mTotalCounter, compared with the
 * number of posts held, decides whether a next page is loaded and which one.
 */
package com.calronia.tree.view.fragment.classHour.classCircle;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.calronia.tree.R;
import com.calronia.tree.adapter.ClassCircleAdapter;
import com.calronia.tree.model.classCircle.ClassCircleList;
import com.calronia.tree.model.login.LoginEvent;
import com.calronia.tree.utils.UserManager;
import com.calronia.tree.view.classHour.classCircle.ClassCircleAddActivity;
import com.calronia.tree.view.fragment.BaseFragment;
import com.calronia.tree.view.fragment.classHour.classCircle.inter.IClassCircleView;
import com.calronia.tree.view.fragment.classHour.classCircle.presenter.ClassCirclePresenter;
import com.calronia.tree.view.fragment.classHour.classCircle.presenter.IClassCirclePresenter;
import com.calronia.ui.ToastUtil;
import com.calronia.ui.utils.LoaderProgress;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Handles clicks on the header button and receives presenter results through the IClassCircleView
 * callbacks.
 */
public class ClassCircleHourFragment extends BaseFragment implements View.OnClickListener, IClassCircleView {

    private static final String TAG = "ClassCircleHourFragment";

    @BindView(R.id.tv_right)
    ImageView tv_right;
    @BindView(R.id.list)
    LRecyclerView mRecyclerView;
    /**
     * Set from every page result and lowered by one after each successful delete.
     */
    private int mTotalCounter = 0; // 总共多少条数据
    /**
     * Page size sent with each request, and also the divisor for page numbers and for the skip
     * offset in navigateToHome.
     */
    private static final int REQUEST_COUNT = 10;
    /**
     * Counts posts handed to the adapter since the last reset.
     */
    private int mCurrentCounter = 0;
    Dialog mDialog;
    /**
     * One-based page sent with the next request; load-more derives it from the number of posts
     * held.
     */
    private int mPage = 1;  //页数
    /**
     * Index of the post whose delete is in flight; the success callback removes this index.
     */
    private int mPosition = 0;
    IClassCirclePresenter iClassCirclePresenter;

    private ClassCircleAdapter mClassCircleAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    /**
     * Local mirror of the adapter's posts, used to look up ids for deletes and to count the posts
     * held.
     */
    private ArrayList<ClassCircleList.DataBean.MessageListBean> listBeanList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_class_circle_layout, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        iClassCirclePresenter = new ClassCirclePresenter(this);
        initView();
    }


    public void initView() {
        //setOverScrollMode  默认过效果，当滑到头时没有了弹性阻尼
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mRecyclerView.setRefreshHeader(new MomentsRefreshHeader(getContext()));
        mClassCircleAdapter = new ClassCircleAdapter(getContext(), onDeleteClickListener);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mClassCircleAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setRefreshProgressStyle(23);
        mRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        mRecyclerView.setLoadingMoreProgressStyle(22);
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Emptying both lists before page 1 loads makes the skip offset in navigateToHome
                // 0 % 10 = 0, so the whole page is added.
                mClassCircleAdapter.clear();
                listBeanList.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                mPage = 1;
                mCurrentCounter = 0;
                messageTeacherList();
            }
        });

        tv_right.setOnClickListener(this);

        mRecyclerView.setLoadMoreEnabled(true);
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Loading continues only while fewer posts are held than the server total. The page
                // is the one holding the next post, so a delete (which shifts the server's pages)
                // or a failed load skips nothing.
                if(listBeanList.size() < mTotalCounter ){
                    // Example: with 20 posts held, one delete leaves 19, so page 19 / 10 + 1 = 2
                    // is requested; with no delete, 20 held gives page 3.
                    mPage = listBeanList.size() / REQUEST_COUNT + 1;
                    messageTeacherList();
                }else{
                    ToastUtil.toastShow(getActivity(), listBeanList.size() + "我也是有底线的" +
                            "" + mTotalCounter);
                    // Switches the footer to its end-of-list hint.
                    mRecyclerView.setNoMore(true);
                }
            }
        });

        //设置滑动监听
        mRecyclerView.setLScrollListener(new LRecyclerView.LScrollListener() {
            @Override
            public void onScrollUp() {
            }

            @Override
            public void onScrollDown() {
            }

            @Override
            public void onScrolled(int distanceX, int distanceY) {
            }

            @Override
            public void onScrollStateChanged(int state) {
            }
        });
        mRecyclerView.setHeaderViewColor(R.color.color_00C3B9, R.color.dark, android.R.color.white);
        mRecyclerView.setFooterViewColor(R.color.color_00C3B9, R.color.dark, android.R.color.white);
        // Footer hints for loading, end of list and a failed load.
        mRecyclerView.setFooterViewHint("拼命加载中", "我也是有底线的", "网络不给力啊，点击再试一次吧");
        // Starts a refresh right away, which runs the refresh listener above and so performs the
        // first page load.
        mRecyclerView.refresh();

        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mClassCircleAdapter.getDataList().size();
            }
        });
    }

    /**
     * Initialised at construction, so it already exists when initView passes it to the adapter.
     */
    private ClassCircleAdapter.onDeleteClickListener onDeleteClickListener = new ClassCircleAdapter.onDeleteClickListener() {
        @Override
        public void onClick(int position) {
            messageTeacherUpdate(position);
        }
    };

    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * Receives the same posts that navigateToHome appends to listBeanList.
     */
    private void addItems(ArrayList<ClassCircleList.DataBean.MessageListBean> newList) {
        mClassCircleAdapter.addAll(newList);
        mCurrentCounter += newList.size();
    }


    //班级圈列表
    private void messageTeacherList() {
        JSONObject data = new JSONObject();
        try {
            // Same page size used as the divisor in onLoadMore and navigateToHome.
            data.put("page_size", REQUEST_COUNT);
            data.put("page_now", mPage);
            data.put("class_type", 2);
            data.put("message_type", 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sends the request with the logged-in user's data; no progress dialog is opened here.
        iClassCirclePresenter.messageTeacherList(data, UserManager.getInstance().getUser().getData(), getActivity());
    }

    //删除信息
    private void messageTeacherUpdate(int position) {
        // Saved so the success callback knows which row to remove.
        mPosition = position;
        mDialog = LoaderProgress.show(getActivity(), "正在删除班级圈", true, null);
        JSONObject data = new JSONObject();
        try {
            // The position must fall within listBeanList, which holds the same posts as the
            // adapter; the request sends status "0" with the post's id.
            data.put("id", listBeanList.get(position).getId());
            data.put("status", "0");
        } catch (Exception e) {
            e.printStackTrace();
        }
        iClassCirclePresenter.messageTeacherUpdate(data, UserManager.getInstance().getUser().getData(), getActivity());
    }

    @Override
    public void onClick(View v) {
        // Only the header button is handled here.
        if (v == tv_right) {
            Intent intent = new Intent(getActivity(), ClassCircleAddActivity.class);
            Bundle bundle = new Bundle();
            intent.putExtras(bundle);
            // Uses request code 0; onActivityResult reloads whatever codes come back.
            startActivityForResult(intent, 0);
        }
    }

    @Override
    public void navigateToHome(ClassCircleList classCircleList) {
        // The total is read first, so onLoadMore compares against the newest count.
        mTotalCounter = classCircleList.getData().getMessageCount();//数据总条数
        ArrayList<ClassCircleList.DataBean.MessageListBean> newList = new ArrayList<>();
        ClassCircleList.DataBean.MessageListBean message;
        // Each post goes into listBeanList and, through newList, into the adapter, keeping both
        // aligned. Posts of the page that are already held (after a delete) are skipped.
        for (int i = listBeanList.size() % REQUEST_COUNT; i < classCircleList.getData().getMessageList().size(); i++) {
            // Example: with 19 posts held and page 2 returning 10, the loop starts at index 9, so
            // only the last post is added and the total held becomes 20.
            message = classCircleList.getData().getMessageList().get(i);
            listBeanList.add(message);
            newList.add(message);
        }

        addItems(newList);
        // Ends whichever refresh or load-more indicator is running.
        mRecyclerView.refreshComplete(REQUEST_COUNT);
        notifyDataSetChanged();
    }

    @Override
    public void navigateToHome(LoginEvent user) {
        // The same index is removed from both lists to keep them aligned, and lowering the total
        // keeps the load-more comparison in step with the server after the delete.
        listBeanList.remove(mPosition);
        mClassCircleAdapter.remove(mPosition);
        mTotalCounter -= 1;
        ToastUtil.toastShow(getActivity(), "班级圈删除成功");
    }

    @Override
    public void showLoginFailedView(String error) {
        ToastUtil.toastShow(getActivity(), error);
        // Ends a refresh or load-more that failed, so the list can be pulled or scrolled again.
        mRecyclerView.refreshComplete(REQUEST_COUNT);
    }

    @Override
    public void showLoadingView() {
        // Refresh and load-more open no dialog, so mDialog may still be null here; otherwise this
        // closes the dialog opened by a delete or by onActivityResult.
        if(mDialog != null)
            mDialog.dismiss();
    }

    @Override
    public void hideLoadingView() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the add screen, whatever its result code, clears both lists and reloads
        // page one behind a progress dialog.
        mClassCircleAdapter.clear();
        listBeanList.clear();
        mLRecyclerViewAdapter.notifyDataSetChanged();
        mPage = 1;
        mCurrentCounter = 0;
        mDialog = LoaderProgress.show(getActivity(), "正在刷新数据", true, null);
        messageTeacherList();
    }
}
