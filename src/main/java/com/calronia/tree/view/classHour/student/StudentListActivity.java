/*
 * Shows a student list by reusing the observation-student layout with its layout and viewLine
 * sections hidden. initView sets the title and a fixed description line. It then builds ten
 * placeholder rows locally and passes them to StudentListAdapter inside an LRecyclerViewAdapter.
 * Pull refresh and load-more are off, row taps do nothing, and the back arrow finishes the
 * activity.
 */
package com.calronia.tree.view.classHour.student;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.calronia.tree.R;
import com.calronia.tree.adapter.StudentListAdapter;
import com.calronia.tree.application.BaseActivity;
import com.calronia.tree.model.school.ScheduleCourseList;
import com.calronia.tree.utils.StatusUtils;

import java.util.ArrayList;

public class StudentListActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.remind_ima_back)
    ImageView remind_ima_back;
    @BindView(R.id.tv_head)
    TextView tv_head;

    @BindView(R.id.contentView)
    TextView contentView;
    @BindView(R.id.list)
    LRecyclerView list;
    private StudentListAdapter mStudentListAdapter;
    /**
     * Section of the shared layout that this screen hides in initView.
     */
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.viewLine)
    View viewLine;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same layout as ObservationStudentActivity. Binding requires that layout to contain
        // R.id.layout and R.id.viewLine, or findRequired fails.
        setContentView(R.layout.activity_observation_student_layout);
        ButterKnife.bind(this);

        StatusUtils.with(this)
                .setDrawable(getResources().getDrawable(R.mipmap.title_image))
                .init();
        initView();
    }

    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private ArrayList<ScheduleCourseList.DataBean> listBeanList = new ArrayList<>();

    public void initView() {
        // Hides the two sections this screen does not use before the list is set up.
        layout.setVisibility(View.GONE);
        viewLine.setVisibility(View.GONE);
        tv_head.setText("学员列表");

        remind_ima_back.setOnClickListener(this);

        contentView.setText("对人说话的声音感到好奇");

        //数据的模拟
        ArrayList<ScheduleCourseList.DataBean> newList = new ArrayList<>();
        // Ten rows with i from 0 to 9. Row i is named "姓名" + i and gets teacher_id i, so
        // teacher_id equals the row position.
        for (int i = 0; i < 10; i++){
            ScheduleCourseList.DataBean item = new ScheduleCourseList.DataBean();
            item.setEnd_date("100");
            item.setStart_date("");
            item.setCourse_name("姓名" + i);
            item.setTeacher_id(i);
            item.setDomain_info("备注");
            listBeanList.add(item);
            newList.add(item);
        }

        //添加适配器
        mStudentListAdapter = new StudentListAdapter(this);
        mStudentListAdapter.addAll(listBeanList);
        // The list receives the wrapper, and the empty item-click handler below is attached to it.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mStudentListAdapter);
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
        // Only the back arrow is registered here, so comparing references is sufficient.
        if (remind_ima_back == v){
            finish();
        }
    }
}
