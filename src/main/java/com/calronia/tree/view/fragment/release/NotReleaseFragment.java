/*
 * Shows a paged, pull-to-refresh list of observation notes with status 0 for the teacher's class,
 * grouped by schedule date. initView sets up the list, opens a progress dialog and requests page 1
 * through the presenter. Results come back through the IReleaseView callbacks, where
 * navigateToHome merges each page into listBeanList and refills the adapter from it.
 * Pull-to-refresh and the RefreshList update call both clear the groups and restart at page 1.
 * Load-more raises mPageIndex only while it is below the page total kept from the last response.
 */
package com.calronia.tree.view.fragment.release;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.calronia.tree.R;
import com.calronia.tree.adapter.ObservationNoteAdapter;
import com.calronia.tree.model.release.CustomObservationNot;
import com.calronia.tree.model.release.ObservationNotDetailed;
import com.calronia.tree.model.release.ObservationNoteList;
import com.calronia.tree.utils.NetworkUtils;
import com.calronia.tree.utils.TeacherManager;
import com.calronia.tree.utils.UserManager;
import com.calronia.tree.view.fragment.BaseFragment;
import com.calronia.tree.view.fragment.release.inter.IReleaseView;
import com.calronia.tree.view.fragment.release.presenter.IReleasePresenter;
import com.calronia.tree.view.fragment.release.presenter.ReleasePresenter;
import com.calronia.tree.view.release.RefreshList;
import com.calronia.ui.ToastUtil;
import com.calronia.ui.utils.LoaderProgress;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 功能描述: 未发布列表
 */
public class NotReleaseFragment extends BaseFragment implements View.OnClickListener , IReleaseView , RefreshList {
    Unbinder unbind;
    private static final int REQUEST_COUNT = 15;
    /**
     * Page total from the latest response, which load-more compares against. Because it is static,
     * every instance of this fragment shares the value.
     */
    private static int mLastPage = 0;
    /**
     * 1-based page number sent as pageNow; it is reset to 1 on refresh and raised by one just
     * before each load-more request.
     */
    private int mPageIndex = 1;
    private int pageSize = 10;
    private int type = 2;

    /**
     * Progress dialog opened at the end of initView and dismissed in showLoadingView.
     */
    Dialog mDialog;
    /**
     * Date groups from every page loaded since the last reset; the adapter is refilled from this
     * whole list after each response.
     */
    private ArrayList<CustomObservationNot> listBeanList = new ArrayList<>();

    @BindView(R.id.list)
    LRecyclerView mRecyclerView;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.restDayLayout)
    RelativeLayout restDayLayout;

    IReleasePresenter iReleasePresenter;

    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    private ObservationNoteAdapter observationNoteAdapter;

    /**
     * Stores the given value under the "type" argument key of a new instance.
     */
    public static NotReleaseFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        NotReleaseFragment fragment = new NotReleaseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_list_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initView(view);
    }

    public void initView(View view) {
        iReleasePresenter = new ReleasePresenter(this);

        // Keeps the Unbinder so onDestroyView can release the bound views, which means
        // onDestroyView relies on initView having run.
        unbind = ButterKnife.bind(this, view);
        observationNoteAdapter = new ObservationNoteAdapter(getContext());
        observationNoteAdapter.addAll(listBeanList);
        // Notifications below go to this wrapper around the note adapter rather than to the note
        // adapter itself.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(observationNoteAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);

        new DividerDecoration.Builder(getContext())
                .setHeight(R.dimen.default_divider_height)
                .setPadding(R.dimen.default_divider_padding)
                .setColorResource(R.color.split)
                .build();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });

        this.mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Both the grouped data and the adapter are emptied before page 1 is requested, so
                // the response is grouped from scratch instead of being appended to old groups.
                listBeanList.clear();
                observationNoteAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                mPageIndex = 1;
                selectObservationNoteList();
            }
        });

        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                // Loads the next page while the page total is above the current index; e.g.
                // with a total of 3 and an index of 2, the next request asks for pageNow 3.
                if(mLastPage > mPageIndex){
                    if (!NetworkUtils.isNetAvailable(getActivity().getApplicationContext())) {
                        // When offline, the load-more state ends without a fetch, and a reload
                        // handler is registered that advances the page and requests it when the
                        // user retries.
                        mRecyclerView.refreshComplete(REQUEST_COUNT);

                        notifyDataSetChanged();

                        mRecyclerView.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
                            @Override
                            public void reload() {
                                mPageIndex+=1;
                                selectObservationNoteList();
                            }
                        });
                        return;
                    }
                    // The index rises only when a request is actually sent, so a failed
                    // connectivity check leaves it on the last loaded page.
                    mPageIndex+=1;
                    selectObservationNoteList();
                }else{
                    // Runs on the last page, and also before any response while the total is still
                    // 0: the footer switches to the no-more state.
                    mRecyclerView.setNoMore(true);
                }
            }
        });

        // The dialog opens before the first request and stays open until showLoadingView closes
        // it.
        mDialog  = LoaderProgress.show(getActivity(),"",true,null);
        selectObservationNoteList();
    }
    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * 获取观察笔记列表
     */
    public void selectObservationNoteList(){
        // Builds the request body: current page, page size 10, status 0 and the teacher's class
        // id, with the remaining filters sent as empty strings.
        JSONObject result = new JSONObject();
        try {
            result.put("pageNow", mPageIndex);
            result.put("pageSize", pageSize);
            result.put("status", 0);
            //老师班级id
            result.put("classId", TeacherManager.getInstance().getmTeacherInfo().getData().getClass_id());
            result.put("teacherId", "");
            result.put("scheduleId", "");
            result.put("noteId", "");
            result.put("date", "");
            result.put("type", "");
        }catch (Exception e){
            e.printStackTrace();
        }
        // The logged-in user's data and the activity go to the presenter along with the body.
        iReleasePresenter.selectObservationNoteList(result, UserManager.getInstance().getUser().getData(),getActivity());
    }

    /**
     * 点击事件处理
     */
    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbind.unbind();
    }

    /**
     * 按日期分组显示观察笔记列表
     */
    @Override
    public void navigateToHome(ObservationNoteList t) {
        try {
            // Every response replaces the stored total, so load-more always compares against the
            // latest count.
            mLastPage = t.getData().getPageTotal();

            // Merges this page into listBeanList by date, comparing each note only with the last
            // group. A matching date appends the note to that group, and any other date opens a
            // new group. For example, dates A, A, B, A give groups A(2), B(1), A(1). When page 2
            // starts with the date that ended page 1, its notes join that existing group.
            for (int i = 0; i < t.getData().getData().size(); i++) {

                // With no groups yet, the first note opens one.
                if (listBeanList.size()  <=  0) {
                    CustomObservationNot item = new CustomObservationNot();
                    ObservationNotDetailed observationNotDetailed = t.getData().getData().get(i);
                    List<ObservationNotDetailed> notes = new ArrayList<>();
                    notes.add(observationNotDetailed);
                    item.setSchedule_date(t.getData().getData().get(i).getSchedule_date());
                    item.setData(notes);
                    listBeanList.add(item);
                } else {
                    int j = listBeanList.size() - 1;
                    if (j < listBeanList.size()){
                        if (listBeanList.get(j).getSchedule_date().equals(t.getData().getData().get(i).getSchedule_date())){
                            CustomObservationNot item = listBeanList.get(j);
                            ObservationNotDetailed observationNotDetailed = t.getData().getData().get(i);
                            List<ObservationNotDetailed> notes = item.getData();
                            notes.add(observationNotDetailed);
                            item.setData(notes);
                            listBeanList.set(j,item);
                        } else {
                            CustomObservationNot item = new CustomObservationNot();
                            ObservationNotDetailed observationNotDetailed = t.getData().getData().get(i);
                            List<ObservationNotDetailed> notes = new ArrayList<>();
                            notes.add(observationNotDetailed);
                            item.setSchedule_date(t.getData().getData().get(i).getSchedule_date());
                            item.setData(notes);
                            listBeanList.add(item);
                        }
                    }
                }
            }

            // The adapter is cleared and refilled with all groups, not just this page, because
            // earlier groups may have gained notes.
            observationNoteAdapter.clear();
            observationNoteAdapter.addAll(listBeanList);

            // refreshComplete receives the number of date groups, not the number of notes.
            mRecyclerView.refreshComplete(listBeanList.size());

            mLRecyclerViewAdapter.notifyDataSetChanged();

            // With no groups, the list is hidden and restDayLayout is shown instead.
            if (listBeanList.size() > 0){
                restDayLayout.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            } else {
                mRecyclerView.setVisibility(View.GONE);
                restDayLayout.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){
        }
    }

    @Override
    public void showSchoolView(String error) {
        ToastUtil.toastShow(getActivity(), error);
    }

    @Override
    public void showLoadingView() {
        // Closes the progress dialog opened in initView.
        mDialog.dismiss();
    }

    @Override
    public void hideLoadingView() {

    }

    @Override
    public void update(int type) {
        // Called through RefreshList; does the same reset as pull-to-refresh and reloads page 1.
        listBeanList.clear();
        observationNoteAdapter.clear();
        mLRecyclerViewAdapter.notifyDataSetChanged();
        mPageIndex = 1;
        selectObservationNoteList();
    }
}
