/*
 * Shows a student-record screen with a title, a save label, a type label and ten placeholder rows
 * built locally. The rows go to StudentRecordHourAdapter through an LRecyclerViewAdapter, with
 * pull refresh and load-more off. The back arrow and the tips view share this activity's click
 * listener. The back arrow finishes the activity. The tips view opens a dialog built from its own
 * layout; four of the dialog's star lines are reformatted through spannableString, and tapping the
 * dialog's tips view closes it.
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
import com.calronia.tree.adapter.StudentRecordHourAdapter;
import com.calronia.tree.application.BaseActivity;
import com.calronia.tree.model.school.ScheduleCourseList;
import com.calronia.tree.utils.StatusUtils;
import com.calronia.ui.widget.BaseDialog;

import java.util.ArrayList;

public class StudentRecordActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.remind_ima_back)
    ImageView remind_ima_back;
    @BindView(R.id.tv_head)
    TextView tv_head;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.contentView)
    TextView contentView;
    /**
     * Tapping this view opens the tips dialog, whose layout contains a separate view with the same
     * id.
     */
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.type)
    TextView type;

    @BindView(R.id.list)
    LRecyclerView list;
    /**
     * Inner adapter given the placeholder rows in initView.
     */
    private StudentRecordHourAdapter mStudentRecordHourAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_record_hour_layout);
        ButterKnife.bind(this);

        StatusUtils.with(this)
                .setDrawable(getResources().getDrawable(R.mipmap.title_image))
                .init();
        initView();
    }

    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private ArrayList<ScheduleCourseList.DataBean> listBeanList = new ArrayList<>();

    public void initView() {
        tv_head.setText("学员记录");

        remind_ima_back.setOnClickListener(this);
        // The back arrow and tips share one listener; onClick tells them apart by reference.
        tips.setOnClickListener(this);

        contentView.setText("对人说话的声音感到好奇");
        tv_right.setText("保存");
        type.setText("类型");
        //数据的模拟
        ArrayList<ScheduleCourseList.DataBean> newList = new ArrayList<>();
        // Ten rows with i from 0 to 9, named "姓名0" to "姓名9", each with end_date "100", an empty
        // start_date and the same note.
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
        mStudentRecordHourAdapter = new StudentRecordHourAdapter(this);
        mStudentRecordHourAdapter.addAll(listBeanList);
        // The list receives the wrapper, and the empty item-click handler below is attached to it.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mStudentRecordHourAdapter);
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
        // These checks compare against the activity's own fields. The dialog's tips view has its
        // own listener inside tipsDialog, so it never reaches this method.
        if (remind_ima_back == v){
            finish();
        } else if (v == tips){
            tipsDialog();
        }
    }

    /**
     * 提示
     */
    public void tipsDialog() {
        // Each call builds a new dialog from dialog_student_tips_layout with the BaseDialog style.
        BaseDialog baseDialog = new BaseDialog(this, R.style.BaseDialog, R.layout.dialog_student_tips_layout);

        // This local tips hides the activity field of the same name and refers to the dialog's
        // view, so the close listener below is attached to the dialog.
        TextView tips = baseDialog.findViewById(R.id.tips);
        TextView five_star = baseDialog.findViewById(R.id.five_star);
        TextView four_star = baseDialog.findViewById(R.id.four_star);
        TextView three_star = baseDialog.findViewById(R.id.three_star);
        TextView one_star = baseDialog.findViewById(R.id.one_star);

        // Each star line keeps its layout text, which is passed to spannableString, a method this
        // class does not declare, with a count: 2 for the five-, four- and one-star lines and 4
        // for the three-star line.
        five_star.setText(spannableString(five_star.getText().toString(), 2));
        four_star.setText(spannableString(four_star.getText().toString(), 2));
        three_star.setText(spannableString(three_star.getText().toString(), 4));
        one_star.setText(spannableString(one_star.getText().toString(), 2));
        // The anonymous listener captures baseDialog, which is allowed because the local is never
        // reassigned.
        tips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseDialog.dismiss();
            }
        });
        // Shown only after every star line has been reformatted and the close listener attached.
        baseDialog.show();
    }
}
