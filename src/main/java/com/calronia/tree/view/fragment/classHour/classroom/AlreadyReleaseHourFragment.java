/*
 * Lists a class's observation notes with status 1 in a list that supports pull-to-refresh and
 * load-more. initView builds the presenter and adapters and requests the first page.
 * selectObservationNoteList sends the current mPageIndex through ReleasePresenter. navigateToHome
 * receives each page, appends its notes to listBeanList grouped by creation day, and refills the
 * adapter from that list. Refresh and update clear the list and restart at page 1, and load-more
 * moves forward only while mPageIndex is below the pageTotal of the latest response.
 */
package com.calronia.tree.view.fragment.classHour.classroom;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * Shows observation notes with status 1 for the teacher's class, loaded page by page and grouped
 * by creation day. update() from RefreshList rebuilds the whole view.
 */
public class AlreadyReleaseHourFragment extends BaseFragment implements View.OnClickListener, IReleaseView, RefreshList {

    /**
     * One-based page number sent as pageNow. It is reset to 1 by refresh and update and raised by
     * one for each load-more request.
     */
    private int mPageIndex = 1;
    private int pageSize = 10;
    private int type = 2;
    IReleasePresenter iReleasePresenter;
    /**
     * Holds the day groups built from every page loaded so far. The adapter is cleared and
     * refilled from this list after each response.
     */
    private ArrayList<CustomObservationNot> listBeanList;
    @BindView(R.id.list)
    LRecyclerView mRecyclerView;
    /**
     * Used only as the refreshComplete count on the offline load-more path.
     */
    private static final int REQUEST_COUNT = 15;  //每次加载更多时的数据数量
    /**
     * Static, so all instances of this fragment share it. It starts at 0, which makes load-more
     * show no-more until a response has set pageTotal.
     */
    private static int mLastPage = 0;
    /**
     * Created in initView before the first request. selectObservationNoteList dismisses it, so it
     * must be set before that method runs.
     */
    Dialog mDialog;
    private ClassroomUnpublishedAdapter mClassroomUnpublishedAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    @BindView(R.id.restDayLayout)
    RelativeLayout restDayLayout;
    @BindView(R.id.justLook)
    TextView justLook;
    Unbinder unbind;
    /**
     * Flips between 1 and 2 on each justLook click, and the icon shown follows it: 2 shows the
     * selection drawable and 1 shows unchecked.
     */
    private int selection = 1;

    /**
     * Starts with an empty list, so initView's addAll and update's clear work before any data has
     * arrived.
     */
    public AlreadyReleaseHourFragment() {
        listBeanList = new ArrayList<>();
    }

    public static AlreadyReleaseHourFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        AlreadyReleaseHourFragment studentFragment = new AlreadyReleaseHourFragment();
        studentFragment.setArguments(args);
        return studentFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_list_circular_layout,container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this,view);
        // This Unbinder is kept so that onDestroyView can release the bound views.
        unbind = ButterKnife.bind(this, view);
        initView();
    }

    /**
     * Each call creates a new presenter and new adapters, shows a new dialog and requests
     * mPageIndex, which includes calls from update(). The adapter starts from whatever
     * listBeanList holds at the time.
     */
    public void initView() {

        iReleasePresenter = new ReleasePresenter(this);
        justLook.setVisibility(View.VISIBLE);
        justLook.setOnClickListener(this);
        mClassroomUnpublishedAdapter = new ClassroomUnpublishedAdapter(getContext());
        mClassroomUnpublishedAdapter.addAll(listBeanList);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mClassroomUnpublishedAdapter);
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

        //监听刷新
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {

                // The list, the adapter and the page are all reset before the request, so the next
                // response rebuilds the groups from page 1 only.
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
                // More pages are requested only while mPageIndex is below the last pageTotal.
                // Otherwise the no-more footer is shown.
                if(mLastPage > mPageIndex){
                    // When offline, mPageIndex stays where it is and refreshComplete ends the
                    // loading footer. A reload listener is registered that moves one page forward
                    // and requests it when the user retries.
                    if (!NetworkUtils.isNetAvailable(getActivity().getApplicationContext())) {

                        mRecyclerView.refreshComplete(REQUEST_COUNT);
                        notifyDataSetChanged();
                        //设置网络异常监听
                        mRecyclerView.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
                            @Override
                            public void reload() {
                                // The increment is done here because the offline path returned
                                // before incrementing.
                                mPageIndex++;
                                selectObservationNoteList();
                            }
                        });
                        return;
                    }

                    mPageIndex++;
                    selectObservationNoteList();
                }else{
                    mRecyclerView.setNoMore(true);
                }

            }

        });

        mDialog = LoaderProgress.show(getActivity(), "", true, null);
        selectObservationNoteList();
    }

    /**
     * Builds the page request with pageNow, pageSize, status 1 and the teacher's class_id, and
     * sends the other filters as empty strings. For example, page 2 gives pageNow 2 and pageSize
     * 10. If a put throws, the exception is only printed and the request is still sent with the
     * fields set so far.
     */
    public void selectObservationNoteList(){
        mDialog.dismiss();
        JSONObject mJson = new JSONObject();
        try {
            mJson.put("pageNow", mPageIndex);
            mJson.put("pageSize", pageSize);
            mJson.put("status", 1);
            mJson.put("classId",TeacherManager.getInstance().getmTeacherInfo().getData().getClass_id());
            mJson.put("teacherId","");
            mJson.put("scheduleId","");
            mJson.put("noteId","");
            mJson.put("date","");
            mJson.put("type","");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The user token passed to the presenter is the data string of the current user from
        // UserManager.
        iReleasePresenter.selectObservationNoteList(mJson, UserManager.getInstance().getUser().getData(), getActivity());
    }

    private void notifyDataSetChanged(){
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if(v == justLook){
            if(selection == 1){
                selection = 2;
                Drawable drawableLeft = getResources().getDrawable(R.drawable.selection);
                justLook.setCompoundDrawablesWithIntrinsicBounds(drawableLeft,null,null,null);
            }else{
                selection = 1;
                Drawable drawableLeft = getResources().getDrawable(R.drawable.unchecked);
                justLook.setCompoundDrawablesWithIntrinsicBounds(drawableLeft,null,null,null);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onViewCreated and sets their fields to null.
        unbind.unbind();
    }

    /**
     * Each note is compared only with the last group, so notes must arrive in date order to form
     * one group per day. For example, notes dated A, A, B, A give the groups A(2), B(1), A(1).
     * Groups also carry across pages, so the first note of page 2 joins the last group of page 1
     * if it is from the same day.
     */
    @Override
    public void navigateToHome(ObservationNoteList mList) {

        // Any exception during the update is caught and dropped. Groups already added stay in
        // listBeanList, and the adapter is not refilled.
        try {
            // Stored before grouping, so the next load-more compares mPageIndex with this
            // response's pageTotal.
            mLastPage = mList.getData().getPageTotal();
            for (int i=0 ; i<mList.getData().getData().size();i++){
                if(listBeanList.size() <= 0 ){
                    //声明自定义对象，并给对象属性赋值
                    CustomObservationNot group = new CustomObservationNot();
                    ObservationNotDetailed note = mList.getData().getData().get(i);

                    List<ObservationNotDetailed> notes = new ArrayList<>();
                    notes.add(note);
                    //把时间戳转换成时间
                    Date date = new Date(mList.getData().getData().get(i).getCreate_date());
                    //规定时间得格式
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    //把数据放进规定好的格式里面
                    String dataString = sdf.format(date);
                    group.setSchedule_date(dataString);
                    group.setData(notes);
                    listBeanList.add(group);
                }else{
                    //获取循环到的每一条数据的时间，如果这次循环可以和上次循环的时间是一样的，就放在一起。
                    int j = listBeanList.size()-1;
                    if(j < listBeanList.size()){
                        //把时间戳转换成时间
                        Date date = new Date(mList.getData().getData().get(i).getCreate_date());
                        //规定时间得格式
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        //把数据放进规定好的格式里面
                        String dataString = sdf.format(date);

                        // If the note is from the same day as the last group, it is appended to
                        // that group's existing note list and no new group is created.
                        if(listBeanList.get(j).getSchedule_date().equals(dataString)){
                            CustomObservationNot group = listBeanList.get(j);
                            ObservationNotDetailed note = mList.getData().getData().get(i);
                            List<ObservationNotDetailed> notes = group.getData();
                            notes.add(note);
                            group.setData(notes);
                            listBeanList.set(j,group);
                        }else{
                            //声明自定义对象，并给对象属性赋值
                            CustomObservationNot group = new CustomObservationNot();
                            ObservationNotDetailed note = mList.getData().getData().get(i);

                            List<ObservationNotDetailed> notes = new ArrayList<>();
                            notes.add(note);
                            group.setSchedule_date(dataString);
                            group.setData(notes);
                            listBeanList.add(group);
                        }
                    }
                }
            }

            // The adapter is refilled with every group each time, not only with new ones, and
            // refreshComplete receives the total number of groups.
            mClassroomUnpublishedAdapter.clear();
            mClassroomUnpublishedAdapter.addAll(listBeanList);
            mRecyclerView.refreshComplete(listBeanList.size());
            mLRecyclerViewAdapter.notifyDataSetChanged();
            // With no groups, the rest-day layout replaces the list.
            if (listBeanList.size()>0) {
                restDayLayout.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            }else{
                mRecyclerView.setVisibility(View.GONE);
                restDayLayout.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){

        }
    }

    @Override
    public void showSchoolView(String msg) {
        ToastUtil.toastShow(getActivity(),msg);
    }

    /**
     * The presenter's loading calls only ever dismiss mDialog, and hideLoadingView does nothing.
     */
    @Override
    public void showLoadingView() {
        mDialog.dismiss();
    }

    @Override
    public void hideLoadingView() {

    }

    @Override
    public void update(int type) {
        // The rebuilt view starts again from page 1 with nothing held, as a pull-to-refresh does.
        listBeanList.clear();
        mPageIndex = 1;
        // listBeanList was cleared just before this call, so the new adapter starts empty and page
        // 1 is requested.
        initView();
    }
}
