/*
 * Shows the observation-student screen: a title, a fixed description line and a list of ten
 * placeholder rows built locally in initView, with no request to any server. Rows are
 * ScheduleCourseList.DataBean objects passed to ObservationStudentAdapter, which sits inside an
 * LRecyclerViewAdapter. Pull refresh and load-more are turned off, and row taps do nothing. The
 * back arrow is the only view registered with this activity's click listener, and tapping it
 * finishes the activity.
 */
package com.calronia.tree.view.classHour.student;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.calronia.tree.R;
import com.calronia.tree.adapter.ObservationStudentAdapter;
import com.calronia.tree.application.BaseActivity;
import com.calronia.tree.model.school.ScheduleCourseList;
import com.calronia.tree.utils.StatusUtils;

import java.util.ArrayList;

public class ObservationStudentActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.remind_ima_back)
    ImageView remind_ima_back;
    @BindView(R.id.tv_head)
    TextView tv_head;

    @BindView(R.id.contentView)
    TextView contentView;
    @BindView(R.id.list)
    LRecyclerView list;
    private ObservationStudentAdapter mObservationStudentAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_observation_student_layout);
        ButterKnife.bind(this);

        StatusUtils.with(this)
                .setDrawable(getResources().getDrawable(R.mipmap.title_image))
                .init();
        initView();
    }

    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Rows given to the adapter, filled once in initView.
     */
    private ArrayList<ScheduleCourseList.DataBean> listBeanList = new ArrayList<>();

    public void initView() {
        tv_head.setText("观察学员");

        remind_ima_back.setOnClickListener(this);

        contentView.setText("对人说话的声音感到好奇");

        //数据的模拟
        ArrayList<ScheduleCourseList.DataBean> newList = new ArrayList<>();
        // Builds ten rows with i from 0 to 9, so names run from "姓名0" to "姓名9". Every row gets
        // end_date "100", an empty start_date and the same domain_info text.
        for (int i = 0; i < 10; i++){
            ScheduleCourseList.DataBean item = new ScheduleCourseList.DataBean();
            item.setEnd_date("100");
            item.setStart_date("");
            item.setCourse_name("姓名" + i);
            item.setDomain_info("备注");
            listBeanList.add(item);
            newList.add(item);
        }

        //添加适配器
        mObservationStudentAdapter = new ObservationStudentAdapter(this);
        mObservationStudentAdapter.addAll(listBeanList);
        // The list receives the wrapper rather than the inner adapter, and the click handler below
        // is set on that wrapper.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mObservationStudentAdapter);
        list.setAdapter(mLRecyclerViewAdapter);

        list.setLayoutManager(new LinearLayoutManager(this));

        //禁止loadmore 和 refresh
        list.setPullRefreshEnabled(false);
        list.setLoadMoreEnabled(false);

        //添加点击事件
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // A reference check is enough, because only remind_ima_back is registered with this
        // listener.
        if (remind_ima_back == v){
            finish();
        }
    }
}
