/*
 * Second step of the class-report wizard: it marks step two as reached, shows ten sample entries
 * in a horizontal list, builds four tabbed pages of ClassReportStarFragment, and lets three header
 * buttons act as a single-choice segment. onCreate inflates the layout, binds the views through
 * ButterKnife and tints the status bar before initView, which needs the bound fields. initView
 * ends by calling initFragment to fill the pager. Taps arrive in onClick: the next button opens
 * AddClassReportThreeActivity, the back button asks for confirmation, and the three segment
 * buttons only change colours and backgrounds.
 */
package com.calronia.tree.view.classHour.classReport;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.calronia.tree.R;
import com.calronia.tree.adapter.AddClassReportTwoAdapter;
import com.calronia.tree.application.BaseActivity;
import com.calronia.tree.model.school.ScheduleCourseList;
import com.calronia.tree.utils.StatusUtils;
import com.calronia.tree.view.fragment.classHour.ClassReportStarFragment;
import com.calronia.tree.view.fragment.module.FragmentAdapter;
import com.calronia.ui.utils.HorizontalItemDecorator;
import com.calronia.ui.widget.AutoHeightViewPager;
import com.calronia.ui.widget.BaseDialog;
import com.calronia.ui.widget.HorizontalPartLineView;

import java.util.ArrayList;
import java.util.List;

/**
 * 生成课堂报告
 */

public class AddClassReportTwoActivity extends BaseActivity implements View.OnClickListener {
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
    @BindView(R.id.abilitySplicing)
    TextView abilitySplicing;
    @BindView(R.id.uploadWorks)
    TextView uploadWorks;
    @BindView(R.id.teacherMessage)
    TextView teacherMessage;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    AutoHeightViewPager viewPager;
    @BindView(R.id.list)
    RecyclerView list;

    /**
     * Set in initFragment and handed to viewPager as its adapter.
     */
    FragmentAdapter adapter;
    private AddClassReportTwoAdapter mAddClassReportTwoAdapter;
    /**
     * The same list object is passed to AddClassReportTwoAdapter, so it is the data that the
     * horizontal list shows.
     */
    private ArrayList<ScheduleCourseList.DataBean> listBeanList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_class_report_two_layout);
        ButterKnife.bind(this);
        StatusUtils.with(this).setDrawable(getResources().getDrawable(R.mipmap.title_image)).init();
        initView();
    }

    public void initView() {
        tv_head.setText("添加课堂报告");
        cancelText.setOnClickListener(this);
        abilitySplicing.setOnClickListener(this);
        uploadWorks.setOnClickListener(this);
        teacherMessage.setOnClickListener(this);
        cancelText.setText("上一步");
        tv_right.setText("下一步");
        // Only step two and the first connector line are highlighted, marking progress up to this
        // step.
        selectionTwo.setBackgroundResource(R.drawable.ic_selection_dot);
        twoText.setTextColor(ContextCompat.getColor(this, R.color.color_00C4BB));
        oneLine.SolidColor(ContextCompat.getColor(this, R.color.color_00C4BB));
        tv_right.setOnClickListener(this);
        ArrayList<ScheduleCourseList.DataBean> newList = new ArrayList<>();
        // Ten sample entries named by concatenating the index, so i = 0 gives "姓名0" and i = 9
        // gives "姓名9".
        for (int i = 0; i < 10; i++) {
            ScheduleCourseList.DataBean item = new ScheduleCourseList.DataBean();
            item.setEnd_date("100");
            item.setStart_date("");
            item.setCourse_name("姓名" + i);
            item.setDomain_info("备注");
            listBeanList.add(item);
            newList.add(item);
        }

        // Horizontal and not reversed, so the entries run left to right in index order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mAddClassReportTwoAdapter = new AddClassReportTwoAdapter(this, listBeanList);
        list.setAdapter(mAddClassReportTwoAdapter);
        // getDimension returns pixels as a float, and the int cast truncates it; for example, 7.5
        // px becomes 7 before it is passed to HorizontalItemDecorator.
        list.addItemDecoration(new HorizontalItemDecorator((int) getResources().getDimension(R.dimen.padding_size_small)));
        list.setLayoutManager(layoutManager);
        // Tells RecyclerView that its own size does not change with the adapter content, which
        // lets it skip a full relayout when items change.
        list.setHasFixedSize(true);
        initFragment();
    }

    /**
     * Creates one fragment per tab title, so the page count always equals the title count (four).
     * SlidingTabLayout rejects a titles array whose length differs from the page count.
     */
    public void initFragment() {
        adapter = new FragmentAdapter(getSupportFragmentManager());

        String[] mTitlesArrays = new String[]{"分类1(2)", "分类2(2)", "分类3(5)","分类4(3)"};
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < mTitlesArrays.length; i++) {
            // Every page gets the same newInstance arguments; only the tab titles differ between
            // them.
            ClassReportStarFragment studentFragment = ClassReportStarFragment.newInstance("2019-09-10", 0);
            fragments.add(studentFragment);
        }

        // Order matters: the fragments go into the adapter, the adapter goes onto viewPager, and
        // only then is viewPager given to tabLayout, which needs a pager that already has an
        // adapter.
        adapter.reset(fragments);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager, mTitlesArrays);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancelText:
                returnDialog();
                break;
            // The next step is started without finishing this one, so this activity stays on the
            // back stack beneath step three.
            case R.id.tv_right:
                Intent int_next = new Intent(this, AddClassReportThreeActivity.class);
                Bundle bundle_next = new Bundle();
                int_next.putExtras(bundle_next);
                startActivity(int_next);
                break;
            // The three segment cases keep exactly one button highlighted: the tapped one gets
            // white text and a filled background, and the other two get teal text with their
            // unselected backgrounds. The end buttons use left or right shape drawables, and the
            // middle one uses a plain colour.
            case R.id.abilitySplicing:
                abilitySplicing.setBackgroundResource(R.drawable.shape_left_circular);
                abilitySplicing.setTextColor(ContextCompat.getColor(this, R.color.white));
                uploadWorks.setBackgroundResource(R.color.white);
                uploadWorks.setTextColor(ContextCompat.getColor(this, R.color.color_00C4BB));
                teacherMessage.setBackgroundResource(R.drawable.shape_right_not_circular);
                teacherMessage.setTextColor(ContextCompat.getColor(this, R.color.color_00C4BB));
                break;
            case R.id.uploadWorks:
                uploadWorks.setBackgroundResource(R.color.color_00C4BB);
                uploadWorks.setTextColor(ContextCompat.getColor(this, R.color.white));
                abilitySplicing.setBackgroundResource(R.drawable.shape_left_no_circular);
                abilitySplicing.setTextColor(ContextCompat.getColor(this, R.color.color_00C4BB));
                teacherMessage.setBackgroundResource(R.drawable.shape_right_not_circular);
                teacherMessage.setTextColor(ContextCompat.getColor(this, R.color.color_00C4BB));
                break;
            case R.id.teacherMessage:
                teacherMessage.setBackgroundResource(R.drawable.shape_right_circular);
                teacherMessage.setTextColor(ContextCompat.getColor(this, R.color.white));
                abilitySplicing.setBackgroundResource(R.drawable.shape_left_no_circular);
                abilitySplicing.setTextColor(ContextCompat.getColor(this, R.color.color_00C4BB));
                uploadWorks.setBackgroundResource(R.color.white);
                uploadWorks.setTextColor(ContextCompat.getColor(this, R.color.color_00C4BB));
                break;
        }
    }

    /**
     * Builds a new confirm-before-leaving dialog on each call: tv_cancel finishes this activity
     * and dismisses the dialog, while tv_update only dismisses it and keeps this screen open.
     */
    public void returnDialog() {
        BaseDialog baseDialog = new BaseDialog(this, R.style.BaseDialog, R.layout.dialog_cancel_prompt_layout);
        TextView tvCancel = baseDialog.findViewById(R.id.tv_cancel);
        TextView tvUpdate = baseDialog.findViewById(R.id.tv_update);
        TextView content = baseDialog.findViewById(R.id.content);
        content.setText("当前报告内容更新，\n 是否保存本次编辑？");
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
