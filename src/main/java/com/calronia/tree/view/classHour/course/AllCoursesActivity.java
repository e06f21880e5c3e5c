/*
 * Builds a screen that lists courses. onCreate inflates the layout, binds the annotated views,
 * styles the status bar and then calls initView. initView creates three DataBean entries locally
 * and hands them to AllCoursesAdapter, which is wrapped in an LRecyclerViewAdapter for display.
 * The activity keeps those same entries in listBeanList, so a row tap edits the shared entry and
 * redraws just that row. The back image closes the activity, and returnDialog shows a two-button
 * prompt dialog.
 */
package com.calronia.tree.view.classHour.course;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.calronia.tree.R;
import com.calronia.tree.adapter.AllCoursesAdapter;
import com.calronia.tree.application.BaseActivity;
import com.calronia.tree.model.school.ScheduleCourseList;
import com.calronia.tree.utils.StatusUtils;
import com.calronia.ui.widget.BaseDialog;

import java.util.ArrayList;

public class AllCoursesActivity  extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.restDayLayout)
    RelativeLayout restDayLayout;
    @BindView(R.id.remind_ima_back)
    ImageView remind_ima_back;
    @BindView(R.id.tv_head)
    TextView tv_head;
    @BindView(R.id.addRecord)
    Button addRecord;
    @BindView(R.id.list)
    LRecyclerView list;
    /**
     * Wrapper around mAllCoursesAdapter. It stays null until initView runs, and the click handler
     * uses it to turn a data position into a row position.
     */
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Holds the same DataBean objects in the same order as the adapter, so a clicked position can
     * index this list directly.
     */
    private ArrayList<ScheduleCourseList.DataBean> listBeanList = new ArrayList<>();
    private AllCoursesAdapter mAllCoursesAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_courses_layout);
        // Must run after setContentView and before initView, because binding fills the @BindView
        // fields from the inflated layout and initView dereferences them.
        ButterKnife.bind(this);
        StatusUtils.with(AllCoursesActivity.this)
                .setDrawable(getResources().getDrawable(R.mipmap.title_image))
                .init();
        initView();
    }

    public void initView() {
        tv_head.setText("全部课程列表");
        addRecord.setVisibility(View.GONE);
        // The list is shown with the three entries added below.
        list.setVisibility(View.VISIBLE);
        remind_ima_back.setOnClickListener(this);
        ArrayList<ScheduleCourseList.DataBean> newList = new ArrayList<>();
        // Builds three rows. Rows 0 and 1 get fixed names, and row 2 gets (i + 1) + "名称", which
        // gives "3名称".
        for (int i = 0; i < 3; i++) {
            ScheduleCourseList.DataBean item = new ScheduleCourseList.DataBean();
            item.setEnd_date("100");
            item.setStart_date("200");
            if (i == 0) {
                item.setCourse_name("1、对人说话的声音比较好奇。");
            } else if (i == 1) {
                item.setCourse_name("2.能以事物的形态为");
            } else {
                item.setCourse_name((i + 1) + "名称");
            }
            item.setDomain_info("备注");
            // The same object goes into both lists, so any change made through one list is seen
            // through the other.
            listBeanList.add(item);
            newList.add(item);
        }
        mAllCoursesAdapter = new AllCoursesAdapter(this);
        mAllCoursesAdapter.addAll(listBeanList);
        // The wrapper lets LRecyclerView add its own rows around the data, so the wrapper's
        // positions can differ from the data positions.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mAllCoursesAdapter);
        list.setAdapter(mLRecyclerViewAdapter);
        list.setLayoutManager(new LinearLayoutManager(this));
        // With pull-to-refresh and load-more both off, the list only ever shows the three entries
        // built above.
        list.setPullRefreshEnabled(false);
        //禁用自动加载更多功能
        list.setLoadMoreEnabled(false);
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position here is a data position. It is valid for listBeanList because that
                // list has the same three entries in the same order as the adapter.
                ScheduleCourseList.DataBean bean = listBeanList.get(position);
                bean.setDomain_info("标题");
                // bean is the object already stored at this index, so both set calls store the
                // same reference back into each list after its domain info changes.
                mAllCoursesAdapter.getDataList().set(position, bean);
                listBeanList.set(position, bean);
                // getAdapterPosition(false, position) converts the data index into the wrapper's
                // row index, so the refresh hits the tapped row. The "come" payload is passed on
                // to the adapter's bind call that takes payloads.
                mLRecyclerViewAdapter.notifyItemChanged(mLRecyclerViewAdapter.getAdapterPosition(false, position), "come");
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.remind_ima_back:
                finish();
                break;
            case R.id.tv_right:
                // Opens a new instance of this same activity with an empty extras Bundle.
                Intent oneIntent = new Intent(AllCoursesActivity.this, AllCoursesActivity.class);
                Bundle oneCondition = new Bundle();
                oneIntent.putExtras(oneCondition);
                startActivity(oneIntent);
                break;
        }
    }

    /**
     * Builds a prompt from dialog_cancel_prompt_layout and sets its message. Cancel closes both
     * the dialog and the activity, while the update button only closes the dialog.
     */
    public void returnDialog() {
        BaseDialog baseDialog = new BaseDialog(AllCoursesActivity.this, R.style.BaseDialog,
                R.layout.dialog_cancel_prompt_layout);
        TextView tvCancel = baseDialog.findViewById(R.id.tv_cancel);
        TextView tvUpdate = baseDialog.findViewById(R.id.tv_update);
        TextView contentText = baseDialog.findViewById(R.id.content);
        contentText.setText("当前报告内容更新，\n 是否保存本次编辑？");

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() is called before dismiss(), so the activity is already closing when the
                // dialog is dismissed in the same click.
                finish();
                baseDialog.dismiss();
            }
        });

        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                baseDialog.dismiss();
            }
        });

        baseDialog.show();

    }
}
