/*
 * Fills an LRecyclerView with three hard-coded sample rows and opens ObservationStudentActivity on
 * any tap. newInstance stores the arguments. onCreateView inflates the layout, binds it with
 * ButterKnife, reads type and calls initView. initView creates the rows, puts them into an
 * ObservationHourAdapter, wraps that in an LRecyclerViewAdapter for the list and attaches the
 * click listener. onDestroyView unbinds the views bound in onCreateView.
 */
package com.calronia.tree.view.fragment.classHour;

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
import com.calronia.tree.adapter.ObservationHourAdapter;
import com.calronia.tree.model.school.ScheduleCourseList;
import com.calronia.tree.view.classHour.student.ObservationStudentActivity;
import com.calronia.tree.view.fragment.BaseFragment;

import java.util.ArrayList;

public class ObservationHourFragment extends BaseFragment {

    @BindView(R.id.list)
    LRecyclerView list;

    @BindView(R.id.ly_kt)
    RelativeLayout ly_kt;

    View view;
    Unbinder unbinder;

    private ObservationHourAdapter mObservationHourAdapter;

    private String defaultTime = ""; //时间控制变量
    private int type = 1;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private ArrayList<ScheduleCourseList.DataBean> listBeanList = new ArrayList<>();

    /**
     * Supplies the Bundle that onCreateView reads. Without it, getArguments returns null when type
     * is read.
     */
    public static ObservationHourFragment newInstance(String defaultTime, int type) {
        Bundle bundle = new Bundle();
        bundle.putString("defaultTime", defaultTime);

        bundle.putInt("type", type);
        ObservationHourFragment studentFragment = new ObservationHourFragment();
        studentFragment.setArguments(bundle);
        return studentFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is not attached here; the container attaches the returned view itself.
        view = inflater.inflate(R.layout.fragment_observation_hour_layout, container, false);

        ButterKnife.bind(this, view);
        // Read each time the view is created; it must follow the Bundle set by newInstance.
        type = getArguments().getInt("type");
        initView();

        // This binding's Unbinder is kept for onDestroyView.
        this.unbinder = ButterKnife.bind(this, view);
        return view;
    }

    public void initView() {
        // The fragment outlives its view, so a rebuilt view starts from an empty list.
        listBeanList.clear();
        ArrayList<ScheduleCourseList.DataBean> listBeans = new ArrayList<>();
        // The loop always yields three rows. The second row's name is a long fixed sentence, and
        // the third is built from its index: i = 2 becomes "3名称".
        for (int i = 0; i < 3; i++) {
            ScheduleCourseList.DataBean dataBean = new ScheduleCourseList.DataBean();
            dataBean.setEnd_date("100");
            dataBean.setStart_date("200");
            if (i == 0) {
                dataBean.setCourse_name("1、对人说话的声音比较好奇。");
            } else if (i == 1) {
                dataBean.setCourse_name("2.能以事物的形态为（如：形状、印象、明暗等）发散点，设想出利用某种形态的一种可能。");
            } else {
                dataBean.setCourse_name((i + 1) + "名称");
            }

            dataBean.setDomain_info("备注");

            listBeanList.add(dataBean);
            listBeans.add(dataBean);
        }


        // The layout ly_kt is shown whenever initView runs.
        ly_kt.setVisibility(View.VISIBLE);

        mObservationHourAdapter = new ObservationHourAdapter(getContext());
        // The inner adapter is filled before LRecyclerViewAdapter wraps it and the list receives
        // the wrapper.
        mObservationHourAdapter.addAll(listBeanList);

        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mObservationHourAdapter);
        list.setAdapter(mLRecyclerViewAdapter);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // Refresh and load-more are disabled, so the list never asks for more rows beyond these
        // three.
        list.setPullRefreshEnabled(false);
        list.setLoadMoreEnabled(false);

//        item点击事件
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Every tap sends the same intent with an empty bundle, so the screen opened does
                // not learn which row was tapped.
                Intent intent = new Intent(getActivity(), ObservationStudentActivity.class);
                Bundle bundle = new Bundle();
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Requires the unbinder stored in onCreateView for this view.
        unbinder.unbind();
    }
}
