/*
 * Screen for adding a teacher's message to a list of students, where each row carries an is_pass
 * flag held as a string. The list starts with four placeholder entries set to "0". Row callbacks
 * and the select-all button edit the flags in listBeanStudent and then reload the whole adapter
 * from it. Saving returns RESULT_OK to the caller, while cancelling asks through a dialog before
 * closing.
 */
package com.calronia.tree.view.classHour.teacher;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.calronia.tree.adapter.ParticipantsAdapter;
import com.calronia.tree.application.BaseActivity;
import com.calronia.tree.model.note.StudentListBean;
import com.calronia.tree.utils.StatusUtils;
import com.calronia.tree.view.student.IStudentListener;
import com.calronia.ui.widget.BaseDialog;

import java.util.ArrayList;

public class TeacherMessageActivity extends BaseActivity implements View.OnClickListener, IStudentListener {

    private static final String TAG = TeacherMessageActivity.class.getSimpleName();

    @BindView(R.id.listStudent)
    LRecyclerView listStudent;

    @BindView(R.id.allElection)
    TextView allElection;

    @BindView(R.id.cancelText)
    TextView cancelText;

    @BindView(R.id.tv_head)
    TextView tv_head;

    @BindView(R.id.tv_right)
    TextView tv_right;
    /**
     * Row adapter whose rows are rebuilt from listBeanStudent with clear and addAll after each
     * change.
     */
    private ParticipantsAdapter mParticipantsAdapter;
    /**
     * Backing list for the rows: onItemClick and allAreList edit this list, then repopulate the
     * adapter from it.
     */
    private ArrayList<StudentListBean> listBeanStudent = new ArrayList();
    /**
     * Last value select-all applied to every row: 0 before the first press, then alternating
     * between 1 and 2.
     */
    int isModify = 0;
    int position = 0;

    /**
     * Wraps mParticipantsAdapter for LRecyclerView; notifyDataSetChanged is called on this wrapper
     * after each reload.
     */
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_message_layout);
        // Binding must run before initView, which uses the bound views.
        ButterKnife.bind(this);
        StatusUtils.with(this).setDrawable(getResources().getDrawable(R.mipmap.title_image)).init();
        initView();


    }


    public void initView() {


        // Four placeholder students with is_pass "0" fill the list.
        for (int i = 0; i < 4; i++) {

            StudentListBean studentListBean = new StudentListBean();
            studentListBean.setIs_pass("0");
            listBeanStudent.add(studentListBean);
        }

        tv_head.setText("添加教师寄语");
        cancelText.setOnClickListener(this);
        cancelText.setText("取消");

        tv_right.setText("保存");
        tv_right.setOnClickListener(this);
        allElection.setOnClickListener(this);


        mParticipantsAdapter = new ParticipantsAdapter(this);
        mParticipantsAdapter.addAll(listBeanStudent);
        // Row events come back to this activity through IStudentListener.onItemClick(type,
        // position).
        mParticipantsAdapter.setItemClickListener(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mParticipantsAdapter);
        listStudent.setAdapter(mLRecyclerViewAdapter);
        // Pull-to-refresh and load-more are switched off, since the rows come only from
        // listBeanStudent.
        listStudent.setPullRefreshEnabled(false);
        listStudent.setLoadMoreEnabled(false);

        listStudent.addItemDecoration(new DividerDecoration.Builder(this)
                .setHeight(R.dimen.default_divider_height)
                .setPadding(R.dimen.default_divider_padding)
                .setColorResource(R.color.split)
                .build());

        listStudent.setLayoutManager(new LinearLayoutManager(this));


        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }


        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.allElection:
                allAreList();
                break;

            case R.id.cancelText:
                returnDialog();
                break;

            case R.id.tv_right:
                // Saving closes this screen with RESULT_OK, back to the report step that opened it.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();

                break;
        }
    }


    public void returnDialog() {
        // Confirmation shown on cancel. The left button closes the screen without setting a
        // result, so the caller gets the default cancelled result. The right button only dismisses
        // the dialog and keeps the screen open.
        BaseDialog baseDialog = new BaseDialog(this, R.style.BaseDialog, R.layout.dialog_cancel_prompt_layout);
        TextView tvCancel = baseDialog.findViewById(R.id.tv_cancel);
        TextView tvUpdate = baseDialog.findViewById(R.id.tv_update);
        TextView content = baseDialog.findViewById(R.id.content);
        tvCancel.setText("取消");
        content.setText("学员内容已更改，\n是否保存更改结果");
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    /**
     * Here position is the adapter's row index and shadows the field, and type becomes that row's
     * new is_pass value. Example: onItemClick("2", 1) sets the second student to "2" and reloads
     * all four rows.
     */
    @Override
    public void onItemClick(String type, int position) {
        StudentListBean studentListBean = listBeanStudent.get(position);
        studentListBean.setIs_pass(type);
        listBeanStudent.set(position, studentListBean);
        mParticipantsAdapter.clear();
        mParticipantsAdapter.addAll(listBeanStudent);
        // The row count is passed to LRecyclerView's refreshComplete, then the wrapper adapter is
        // notified so the rebuilt rows are drawn.
        listStudent.refreshComplete(listBeanStudent.size());
        mLRecyclerViewAdapter.notifyDataSetChanged();

    }


    /**
     * Writes one value to every row, overriding any per-row choices made earlier through
     * onItemClick.
     */
    public void allAreList() {

        // 在 1 和 2 之间切换，并应用到所有学员
        if (isModify == 1) {
            isModify = 2;
        } else {
            isModify = 1;
        }

        // Example: starting from isModify 0, the first press writes "1" to all rows, the next
        // press "2", then "1" again.
        for (int i = 0; i < listBeanStudent.size(); i++) {
            StudentListBean studentListBean = listBeanStudent.get(i);
            // Appending an empty string turns the int into the string form that is_pass uses.
            studentListBean.setIs_pass(isModify + "");
            listBeanStudent.set(i, studentListBean);
        }
        mParticipantsAdapter.clear();
        mParticipantsAdapter.addAll(listBeanStudent);
        listStudent.refreshComplete(listBeanStudent.size());
        mLRecyclerViewAdapter.notifyDataSetChanged();

    }

}
