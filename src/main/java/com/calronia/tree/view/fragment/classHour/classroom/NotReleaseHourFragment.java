/*
 * Loads, groups and pages the class's status-0 observation notes into a pull-to-refresh list.
 * initView wires the refresh and load-more listeners, shows a progress dialog and sends the first
 * request through selectObservationNoteList, which hands a JSON query to the release presenter.
 * Results come back through the IReleaseView callbacks: navigateToHome merges each page into
 * listBeanList and refills the adapter from it, and showSchoolView toasts an error text.
 * mPageIndex, mLastPage and listBeanList are shared by the refresh, load-more and update paths,
 * and initView must run before update or a refresh, since it creates the adapters they clear.
 */
package com.calronia.tree.view.fragment.classHour.classroom;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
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
import com.calronia.tree.adapter.ClassroomUnpublishedAdapter;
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
 * Lists the class's observation notes requested with status 0, merged into one entry per schedule
 * date. Pages hold pageSize notes, with pull-to-refresh and load-more; update() from RefreshList
 * reloads from page 1.
 */
public class NotReleaseHourFragment extends BaseFragment implements View.OnClickListener, IReleaseView, RefreshList {

    /**
     * Count given to refreshComplete when load-more finds no network or a response cannot be read;
     * it is separate from pageSize.
     */
    private static final int REQUEST_COUNT = 15;
    /**
     * Static, so every instance of this fragment shares it and it outlives the view; it stays 0
     * until the first response, so an early load-more just marks the list as having no more pages.
     */
    private static int mLastPage = 0;
    /**
     * Created in initView with this fragment as the view that receives results.
     */
    IReleasePresenter iReleasePresenter;
    /**
     * Holds the binding from the second ButterKnife.bind in initView; onDestroyView releases it.
     */
    Unbinder unbind;
    @BindView(R.id.list)
    LRecyclerView mRecyclerView;
    @BindView(R.id.restDayLayout)
    RelativeLayout restDayLayout;
    /**
     * One-based page number sent as pageNow; reset to 1 by refresh and update, raised by
     * load-more.
     */
    private int mPageIndex = 1;
    private int pageSize = 10;
    private int type = 2;
    /**
     * Grouped entries for all pages loaded so far; each new page is merged into the last entry
     * here, and the adapter is refilled from the whole list.
     */
    private ArrayList<CustomObservationNot> listBeanList = new ArrayList<>();
    private ClassroomUnpublishedAdapter mClassroomUnpublishedAdapter;
    /**
     * Wraps the adapter so LRecyclerView can add its refresh header and load-more footer.
     */
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Shown in initView and dismissed at the start of selectObservationNoteList and in
     * showLoadingView.
     */
    Dialog mDialog;

    /**
     * Stores type in the arguments under "type".
     */
    public static NotReleaseHourFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        NotReleaseHourFragment studentFragment = new NotReleaseHourFragment();
        studentFragment.setArguments(bundle);
        return studentFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view.
        return inflater.inflate(R.layout.fragment_list_circular_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this,view);
        initView(view);
    }

    public void initView(View view) {
        // The presenter keeps this fragment as its IReleaseView for the result callbacks.
        iReleasePresenter = new ReleasePresenter(this);
        unbind = ButterKnife.bind(this, view);
        mClassroomUnpublishedAdapter = new ClassroomUnpublishedAdapter(getContext());
        // listBeanList is empty on the first view; if the view is rebuilt on the same instance,
        // the groups loaded earlier appear at once.
        mClassroomUnpublishedAdapter.addAll(listBeanList);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mClassroomUnpublishedAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(getContext())
                .setHeight(R.dimen.default_divider_height)
                .setPadding(R.dimen.default_divider_padding)
                .setColorResource(R.color.split)
                .build();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Item taps have no effect.
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
        // Pull-to-refresh empties listBeanList as well as the adapter; otherwise navigateToHome
        // would merge page 1 into the old groups again.
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                listBeanList.clear();
                mClassroomUnpublishedAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                mPageIndex = 1;
                selectObservationNoteList();
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // mLastPage holds the pageTotal of the latest response; once mPageIndex reaches
                // it, the list is marked as having no more pages.
                if (mLastPage > mPageIndex) {
                    // Offline: the footer is closed and a retry listener is set. The page number
                    // is raised only when reload runs, so a retry asks for the same next page.
                    if (!NetworkUtils.isNetAvailable(getActivity().getApplicationContext())) {
                        mRecyclerView.refreshComplete(REQUEST_COUNT);
                        notifyDataSetChanged();
                        mRecyclerView.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
                            @Override
                            public void reload() {
                                mPageIndex++;
                                selectObservationNoteList();
                            }
                        });
                    } else {
                        mPageIndex++;
                        selectObservationNoteList();
                    }
                } else {
                    // mPageIndex has reached pageTotal, so the footer shows that there is nothing
                    // more to load.
                    mRecyclerView.setNoMore(true);
                }
            }
        });
        // Shown just before the first request; selectObservationNoteList dismisses it at its
        // start.
        mDialog = LoaderProgress.show(getActivity(), "", true, null);
        selectObservationNoteList();
    }

    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the query body; for page 2 it is pageNow 2, pageSize 10, status 0, the teacher's
     * classId, and empty strings for the other filters. If a put fails, the error is printed and
     * whatever was already added is still sent with the current user's data.
     */
    public void selectObservationNoteList() {
        mDialog.dismiss();
        JSONObject resData = new JSONObject();
        try {
            resData.put("pageNow", mPageIndex);
            resData.put("pageSize", pageSize);
            resData.put("status", 0);
            // Requires the teacher info to be loaded already, since each getter is chained with no
            // null check.
            resData.put("classId", TeacherManager.getInstance().getmTeacherInfo().getData().getClass_id());
            resData.put("teacherId", "");
            resData.put("scheduleId", "");
            resData.put("noteId", "");
            resData.put("date", "");
            resData.put("type", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        iReleasePresenter.selectObservationNoteList(resData, UserManager.getInstance().getUser().getData(), getActivity());
    }

    @Override
    public void onClick(View v) {
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; a second unbind throws.
        unbind.unbind();
    }

    /**
     * Example: the last group is date A and the page holds dates A, A, B, A. The first two join
     * that A group, B starts a new group, and the final A starts another A group, because only the
     * newest group is compared. refreshComplete then gets the group count, not the note count.
     */
    @Override
    public void navigateToHome(ObservationNoteList t) {
     try {
            mLastPage = t.getData().getPageTotal();
            // Group consecutive notes with the same schedule date into one entry
            for (int i = 0; i < t.getData().getData().size(); i++) {
                if (listBeanList.size() <= 0) {
                    CustomObservationNot item = new CustomObservationNot();
                    ObservationNotDetailed observationNotDetailed = t.getData().getData().get(i);
                    List<ObservationNotDetailed> observationNotDetaileds = new ArrayList<>();
                    observationNotDetaileds.add(observationNotDetailed);
                    item.setSchedule_date(t.getData().getData().get(i).getSchedule_date());
                    item.setData(observationNotDetaileds);
                    listBeanList.add(item);
                } else {
                    // j is always the last index, so the branch below always runs against the
                    // newest group.
                    int j = listBeanList.size() - 1;
                    if (j < listBeanList.size()) {
                        // Compared null-safely: a note without a date no longer ends the page.
                        if (TextUtils.equals(listBeanList.get(j).getSchedule_date(), t.getData().getData().get(i).getSchedule_date())) {
                            CustomObservationNot item = listBeanList.get(j);
                            ObservationNotDetailed observationNotDetailed = t.getData().getData().get(i);
                            // The note is added to the group's own list, so set() stores the same
                            // object again.
                            List<ObservationNotDetailed> observationNotDetaileds = item.getData();
                            observationNotDetaileds.add(observationNotDetailed);
                            item.setData(observationNotDetaileds);
                            listBeanList.set(j, item);
                        } else {
                            CustomObservationNot item = new CustomObservationNot();
                            ObservationNotDetailed observationNotDetailed = t.getData().getData().get(i);
                            List<ObservationNotDetailed> observationNotDetaileds = new ArrayList<>();
                            observationNotDetaileds.add(observationNotDetailed);
                            item.setSchedule_date(t.getData().getData().get(i).getSchedule_date());
                            item.setData(observationNotDetaileds);
                            listBeanList.add(item);
                        }
                    }
                }
            }
            // The adapter is rebuilt from every group instead of just this page, because a page
            // can extend a group that is already shown.
            mClassroomUnpublishedAdapter.clear();
            mClassroomUnpublishedAdapter.addAll(listBeanList);
            mRecyclerView.refreshComplete(listBeanList.size());
            mLRecyclerViewAdapter.notifyDataSetChanged();
            // With no groups, the empty-state layout replaces the list.
            if (listBeanList.size() > 0) {
                restDayLayout.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            } else {
                mRecyclerView.setVisibility(View.GONE);
                restDayLayout.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){
            // A page that cannot be read still ends the refresh or load-more.
            mRecyclerView.refreshComplete(REQUEST_COUNT);
        }
    }

    @Override
    public void showSchoolView(String error) {
        // Shows the error text passed in as a toast.
        ToastUtil.toastShow(getActivity(), error);
    }

    @Override
    public void showLoadingView() {
        // Dismisses the progress dialog instead of showing one.
        mDialog.dismiss();
    }

    @Override
    public void hideLoadingView() {

    }

    @Override
    public void update(int type) {
        listBeanList.clear();
        mClassroomUnpublishedAdapter.clear();
        mLRecyclerViewAdapter.notifyDataSetChanged();
        mPageIndex = 1;
        selectObservationNoteList();
    }
}
