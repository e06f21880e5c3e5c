/*
 * Shows one scheduled class. onCreate reads the schedule id, names, dates and note status from the
 * Intent extras, creates the presenter and calls initView, which sends the class-info request and
 * sets up the observation-point list. The presenter answers through the ICourseManagementView
 * callbacks, and navigateToHome(CourseManagement) fills the header texts, rebuilds the list and
 * sets typeJump, which decides whether the bottom button opens CourseManagementDetailsActivity.
 * class_id, course_id and planDetailId stay blank until that first response, so the details link
 * and the observation-point request depend on it. Each request stores its loading dialog in
 * mDialog for hideView to dismiss.
 */
package com.calronia.tree.view.courseManagement;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.calronia.tree.R;
import com.calronia.tree.adapter.CourseManagementAdapter;
import com.calronia.tree.api.HttpURL;
import com.calronia.tree.application.BaseActivity;
import com.calronia.tree.model.login.LoginEvent;
import com.calronia.tree.model.note.CourseManagement;
import com.calronia.tree.model.note.ObservationNotes;
import com.calronia.tree.model.school.ScheduleCourseList;
import com.calronia.tree.utils.StatusUtils;
import com.calronia.tree.utils.UserManager;
import com.calronia.tree.view.courseManagement.inter.ICourseManagementView;
import com.calronia.tree.view.courseManagement.presenter.CourseManagementPresenter;
import com.calronia.tree.view.courseManagement.presenter.ICourseManagementPresenter;
import com.calronia.tree.view.login.WebViewActivity;
import com.calronia.ui.ToastUtil;
import com.calronia.ui.utils.LoaderProgress;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONObject;

public class CourseManagementActivity extends BaseActivity implements View.OnClickListener, ICourseManagementView {

    /**
     * Set in onCreate, so this always points at the most recently created screen, and cleared
     * when that screen is destroyed.
     */
    public static CourseManagementActivity instance = null;

    @BindView(R.id.tv_head)
    TextView tv_head;
    @BindView(R.id.remind_ima_back)
    ImageView remind_ima_back;

    @BindView(R.id.course_name)
    TextView course_name;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.objective)
    TextView objective;
    @BindView(R.id.record)
    TextView record;

    @BindView(R.id.bottomRlt)
    RelativeLayout bottomRlt;
    @BindView(R.id.addRecord)
    TextView addRecord;
    @BindView(R.id.domain_info)
    TextView domain_info;

    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.details)
    TextView details;
    @BindView(R.id.view)
    ScrollView scrollView;

    @BindView(R.id.list)
    LRecyclerView list;

    @BindView(R.id.noObservationLayout)
    LinearLayout noObservationLayout;

    @BindView(R.id.manualObservationLayout)
    LinearLayout manualObservationLayout;

    @BindView(R.id.observationPoint)
    TextView observationPoint;

    /**
     * Wrapped by mLRecyclerViewAdapter; its items are replaced only in
     * navigateToHome(CourseManagement).
     */
    private CourseManagementAdapter courseManagementAdapter;
    ICourseManagementPresenter iCourseManagementPresenter;
    Dialog mDialog;

    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Holds the ability list from the latest response; it is cleared and refilled on each load
     * before being handed to the adapter.
     */
    private ArrayList<CourseManagement.DataBean.AbilityListBean> listBeanList = new ArrayList<CourseManagement.DataBean.AbilityListBean>();

    /**
     * Starts at 1 and becomes 2 once the manual observation row is tapped; with an empty ability
     * list, 1 shows noObservationLayout and 2 shows observationPoint.
     */
    private int typeInt = 1;
    /**
     * Gate for the bottom button: 1 when the latest load had observation points, 2 when it had
     * none, 10 when the class has not started yet; onClick acts only on 1.
     */
    private int typeJump = 1;

    String scheduleId = "";
    String courseName = "";
    String planDetailId = "";
    String start_date = "";
    String jump = "";
    String domainInfo = "";
    String note_status = "";
    String class_id = "";
    String schedule_date = "";
    String course_id = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_management_layout);

        ButterKnife.bind(this);

        StatusUtils.with(this).setDrawable(getResources().getDrawable(R.mipmap.title_image)).init();

        instance = this;

        Bundle bundle = getIntent().getExtras();
        scheduleId = bundle.getString("scheduleId");
        courseName = bundle.getString("course_name");
        domainInfo = bundle.getString("domain_info");
        start_date = bundle.getString("start_date");
        jump = bundle.getString("jump");
        schedule_date = bundle.getString("schedule_date");
        note_status = bundle.getString("note_status");

        // Picks the button label for note_status "0", "1" or "2" (edit, view or add the class
        // report); any other value keeps the layout's text, and navigateToHome may later replace
        // it with the not-yet-started notice.
        if (note_status.equals("0")) {
            addRecord.setText("编辑课堂报告");
        } else if (note_status.equals("1")) {
            addRecord.setText("查看课堂报告");
        } else if (note_status.equals("2")) {
            addRecord.setText("添加课堂报告");
        }


        // The presenter must exist before initView, because initView sends the first request
        // through it.
        iCourseManagementPresenter = new CourseManagementPresenter(this);

        initView();

    }

    public void initView() {

        remind_ima_back.setOnClickListener(this);
        details.setOnClickListener(this);
        manualObservationLayout.setOnClickListener(this);
        addRecord.setOnClickListener(this);

        tv_head.setText(getString(R.string.courseManagement));

        // Sent before the adapters below are created; navigateToHome(CourseManagement) uses
        // courseManagementAdapter and mLRecyclerViewAdapter, so both must be set by the time the
        // response is delivered.
        selectScheduleNoteList();

        courseManagementAdapter = new CourseManagementAdapter(this);
        // listBeanList is still empty here, so this only attaches an empty list; the rows come
        // from navigateToHome.
        courseManagementAdapter.addAll(listBeanList);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(courseManagementAdapter);
        list.setAdapter(mLRecyclerViewAdapter);
        list.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh and load-more are off, so the list changes only when a class-info
        // response arrives.
        list.setPullRefreshEnabled(false);
        list.setLoadMoreEnabled(false);
        // Row taps do nothing.
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
    }

    //获取课堂信息接口
    public void selectScheduleNoteList() {
        // Replaces mDialog with a new loading dialog; hideView dismisses whichever dialog was
        // stored last.
        mDialog = LoaderProgress.show(this, "", true, null);
        JSONObject result = new JSONObject();
        try {

            result.put("scheduleId", scheduleId);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sends {"scheduleId": ...} with the logged-in user's data; the reply comes back to this
        // activity as ICourseManagementView.
        iCourseManagementPresenter.selectScheduleNoteList(result, UserManager.getInstance().getUser().getData(), this);
    }

    //获取观察点
    public void getObservationPoint() {
        mDialog = LoaderProgress.show(this, "", true, null);
        JSONObject result = new JSONObject();
        try {

            // class_id and course_id are set only by navigateToHome(CourseManagement), so they are
            // empty strings if this runs before the first class-info response.
            result.put("class_id", class_id);
            result.put("course_id", course_id);

        } catch (Exception e) {
            e.printStackTrace();
        }
        iCourseManagementPresenter.getObservationPoint(result, UserManager.getInstance().getUser().getData(), this);
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.addRecord:
                // Both branches send the same extras; when jump is "2" the details screen is
                // started for a result under request code 1, otherwise it is started plainly.
                if (typeJump == 1) {

                    if (jump.equals("2")) {
                        Intent intent = new Intent(this, CourseManagementDetailsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("scheduleId", scheduleId);
                        bundle.putString("course_name", courseName);
                        bundle.putString("domain_info", domainInfo);
                        bundle.putString("Type", "2");
                        bundle.putString("jump", jump);
                        bundle.putString("note_status", note_status);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 1);
                    } else {
                        Intent intent = new Intent(this, CourseManagementDetailsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("scheduleId", scheduleId);
                        bundle.putString("course_name", courseName);
                        bundle.putString("domain_info", domainInfo);
                        bundle.putString("Type", "2");
                        bundle.putString("jump", jump);
                        bundle.putString("note_status", note_status);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.details:
                Intent intent = new Intent(this, WebViewActivity.class);
                Bundle bundle = new Bundle();
                // Example: with planDetailId "12" and class_id "3" the page is ROOT_H5 +
                // "/#/plandetail?planDetailId=12&id=3"; planDetailId holds the course id from the
                // latest response.
                bundle.putString("url", HttpURL.ROOT_H5 + "/#/plandetail?planDetailId=" + planDetailId + "&id=" + class_id);
                bundle.putString("title", "教案详情");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.manualObservationLayout:
                // Hides the manual row and sets typeInt to 2 before requesting, so a later empty
                // ability list shows observationPoint instead of noObservationLayout.
                manualObservationLayout.setVisibility(View.GONE);
                typeInt = 2;
                getObservationPoint();
                break;
            case R.id.remind_ima_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference only if it still points at this screen, so destroying an
        // older screen does not wipe a newer one.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void showView() {

    }

    @Override
    public void hideView() {
        // Dismisses the dialog from the most recent request only.
        mDialog.dismiss();
    }

    @Override
    public void showErrorView(String error) {
        // Keeps the bottom bar visible but hides the class details before showing the error text.
        bottomRlt.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        ToastUtil.toastShow(this, error);
    }

    @Override
    public void navigateToHome(LoginEvent loginEvent, int type) {

    }

    @Override
    public void navigateToHome(LoginEvent loginEvent) {

    }

    @Override
    public void navigateToHome(ObservationNotes observationNotes) {
        // Reloads the class info, so the header, list and button state are rebuilt from fresh
        // data.
        selectScheduleNoteList();
    }

    @Override
    public void navigateToHome(CourseManagement courseManagement) {

        bottomRlt.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.VISIBLE);

        // Only the first element of data is read; with an empty data array the texts and list keep
        // their previous state.
        if (courseManagement.getData().size() > 0) {

            course_name.setText(courseName);

            course_id = courseManagement.getData().get(0).getCourse_id();

            domain_info.setText(domainInfo);

            class_id = courseManagement.getData().get(0).getClass_id() + "";
            planDetailId = courseManagement.getData().get(0).getCourse_id() + "";
            // start_date from the response is cut to its first five characters, e.g. "09:30:00"
            // becomes "09:30"; the span colours the five-character "上课时间:" label black and leaves
            // the time in the default colour.
            SpannableString spannableString = new SpannableString("上课时间:" + courseManagement.getData().get(0).getSchedule_date() + " " + courseManagement.getData().get(0).getStart_date().substring(0, 5));
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            time.setText(spannableString);
            objective.setText(courseManagement.getData().get(0).getTarget_one());
            if (courseManagement.getData().get(0).getAbility_list().size() > 0) {
                // Example: three points give "观察点记(3)", the list is shown and the button turns
                // green and active with typeJump 1.
                record.setText("观察点记(" + courseManagement.getData().get(0).getAbility_list().size() + ")");
                list.setVisibility(View.VISIBLE);
                noObservationLayout.setVisibility(View.GONE);
                typeJump = 1;
                addRecord.setBackgroundResource(R.color.color_00CF7C);
            } else {
                record.setText("观察点记录");
                // With no points the button is greyed and typeJump becomes 2, so onClick ignores
                // it.
                if (typeInt == 1) {
                    noObservationLayout.setVisibility(View.VISIBLE);
                } else {
                    observationPoint.setVisibility(View.VISIBLE);
                }
                addRecord.setBackgroundResource(R.color.color_DDDDDD);
                typeJump = 2;
                list.setVisibility(View.GONE);
            }

            // Each item gets this screen's note_status. listBeanList and the adapter are emptied
            // first, so a reload shows each point once.
            listBeanList.clear();
            courseManagementAdapter.clear();
            for (int i = 0; i < courseManagement.getData().get(0).getAbility_list().size(); i++) {

                CourseManagement.DataBean.AbilityListBean abilityListBean = courseManagement.getData().get(0).getAbility_list().get(i);
                abilityListBean.setNote_status(note_status);

                listBeanList.add(abilityListBean);
            }

            courseManagementAdapter.addAll(listBeanList);
            list.refreshComplete(listBeanList.size());
            mLRecyclerViewAdapter.notifyDataSetChanged();
        }


        //判断当前时间和课程时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Any exception in this block, such as a parse failure or get(0) on an empty data array,
        // is swallowed and leaves the button as set above.
        try {
            // Parses the date and time passed in the Intent, not the ones in the response;
            // DateFormat.parse stops once the pattern is matched, so a start_date such as
            // "09:30:00" still parses as 09:30.
            Date classStart = sdf.parse(schedule_date + " " + start_date);

            // getSystem_date() is compared with epoch milliseconds; when the class starts later,
            // typeJump 10 disables the button and its label and colour override whatever the block
            // above set.
            if (classStart.getTime() > courseManagement.getData().get(0).getSystem_date()) {
                typeJump = 10;
                addRecord.setText("未到开课时间，不支持添加观察笔记");
                addRecord.setBackgroundResource(R.color.color_DDDDDD);
                imageView.setVisibility(View.GONE);
            }

        } catch (Exception e) {

        }
    }

    @Override
    public void navigateToHome(ScheduleCourseList scheduleCourseList) {

    }
}
