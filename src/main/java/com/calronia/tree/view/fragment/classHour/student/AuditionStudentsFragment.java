/*
 * Displays a fixed list of three entries built in code, with no network request. onCreateView
 * inflates the layout, binds the views, reads the "type" argument and then calls initView.
 * initView fills the adapter, turns off pull-to-refresh and load-more, and opens
 * ObservationStudentActivity with empty extras on any tap. The Unbinder from the second bind is
 * kept so that onDestroyView can release the views.
 */
package com.calronia.tree.view.fragment.classHour.student;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.calronia.tree.adapter.AuditionStudentsAdapter;
import com.calronia.tree.model.school.ScheduleCourseList;
import com.calronia.tree.view.classHour.student.ObservationStudentActivity;
import com.calronia.tree.view.fragment.BaseFragment;

import java.util.ArrayList;

public class AuditionStudentsFragment extends BaseFragment {
    View view;
    /**
     * Set by the second ButterKnife.bind in onCreateView and used in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.ly_kt)
    RelativeLayout ly_kt;
    @BindView(R.id.list)
    LRecyclerView list;

    private String defaultTime="";
    /**
     * Overwritten from the "type" argument in onCreateView.
     */
    private int type = 1;
    private ArrayList<ScheduleCourseList.DataBean> listBeanList = new ArrayList<>();
    private AuditionStudentsAdapter mAuditionStudentsAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;

     /**
      * Puts defaultTime and type into the arguments bundle.
      */
     public static AuditionStudentsFragment newInstance(String defaultTime,int type) {
        Bundle bundle = new Bundle();
         bundle.putString("defaultTime",defaultTime);
        bundle.putInt("type", type);
        AuditionStudentsFragment studentFragment = new AuditionStudentsFragment();
        studentFragment.setArguments(bundle);
        return studentFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_observation_hour_layout, container, false);
        ButterKnife.bind(this,view);
        // getArguments is non-null only when the fragment was created through newInstance or given
        // arguments some other way.
        type =getArguments().getInt("type");
        initView();
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    public void initView(){

        ArrayList<ScheduleCourseList.DataBean> newList =new ArrayList<>();
        // Adds three entries, indices 0 to 2. listBeanList is a field, so it is emptied first:
        // a view rebuilt on the same fragment instance shows the three entries once.
        listBeanList.clear();
        // Each entry gets the same date strings and remark; only the course name changes, ending
        // in the index 0, 1 or 2.
        for (int i=0; i<3; i++){
            ScheduleCourseList.DataBean scheduleCourseListData = new ScheduleCourseList.DataBean();
            scheduleCourseListData.setEnd_date("100");
            scheduleCourseListData.setStart_date("200");
            scheduleCourseListData.setCourse_name("试听学员"+i);
            scheduleCourseListData.setDomain_info("备注");
            listBeanList.add(scheduleCourseListData);
            newList.add(scheduleCourseListData);
        }
        // The layout is shown unconditionally, because the list always has three entries.
        ly_kt.setVisibility(View.VISIBLE);
        mAuditionStudentsAdapter =new AuditionStudentsAdapter(getContext());
        mAuditionStudentsAdapter.addAll(listBeanList);
        mLRecyclerViewAdapter =new LRecyclerViewAdapter(mAuditionStudentsAdapter);
        list.setAdapter(mLRecyclerViewAdapter);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // The list is fixed, so there is nothing to refresh or page through.
        list.setPullRefreshEnabled(false);
        list.setLoadMoreEnabled(false);
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                    // The tapped position is not used; every row opens the same activity with an
                    // empty bundle.
                    Intent intent =new Intent(getActivity(), ObservationStudentActivity.class);
                    Bundle bundle =new Bundle();
                    intent.putExtras(bundle);
                    startActivity(intent);
            }
        });
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views when the view is destroyed.
        unbinder.unbind();
    }
}
