/*
 * Builds a teaching-affairs screen that pairs a collapsible month calendar with a course list and
 * a small grid of tab entries, all filled from fixed sample data built in code. onViewCreated
 * looks up the views and registers this fragment as the click, date-select and year-change
 * listener, then initView fills the adapters, sizes the grid and marks several days of the current
 * month with colored schemes. Tapping the calendar icon toggles the CalendarLayout, selecting a
 * date rewrites the month title and the date string kept in time, and the switch text restarts
 * HomeActivity.
 */
package com.calronia.tree.view.fragment.teachAffairs;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.calronia.tree.R;
import com.calronia.tree.adapter.ClassHourAdapter;
import com.calronia.tree.adapter.EducationalAdministrationAdapter;
import com.calronia.tree.model.school.ScheduleCourseList;
import com.calronia.tree.model.school.SchoolList;
import com.calronia.tree.utils.TeacherManager;
import com.calronia.tree.view.classHour.curriculum.CurriculumDetailsActivity;
import com.calronia.tree.view.fragment.BaseFragment;
import com.calronia.tree.view.home.HomeActivity;
import com.calronia.ui.ToastUtil;
import com.calronia.ui.utils.HorizontalItemDecorator;
import com.calronia.ui.utils.TimeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own listener for view clicks, calendar date selection and year changes, so the
 * handlers below compare against or read the fields set in onViewCreated.
 */
public class EducationalAdministrationFragment extends BaseFragment implements View.OnClickListener, CalendarView.OnCalendarSelectListener,
        CalendarView.OnYearChangeListener {

    CalendarView calendarView;
    TextView cancelText;
    TextView titleTime;
    /**
     * Last selected date as yyyy-MM-dd; written only by onCalendarSelect and null until a date is
     * selected.
     */
    String time;
    TextView tv_head;
    RecyclerView tabRecyclerView;
    EducationalAdministrationAdapter educationalAdministrationAdapter;
    /**
     * Tab grid items; initView clears and refills this list, so repeated calls do not pile up
     * entries.
     */
    List<SchoolList.DataBean> dataBeans = new ArrayList<>();
    LRecyclerView list;
    ImageView calendar;
    CalendarLayout mCalendarLayout;
    RelativeLayout restDayLayout;

    private ClassHourAdapter mClassHourAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Course rows handed to mClassHourAdapter; its size decides whether the list or the rest-day
     * layout is shown.
     */
    private ArrayList<ScheduleCourseList.DataBean> listBeanList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_educational_administration_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Lookups happen here because the inflated layout exists only now; initView runs last
        // since it reads every field assigned above.
        super.onViewCreated(view, savedInstanceState);
        tabRecyclerView = view.findViewById(R.id.tabRecyclerView);
        titleTime = view.findViewById(R.id.titleTime);
        calendar = view.findViewById(R.id.calendar);
        list = view.findViewById(R.id.list);
        mCalendarLayout = view.findViewById(R.id.calendarLayout);
        calendarView = view.findViewById(R.id.calendarView);
        calendar.setOnClickListener(this);
        restDayLayout = view.findViewById(R.id.restDayLayout);
        titleTime.setOnClickListener(this);
        calendarView.setOnCalendarSelectListener(this);
        calendarView.setOnYearChangeListener(this);
        tv_head = view.findViewById(R.id.tv_head);
        cancelText = view.findViewById(R.id.cancelText);
        initView();
    }

    /**
     * Needs onViewCreated to have assigned every view field first, otherwise the first setText or
     * setAdapter throws a NullPointerException.
     */
    public void initView() {
        ScheduleCourseList.DataBean sampleCourse = new ScheduleCourseList.DataBean();
        sampleCourse.setEnd_date("19:20:30");
        sampleCourse.setStart_date("16:20:30");
        sampleCourse.setCourse_name("默认数据");
        sampleCourse.setDomain_info("类型");
        tv_head.setText("机构名称");
        cancelText.setText("切换");
        // When org_type is 3 the switch text is GONE; the listener below is still attached, but a
        // GONE view receives no taps.
        if (TeacherManager.getInstance().getmTeacherInfo().getData().getOrg_type() == 3) {
            cancelText.setVisibility(View.GONE);
        }
        cancelText.setOnClickListener(this);

        listBeanList.clear();
        listBeanList.add(sampleCourse);
        mClassHourAdapter = new ClassHourAdapter(getContext());
        mClassHourAdapter.addAll(listBeanList);
        // With the single sample row the size is 1, so the list is shown and the rest-day
        // placeholder hidden; an empty list would swap the two.
        if (listBeanList.size() == 0) {
            list.setVisibility(View.GONE);
            restDayLayout.setVisibility(View.VISIBLE);
        } else {
            restDayLayout.setVisibility(View.GONE);
            list.setVisibility(View.VISIBLE);
        }
        // The LRecyclerViewAdapter wraps the course adapter, and disabling pull-to-refresh and
        // load-more leaves a static list.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mClassHourAdapter);
        list.setAdapter(mLRecyclerViewAdapter);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setPullRefreshEnabled(false);
        list.setLoadMoreEnabled(false);

        dataBeans.clear();
        // Three entries whose link is the index as text: "0", "1" and "2".
        for (int i = 0; i < 3; i++) {
            SchoolList.DataBean dataBean = new SchoolList.DataBean();
            dataBean.setTitle("课堂记录");
            dataBean.setImg_url("");
            dataBean.setLink(i + "");
            dataBeans.add(dataBean);
        }

        educationalAdministrationAdapter = new EducationalAdministrationAdapter(getActivity(), dataBeans);
        tabRecyclerView.setAdapter(educationalAdministrationAdapter);
        tabRecyclerView.addItemDecoration(new HorizontalItemDecorator((int) getResources().getDimension(R.dimen.padding_size_small)));
        GridLayoutManager manager;
        // The column count is the item count capped at five: three items give three columns, and
        // eight would give five columns over two rows. GridLayoutManager rejects a span count
        // below 1, so dataBeans must not be empty here.
        if (dataBeans.size() > 5) {
            manager = new GridLayoutManager(getActivity(), 5);
        } else {
            manager = new GridLayoutManager(getActivity(), dataBeans.size());
        }

        tabRecyclerView.setLayoutManager(manager);
        tabRecyclerView.setHasFixedSize(true);
        // The title concatenates ints, so month 3 shows as 3月 with no zero padding;
        // onCalendarSelect uses the same format.
        titleTime.setText(calendarView.getCurYear() + "年" + calendarView.getCurMonth() + "月");
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the course detail screen with an empty extras bundle, so the tapped
                // position is not passed on.
                Intent intent = new Intent(getActivity(), CurriculumDetailsActivity.class);
                Bundle bundle = new Bundle();
                intent.putExtras(bundle);
                startActivity(intent);

            }
        });


        // Marks nine days of the current month. Each key is the toString of a Calendar built with
        // the same arguments as its value. Days 3 and 6 share a color, as do 13 and 14, and 25 and
        // 27.
        int year = calendarView.getCurYear();
        int month = calendarView.getCurMonth();
        Map<String, Calendar> map = new HashMap<>();
        map.put(getSchemeCalendar(year, month, 3, 0xFFe69138, "").toString(),
                getSchemeCalendar(year, month, 3, 0xFFe69138, ""));
        map.put(getSchemeCalendar(year, month, 6, 0xFFe69138, "").toString(),
                getSchemeCalendar(year, month, 6, 0xFFe69138, ""));
        map.put(getSchemeCalendar(year, month, 9, 0xFFdf1356, "").toString(),
                getSchemeCalendar(year, month, 9, 0xFFdf1356, ""));
        map.put(getSchemeCalendar(year, month, 13, 0xFFedc56d, "").toString(),
                getSchemeCalendar(year, month, 13, 0xFFedc56d, ""));
        map.put(getSchemeCalendar(year, month, 14, 0xFFedc56d, "").toString(),
                getSchemeCalendar(year, month, 14, 0xFFedc56d, ""));
        map.put(getSchemeCalendar(year, month, 15, 0xFFaacc44, "").toString(),
                getSchemeCalendar(year, month, 15, 0xFFaacc44, ""));
        map.put(getSchemeCalendar(year, month, 18, 0xFFbc13f0, "").toString(),
                getSchemeCalendar(year, month, 18, 0xFFbc13f0, ""));
        map.put(getSchemeCalendar(year, month, 25, 0xFF13acf0, "").toString(),
                getSchemeCalendar(year, month, 25, 0xFF13acf0, ""));
        map.put(getSchemeCalendar(year, month, 27, 0xFF13acf0, "").toString(),
                getSchemeCalendar(year, month, 27, 0xFF13acf0, ""));
        calendarView.setSchemeDate(map);
    }


    /**
     * 设置测试的标记日期
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        // Sets only year, month, day, scheme color and scheme text; every call in initView passes
        // empty text.
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }

    @Override
    public void onClick(View v) {
        // Identity comparison works because each click target is the single view instance found in
        // onViewCreated.
        if (v == calendar) {
            if (mCalendarLayout.isExpand()) {
                mCalendarLayout.shrink();
            } else {
                mCalendarLayout.expand();
            }
        } else if (v == titleTime) {

        } else if (cancelText == v) {
            // The switch runs 10 ms later on a Handler bound to the current (main) thread's
            // looper. It starts HomeActivity, finishes the host activity, and then applies the
            // zoom animations; overridePendingTransition only takes effect right after
            // startActivity or finish.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent mainIntent = new Intent(getActivity(), HomeActivity.class);
                    getActivity().startActivity(mainIntent);
                    getActivity().finish();
                    getActivity().overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
                }
            }, 10);
        }

    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Year and month come from the selected date, and getTimeInMillis is formatted as
        // yyyy-MM-dd into time; the toast shows the title and that date separated by spaces.
        titleTime.setText(calendar.getYear() + "年" + calendar.getMonth() + "月");
        time = TimeUtil.getDate2String(calendar.getTimeInMillis(), "yyyy-MM-dd");
        ToastUtil.toastShow(getActivity(), titleTime.getText().toString() + "     " + time);
    }

    @Override
    public void onYearChange(int year) {

    }
}
