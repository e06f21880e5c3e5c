/*
 * Read-only screen that lists students in two groups, completed and incomplete, for one ability.
 * It takes the student list shared through the static
 * CourseManagementDetailsActivity.studentListBeans. initDate splits that list by pass status and
 * wraps each half in a StudentListString labelled with its count. initView then hands the two
 * groups to StudentRecordAdapter inside an LRecyclerViewAdapter, with pull refresh and load-more
 * turned off. initDate has to run before initView, because the adapter is filled from
 * listStringList only once.
 */
package com.calronia.tree.view.student;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.calronia.tree.R;
import com.calronia.tree.adapter.StudentRecordAdapter;
import com.calronia.tree.model.note.StudentListBean;
import com.calronia.tree.model.note.StudentListString;
import com.calronia.tree.utils.StatusUtils;
import com.calronia.tree.view.courseManagement.CourseManagementDetailsActivity;
import com.calronia.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class StudentRecordActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.remind_ima_back)
    ImageView remind_ima_back;
    @BindView(R.id.tv_head)
    TextView tv_head;
    @BindView(R.id.list)
    LRecyclerView mRecyclerView;
    @BindView(R.id.content)
    TextView content;
    private StudentRecordAdapter studentRecordAdapter;

    private ArrayList<StudentListBean> listBeanList = new ArrayList<>();
    private ArrayList<StudentListString> listStringList = new ArrayList<>();
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_record_layout);
        ButterKnife.bind(this);
        StatusUtils.with(this).setDrawable(getResources().getDrawable(R.mipmap.title_image)).init();
        // The field now refers to the shared list itself, not a copy, and the empty list it
        // started with is discarded.
        listBeanList = CourseManagementDetailsActivity.studentListBeans;
        initDate();
        initView();
    }
    /**
     * Only the exact string "1" counts as completed; "0" or any other value goes to the incomplete
     * group. Each status must be non-null, because equals is called on it. For example, statuses
     * "1", "0", "1" give the labels "已完成:2" and "未完成:1". An empty list still yields both groups,
     * each with a count of 0. listStringList is only ever appended to, so every call adds two more
     * groups.
     */
    public void initDate() {
        List<StudentListBean> completedList = new ArrayList<>();
        List<StudentListBean> incompleteList = new ArrayList<>();
        for (int i = 0; i < listBeanList.size();i++){
            if(listBeanList.get(i).getIs_pass().equals("1")){
                // Each group holds the same objects as the shared list.
                completedList.add(listBeanList.get(i));
            }else{
                incompleteList.add(listBeanList.get(i));
            }
        }
        StudentListString completedGroup = new StudentListString();
        completedGroup.setType("已完成:"+completedList.size());
        completedGroup.setData(completedList);
        // The completed group is added first, so it comes ahead of the incomplete group in the
        // list handed to the adapter.
        listStringList.add(completedGroup);
        StudentListString incompleteGroup = new StudentListString();
        incompleteGroup.setType("未完成:"+incompleteList.size());
        incompleteGroup.setData(incompleteList);
        listStringList.add(incompleteGroup);
    }
    public void initView(){
        tv_head.setText("学员记录");
        remind_ima_back.setOnClickListener(this);
        content.setText(CourseManagementDetailsActivity.ability_name); //能力名称
        studentRecordAdapter = new StudentRecordAdapter(this);
        studentRecordAdapter.addAll(listStringList);
        // The LRecyclerView is given this wrapper rather than StudentRecordAdapter itself, so item
        // clicks and change notifications go through the wrapper.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(studentRecordAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mRecyclerView.setPullRefreshEnabled(false);//下拉刷新
        mRecyclerView.setLoadMoreEnabled(false);//上拉加载
        mRecyclerView.addItemDecoration(new DividerDecoration.Builder(this)
                .setHeight(R.dimen.default_divider_height)
                .setPadding(R.dimen.default_divider_padding)
                .setColorResource(R.color.split)
                .build());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
    }
    @Override
    public void onClick(View v) {
        // The back image is the only click handled here, and it closes the screen without setting
        // a result.
        if (v == remind_ima_back){
            finish();
        }
    }
}
