/*
 * Shows the basis step of adding an audition report: a list of reasons under a fully highlighted
 * step indicator. onCreate sets the layout, binds the views through ButterKnife, styles the status
 * bar and then fills the screen in initView. The list holds three rows built in place, shown
 * through RecommendReasonAdapter wrapped in an LRecyclerViewAdapter. The back button opens a
 * confirmation dialog; the next button opens CurriculumDetailsActivity.
 */
package com.calronia.tree.view.classHour.auditionReport;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.calronia.tree.R;
import com.calronia.tree.adapter.RecommendReasonAdapter;
import com.calronia.tree.application.BaseActivity;
import com.calronia.tree.model.school.ScheduleCourseList;
import com.calronia.tree.utils.StatusUtils;
import com.calronia.tree.view.classHour.curriculum.CurriculumDetailsActivity;
import com.calronia.ui.widget.BaseDialog;
import com.calronia.ui.widget.HorizontalPartLineView;

import java.util.ArrayList;

/**
 * 添加试听报告-填写依据
 */
public class AuditionReportFourActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.cancelText)
    TextView cancelText;
    @BindView(R.id.tv_head)
    TextView tv_head;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.selectionTwo)
    TextView selectionTwo;
    @BindView(R.id.twoText)
    TextView twoText;
    @BindView(R.id.oneLine)
    HorizontalPartLineView oneLine;
    @BindView(R.id.selectionThree)
    TextView selectionThree;
    @BindView(R.id.threeText)
    TextView threeText;
    @BindView(R.id.twoLine)
    HorizontalPartLineView twoLine;
    @BindView(R.id.selectionFour)
    TextView selectionFour;
    @BindView(R.id.fourText)
    TextView fourText;
    @BindView(R.id.threeContent)
    HorizontalPartLineView threeContent;
    @BindView(R.id.list)
    LRecyclerView list;
    @BindView(R.id.reason)
    TextView reason;


    /**
     * Wraps mRecommendReasonAdapter so LRecyclerView can add item clicks; null until initView
     * assigns it.
     */
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    private RecommendReasonAdapter mRecommendReasonAdapter;

    /**
     * Rows behind the adapter; initView appends three per call, and onCreate calls it once.
     */
    private ArrayList<ScheduleCourseList.DataBean> listBeanList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife.bind, since the generated binding looks the
        // views up in the window's decor view.
        setContentView(R.layout.activity_audition_report_four_layout);
        ButterKnife.bind(this);
        // The status bar is drawn with the title image drawable.
        StatusUtils.with(this)
                .setDrawable(getResources().getDrawable(R.mipmap.title_image))
                .init();
        initView();
    }


    /**
     * Fills the static texts, wires clicks, tints the step indicator and builds the reasons list;
     * needs the bound views, so it runs only after ButterKnife.bind.
     */
    public void initView() {
        tv_head.setText("添加试听报告");
        twoText.setText("课堂评价");
        threeText.setText("课程推荐");
        fourText.setText("填写依据");
        cancelText.setOnClickListener(this);
        cancelText.setText("上一步");
        tv_right.setText("下一步");
        // Step indicator: the dots for steps two to four and the lines joining them take the
        // color_00C4BB colour, marking every step up to this one as reached.
        selectionTwo.setBackgroundResource(R.drawable.ic_selection_dot);
        twoText.setTextColor(ContextCompat.getColor(this, R.color.color_00C4BB));
        oneLine.SolidColor(ContextCompat.getColor(this, R.color.color_00C4BB));
        selectionThree.setBackgroundResource(R.drawable.ic_selection_dot);
        threeText.setTextColor(ContextCompat.getColor(this, R.color.color_00C4BB));
        twoLine.SolidColor(ContextCompat.getColor(this, R.color.color_00C4BB));
        tv_right.setOnClickListener(this);
        threeContent.SolidColor(ContextCompat.getColor(this, R.color.color_00C4BB));
        selectionFour.setBackgroundResource(R.drawable.ic_selection_dot);
        fourText.setTextColor(ContextCompat.getColor(this, R.color.color_00C4BB));
        ArrayList<ScheduleCourseList.DataBean> newList = new ArrayList<ScheduleCourseList.DataBean>();
        // Three rows built in place: i=0 and i=1 get fixed texts, while i=2 gets (2+1)+"名称", i.e.
        // "3名称"; every row gets the date strings "100" and "200".
        for (int i = 0; i < 3; i++) {
            ScheduleCourseList.DataBean task = new ScheduleCourseList.DataBean();
            task.setEnd_date("100");
            task.setStart_date("200");
            if (i == 0) {
                task.setCourse_name("1、对人说话的声音比较好奇。");
            } else if (i == 1) {
                task.setCourse_name("2.能以事物的形态为");

            } else {
                task.setCourse_name((i + 1) + "名称");
            }
            task.setDomain_info("备注");
            listBeanList.add(task);
            newList.add(task);
        }

        mRecommendReasonAdapter = new RecommendReasonAdapter(this);
        // Rows are added to the inner adapter before it is wrapped; refresh and load-more are then
        // turned off, so the list stays a fixed three-row display.
        mRecommendReasonAdapter.addAll(listBeanList);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mRecommendReasonAdapter);
        list.setAdapter(mLRecyclerViewAdapter);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setPullRefreshEnabled(false);
        list.setLoadMoreEnabled(false);
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
            }
        });
    }


    @Override
    public void onClick(View v) {

        // Only cancelText and tv_right register this listener, so only their ids arrive here.
        switch (v.getId()) {
            case R.id.cancelText:
                // The back button asks for confirmation rather than finishing straight away.
                returnDialog();
                break;
            case R.id.tv_right:
                // The last step: back to the course the report was opened from, closing the steps.
                Intent intent = new Intent(this, CurriculumDetailsActivity.class);
                // With CLEAR_TOP plus SINGLE_TOP, a CurriculumDetailsActivity already in the task
                // is reused through onNewIntent and everything above it is finished; if none
                // exists, a new one starts.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // The bundle is empty, so the target gets no extras from this screen.
                Bundle bundle = new Bundle();
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }

    }

    /**
     * Confirmation dialog for leaving this step: tv_cancel closes this screen, while tv_update
     * only closes the dialog and stays here.
     */
    public void returnDialog() {
        final BaseDialog baseDialog = new BaseDialog(this, R.style.BaseDialog,
                R.layout.dialog_cancel_prompt_layout);

        TextView cancel = baseDialog.findViewById(R.id.tv_cancel);
        TextView tvUpdate = baseDialog.findViewById(R.id.tv_update);
        TextView content = baseDialog.findViewById(R.id.content);
        content.setText("当前报告内容更新，\n 是否保存本次编辑？");

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish() only schedules the close, so the dialog is dismissed right after and
                // does not outlive the activity's window.
                finish();
                baseDialog.dismiss();
            }
        });

        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseDialog.dismiss();
            }
        });

        baseDialog.show();
    }
}
