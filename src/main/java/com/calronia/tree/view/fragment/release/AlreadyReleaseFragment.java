/*
 * Shows the released observation notes (status 1) of the teacher's class, fetched page by page and
 * grouped into one row per calendar day. initView sets up the presenter, adapter and refresh and
 * load-more listeners, then shows a progress dialog and requests page mPageIndex. navigateToHome
 * stores the page total and merges each returned note into listBeanList by the day of its create
 * date. It then rebuilds the adapter and chooses between the list and the empty layout. Refresh
 * and update go back to page 1; load-more moves up one page while the page total allows it.
 */
package com.calronia.tree.view.fragment.release;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class AlreadyReleaseFragment extends BaseFragment implements View.OnClickListener, IReleaseView,RefreshList {

    @BindView(R.id.list)
    LRecyclerView mRecyclerView;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.restDayLayout)
    RelativeLayout restDayLayout;
    /**
     * Row count reported to refreshComplete when a load-more attempt finds no network.
     */
    private static final int REQUEST_COUNT = 15;

    /**
     * One-based page number sent as "pageNow"; refresh and update reset it to 1.
     */
    private int mPageIndex = 1;
    /**
     * Page total from the latest reply, which onLoadMore compares with mPageIndex. It is static,
     * so one value is shared by every instance of this class.
     */
    private static int mLastPage = 0;
    /**
     * Number of notes asked for in each request.
     */
    private int pageSize = 10;
    private int type = 2;
    private ObservationNoteAdapter observationNoteAdapter;
    /**
     * Day groups: each CustomObservationNot holds a "yyyy-MM-dd" day string and the notes created
     * on that day.
     */
    private ArrayList<CustomObservationNot> listBeanList = new ArrayList<>();
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    IReleasePresenter iReleasePresenter;
    Dialog mDialog;
    /**
     * Unbinder kept so onDestroyView can release the bound views.
     */
    Unbinder unbind;

    /**
     * Builds the fragment with the given type stored in its arguments under "type".
     */
    public static AlreadyReleaseFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        AlreadyReleaseFragment fragment = new AlreadyReleaseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_list_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Keeps this binding's Unbinder for onDestroyView.
        unbind = ButterKnife.bind(this, view);
        initView();
    }

    public void initView() {

        // The presenter is created again on each initView call, including the calls made from
        // update.
        iReleasePresenter = new ReleasePresenter(this);

        observationNoteAdapter = new ObservationNoteAdapter(getContext());
        // Adds whatever groups are already held; after update or a fresh fragment, the list is
        // empty.
        observationNoteAdapter.addAll(listBeanList);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(observationNoteAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(getContext())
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


        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The old rows are cleared and redrawn before the request, and the page is reset
                // first because selectObservationNoteList reads mPageIndex.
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

                // Loads the next page while the page total is above the current index. With a
                // total of 3 and an index of 3, setNoMore is reached and no page 4 is requested.
                if (mLastPage > mPageIndex) {
                    // When offline, the load-more state is ended and a reload action is set. The
                    // page number only advances when reload runs: with index 2 and a total of 3, a
                    // reload requests page 3.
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
                    mRecyclerView.setNoMore(true);
                }
            }
        });
        // This dialog stays open until showLoadingView dismisses it when the presenter replies.
        mDialog = LoaderProgress.show(getActivity(), "", true, null);

        selectObservationNoteList();
    }

    public void selectObservationNoteList() {
        // Request body: the page number and size, status 1 and the teacher's class id, with the
        // remaining filters sent as empty strings.
        JSONObject result = new JSONObject();
        try {
            result.put("pageNow", mPageIndex);
            result.put("pageSize", pageSize);
            result.put("status", 1);
            result.put("classId", TeacherManager.getInstance().getmTeacherInfo().getData().getClass_id());
            result.put("teacherId", "");
            result.put("scheduleId", "");
            result.put("noteId", "");
            result.put("date", "");
            result.put("type", "");

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The reply comes back through navigateToHome, and errors come back through
        // showSchoolView.
        iReleasePresenter.selectObservationNoteList(result, UserManager.getInstance().getUser().getData(), getActivity());
    }

    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onViewCreated once the view is torn down.
        unbind.unbind();
    }

    @Override
    public void navigateToHome(ObservationNoteList t) {
        try {
            // The page total is stored first, so the next onLoadMore compares against this reply.
            mLastPage=t.getData().getPageTotal();
            for (int i = 0; i < t.getData().getData().size(); i++) {
                // Each note is compared only with the last group. Notes of one day merge only when
                // they arrive one after another, and a day that comes back after a different day
                // starts a second group.
                if (listBeanList.size() > 0) {
                    int j = listBeanList.size() - 1;
                    if (j < listBeanList.size()) {
                        // create_date is taken as milliseconds since the epoch and formatted in
                        // the device's default time zone, so its day can differ between zones.
                        Date date = new Date((t.getData().getData().get(i).getCreate_date()));
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        String day = sdf.format(date);
                        // If the day matches the last group, the note is appended to that group's
                        // notes; otherwise a new group for this day is added at the end.
                        if (listBeanList.get(j).getSchedule_date().equals(day)) {
                            CustomObservationNot customObservationNot = listBeanList.get(j);
                            ObservationNotDetailed observationNotDetailed = t.getData().getData().get(i);
                            List<ObservationNotDetailed> notes = customObservationNot.getData();
                            notes.add(observationNotDetailed);
                            customObservationNot.setData(notes);
                            listBeanList.set(j, customObservationNot);
                        } else {
                            CustomObservationNot customObservationNot = new CustomObservationNot();
                            ObservationNotDetailed observationNotDetailed = t.getData().getData().get(i);
                            List<ObservationNotDetailed> notes = new ArrayList<>();
                            notes.add(observationNotDetailed);
                            customObservationNot.setSchedule_date(day);
                            customObservationNot.setData(notes);
                            listBeanList.add(customObservationNot);
                        }
                    }
                } else {
                    // With no groups yet, the first note always starts a new group for its day.
                    CustomObservationNot customObservationNot = new CustomObservationNot();
                    ObservationNotDetailed observationNotDetailed = t.getData().getData().get(i);
                    List<ObservationNotDetailed> notes = new ArrayList<>();
                    notes.add(observationNotDetailed);
                    Date date = new Date((t.getData().getData().get(i).getCreate_date()));
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    String day = sdf.format(date);
                    customObservationNot.setSchedule_date(day);
                    customObservationNot.setData(notes);
                    listBeanList.add(customObservationNot);
                }

            }
            // The adapter is refilled from all groups rather than just this page, so a group that
            // grew on this page is redrawn with its new notes.
            observationNoteAdapter.clear();
            observationNoteAdapter.addAll(listBeanList);
            // Ends the refresh or load-more state, reporting the total number of day groups.
            mRecyclerView.refreshComplete(listBeanList.size());
            mLRecyclerViewAdapter.notifyDataSetChanged();
            // With no groups, the list is hidden and restDayLayout is shown in its place.
            if(listBeanList.size()>0){
                restDayLayout.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            }else {
                mRecyclerView.setVisibility(View.GONE);
                restDayLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {

        }

    }

    @Override
    public void showSchoolView(String error) {
        // Shows the presenter's error text as a toast.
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

    /**
     * Reruns the whole setup: a new presenter, adapter, listeners and dialog. It then requests page
     * 1 again into an emptied listBeanList.
     */
    @Override
    public void update(int type) {
        listBeanList.clear();
        mPageIndex = 1;
        initView();
    }
}
