/*
 * Third step of the class-report wizard: it marks steps two and three as reached in the step
 * indicator, fills a list with three sample work entries, and routes taps to other screens.
 * onCreate inflates the layout, binds the views through ButterKnife and tints the status bar
 * before it calls initView, because initView uses the bound fields. The work list is shown through
 * a WorksListAdapter wrapped in an LRecyclerViewAdapter. The edit callback and both add-work
 * buttons open AddWorkActivity for a result, the next button moves on to
 * AddClassReportFourActivity, and the back button asks for confirmation before closing.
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
import com.calronia.tree.adapter.WorksListAdapter;
import com.calronia.tree.application.BaseActivity;
import com.calronia.tree.model.school.ScheduleCourseList;
import com.calronia.tree.utils.StatusUtils;
import com.calronia.tree.view.classHour.works.AddWorkActivity;
import com.calronia.ui.ToastUtil;
import com.calronia.ui.widget.BaseDialog;
import com.calronia.ui.widget.HorizontalPartLineView;

import java.util.ArrayList;

/**
 * 生成 课堂报告
 */

public class AddClassReportThreeActivity extends BaseActivity implements View.OnClickListener {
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
    @BindView(R.id.selectionThree)
    TextView selectionThree;
    @BindView(R.id.threeText)
    TextView threeText;
    @BindView(R.id.twoLine)
    HorizontalPartLineView twoLine;
    @BindView(R.id.oneLine)
    HorizontalPartLineView oneLine;
    @BindView(R.id.tv_next_week)
    TextView tv_next_week;
    @BindView(R.id.list)
    LRecyclerView list;
    @BindView(R.id.addWorks)
    TextView addWorks;

    /**
     * Wrapper that the LRecyclerView needs around the inner adapter; item clicks are registered on
     * this wrapper, not on mWorksListAdapter.
     */
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private WorksListAdapter mWorksListAdapter;
    /**
     * Backing list of work entries handed to the adapter; it is filled once in initView.
     */
    private ArrayList<ScheduleCourseList.DataBean> listBeanList = new ArrayList<>();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_class_report_three_layout);
        // Must run after setContentView so the @BindView fields can be found in the inflated
        // layout; a view that cannot be found makes the lookup throw.
        ButterKnife.bind(this);
        StatusUtils.with(this).setDrawable(getResources().getDrawable(R.mipmap.title_image)).init();
        initView();
    }

    public void initView() {
        tv_head.setText("添加课堂报告");
        cancelText.setOnClickListener(this);
        tv_next_week.setOnClickListener(this);
        addWorks.setOnClickListener(this);
        cancelText.setText("上一步");
        tv_right.setText("下一步");
        // Step indicator: dots and teal text on steps two and three, plus both connector lines,
        // mark every step up to this one as reached.
        selectionTwo.setBackgroundResource(R.drawable.ic_selection_dot);
        twoText.setTextColor(ContextCompat.getColor(this, R.color.color_00C4BB));
        selectionThree.setBackgroundResource(R.drawable.ic_selection_dot);
        threeText.setTextColor(ContextCompat.getColor(this, R.color.color_00C4BB));
        oneLine.SolidColor(ContextCompat.getColor(this, R.color.color_00C4BB));
        twoLine.SolidColor(ContextCompat.getColor(this, R.color.color_00C4BB));
        tv_right.setOnClickListener(this);

        ArrayList<ScheduleCourseList.DataBean> newList = new ArrayList<>();
        // Builds three sample entries: i = 0 and i = 1 get fixed names, and later indexes get (i +
        // 1) followed by a suffix, so i = 2 yields "3名称".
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
            listBeanList.add(item);
            newList.add(item);
        }
        // The adapter reports edit and delete taps back through onModifyDeleteClickListener, which
        // is declared as a field below; instance field initializers run at construction, before
        // onCreate, so it is already non-null here.
        mWorksListAdapter = new WorksListAdapter(this,onModifyDeleteClickListener);
        mWorksListAdapter.addAll(listBeanList);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mWorksListAdapter);
        list.setAdapter(mLRecyclerViewAdapter);
        list.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh and load-more are both turned off, so the list only shows the entries
        // added above.
        list.setPullRefreshEnabled(false);
        list.setLoadMoreEnabled(false);
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
    }

    // type 0 edits the work, any other type deletes it
    private WorksListAdapter.onModifyDeleteClickListener onModifyDeleteClickListener = new WorksListAdapter.onModifyDeleteClickListener() {
        @Override
        public void onClick(int type,int position) {
            // The position argument is not read in either branch; edit opens AddWorkActivity with
            // request code 1, the same code that the add-work buttons use.
            if (type == 0){
                ToastUtil.toastShow(AddClassReportThreeActivity.this,"修改");
                Intent intent = new Intent(AddClassReportThreeActivity.this, AddWorkActivity.class);
                Bundle bundle = new Bundle();
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
            }else{
                ToastUtil.toastShow(AddClassReportThreeActivity.this,"删除");
            }
        }
    };
    @Override
    public void onClick(View view) {
        // Only the four views given this listener in initView reach this switch; any other id
        // falls through without effect.
        switch (view.getId()) {
            case R.id.cancelText:
                returnDialog();
                break;
            // tv_next_week and addWorks below do the same thing: each sends an Intent carrying a
            // newly created Bundle with nothing put in it to AddWorkActivity, with request code 1.
            case R.id.tv_next_week:
                Intent intent = new Intent(this, AddWorkActivity.class);
                Bundle bundle = new Bundle();
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
                break;
            // The next step is started with startActivity, not for a result, and this activity is
            // not finished, so it stays on the back stack beneath it.
            case R.id.tv_right:
                Intent int_next = new Intent(this, AddClassReportFourActivity.class);
                Bundle bundle_next = new Bundle();
                int_next.putExtras(bundle_next);
                startActivity(int_next);
                break;
            case R.id.addWorks:
                Intent int_work = new Intent(this, AddWorkActivity.class);
                Bundle bundle_work = new Bundle();
                int_work.putExtras(bundle_work);
                startActivityForResult(int_work, 1);
                break;
        }
    }

    /**
     * Builds a new confirmation dialog on each call; the views are looked up in the dialog's own
     * layout, so these ids must exist in dialog_cancel_prompt_layout.
     */
    public void returnDialog() {
        BaseDialog baseDialog = new BaseDialog(this, R.style.BaseDialog, R.layout.dialog_cancel_prompt_layout);
        TextView tvCancel = baseDialog.findViewById(R.id.tv_cancel);
        TextView tvUpdate = baseDialog.findViewById(R.id.tv_update);
        TextView content = baseDialog.findViewById(R.id.content);
        content.setText("当前报告内容更新，\n 是否保存本次编辑？");
        // tv_cancel ends this activity and then dismisses the dialog.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                baseDialog.dismiss();
            }
        });
        // tv_update only dismisses the dialog and leaves this screen open with its state
        // unchanged.
        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                baseDialog.dismiss();
            }
        });
        baseDialog.show();
    }
}
