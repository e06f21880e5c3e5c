/*
 * Runs the second step of an audition-report flow. The header shows step labels with step two
 * highlighted, the body shows five titled tabs, each holding a ClassReportStarFragment, and the
 * footer has back and next buttons. onCreate inflates the layout and binds views before initView
 * sets their texts and listeners and builds the pager. Next opens AuditionReportThreeActivity, and
 * back opens a confirmation dialog instead of leaving directly.
 */
package com.calronia.tree.view.classHour.auditionReport;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.calronia.tree.R;
import com.calronia.tree.application.BaseActivity;
import com.calronia.tree.utils.StatusUtils;
import com.calronia.tree.view.fragment.classHour.ClassReportStarFragment;
import com.calronia.tree.view.fragment.module.FragmentAdapter;
import com.calronia.ui.widget.AutoHeightViewPager;
import com.calronia.ui.widget.BaseDialog;
import com.calronia.ui.widget.HorizontalPartLineView;

import java.util.ArrayList;
import java.util.List;

//添加试听报告
public class AuditionReportTwoActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_head)
    TextView tv_head;

    @BindView(R.id.twoText)
    TextView twoText;
    @BindView(R.id.threeText)
    TextView threeText;
    @BindView(R.id.fourText)
    TextView fourText;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.cancelText)
    TextView cancelText;
    @BindView(R.id.oneLine)
    HorizontalPartLineView oneLine;
    @BindView(R.id.selectionTwo)
    TextView selectionTwo;

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    AutoHeightViewPager viewPager;
    FragmentAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audition_report_two_layout);
        // Binding must follow setContentView because the @BindView fields are looked up in the
        // inflated layout and stay null until this call.
        ButterKnife.bind(this);
        StatusUtils.with(this).setDrawable(getResources().getDrawable(R.mipmap.title_image)).init();

        initView();
    }

    public void initView() {
        tv_head.setText("添加试听报告");
        twoText.setText("课堂评价");
        threeText.setText("课程推荐");
        fourText.setText("填写依据");
        cancelText.setOnClickListener(this);
        cancelText.setText("上一步");
        tv_right.setText("下一步");

        // These three calls mark step two as current: a selection dot on its marker, plus the
        // accent color on its label and on the line before it.
        selectionTwo.setBackgroundResource(R.drawable.ic_selection_dot);
        twoText.setTextColor(ContextCompat.getColor(this, R.color.color_00C4BB));
        oneLine.SolidColor(ContextCompat.getColor(this, R.color.color_00C4BB));

        tv_right.setOnClickListener(this);

        initFragment();
    }

    public void initFragment() {
        adapter = new FragmentAdapter(getSupportFragmentManager());
        String[] mTitlesArrays = {"色彩", "构图", "油彩", "风格", "艺术"};
        List<Fragment> fragments = new ArrayList<>();
        // The loop adds one fragment per title, so the adapter's page count always equals the
        // title array's length, which setViewPager below relies on. Every fragment gets identical
        // arguments, so the pages differ only by tab title.
        for (int i = 0; i < mTitlesArrays.length; i++) {
            ClassReportStarFragment studentFragment = ClassReportStarFragment.newInstance("2019-09-10",0);
            fragments.add(studentFragment);
        }
        // The fragments are loaded into the adapter before it is attached, so the pager sees all
        // five pages when setAdapter runs.
        adapter.reset(fragments);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager, mTitlesArrays);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The button labelled as the previous step does not navigate back itself; it asks for
            // confirmation first.
            case R.id.cancelText:
                returnDialog();
                break;
            case R.id.tv_right:
                Intent intent = new Intent(this, AuditionReportThreeActivity.class);
                // The bundle is empty, so the next activity receives no data from this step.
                Bundle bundle = new Bundle();
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

    public void returnDialog() {
        // The dialog's cancel button finishes this activity and closes the dialog. Its update
        // button only closes the dialog, leaving the user on this step.
        BaseDialog baseDialog = new BaseDialog(this, R.style.BaseDialog, R.layout.dialog_cancel_prompt_layout);
        TextView tvCancel = baseDialog.findViewById(R.id.tv_cancel);
        TextView tvUpdate = baseDialog.findViewById(R.id.tv_update);
        TextView tvContent = baseDialog.findViewById(R.id.content);
        tvContent.setText("当前报告内容更新，\n 是否保存本次编辑？");
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
