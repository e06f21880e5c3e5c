/*
 * Shows one time slot of a day plan. The five strings passed to newInstance are sent as a JSON
 * request through TodayPresenter, and the presenter answers through the ITodayView callbacks; the
 * DailyAndTask overload of navigateToHome fills the views, showLoginFailedView shows a toast, and
 * the other callbacks do nothing. That response fills a course banner, a daily title and summary,
 * and one child fragment per teacher task group and per student task group, each set shown in its
 * own tab bar and pager. The two convert labels switch between those pagers by reading the
 * fragment lists built from the response. Views exist only between the ButterKnife bind in
 * onCreateView and the unbind in onDestroyView, so view work must happen between the two.
 */
package com.calronia.tree.view.fragment.toDay;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.androidkun.xtablayout.XTabLayout;
import com.calronia.tree.R;
import com.calronia.tree.api.HttpURL;
import com.calronia.tree.model.toDay.ActivityDetails;
import com.calronia.tree.model.toDay.Course;
import com.calronia.tree.model.toDay.DailyAndTask;
import com.calronia.tree.model.toDay.DailyAndTaskList;
import com.calronia.tree.model.toDay.SchoolCalendar;
import com.calronia.tree.utils.UserManager;
import com.calronia.tree.view.courseManagement.CourseManagementActivity;
import com.calronia.tree.view.fragment.BaseFragment;
import com.calronia.tree.view.fragment.module.StudentFragmentAdapter;
import com.calronia.tree.view.fragment.module.ToDayFragmentAdapter;
import com.calronia.tree.view.fragment.toDay.inter.ITodayView;
import com.calronia.tree.view.fragment.toDay.presenter.ITodayPresenter;
import com.calronia.tree.view.fragment.toDay.presenter.TodayPresenter;
import com.calronia.tree.view.login.WebViewActivity;
import com.calronia.ui.ToastUtil;
import com.calronia.ui.widget.AutoHeightViewPager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 每个小界面的主体界面
 */

public class TodayChildFragment extends BaseFragment implements View.OnClickListener,ITodayView {
    @BindView(R.id.tv_title)
    TextView tvTitle; //小标题
    @BindView(R.id.tv_sumary)
    TextView tvSumary; //内容加注释

    @BindView(R.id.tv_whole)
    TextView tv_whole; //查看全部

    @BindView(R.id.tv_teacher_convert)
    TextView tvTeacherConvert; //教师常态
    @BindView(R.id.view_one)
    View viewOne;
    @BindView(R.id.tv_student_convert)
    TextView tvStudentConvert; //学生常态
    @BindView(R.id.view_two)
    View viewTwo;
    @BindView(R.id.tv_task_menu)
    LinearLayout tvTaskMenu;
    @BindView(R.id.ly_cjzb)
    LinearLayout lyCjzb; //菜单上面教学第备局
    @BindView(R.id.ly_yrzx)
    LinearLayout lyYrzx; //儿童中心
    @BindView(R.id.underline_view)
    View underlineView;
    @BindView(R.id.layout_tab)
    LinearLayout layout_tab;
    @BindView(R.id.vp_tabLayout)
    XTabLayout tabLayout; //教师编辑列表
    @BindView(R.id.vp_viewpager)
    AutoHeightViewPager vpViewpager;
    @BindView(R.id.studentLayout)
    LinearLayout studentLayout;
    @BindView(R.id.studentTabLayout)
    XTabLayout studentTabLayout;  //学生编辑列表
    @BindView(R.id.studentViewpager)
    AutoHeightViewPager studentViewpager;
    @BindView(R.id.timetable_layout)
    LinearLayout timetable_layout;
    @BindView(R.id.dayCourseName)
    TextView dayCourseName; //（时):显示课程名称
    @BindView(R.id.modify)
    ImageView modify;
    Unbinder unbind;
    @BindView(R.id.dayDomainInfo)
    TextView dayDomainInfo; //(时）：显示教学活动领域
    @BindView(R.id.dayNotesLayout)
    LinearLayout dayNotesLayout;
    @BindView(R.id.time_image)
    ImageView time_image; //（时):暂无图片显示控件
    @BindView(R.id.time_remarks)
    TextView time_remarks; //(时):备注文字
    View view;
    /**
     * Request filters copied from the fragment arguments in onCreateView. They start as empty
     * strings, but a key missing from the arguments leaves null after onCreateView. A
     * cancel_course of "1" makes an empty daily list show the cancelled-course notice instead of
     * the course content.
     */
    String start_date = "",end_date = "",planId = "",use_role = "",cancel_course="";
    /**
     * Course behind the banner, replaced by the first course of each response in initDate and read
     * by the dayNotesLayout click. Before any course arrives it is a fresh Course, but the banner
     * stays hidden then, so it cannot be clicked.
     */
    Course course = new Course();

    /**
     * 初始化fragment
     *
     * @return
     */
    public static TodayChildFragment newInstance(String start_date,String end_date,String planId,String use_role,String cancel_course) {

        // Values go in a Bundle, not in fields, so the system can hand them back when it recreates
        // the fragment.
        TodayChildFragment fragment = new TodayChildFragment();
        Bundle bundle = new Bundle();
        bundle.putString("start_date", start_date);
        bundle.putString("end_date", end_date);
        bundle.putString("planId", planId);
        bundle.putString("use_role", use_role);
        bundle.putString("cancel_course", cancel_course);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.layout_today_child, container, false);
        // The Unbinder is kept so onDestroyView can clear every bound field.
        unbind = ButterKnife.bind(this, view);

        // The fragment is expected to come from newInstance; the keys read here must match the
        // keys written there, and without arguments the bundle is null and these reads throw.
        Bundle bundle = getArguments();
        start_date = bundle.getString("start_date");
        end_date = bundle.getString("end_date");
        planId = bundle.getString("planId");
        use_role = bundle.getString("use_role");
        cancel_course = bundle.getString("cancel_course");

        ButterKnife.bind(this, view);
        dayNotesLayout.setOnClickListener(this);
        // The banner stays hidden until initDate finds a course in the response.
        dayNotesLayout.setVisibility(View.GONE);

        // The presenter must exist before initView, which sends the request through it at once.
        mITodayPresenter = new TodayPresenter(this);
        // The method references call onClick just as passing this would, so all three labels end
        // in the switch below.
        tvTeacherConvert.setOnClickListener(this::onClick);
        tv_whole.setOnClickListener(this::onClick);
        tvStudentConvert.setOnClickListener(this::onClick);
        initView();
        return view;
    }

    private ITodayPresenter mITodayPresenter;
    private ToDayFragmentAdapter teacherFragmentAdapter;
    private StudentFragmentAdapter studentFragmentAdapter;
    private void initView() {
        getDailyAndTask();
    }

    /**
     * Builds the request body from the five argument strings and hands it to the presenter with
     * the current user's data and the host activity. Results return through
     * navigateToHome(DailyAndTask) or showLoginFailedView. With org.json, putting a null value
     * removes the key, so a missing argument is left out of the body.
     */
    public  void getDailyAndTask(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("start_date", start_date);
            jsonObject.put("end_date", end_date);
            jsonObject.put("planId", planId);
            jsonObject.put("use_role", use_role);
            jsonObject.put("cancel_course", cancel_course);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mITodayPresenter.getDailyAndTask(jsonObject, UserManager.getInstance().getUser().getData(),getActivity());
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this every bound view field is null, so view work must not run once the view is
        // destroyed.
        unbind.unbind();
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dayNotesLayout: {
                Intent intent = new Intent(getActivity(), CourseManagementActivity.class);
                Bundle bundle = new Bundle();
                // Passes the banner course to the course management screen, each value run through
                // ConvertString; jump is always "2" from here.
                bundle.putString("course_name", ConvertString(course.getCourse_name()));
                bundle.putString("scheduleId", ConvertString(course.getSchedule_id()));
                bundle.putString("domain_info", ConvertString(course.getDomain_info()));
                bundle.putString("schedule_date", ConvertString(course.getSchedule_date()));
                bundle.putString("start_date", ConvertString(course.getStart_date()));
                bundle.putString("note_status", ConvertString(course.getNote_status()));
                bundle.putString("jump",  "2");
                intent.putExtras(bundle);
                startActivity(intent);
            }
            break;

            // Shows the student pager, or the no-data notice when the response gave no student
            // fragments. mStudentList is also empty before any response, so an early tap shows the
            // notice.
            case R.id.tv_student_convert: {
                viewTwo.setVisibility(View.VISIBLE);
                studentLayout.setVisibility(View.VISIBLE);
                layout_tab.setVisibility(View.GONE);
                if (mStudentList.size() ==0){
                    time_image.setImageResource(R.drawable.no_message);
                    time_remarks.setText("暂无数据");
                    studentLayout.setVisibility(View.GONE);
                    timetable_layout.setVisibility(View.VISIBLE);
                }else {
                    studentLayout.setVisibility(View.VISIBLE);
                    timetable_layout.setVisibility(View.GONE);
                }
                viewOne.setVisibility(View.GONE);
                // The selected label takes color_00CF7C and the other takes color_999999; the
                // teacher case below mirrors this.
                tvStudentConvert.setTextColor(getResources().getColor(R.color.color_00CF7C));
                tvTeacherConvert.setTextColor(getResources().getColor(R.color.color_999999));
            }
            break;

            // Mirror of the student case: shows the teacher tabs, or the no-data notice when
            // mTeacherList is empty, and hides the student pager either way.
            case R.id.tv_teacher_convert: {
                viewOne.setVisibility(View.VISIBLE);
                viewTwo.setVisibility(View.GONE);
                if (mTeacherList.size() ==0){
                    layout_tab.setVisibility(View.GONE);
                    time_image.setImageResource(R.drawable.no_message);
                    time_remarks.setText("暂无数据");
                    timetable_layout.setVisibility(View.VISIBLE);
                }else {
                    layout_tab.setVisibility(View.VISIBLE);
                    timetable_layout.setVisibility(View.GONE);
                }
                studentLayout.setVisibility(View.GONE);
                tvTeacherConvert.setTextColor(getResources().getColor(R.color.color_00CF7C));
                tvStudentConvert.setTextColor(getResources().getColor(R.color.color_999999));
            }
            break;

            case R.id.tv_whole: {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                Bundle bundle = new Bundle();
                // The page address is ROOT_H5 plus a hash route; planId is sent as its own extra
                // for the web view.
                bundle.putString("url", HttpURL.ROOT_H5+"/#/oneDayprocess");
                bundle.putString("title", "查看全部");
                bundle.putString("planId", planId);
                intent.putExtras(bundle);
                startActivity(intent);
            }
            break;

            default:
                break;
        }
    }

    /**
     * Fragments and tab titles per task group, cleared and refilled on each response by initDate.
     * Each fragment and its title are added in the same loop pass, so index i of a fragment list
     * pairs with index i of its title list. onClick reads the sizes of these lists.
     */
    List<StudentConventionalFragment> mStudentList = new ArrayList<>();
    List<TeacherConventionalFragment> mTeacherList = new ArrayList<>();
    List<String> mStudentTitleList = new ArrayList<>();
    List<String> mTeacherTitleList = new ArrayList<>();

    /**
     * Only the DailyAndTask response drives this view; the other result types are ignored.
     */
    @Override
    public void navigateToHome(SchoolCalendar schoolCalendar) {

    }

    /**
     * Picks between the cancelled notice and the full content. An empty daily list with
     * cancel_course "1" shows only the notice and hides lyCjzb; every other case hides the notice
     * and calls initDate. Example: an empty daily list with cancel_course "0" still runs initDate,
     * which then skips the title and summary. Any exception in this chain, such as a null data
     * object, is caught and dropped, leaving the views as they were.
     */
    @Override
    public void navigateToHome(DailyAndTask dailyAndTask) {
        try {
                if (dailyAndTask.getData().getCourseMap().getDaily().size()==0){
                    if(cancel_course.equals("1")){
                        timetable_layout.setVisibility(View.VISIBLE);
                        lyCjzb.setVisibility(View.GONE);
                        time_image.setImageResource(R.drawable.no_timetable);
                        time_remarks.setText("受活动影响,该时段课程已取消");
                    }else {
                        //当前课程有，但是没有日志数据时
                        timetable_layout.setVisibility(View.GONE);
                        //课程
                        initDate(dailyAndTask);
                    }
                }else {
                    timetable_layout.setVisibility(View.GONE);
                    //课程
                    initDate(dailyAndTask);
                }
        }catch (Exception e){

        }
    }

    /**
     * Fills the view from one response in three independent parts: the banner from the first
     * course, the title and summary from the first daily entry, and the teacher and student task
     * pagers.
     */
    public void initDate(DailyAndTask dailyAndTask){
        lyCjzb.setVisibility(View.VISIBLE);
            // Only the first course is shown; with no course the banner keeps its previous state.
            if (dailyAndTask.getData().getCourseMap().getCourse().size() > 0) {
                //判断是否有带出小课，上面蓝色进入课程小管家是否显示（时）
                course = dailyAndTask.getData().getCourseMap().getCourse().get(0);
                dayNotesLayout.setVisibility(View.VISIBLE);
                dayCourseName.setText("" + dailyAndTask.getData().getCourseMap().getCourse().get(0).getCourse_name());

                // Domain info is hidden both for Java null and for the literal text "null".
                if (dailyAndTask.getData().getCourseMap().getCourse().get(0).getDomain_info() == null) {
                    dayDomainInfo.setVisibility(View.GONE);
                } else {
                    if (dailyAndTask.getData().getCourseMap().getCourse().get(0).getDomain_info().equals("null")) {
                        dayDomainInfo.setVisibility(View.GONE);
                    } else {
                        dayDomainInfo.setVisibility(View.VISIBLE);
                        dayDomainInfo.setText(dailyAndTask.getData().getCourseMap().getCourse().get(0).getDomain_info());
                    }
                }
            }

            //显示课程标题和描述
            if (dailyAndTask.getData().getCourseMap().getDaily().size() > 0) {
                tvTitle.setText(ConvertString(dailyAndTask.getData().getCourseMap().getDaily().get(0).getName()));
                tvSumary.setText(ConvertString(dailyAndTask.getData().getCourseMap().getDaily().get(0).getDescription()));
            }

            // With no task groups of either kind the whole task menu is hidden. Otherwise the four
            // lists are cleared first, so a later response replaces the old tabs instead of
            // appending to them.
            if (dailyAndTask.getData().getStudentTasks().size() == 0 && dailyAndTask.getData().getTeacherTasks().size() == 0) {
                //当教师和学生任务都为空时，隐藏任务菜单
                timetable_layout.setVisibility(View.GONE);
                tvTaskMenu.setVisibility(View.GONE);
            } else {
                timetable_layout.setVisibility(View.GONE);
                tvTaskMenu.setVisibility(View.VISIBLE);
                // The student pager starts hidden; the teacher side is what shows after each
                // response.
                studentLayout.setVisibility(View.GONE);
                mStudentList.clear();
                mTeacherList.clear();
                mStudentTitleList.clear();
                mTeacherTitleList.clear();

                //教师常态
                for (int i = 0; i < dailyAndTask.getData().getTeacherTasks().size(); i++) {
                    // Each teacher task group becomes one fragment built from its item list, with
                    // the group title as tab text. Example: two groups in the response give two
                    // tabs in response order.
                    List<DailyAndTaskList> dailyAndTaskList = dailyAndTask.getData().getTeacherTasks().get(i).getList();
                    String title = ConvertString(dailyAndTask.getData().getTeacherTasks().get(i).getTitle());
                    TeacherConventionalFragment teacherFragment = TeacherConventionalFragment.newInstance(dailyAndTaskList);
                    mTeacherTitleList.add(title);
                    mTeacherList.add(teacherFragment);
                }

                //当无数据时显示的无数据页面
                if (mTeacherList.size() ==0){
                    time_image.setImageResource(R.drawable.no_message);
                    time_remarks.setText("暂无数据");
                    layout_tab.setVisibility(View.GONE);
                    timetable_layout.setVisibility(View.VISIBLE);
                }else {
                    layout_tab.setVisibility(View.VISIBLE);
                    timetable_layout.setVisibility(View.GONE);
                }
                // A new adapter is made for each response on the child fragment manager, since
                // these pages are nested inside this fragment.
                teacherFragmentAdapter = new ToDayFragmentAdapter(getChildFragmentManager(), mTeacherList, mTeacherTitleList);
                vpViewpager.setAdapter(teacherFragmentAdapter);
                //切换到第一页
                for (int j = 0; j < dailyAndTask.getData().getTeacherTasks().size(); j++) {
                    vpViewpager.setCurrentItem(0);
                }

                // The tab bar takes its tabs and titles from the pager's adapter, so it is linked
                // after setAdapter.
                tabLayout.setupWithViewPager(vpViewpager);
                vpViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        vpViewpager.requestLayout();                                                      //重新获取ViewPager的高度
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });

                //学生常态
                for (int i = 0; i < dailyAndTask.getData().getStudentTasks().size(); i++) {
                    // Same build as the teacher side; an empty student list is not handled here
                    // but in the tv_student_convert click.
                    String title = ConvertString(dailyAndTask.getData().getStudentTasks().get(i).getTitle());
                    List<DailyAndTaskList> dailyAndTaskList = dailyAndTask.getData().getStudentTasks().get(i).getList();
                    StudentConventionalFragment studentFragment = StudentConventionalFragment.newInstance(dailyAndTaskList);
                    mStudentTitleList.add(title);
                    mStudentList.add(studentFragment);
                }

                studentFragmentAdapter = new StudentFragmentAdapter(getChildFragmentManager(),mStudentList, mStudentTitleList);
                studentViewpager.setAdapter(studentFragmentAdapter);
                //切换到第一页
                for (int j = 0; j < dailyAndTask.getData().getStudentTasks().size(); j++) {
                    studentViewpager.setCurrentItem(0);
                }

                studentTabLayout.setupWithViewPager(studentViewpager);
                studentViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        studentViewpager.requestLayout();                                                      //重新获取ViewPager的高度
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            }
    }

    @Override
    public void navigateToHome(ActivityDetails activityDetails) {

    }

    @Override
    public void showLoginFailedView(String error) {
        // Any error text from the presenter is shown as a toast; no view state changes.
        ToastUtil.toastShow(getActivity(), error);
    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void hideLoadingView() {

    }
}
