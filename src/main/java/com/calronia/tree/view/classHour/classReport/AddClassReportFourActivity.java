/*
 * Final step of adding a class report. It marks steps two to four of the progress header as
 * reached, lists three fixed rows, and puts a publish label on the title bar's right button. Each
 * row's modify action opens the work editor and its delete action only shows a toast, both through
 * a listener handed to the adapter. The next-week and add-works buttons open the teacher message
 * screen for a result. The left button, labelled as going back a step, shows the same leave
 * confirmation as the first step.
 */
package com.calronia.tree.view.classHour.classReport;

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
import com.calronia.tree.adapter.TeacherMessageAdapter;
import com.calronia.tree.application.BaseActivity;
import com.calronia.tree.model.school.ScheduleCourseList;
import com.calronia.tree.utils.StatusUtils;
import com.calronia.tree.view.classHour.teacher.TeacherMessageActivity;
import com.calronia.tree.view.classHour.works.AddWorkActivity;
import com.calronia.ui.ToastUtil;
import com.calronia.ui.widget.BaseDialog;
import com.calronia.ui.widget.HorizontalPartLineView;

import java.util.ArrayList;

/**
 * 课堂报告
 */
public class AddClassReportFourActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_head)
    TextView tv_head;
    @BindView(R.id.cancelText)
    TextView cancelText;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.list)
    LRecyclerView list;
    @BindView(R.id.threeContent)
    HorizontalPartLineView threeContent;
    @BindView(R.id.tv_next_week)
    TextView tv_next_week;
    @BindView(R.id.addWorks)
    TextView addWorks;
    @BindView(R.id.selectionTwo)
    TextView selectionTwo;
    @BindView(R.id.twoText)
    TextView twoText;
    @BindView(R.id.selectionThree)
    TextView selectionThree;
    @BindView(R.id.threeText)
    TextView threeText;
    @BindView(R.id.selectionFour)
    TextView selectionFour;
    @BindView(R.id.fourText)
    TextView fourText;
    /**
     * Connector lines between step markers; initView() paints them in the same highlight colour as
     * the reached step labels.
     */
    @BindView(R.id.twoLine)
    HorizontalPartLineView twoLine;
    @BindView(R.id.oneLine)
    HorizontalPartLineView oneLine;
    /**
     * Rows shown by mTeacherMessageAdapter; initView() appends three.
     */
    private ArrayList<ScheduleCourseList.DataBean> listBeanList = new ArrayList<>();
    private TeacherMessageAdapter mTeacherMessageAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_class_report_four_layout);
        ButterKnife.bind(this);
        StatusUtils.with(this).setDrawable(getResources().getDrawable(R.mipmap.title_image)).init();
        initView();
    }

    public void initView() {
        tv_head.setText("添加课堂报告");

        cancelText.setOnClickListener(this);
        tv_next_week.setOnClickListener(this);
        addWorks.setOnClickListener(this);

        // Although the label reads as a previous-step action, the button goes through
        // returnDialog(), which can finish the activity.
        cancelText.setText("上一步");
        tv_right.setText("发布");
        // Marks steps two, three and four as reached: each gets the selection dot and the shared
        // highlight colour, and so do the connecting lines.
        selectionTwo.setBackgroundResource(R.drawable.ic_selection_dot);
        twoText.setTextColor(ContextCompat.getColor(this, R.color.color_00C4BB));

        selectionThree.setBackgroundResource(R.drawable.ic_selection_dot);

        threeText.setTextColor(ContextCompat.getColor(this, R.color.color_00C4BB));
        oneLine.SolidColor(ContextCompat.getColor(this, R.color.color_00C4BB));
        twoLine.SolidColor(ContextCompat.getColor(this, R.color.color_00C4BB));

        selectionFour.setBackgroundResource(R.drawable.ic_selection_dot);
        fourText.setTextColor(ContextCompat.getColor(this, R.color.color_00C4BB));
        threeContent.SolidColor(ContextCompat.getColor(this, R.color.color_00C4BB));
        // tv_right gets this activity as listener, but onClick has no case for its id, so a tap
        // reaches the default branch and nothing happens.
        tv_right.setOnClickListener(this);
        ArrayList<ScheduleCourseList.DataBean> newList = new ArrayList<>();

        // Three rows. Index 0 and 1 get fixed sentences, and index 2 gets "3名称" from i + 1 + "名称",
        // because the addition runs left to right before the concatenation.
        for (int i = 0; i < 3; i++) {
            ScheduleCourseList.DataBean item = new ScheduleCourseList.DataBean();
            item.setEnd_date("100");
            item.setStart_date("200");

            if (i == 0) {
                item.setCourse_name("1、对人说话的声音比较好奇。");
            } else if (i == 1) {
                item.setCourse_name("2.能以事物的形态为");
            } else {
                item.setCourse_name(i + 1 + "名称");
            }
            item.setDomain_info("备注");
            listBeanList.add(item);
            newList.add(item);
        }

        // onModifyDeleteClickListener is a field initializer, so it is already set when initView()
        // passes it here.
        mTeacherMessageAdapter = new TeacherMessageAdapter(this, onModifyDeleteClickListener);
        mTeacherMessageAdapter.addAll(listBeanList);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mTeacherMessageAdapter);
        list.setAdapter(mLRecyclerViewAdapter);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setPullRefreshEnabled(false);
        list.setLoadMoreEnabled(false);

        // Row taps are accepted but ignored; row actions come only through the adapter's modify
        // and delete callback.
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
    }

    /**
     * Adapter callback for a row's buttons: type 0 means modify, and any other type means delete;
     * position is not read.
     */
    private TeacherMessageAdapter.onModifyDeleteClickListener onModifyDeleteClickListener = new TeacherMessageAdapter.onModifyDeleteClickListener() {
        @Override
        public void onClick(int type, int position) {
            if (type == 0) {
                ToastUtil.toastShow(AddClassReportFourActivity.this, "修改");
                Intent intent = new Intent(AddClassReportFourActivity.this, AddWorkActivity.class);
                Bundle bundle = new Bundle();
                intent.putExtras(bundle);
                // Request code 1 is also used for the teacher-message launch. This class defines
                // no onActivityResult, so any result goes to its superclasses.
                startActivityForResult(intent, 1);
            } else {
                // Delete only shows a toast; the row stays in listBeanList and in the adapter.
                ToastUtil.toastShow(AddClassReportFourActivity.this, "删除");
            }
        }
    };


    @Override
    public void onClick(View v) {
        // Dispatches on the view id; next-week and add-works share one case and open the same
        // screen.
        switch (v.getId()) {
            case R.id.cancelText:
                returnDialog();
                break;
            case R.id.tv_next_week:
            case R.id.addWorks:
                Intent intent = new Intent(AddClassReportFourActivity.this, TeacherMessageActivity.class);
                Bundle bundle = new Bundle();
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
                break;
            default:
                break;
        }
    }


    public void returnDialog() {
        // Same leave confirmation as the first step: the cancel button finishes this activity, and
        // the other button only closes the dialog.
        final BaseDialog baseDialog = new BaseDialog(this, R.style.BaseDialog, R.layout.dialog_cancel_prompt_layout);
        TextView tv_cancel = baseDialog.findViewById(R.id.tv_cancel);
        TextView tv_update = baseDialog.findViewById(R.id.tv_update);
        TextView content = baseDialog.findViewById(R.id.content);
        content.setText("当前报告内容更新，\n 是否保存本次编辑？");
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

                baseDialog.dismiss();
            }
        });
        tv_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseDialog.dismiss();
            }
        });
        baseDialog.show();

    }


}
