/*
 * Shows one day's outdoor course list as a page inside SchoolFragment's pager. The type argument
 * decides everything. With 0 the course area is hidden and nothing is requested. Otherwise
 * initView wires the adapter and item clicks and asks SchoolPresenter for courses, and
 * navigateToHome fills the list from the reply. The date sent comes from HomeActivity at request
 * time, and listBeanList mirrors the adapter's rows so a tapped position can be looked up.
 */
package com.calronia.tree.view.fragment.school;

import android.content.Intent;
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

public class OutSideFragment extends BaseFragment implements ISchoolView {
    @BindView(R.id.restDayLayout)
    LinearLayout restDayLayout;
    @BindView(R.id.list)
    LRecyclerView list;
    @BindView(R.id.ly_kt)
    RelativeLayout ly_kt;
    Unbinder unbinder;
    ISchoolPresenter schoolPresenter;
    View view;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private StudentCourseAdapter studentAdapter;
    /**
     * Starts at 1 but is replaced by the "type" argument in onCreateView before initView reads it.
     */
    private int type = 1;
    /**
     * Holds the same items as studentAdapter, in the same order; the click handler reads from it
     * by row position.
     */
    private ArrayList<ScheduleCourseList.DataBean> listBeanList = new ArrayList<>();

    /**
     * The bundle carries "defaultTime" and "type"; onCreateView reads only "type", and the request
     * date is taken from HomeActivity instead.
     */
    public static OutSideFragment newInstance(String defaultTime, int type) {
        Bundle bundle = new Bundle();
        bundle.putString("defaultTime", defaultTime);
        bundle.putInt("type", type);
        OutSideFragment outSideFragment = new OutSideFragment();
        outSideFragment.setArguments(bundle);
        return outSideFragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.student_layout_fragment, container, false);
        ButterKnife.bind(this, view);
        schoolPresenter = new SchoolPresenter(this);

        // Must be read before initView, which branches on it; getArguments assumes the fragment
        // came from newInstance.
        type = getArguments().getInt("type");
        initView();
        // This second bind's Unbinder is the one kept and released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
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
        // This reply code switches to the rest-day placeholder and leaves the adapter and
        // listBeanList as they were.
        if (scheduleCourseList.getCode().equals("99949")) {
            list.setVisibility(View.GONE);
            restDayLayout.setVisibility(View.VISIBLE);

        } else {
            // Both collections are cleared and refilled from the same items, so index i in
            // listBeanList is row i in the adapter.
            studentAdapter.clear();
            listBeanList.clear();
            ArrayList<ScheduleCourseList.DataBean> newList = new ArrayList<>();
            for (int i = 0; i < scheduleCourseList.getData().size(); i++) {
                ScheduleCourseList.DataBean dataBean = scheduleCourseList.getData().get(i);
                listBeanList.add(dataBean);
                newList.add(dataBean);
            }

            studentAdapter.addAll(newList);
            // Passes the item count so the list can finish its refresh state.
            list.refreshComplete(scheduleCourseList.getData().size());
            mLRecyclerViewAdapter.notifyDataSetChanged();
            // For example, a reply with 3 items shows the list, while an empty data array shows
            // the placeholder, which can be tapped to retry.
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
    public void showSchoolView(String error) {
        // Errors only show a toast; the list and placeholder keep their current visibility.
        ToastUtil.toastShow(getActivity(), error);
    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void hideLoadingView() {

    }

    public void initView() {
        // With type 0 no adapter is created and no request is sent, so navigateToHome never has to
        // fill a list for this case.
        if (type == 0) {
            ly_kt.setVisibility(View.GONE);
        } else {
            ly_kt.setVisibility(View.VISIBLE);
            studentAdapter = new StudentCourseAdapter(getContext());
            // listBeanList is still empty on first creation, so the list starts blank until the
            // reply arrives.
            studentAdapter.addAll(listBeanList);
            mLRecyclerViewAdapter = new LRecyclerViewAdapter(studentAdapter);
            list.setAdapter(mLRecyclerViewAdapter);
            list.setLayoutManager(new LinearLayoutManager(getContext()));
            // Pull-to-refresh is off; the only way to reload here is tapping the rest-day
            // placeholder.
            list.setPullRefreshEnabled(false);
            //加载
            list.setLoadMoreEnabled(false);
            mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {

                @Override
                public void onItemClick(View view, int position) {
                    Intent intent = new Intent(getActivity(), CourseManagementActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("course_name", ConvertString(listBeanList.get(position).getCourse_name()));
                    bundle.putString("scheduleId", ConvertString(listBeanList.get(position).getSchedule_id()));
                    bundle.putString("domain_info", ConvertString(listBeanList.get(position).getDomain_info()));
                    bundle.putString("note_status", ConvertString(listBeanList.get(position).getNote_status()));
                    // The two date fields are passed as they are, without the ConvertString step
                    // used for the other fields.
                    bundle.putString("schedule_date", listBeanList.get(position).getSchedule_date());
                    bundle.putString("start_date", listBeanList.get(position).getStart_date());
                    bundle.putString("jump", "2");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
            // The request goes out only after the adapter exists, because the reply is written
            // into it.
            selectScheduleCourseList();
            restDayLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectScheduleCourseList();
                }
            });
        }

    }

    /**
     * Builds the request body from the fixed outdoor type label and the date HomeActivity holds
     * now. The cast requires the host activity to be a HomeActivity. If put throws, the trace is
     * printed and the request is still sent with whatever fields were set. The token comes from
     * the current user in UserManager.
     */
    private void selectScheduleCourseList() {
        JSONObject result = new JSONObject();
        try {
            result.put("type", "户外");
            result.put("scheduleDate", ((HomeActivity) getActivity()).getDefaultTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        schoolPresenter.selectScheduleCourseList(result, UserManager.getInstance().getUser().getData(), getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound views; the getView check in navigateToHome covers replies
        // that arrive later.
        unbinder.unbind();
    }
}
