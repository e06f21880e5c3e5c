/*
 * Shows one class's album as a pull-to-refresh, load-more list, fed ten entries per page by an
 * album presenter. Each request is built from class_id, page_now and fixed paging and type values,
 * and opens a progress dialog that navigateToHome and showLoadingView dismiss. The callback
 * navigateToHome(AlbumList) stores the server's total count, then either rebuilds the list on page
 * one or appends on later pages. While doing so it folds consecutive entries that share the same
 * text3 into one entry whose content_img lists all their images, separated by commas. The refresh
 * listener resets page_now and the load-more listener advances it, so the callback reads page_now
 * to tell a reload from an append.
 */
package com.calronia.tree.view.fragment.classHour.album;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calronia.tree.R;
import com.calronia.tree.adapter.AlbumAdapter;
import com.calronia.tree.model.album.AlbumList;
import com.calronia.tree.model.album.AlbumListBean;
import com.calronia.tree.model.login.LoginEvent;
import com.calronia.tree.utils.UserManager;
import com.calronia.tree.view.classHour.album.inter.IAlbumView;
import com.calronia.tree.view.classHour.album.presenter.AlbumPresenter;
import com.calronia.tree.view.classHour.album.presenter.IAlbumPresenter;
import com.calronia.tree.view.fragment.BaseFragment;
import com.calronia.ui.ToastUtil;
import com.calronia.ui.utils.LoaderProgress;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Implements IAlbumView so the presenter can hand results and errors back through the callbacks
 * below.
 */
public class HourAlbumFragment extends BaseFragment implements IAlbumView {
    Unbinder unbind;
    @BindView(R.id.item_recycler_view)
    RecyclerView itemRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.restDayLayout)
    LinearLayout restDayLayout;
    private AlbumAdapter albumAdapter;

    /**
     * Total entries the server reports, replaced on every successful load; load-more compares it
     * against page_now times the page size of 10.
     */
    private int albumCount = 0;
    /**
     * One-based page of the latest request; the value 1 tells navigateToHome to rebuild the list
     * rather than append to it.
     */
    private int page_now = 1;
    IAlbumPresenter iAlbumPresenter;
    List<AlbumListBean> albumLists = new ArrayList<>();
    /**
     * Reset only in navigateToHome(LoginEvent), together with page_now.
     */
    List<AlbumListBean> albumUploadList = new ArrayList<>();
    View view;
    Dialog mDialog;
    /**
     * Class whose album is requested; stays empty until onCreateView reads it from the arguments
     * that newInstance sets.
     */
    private String class_id = "";

    /**
     * Stores class_id in the arguments bundle so it survives the fragment being recreated;
     * onCreateView reads it back under the same key.
     */
    public static HourAlbumFragment newInstance(String class_id) {
        HourAlbumFragment fragment = new HourAlbumFragment();
        Bundle bundle = new Bundle();
        bundle.putString("class_id", class_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_hour_album_layout, container, false);
        Bundle bundle = getArguments();
        // Requires the arguments from newInstance, because getArguments returns null for a
        // fragment created without them and this call would then throw.
        class_id = bundle.getString("class_id");
        ButterKnife.bind(this, view);
        iAlbumPresenter = new AlbumPresenter(this);
        unbind = ButterKnife.bind(this, view);
        // Must run after binding and after the presenter exists, because initView uses the bound
        // views and immediately requests page 1.
        initView();
        return view;
    }

    private void initView() {
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page one makes navigateToHome clear and rebuild the list instead
                // of appending.
                page_now = 1;
                initAlbumData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // More pages exist while the total reaches past the pages already loaded: with 25
                // entries and page 2 loaded, 25 >= 20, so page 3 is requested; on page 3, 25 >= 30
                // fails and the footer shows no more data.
                if (albumCount >= page_now * 10) {
                    page_now += 1;
                    initAlbumData();
                    albumAdapter.notifyDataSetChanged();
                    refreshLayout.finishLoadMore(true);
                } else {
                    ToastUtil.toastShow(getActivity(), "没有更多数据了");
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    refreshLayout.finishLoadMore(true);
                }
            }
        });
        // navigateToHome mutates this same list instance in place, so the adapter created next
        // keeps seeing every change.
        albumLists = new ArrayList<>();
        albumAdapter = new AlbumAdapter(getContext(), albumLists);
        itemRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        itemRecyclerView.setAdapter(albumAdapter);
        // First load, for page 1.
        initAlbumData();
    }

    //访问接口获取列表信息
    private void initAlbumData() {
        JSONObject data = new JSONObject();
        try {
            data.put("class_id", class_id);
            // This page size of 10 must match the multiplier in the load-more check.
            data.put("page_size", 10);
            data.put("page_now", page_now);
            data.put("class_type", 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A new dialog is opened for each request and replaces the reference in mDialog.
        mDialog = LoaderProgress.show(getActivity(), "", true, null);
        // Passes the current user's data along with the request.
        iAlbumPresenter.selectAlbumList(data, UserManager.getInstance().getUser().getData(), getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views when the fragment's view is torn down.
        unbind.unbind();
    }

    @Override
    public void navigateToHome(AlbumList albumList) {
        mDialog.dismiss();
        // The total is updated before merging, so the next load-more check uses the newest count.
        albumCount = albumList.getData().getAlbumCount();
        if (page_now == 1) {
            // Page one replaces everything that was held before.
            albumLists.clear();
            for (int i = 0; i < albumList.getData().getAlbumList().size(); i++) {
                int size = albumLists.size();
                if (size <= 0) {//第一次加载图片或者 集合还没有数据
                    AlbumListBean albumListBean = albumList.getData().getAlbumList().get(i);
                    albumLists.add(albumListBean);
                } else {
                    int lastPosition = albumLists.size() - 1;//最后一条数据位置
                    if (lastPosition < albumLists.size()) {
                        // Merge rule, traced: incoming text3 values A, A, B with images x, y, z
                        // become two entries, A with content_img "x,y" and B with "z". The held
                        // bean is changed in place rather than copied.
                        if (albumLists.get(lastPosition).getText3().equals(albumList.getData().getAlbumList().get(i).getText3())) {//与最后一项的text3相同则合并图片，否则新增一项
                            AlbumListBean albumListBean = albumLists.get(lastPosition);
                            albumListBean.setContent_img(albumListBean.getContent_img() + "," + albumList.getData().getAlbumList().get(i).getContent_img());
                            albumLists.set(lastPosition, albumListBean);
                        } else {
                            AlbumListBean albumListBean = albumList.getData().getAlbumList().get(i);
                            albumLists.add(albumListBean);
                        }
                    }
                }
            }
            albumAdapter.notifyDataSetChanged();
        } else {
            // On later pages the first incoming entry is compared with the last held one, so a run
            // of equal text3 values that spans two pages still folds into a single entry.
            for (int i = 0; i < albumList.getData().getAlbumList().size(); i++) {
                int size = albumLists.size();
                if (size <= 0) {
                    AlbumListBean albumListBean = albumList.getData().getAlbumList().get(i);
                    albumLists.add(albumListBean);
                } else {
                    int lastPosition = albumLists.size() - 1;
                    if (lastPosition < albumLists.size()) {
                        if (albumLists.get(lastPosition).getText3().equals(albumList.getData().getAlbumList().get(i).getText3())) {
                            AlbumListBean albumListBean = albumLists.get(lastPosition);
                            albumListBean.setContent_img(albumListBean.getContent_img() + "," + albumList.getData().getAlbumList().get(i).getContent_img());
                            albumLists.set(lastPosition, albumListBean);
                        } else {
                            AlbumListBean albumListBean = albumList.getData().getAlbumList().get(i);
                            albumLists.add(albumListBean);
                        }
                    }
                }
            }
            albumAdapter.notifyDataSetChanged();
        }
        // An empty result shows the rest-day layout in place of the list.
        if (albumLists.size() == 0) {
            restDayLayout.setVisibility(View.VISIBLE);
            itemRecyclerView.setVisibility(View.GONE);
        } else {
            itemRecyclerView.setVisibility(View.VISIBLE);
            restDayLayout.setVisibility(View.GONE);
        }
        // Ends the refresh animation after a 100 ms delay.
        refreshLayout.finishRefresh(100);
    }

    @Override
    public void navigateToHome(LoginEvent ok) {
        // Closes the progress dialog and resets paging to page 1.
        mDialog.dismiss();
        page_now = 1;
        albumUploadList.clear();
    }

    @Override
    public void showSchoolView(String error) {
        // Failure path: ends the refresh animation and shows the error text as a toast.
        refreshLayout.finishRefresh(100);
        ToastUtil.toastShow(getContext(), error);
    }

    @Override
    public void showLoadingView() {
        // Closes the progress dialog opened in initAlbumData.
        mDialog.dismiss();
    }

    @Override
    public void hideLoadingView() {

    }
}
