/*
 * Shows one day's group course schedule in a list and opens the course management screen for a
 * tapped entry. onCreateView reads the type argument, and for any type other than 0 initView wires
 * the adapter chain and asks SchoolPresenter for the schedule of the date HomeActivity currently
 * holds. Tapping the rest-day layout asks again. The reply comes back through
 * navigateToHome(ScheduleCourseList), which refills listBeanList and the adapter together so item
 * positions stay aligned, then switches between the list and the rest-day layout. Offline and
 * failure messages arrive as toasts through showSchoolView.
 */
package com.calronia.tree.view.fragment.school;

import android.content.Intent;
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

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.calronia.tree.R;
import com.calronia.tree.adapter.StudentCourseAdapter;
import com.calronia.tree.model.school.ScheduleCourseList;
import com.calronia.tree.model.school.SchoolList;
import com.calronia.tree.utils.UserManager;
import com.calronia.tree.view.courseManagement.CourseManagementActivity;
import com.calronia.tree.view.fragment.BaseFragment;
import com.calronia.tree.view.fragment.school.inter.ISchoolView;
import com.calronia.tree.view.fragment.school.presenter.ISchoolPresenter;
import com.calronia.tree.view.fragment.school.presenter.SchoolPresenter;
import com.calronia.tree.view.home.HomeActivity;
import com.calronia.ui.ToastUtil;

import java.util.ArrayList;

import org.json.JSONObject;

public class StudentFragment extends BaseFragment implements ISchoolView {

    @BindView(R.id.ly_kt)
    RelativeLayout ly_kt;

    @BindView(R.id.list)
    LRecyclerView list;

    @BindView(R.id.restDayLayout)
    LinearLayout restDayLayout;

    View view;
    Unbinder unbinder;

    private StudentCourseAdapter studentAdapter;

    ISchoolPresenter schoolPresenter;

    private String defaultTime = "";

    /**
     * Starts at 1 but is overwritten from the arguments in onCreateView; the value 0 hides the
     * course block and skips all list setup and loading.
     */
    private int type = 1;

    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    /**
     * Holds the same rows as studentAdapter, in the same order, because the click listener looks
     * up the tapped entry here by adapter position.
     */
    private ArrayList<ScheduleCourseList.DataBean> listBeanList = new ArrayList<>();

    /**
     * Stores the date and type as arguments so they survive fragment recreation; onCreateView
     * reads only type back.
     */
    public static StudentFragment newInstance(String time, int type) {
        Bundle bundle = new Bundle();
        bundle.putString("defaultTime", time);
        bundle.putInt("type", type);
        StudentFragment fragment = new StudentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.student_layout_fragment, container, false);
        ButterKnife.bind(this, view);
        schoolPresenter = new SchoolPresenter(this);
        // Expects the fragment to have been built through newInstance, which supplies this
        // arguments bundle.
        type = this.getArguments().getInt("type");
        initView();
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    public void initView() {
        // With type 0 neither adapter is created, so studentAdapter and mLRecyclerViewAdapter stay
        // null in that mode.
        if(type == 0){
            ly_kt.setVisibility(View.GONE);
        }else{
            ly_kt.setVisibility(View.VISIBLE);
            studentAdapter = new StudentCourseAdapter(getContext());
            studentAdapter.addAll(listBeanList);
            mLRecyclerViewAdapter = new LRecyclerViewAdapter(studentAdapter);
            list.setAdapter(mLRecyclerViewAdapter);
            list.setLayoutManager(new LinearLayoutManager(getContext()));
            // Pull-to-refresh and load-more are off; the whole day comes from one request and is
            // reloaded only by tapping restDayLayout.
            list.setPullRefreshEnabled(false);
            list.setLoadMoreEnabled(false);
            // position indexes listBeanList, e.g. tapping the third row reads listBeanList.get(2)
            // and copies its fields into the extras.
            mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Intent intent = new Intent(getActivity(), CourseManagementActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("course_name", ConvertString(listBeanList.get(position).getCourse_name()));
                    bundle.putString("scheduleId", ConvertString(listBeanList.get(position).getSchedule_id()));
                    bundle.putString("domain_info", ConvertString(listBeanList.get(position).getDomain_info()));
                    bundle.putString("note_status", ConvertString(listBeanList.get(position).getNote_status()));
                    bundle.putString("schedule_date", listBeanList.get(position).getSchedule_date());
                    bundle.putString("start_date", listBeanList.get(position).getStart_date());
                    bundle.putString("jump","2");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
            //初始化数据
            selectScheduleCourseList();
            // The rest-day layout is what shows when nothing loaded, so tapping it reruns the same
            // request.
            restDayLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectScheduleCourseList();
                }
            });
        }
    }

    /**
     * Reads the date from HomeActivity at every call, so a date changed there is picked up on the
     * next reload; the host activity must be HomeActivity for the cast to succeed.
     */
    private void selectScheduleCourseList() {
        defaultTime = ((HomeActivity)getActivity()).getDefaultTime();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", "集体");
            jsonObject.put("scheduleDate", defaultTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The result arrives later through navigateToHome or showSchoolView, not as a return
        // value.
        schoolPresenter.selectScheduleCourseList(jsonObject, UserManager.getInstance().getUser().getData(), getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings, after which the bound views are stale; navigateToHome checks
        // getView() for that reason.
        unbinder.unbind();
    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void hideLoadingView() {

    }

    @Override
    public void navigateToHome(SchoolList schoolList) {

    }

    @Override
    public void navigateToHome(ScheduleCourseList scheduleCourseList) {
        // A reply that arrives after the view was destroyed and unbound has nothing to fill.
        if (getView() == null) {
            return;
        }
        // The model forwards code 99949 as a success, and here it shows the rest-day layout
        // without touching the adapters.
        if (scheduleCourseList.getCode().equals("99949")) {
            list.setVisibility(View.GONE);
            restDayLayout.setVisibility(View.VISIBLE);
        } else {
            studentAdapter.clear();
            listBeanList.clear();
            // Each row is copied into both listBeanList and tempList, and the adapter receives the
            // copy rather than the reply's own list.
            ArrayList<ScheduleCourseList.DataBean> tempList = new ArrayList<>();
            for (int i = 0; i < scheduleCourseList.getData().size(); i++) {
                ScheduleCourseList.DataBean bean = scheduleCourseList.getData().get(i);
                listBeanList.add(bean);
                tempList.add(bean);
            }
            studentAdapter.addAll(tempList);
            // Reports the number of fetched rows to the LRecyclerView, e.g. 3 for a three-course
            // day.
            list.refreshComplete(scheduleCourseList.getData().size());
            mLRecyclerViewAdapter.notifyDataSetChanged();
            // A successful reply with no rows also ends on the rest-day layout.
            if (listBeanList.size() > 0) {
                list.setVisibility(View.VISIBLE);
                restDayLayout.setVisibility(View.GONE);
            } else {
                list.setVisibility(View.GONE);
                restDayLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showSchoolView(String msg) {
        ToastUtil.toastShow(getActivity(), msg);
    }

}
