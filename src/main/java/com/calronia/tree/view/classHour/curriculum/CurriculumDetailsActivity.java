/*
 * Shows the details of one class session. initView fills the header, course name, class time and
 * objective text. It then sets up two tab strips, each paired with an AutoHeightViewPager of
 * fragments, plus an LRecyclerView of ten locally built entries shown through
 * FormalTraineesAdapter. All of this depends on ButterKnife binding the views in onCreate first.
 * Clicks come back to onClick, where the back image closes the screen, the bottom bar opens
 * AddClassReportActivity and the details text opens capabilityDialog. returnDialog and
 * capabilityDialog build the same prompt layout and differ only in the message and button labels.
 */
package com.calronia.tree.view.classHour.curriculum;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.calronia.tree.R;
import com.calronia.tree.adapter.FormalTraineesAdapter;
import com.calronia.tree.application.BaseActivity;
import com.calronia.tree.model.school.ScheduleCourseList;
import com.calronia.tree.utils.StatusUtils;
import com.calronia.tree.view.classHour.classReport.AddClassReportActivity;
import com.calronia.tree.view.fragment.classHour.ObservationHourFragment;
import com.calronia.tree.view.fragment.classHour.student.AuditionStudentsFragment;
import com.calronia.tree.view.fragment.classHour.student.FormalTraineesFragment;
import com.calronia.tree.view.fragment.module.FragmentAdapter;
import com.calronia.ui.utils.MyTextView;
import com.calronia.ui.widget.AutoHeightViewPager;
import com.calronia.ui.widget.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class CurriculumDetailsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.bottomRlt)
    RelativeLayout bottomRlt;
    @BindView(R.id.tv_head)
    TextView tv_head;
    @BindView(R.id.remind_ima_back)
    ImageView remind_ima_back;
    @BindView(R.id.course_name)
    TextView course_name;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.objective)
    MyTextView objective;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    AutoHeightViewPager viewPager;
    @BindView(R.id.details)
    TextView details;
    @BindView(R.id.tabLayoutTwo)
    SlidingTabLayout tabLayoutTwo;
    @BindView(R.id.viewPagerTwo)
    AutoHeightViewPager viewPagerTwo;
    @BindView(R.id.list)
    LRecyclerView list;
    /**
     * Pager adapter for the category tabs (viewPager). adapterTwo below serves the trainee tabs
     * (viewPagerTwo), and both are built on the same support FragmentManager.
     */
    FragmentAdapter adapter;
    FragmentAdapter adapterTwo;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * The ten entries built in initView, in the same order as mFormalTraineesAdapter holds them.
     */
    private ArrayList<ScheduleCourseList.DataBean> listBeanList = new ArrayList<>();
    private FormalTraineesAdapter mFormalTraineesAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_curriculum_details_layout);
        // Binding has to happen after setContentView, since it looks the views up in the inflated
        // layout, and before initView, which uses every bound field.
        ButterKnife.bind(this);
        StatusUtils.with(CurriculumDetailsActivity.this)
                .setDrawable(getResources().getDrawable(R.mipmap.title_image))
                .init();
        initView();
    }

    public void initView() {
        tv_head.setText("课堂详情");
        remind_ima_back.setOnClickListener(this);
        bottomRlt.setOnClickListener(this);
        course_name.setText("带电的报纸");
        String timeText = "上课时间:2020-10-11 11:11";
        SpannableString spannableString = new SpannableString(timeText);
        // The span covers characters 0 to 5, which is the label "上课时间:" including the colon, and
        // paints it black. The date after it keeps the TextView's own color.
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        time.setText(spannableString);
        objective.setText("启发小宝宝喜爱探究科学奥秘的兴趣，积极的愉快的参与科学小实验操作活动。");
        adapter = new FragmentAdapter(getSupportFragmentManager());
        final String[] mTitlesArrays = {
                "分类1(2)",
                "分类2(2)",
                "分类3(5)",
                "分类4(3)"};
        List<Fragment> fragments = new ArrayList<>();
        // Creates one ObservationHourFragment per title, all with the same arguments, so four
        // titles give four pages.
        for (int i = 0; i < mTitlesArrays.length; i++) {
            ObservationHourFragment studentFragment = ObservationHourFragment.newInstance("2019-09-10", 0);
            fragments.add(studentFragment);
        }
        // The fragments are handed to the adapter before it is attached to the pager.
        adapter.reset(fragments);
        viewPager.setAdapter(adapter);
        // FlycoTabLayout requires the titles array to match the adapter's page count, so
        // mTitlesArrays and fragments must grow or shrink together.
        tabLayout.setViewPager(viewPager, mTitlesArrays);
        List<ScheduleCourseList.DataBean> newList = new ArrayList<>();
        // Builds ten rows named "姓名0" through "姓名9". Each one is added to listBeanList, which then
        // fills the adapter.
        for (int i = 0; i < 10; i++) {
            ScheduleCourseList.DataBean item = new ScheduleCourseList.DataBean();
            item.setEnd_date("100");
            item.setStart_date("");
            item.setCourse_name("姓名" + i);
            item.setDomain_info("备注");
            listBeanList.add(item);
            newList.add(item);
        }
        mFormalTraineesAdapter = new FormalTraineesAdapter(this);
        mFormalTraineesAdapter.addAll(listBeanList);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mFormalTraineesAdapter);
        list.setAdapter(mLRecyclerViewAdapter);
        // Clicks on the details text are handled in onClick, where they open capabilityDialog.
        details.setOnClickListener(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setPullRefreshEnabled(false);
        //禁用自动加载更多功能
        list.setLoadMoreEnabled(false);
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
        // A second, independent pager with two pages in title order: FormalTraineesFragment under
        // "正式学员" and AuditionStudentsFragment under "试听学员".
        adapterTwo = new FragmentAdapter(getSupportFragmentManager());
        final String[] mTitlesArraysTwo = {
                "正式学员",
                "试听学员"};
        List<Fragment> fragmentsTwo = new ArrayList<>();
        FormalTraineesFragment studentFragment = FormalTraineesFragment.newInstance("2019-09-10", 0);
        fragmentsTwo.add(studentFragment);
        AuditionStudentsFragment auditionStudentsFragment = AuditionStudentsFragment.newInstance("2019-09-10", 0);
        fragmentsTwo.add(auditionStudentsFragment);
        adapterTwo.reset(fragmentsTwo);
        viewPagerTwo.setAdapter(adapterTwo);
        // The title array and fragmentsTwo both have two entries, which satisfies the same count
        // rule as the first tab strip.
        tabLayoutTwo.setViewPager(viewPagerTwo, mTitlesArraysTwo);
    }

    @Override
    public void onClick(View v) {
        // Matches the clicked view against the bound fields by reference, not by id, so only views
        // bound in this activity can match.
        if (remind_ima_back == v) {
            finish();
        } else if (v == bottomRlt) {
            // Opens AddClassReportActivity with an empty extras Bundle.
            Intent intent = new Intent(this, AddClassReportActivity.class);
            Bundle bundle = new Bundle();
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (v == details) {
            capabilityDialog();
        }
    }

    /**
     * Same layout as capabilityDialog, with a message saying the entry assessment is incomplete
     * and buttons labelled "取消" and "去完成". Cancel closes both the dialog and the activity, and
     * "去完成" only dismisses the dialog.
     */
    public void returnDialog() {
        BaseDialog baseDialog = new BaseDialog(CurriculumDetailsActivity.this, R.style.BaseDialog,
                R.layout.dialog_cancel_prompt_layout);
        TextView tvCancel = baseDialog.findViewById(R.id.tv_cancel);
        TextView tvUpdate = baseDialog.findViewById(R.id.tv_update);
        TextView contentText = baseDialog.findViewById(R.id.content);
        contentText.setText("学员入园测评未完成，无法生成试听报告，请先完成入园测评");
        tvCancel.setText("取消");
        tvUpdate.setText("去完成");

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() runs before dismiss(), so choosing cancel leaves this screen as well as
                // the dialog.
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

    /**
     * Opened from the details text. Its message asks whether to fetch the capability points now.
     */
    public void capabilityDialog() {
        BaseDialog baseDialog = new BaseDialog(CurriculumDetailsActivity.this, R.style.BaseDialog,
                R.layout.dialog_cancel_prompt_layout);
        TextView tvCancel = baseDialog.findViewById(R.id.tv_cancel);
        TextView tvUpdate = baseDialog.findViewById(R.id.tv_update);
        TextView contentText = baseDialog.findViewById(R.id.content);
        contentText.setText("未获取到XXX的能力点,是否现在获取");
        tvCancel.setText("在等等");
        tvUpdate.setText("确认获取");

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing "在等等" closes the dialog and also finishes the whole activity.
                finish();
                baseDialog.dismiss();
            }
        });

        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Choosing "确认获取" only dismisses the dialog and leaves the screen open.
                baseDialog.dismiss();
            }
        });

        baseDialog.show();

    }
}
