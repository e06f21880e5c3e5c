/*
 * Editing screen for the pass status of each student in the list shared through
 * CourseManagementDetailsActivity.studentListBeans. The beans are changed in place, either one at
 * a time through the adapter's IStudentListener callback or all at once with the two bulk buttons.
 * Each change sets isModify and reloads the adapter from the list. Because the beans are shared,
 * onCreate first copies their statuses into savedPassStates. Leaving without saving goes through
 * close, which writes those statuses back, while preservation keeps the changes and returns result
 * code 2. Back, whether from the key or the back image, is handled by returnDialog, which asks
 * about saving only after a change.
 */
package com.calronia.tree.view.student;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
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
import com.calronia.tree.adapter.StudentRecordAddAdapter;
import com.calronia.tree.model.note.StudentListBean;
import com.calronia.tree.utils.StatusUtils;
import com.calronia.tree.view.courseManagement.CourseManagementDetailsActivity;
import com.calronia.ui.base.BaseActivity;
import com.calronia.ui.widget.BaseDialog;
import com.calronia.ui.widget.SDAdaptiveTextView;

import java.util.ArrayList;

public class StudentRecordAddActivity extends BaseActivity implements View.OnClickListener, IStudentListener {
    @BindView(R.id.remind_ima_back)
    ImageView remind_ima_back;
    @BindView(R.id.tv_head)
    TextView tv_head;
    @BindView(R.id.list)
    LRecyclerView mRecyclerView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.content)
    SDAdaptiveTextView content;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.allAre)
    TextView allAre;
    @BindView(R.id.allNo)
    TextView allNo;
    private static final long INTERVAL = 2000;//间隔在两秒内
    private long mExitTime;

    private StudentRecordAddAdapter studentRecordAddAdapter;
    private ArrayList<String> savedPassStates = new ArrayList<>();//主要用来保存已经完成的数据状态，以便不做修改时退出屏幕的默认数据展示变更
    private ArrayList<StudentListBean> listBeanList = new ArrayList<>();
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    public String ability_name = "";
    public String one_level_categories = "";
    int isModify = 0;//默认没修改数据状态，可以直接退出，修改后会弹出弹窗进行学员状态的设置
    /**
     * Item position received from the launcher and sent back unchanged, as a string, by
     * preservation. onItemClick's parameter of the same name shadows this field and never changes
     * it.
     */
    int position = 0;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_record_add_layout);
        StatusUtils.with(this).setDrawable(getResources().getDrawable(R.mipmap.title_image)).init();
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // The launcher must supply extras, since the bundle is used without a null check. A
        // missing "position" reads as 0, and missing strings read as null.
        Bundle bundle = intent.getExtras();
        ability_name = bundle.getString("ability_name");//能力名称
        one_level_categories = bundle.getString("one_level_categories");//一级分类
        position = bundle.getInt("position");//在哪个position处开始修改
        // This is another reference to the shared list, not a copy, so each edit made here is at
        // once visible through CourseManagementDetailsActivity.studentListBeans.
        listBeanList = CourseManagementDetailsActivity.studentListBeans;
        for (int i = 0;i < listBeanList.size();i++){
            //循环保存原数据状态，不保存退出时用于还原
            savedPassStates.add(listBeanList.get(i).getIs_pass());
        }

        initDate();
        initView();
    }
    public void initDate(){

    }
    public void initView(){
        tv_head.setText("学员记录");
        tv_right.setText("保存");
        type.setText(one_level_categories);//一级分类
        title.setText(ability_name);
        allAre.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        allNo.setOnClickListener(this);
        remind_ima_back.setOnClickListener(this);
        content.post(new Runnable() {
            @Override
            public void run() {
                content.setAdaptiveText("提示:根据课程表现,请真实反馈以下孩子是否具备上述能力");
            }
        }); //使用post会在控件绘制完成后接着运行该段代码
        studentRecordAddAdapter = new StudentRecordAddAdapter(this);
        // The adapter receives the shared beans and reports each status pick back to onItemClick
        // through IStudentListener.
        studentRecordAddAdapter.addAll(listBeanList);
        studentRecordAddAdapter.setItemClickListener(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(studentRecordAddAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mRecyclerView.setPullRefreshEnabled(false);//下拉刷新
        mRecyclerView.setLoadMoreEnabled(false);//上拉加载
        mRecyclerView.addItemDecoration(new DividerDecoration.Builder(this)
                .setHeight(R.dimen.default_divider_height)
                .setPadding(R.dimen.default_divider_padding)
                .setColorResource(R.color.split)
                .build());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
    }
    @Override
    public void onClick(View v) {
        if (v == remind_ima_back){
            returnDialog();
        }else if (v == allAre){
            allAreList();
        }else if (v == allNo){
            allNoList();
        }else if (v == tv_right){
            preservation();
        }
    }

    //全是操作
    public void allAreList(){
        isModify = 1;//数据修改了，需要设置是否都完成
        // Each bean is changed in place and stored back at the same index, so the list keeps the
        // same objects. For three students, all three statuses become "1".
        for (int i = 0; i < listBeanList.size(); i++) {
            StudentListBean studentListBean = listBeanList.get(i);
            studentListBean.setIs_pass("1");
            listBeanList.set(i, studentListBean);
        }
        // The adapter is emptied and refilled from the list, and refreshComplete is given the item
        // count (3 in the example above) before the wrapper is told to redraw.
        studentRecordAddAdapter.clear();
        studentRecordAddAdapter.addAll(listBeanList);
        mRecyclerView.refreshComplete(listBeanList.size());
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    //全否操作
    public void allNoList(){
        isModify = 1;//数据修改了，需要设置是否都完成
        // This is the same sequence as allAreList but with "0". Both bulk buttons mark the screen
        // as modified even when no status actually changes.
        for (int i = 0; i < listBeanList.size(); i++) {
            StudentListBean studentListBean = listBeanList.get(i);
            studentListBean.setIs_pass("0");
            listBeanList.set(i, studentListBean);
        }
        studentRecordAddAdapter.clear();
        studentRecordAddAdapter.addAll(listBeanList);
        mRecyclerView.refreshComplete(listBeanList.size());
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    //单个数据操作
    @Override
    public void onItemClick(String type, int position) {
        isModify = 1;//数据修改了，需要设置是否都完成
        // Here position is the parameter from the adapter, not the field, and an index outside the
        // list throws. type is stored exactly as given, so the adapter decides which strings are
        // used.
        StudentListBean studentListBean = listBeanList.get(position);
        studentListBean.setIs_pass(type);
        listBeanList.set(position, studentListBean);
        studentRecordAddAdapter.clear();
        studentRecordAddAdapter.addAll(listBeanList);
        mRecyclerView.refreshComplete(listBeanList.size());
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    //实现退出监听
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both branches call returnDialog, so Back is always routed there whatever the time since
        // mExitTime, and the activity never finishes here without the save-or-discard handling.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            if ((System.currentTimeMillis() - mExitTime) > INTERVAL){
                returnDialog();
            }else{
                returnDialog();
            }
            return true;//返回true结束当前操作不向上传递
        }
        return super.onKeyDown(keyCode, event);//交由父类处理除返回以外所有，比如menu
    }

    //返回键的监听
    public void returnDialog(){
        // With no changes the screen simply closes. After any change, the dialog's cancel button
        // discards through close and its confirm button saves through preservation.
        if (isModify == 1){
            BaseDialog baseDialog = new BaseDialog(this, R.style.BaseDialog, R.layout.dialog_defect_layout);
            TextView tvCancel = baseDialog.findViewById(R.id.tv_cancel);
            TextView tvUpdate = baseDialog.findViewById(R.id.tv_update);
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    close();
                    baseDialog.dismiss();
                }
            });
            tvUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    preservation();
                    baseDialog.dismiss();
                }
            });
            baseDialog.show();
        }else{//没修改过数据直接退出
            close();
        }
    }

    //集中处理下退出操作
    public void close(){
        //还原原数据状态
        for (int i = 0;i < savedPassStates.size();i++) {
            // Restoring is needed because the beans belong to the shared list; without it, unsaved
            // picks would stay visible through CourseManagementDetailsActivity. The loop indexes
            // the list by the count saved in onCreate.
            StudentListBean studentListBean = listBeanList.get(i);
            studentListBean.setIs_pass(savedPassStates.get(i));
            listBeanList.set(i, studentListBean);
        }
        finish();
    }

    //保存数据
    public void preservation(){
        // The assignment stores the same list reference that onCreate took, so the edits were
        // already shared; this method's real effect is the result it returns to the caller.
        CourseManagementDetailsActivity.studentListBeans = listBeanList;//对数据进行返回覆盖原状态
        // The caller receives result code 2 with "id" set to "0" and the position field as a
        // string, so 4 becomes "4". savedPassStates is not applied on this path, so the edits
        // stay.
        setResult(2,new Intent(StudentRecordAddActivity.this,CourseManagementDetailsActivity.class).putExtra("id","0").putExtra("position","" + position));
        finish();
    }

}
