/*
 * First step of adding a class report. It shows a list of fixed rows, opens a student record
 * screen when a row is tapped, and moves on to the second step from the title bar's right button.
 * Leaving through the cancel button or the back key goes through a confirmation dialog rather than
 * closing at once. One dialog button finishes the activity; the other only closes the dialog.
 */
package com.calronia.tree.view.classHour.classReport;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.calronia.tree.R;
import com.calronia.tree.adapter.AddClassReportAdapter;
import com.calronia.tree.application.BaseActivity;
import com.calronia.tree.model.school.ScheduleCourseList;
import com.calronia.tree.utils.StatusUtils;
import com.calronia.tree.view.classHour.student.StudentRecordActivity;
import com.calronia.ui.widget.BaseDialog;

import java.util.ArrayList;

/**
 * 课堂报告
 */
public class AddClassReportActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_head)
    TextView tv_head;
    @BindView(R.id.cancelText)
    TextView cancelText;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.list)
    LRecyclerView list;
    /**
     * Wraps mAddClassReportAdapter to add item-click support; it is set in initView().
     */
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Filled once by initView() with ten rows.
     */
    private ArrayList<ScheduleCourseList.DataBean> listBeanList = new ArrayList<>();
    private AddClassReportAdapter mAddClassReportAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_class_report_layout);
        // Binding must follow setContentView so the ids exist; initView() uses the bound fields
        // right after.
        ButterKnife.bind(this);
        StatusUtils.with(this).setDrawable(getResources().getDrawable(R.mipmap.title_image)).init();
        initView();
    }

    public void initView() {
        tv_head.setText("添加课堂报告");
        cancelText.setOnClickListener(this);
        cancelText.setText("取消");

        tv_right.setText("下一步");
        tv_right.setOnClickListener(this);

        ArrayList<ScheduleCourseList.DataBean> newList = new ArrayList<>();

        // Builds ten rows whose names end in 0 to 9; all share the same fixed date values and
        // note.
        for (int i = 0; i < 10; i++) {
            ScheduleCourseList.DataBean item = new ScheduleCourseList.DataBean();
            item.setEnd_date("100");
            item.setStart_date("");
            item.setCourse_name("姓名" + i);
            item.setDomain_info("备注");

            listBeanList.add(item);
            newList.add(item);
        }

        mAddClassReportAdapter = new AddClassReportAdapter(this);
        mAddClassReportAdapter.addAll(listBeanList);

        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mAddClassReportAdapter);

        list.setAdapter(mLRecyclerViewAdapter);
        list.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh and load-more are both off, so the list stays at the ten rows built
        // here.
        list.setPullRefreshEnabled(false);
        list.setLoadMoreEnabled(false);

        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(AddClassReportActivity.this, StudentRecordActivity.class);
                Bundle bundle = new Bundle();
                // The bundle is empty, so the record screen gets no row data or position.
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Compares view identity against the bound fields rather than ids; initView() gave both
        // buttons this listener.
        if (cancelText == v) {
            returnDialog();

        } else if (tv_right == v) {

            Intent intent = new Intent(this, AddClassReportTwoActivity.class);
            Bundle bundle = new Bundle();
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }


    public void returnDialog() {
        // A new dialog is built on each call, so each back press or cancel tap shows a fresh one.
        final BaseDialog baseDialog = new BaseDialog(this, R.style.BaseDialog, R.layout.dialog_cancel_prompt_layout);
        TextView tv_cancel = baseDialog.findViewById(R.id.tv_cancel);
        TextView tv_update = baseDialog.findViewById(R.id.tv_update);
        TextView content = baseDialog.findViewById(R.id.content);
        content.setText("当前报告内容更新，\n 是否保存本次编辑？");
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the screen; nothing from the report is stored before finishing.
                finish();
                baseDialog.dismiss();
            }
        });
        tv_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only closes the dialog and leaves the user on this step.
                baseDialog.dismiss();
            }
        });
        baseDialog.show();

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and sent to the same dialog as the cancel button; other keys keep the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            returnDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
