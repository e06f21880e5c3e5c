/*
 * Lets the user pick children from one class and returns the chosen names and ids to the activity
 * that started it. onCreate binds the views and creates a StudentPresenter. It then calls
 * initView, which reads class_id, wraps ChooseChildrenAdapter in an LRecyclerViewAdapter and
 * starts a request for up to 200 students while a progress dialog shows. The presenter's
 * navigateToHome callback fills listBeanStudent. Row taps, select-all and confirm all read or
 * rewrite that list, and after each change the adapter is cleared and refilled from it. Confirming
 * joins the entries whose is_pass is "1" and returns them through setResult.
 */
package com.calronia.tree.view.classHour.student;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.calronia.tree.adapter.ChooseChildrenAdapter;
import com.calronia.tree.application.BaseActivity;
import com.calronia.tree.model.student.StudentList;
import com.calronia.tree.utils.StatusUtils;
import com.calronia.tree.utils.UserManager;
import com.calronia.tree.view.classHour.classCircle.ClassCircleAddActivity;
import com.calronia.tree.view.classHour.student.inter.IStudentView;
import com.calronia.tree.view.classHour.student.presenter.IStudentPresenter;
import com.calronia.tree.view.classHour.student.presenter.StudentPresenter;
import com.calronia.tree.view.student.IStudentListener;
import com.calronia.ui.utils.LoaderProgress;

import java.util.ArrayList;

import org.json.JSONObject;

public class ChooseChildrenActivity extends BaseActivity implements View.OnClickListener, IStudentListener, IStudentView {
    private static final String TAG = ChooseChildrenActivity.class.getSimpleName();
    @BindView(R.id.remind_ima_back)
    ImageView remind_ima_back;
    @BindView(R.id.tv_head)
    TextView tv_head;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.allElection)
    TextView allElection;
    @BindView(R.id.listStudent)
    LRecyclerView listStudent;
    @BindView(R.id.detailedRecord)
    EditText detailedRecord;
    @BindView(R.id.viewLine)
    View viewLine;
    @BindView(R.id.partake)
    TextView partake;
    private ChooseChildrenAdapter mChooseChildrenAdapter;
    /**
     * Backing list for the screen. An entry counts as chosen when its is_pass is "1", and
     * assembleString reads the selection only from here.
     */
    private ArrayList<StudentList.DataBeanX.DataBean> listBeanStudent = new ArrayList<>();
    IStudentPresenter iStudentPresenter;
    /**
     * Progress dialog opened by selectStudentList and dismissed in showLoadingView.
     */
    Dialog mDialog;
    /**
     * Select-all state. It is 0 before the first tap and then alternates 1, 2, 1, and so on; the
     * number is written as the is_pass string of every student.
     */
    int isModify = 0;
    /**
     * Class whose students are requested; initView replaces it with the "class_id" extra.
     */
    private String class_id = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_childern_layout);
        ButterKnife.bind(this);

        StatusUtils.with(this)
                .setDrawable(getResources().getDrawable(R.mipmap.title_image))
                .init();

        // The presenter must exist before initView, because initView immediately starts the
        // student request through it.
        iStudentPresenter = new StudentPresenter(this);
        initView();
    }

    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    public void initView() {
        // getExtras() is dereferenced directly, so the launching Intent must carry extras with a
        // "class_id" string.
        class_id = getIntent().getExtras().getString("class_id");
        // The shared layout's record input, divider and participation row are hidden, so this
        // screen shows only the list.
        detailedRecord.setVisibility(View.GONE);
        viewLine.setVisibility(View.GONE);
        partake.setVisibility(View.GONE);

        tv_head.setText("选择孩子");

        remind_ima_back.setOnClickListener(this);
        allElection.setOnClickListener(this);

        tv_right.setText("确定");
        tv_right.setOnClickListener(this);

        //添加适配器
        mChooseChildrenAdapter = new ChooseChildrenAdapter(this);
        // listBeanStudent is still empty at this point; the rows arrive later in navigateToHome.
        mChooseChildrenAdapter.addAll(listBeanStudent);

        // The activity is the adapter's IStudentListener, so row toggles come back through
        // onItemClick(String, int).
        mChooseChildrenAdapter.setItemClickListener(this);

        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mChooseChildrenAdapter);
        listStudent.setAdapter(mLRecyclerViewAdapter);

        //禁止loadmore 和 refresh
        listStudent.setPullRefreshEnabled(false);
        listStudent.setLoadMoreEnabled(false);

        /* 设置分隔线 */
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.default_divider_height)
                .setPadding(R.dimen.default_divider_padding)
                .setColorResource(R.color.split)
                .build();
        listStudent.addItemDecoration(divider);
        listStudent.setLayoutManager(new LinearLayoutManager(this));

        //添加点击事件
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });

        selectStudentList();
    }

    private void selectStudentList() {
        mDialog = LoaderProgress.show(this, "", true, null);
        // Query body asks for the first page, 200 per page, no name filter and no excluded class,
        // limited to class_id. A failing put is only printed, and the request is still sent.
        JSONObject result = new JSONObject();
        try {
            result.put("pageNow", "1");
            result.put("pageSize", "200");
            result.put("name", "");
            result.put("classId", class_id);
            result.put("notInClassId", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The current user's data from UserManager goes along with the query. The result comes
        // back to this activity as the IStudentView.
        iStudentPresenter.selectStudentList(result, UserManager.getInstance().getUser().getData(), this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.remind_ima_back:
                finish();
                break;
            case R.id.allElection:
                allAreList();
                break;
            case R.id.tv_right:
                assembleString();
                break;
        }
    }


    /**
     * Joins the selected names and ids in list order with commas. For example, if A (id 5) and B
     * (id 7) are selected, name is "A,B" and studentId is "5,7"; with nothing selected, both are
     * empty strings.
     */
    public void assembleString() {
        String name = "";
        String id = "";
        for (int i = 0; i < listBeanStudent.size(); i++) {
            if (listBeanStudent.get(i).getIs_pass().equals("1")) { //选中的
                // The first selected entry is added without a leading comma, and every later one
                // is prefixed with a comma.
                if (name.equals("")) {
                    name += listBeanStudent.get(i).getName();
                    id += listBeanStudent.get(i).getId();
                } else {
                    name += "," + listBeanStudent.get(i).getName();
                    id += "," + listBeanStudent.get(i).getId();
                }
            }
        }
        // Result code 2 with a fixed "id" of "1". setResult delivers this Intent to whichever
        // activity started this one, so only its extras matter.
        setResult(2, new Intent(this, ClassCircleAddActivity.class)
                .putExtra("id", "1")
                .putExtra("name", name)
                .putExtra("studentId", id));
        finish();
    }

    /**
     * The adapter calls this with the row's new is_pass value. The bean is changed in place, then
     * the adapter is cleared and refilled from listBeanStudent so the row shows its new state.
     */
    @Override
    public void onItemClick(String type, int position) {
        //拿到需要改变状态的item
        StudentList.DataBeanX.DataBean studentListBean = listBeanStudent.get(position);
        //设置状态
        studentListBean.setIs_pass(type);
        listBeanStudent.set(position, studentListBean);
        //开始刷新
        mChooseChildrenAdapter.clear();
        mChooseChildrenAdapter.addAll(listBeanStudent);
        listStudent.refreshComplete(listBeanStudent.size());
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * 全选
     */
    public void allAreList() {
        // Trace: students arrive with is_pass "1". The first tap sets isModify to 1, so all stay
        // selected; the second sets it to 2 and clears every selection; the third goes back to 1.
        if (isModify == 1) {
            isModify = 2;
        } else {
            isModify = 1;
        }

        // Every entry gets the same value, so any single-row changes made earlier are overwritten.
        for (int i = 0; i < listBeanStudent.size(); i++) {
            //拿到需要改变状态的item
            StudentList.DataBeanX.DataBean studentListBean = listBeanStudent.get(i);
            //设置状态
            studentListBean.setIs_pass(isModify + "");
            listBeanStudent.set(i, studentListBean);
        }
        mChooseChildrenAdapter.clear();
        mChooseChildrenAdapter.addAll(listBeanStudent);
        listStudent.refreshComplete(listBeanStudent.size());
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }


    @Override
    public void navigateToHome(StudentList studentList) {
        // Result callback from the presenter. Each returned student is marked "1", so all start
        // selected, and is appended to listBeanStudent rather than replacing its contents.
        for (int i = 0; i < studentList.getData().getData().size(); i++) {
            //拿到需要改变状态的item
            StudentList.DataBeanX.DataBean studentListBean = studentList.getData().getData().get(i);
            //设置状态
            studentListBean.setIs_pass("1");
            listBeanStudent.add(studentListBean);
        }
        //开始赋值
        mChooseChildrenAdapter.addAll(listBeanStudent);
        listStudent.refreshComplete(listBeanStudent.size());
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSchoolView(String error) {
    }

    @Override
    public void showLoadingView() {
        // Closes the dialog that selectStudentList opened. mDialog is set before the request is
        // sent, so it exists by the time this runs.
        mDialog.dismiss();
    }

    @Override
    public void hideLoadingView() {
    }
}
