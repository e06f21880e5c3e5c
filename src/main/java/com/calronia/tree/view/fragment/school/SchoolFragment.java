/*
 * Drives the school tab, which has a calendar, a grid menu loaded from the server, and a two-page
 * pager of course lists for a chosen date. On view creation a default date is chosen (the next
 * Monday, through whatDay) and the menu is requested. The menu reply builds the grid and then
 * rebuilds the pager through initCalender. initCalender creates fresh child fragments each time
 * and stores the date in HomeActivity for them to query. Calendar taps, pull-to-refresh and a
 * broadcast all lead back into initCalender, which records the last date and type so the broadcast
 * can replay them.
 */
package com.calronia.tree.view.fragment.school;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.icu.util.TimeZone;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.calronia.tree.R;
import com.calronia.tree.adapter.SchoolFragmentAdapter;
import com.calronia.tree.model.school.ScheduleCourseList;
import com.calronia.tree.model.school.SchoolList;
import com.calronia.tree.utils.UserManager;
import com.calronia.tree.view.fragment.BaseFragment;
import com.calronia.tree.view.fragment.module.FragmentAdapter;
import com.calronia.tree.view.fragment.school.inter.ISchoolView;
import com.calronia.tree.view.fragment.school.presenter.ISchoolPresenter;
import com.calronia.tree.view.fragment.school.presenter.SchoolPresenter;
import com.calronia.tree.view.home.HomeActivity;
import com.calronia.ui.ToastUtil;
import com.calronia.ui.utils.HorizontalItemDecorator;
import com.calronia.ui.utils.LoaderProgress;
import com.calronia.ui.utils.TimeUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class SchoolFragment extends BaseFragment implements CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener, ISchoolView {


    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.layoutOne)
    LinearLayout layoutOne;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.calendarLayout)
    CalendarLayout calendarLayout;
    @BindView(R.id.tabRecyclerView)
    RecyclerView tabRecyclerView;
    @BindView(R.id.layoutView)
    LinearLayout layoutView;
    Unbinder unbind;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    SchoolFragmentAdapter schoolFragmentAdapter;
    String defaultTime;
    FragmentAdapter adapter;
    ISchoolPresenter schoolPresenter;
    List<SchoolList.DataBean> dataBeans = new ArrayList<>();
    String time;
    Dialog mDialog;
    /**
     * Set to 2 by both 500 ms timers before they rebuild the pager.
     */
    int iType = 1;
    /**
     * 1 for the first build of this view, 2 after a pull-to-refresh; navigateToHome uses it to add
     * the grid spacing only once.
     */
    int iRefresh = 1;
    /**
     * lastType and lastDefaultTime record the arguments of the most recent initCalender call; the
     * broadcast receiver replays lastDefaultTime.
     */
    int lastType = 0;
    String lastDefaultTime = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_school_layout, container, false);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbind = ButterKnife.bind(this, view);
        schoolPresenter = new SchoolPresenter(this);
        // A recreated view has a new RecyclerView with no spacing yet, so the first-load flag is
        // reset here.
        iRefresh = 1;
        IntentFilter intentFilter = new IntentFilter("jianting");
        // Registered on the activity and paired with the unregister in onDestroyView; each created
        // view registers exactly once.
        getActivity().registerReceiver(broadcastReceiver, intentFilter);
        // whatDay runs before initView because initClassData may split defaultTime, which stays
        // null until initCalender sets it.
        whatDay();
        initView();
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // With iRefresh at 2, the repeated menu reply will not stack another item
                // decoration on the grid.
                iRefresh = 2;
                whatDay();
                initView();
                // The refresh spinner ends at once, before the new menu reply arrives.
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Setting the listeners again on each refresh replaces the previous ones. initClassData then
     * sends the menu request.
     */
    public void initView() {
        if (HomeActivity.nextWeek == 2) {
            calendarView.scrollToCalendar(2020, 6, 1);
        }
        calendarView.setOnCalendarSelectListener(this);
        calendarView.setOnYearChangeListener(this);
        initClassData();
    }

    /**
     * Type decides both the header and what the children do. Types 0 and 2 (any value other than
     * 1) show layoutOne and create children with type 1, which build their lists and request
     * courses. Type 1 hides layoutOne and creates children with type 0, which hide their list and
     * send nothing. Every call builds a new FragmentAdapter and two new child fragments, and the
     * pager returns to the first tab.
     */
    public void initCalender(String defaultTime, int type) {
        // Recorded before branching so the broadcast receiver can replay this exact date.
        lastDefaultTime = defaultTime;
        lastType = type;
        if (type == 0) {
            layoutOne.setVisibility(View.VISIBLE);
            this.defaultTime = defaultTime;
            adapter = new FragmentAdapter(getChildFragmentManager());
            String mTitlesArrays[] = {  "集体", "户外"};
            List<Fragment> fragments = new ArrayList<>();
            ((HomeActivity) getActivity()).setDefaultTime(defaultTime);
            StudentFragment studentFragment = StudentFragment.newInstance(defaultTime, 1);
            fragments.add(studentFragment);
            OutSideFragment outSideFragment = OutSideFragment.newInstance(defaultTime, 1);
            fragments.add(outSideFragment);
            adapter.reset(fragments);
            viewPager.setAdapter(adapter);
            tabLayout.setViewPager(viewPager, mTitlesArrays);
            tabLayout.setCurrentTab(0, true);
            tabLayout.setSelected(false);
            ////集体、、、户外
        } else if (type == 1) {
            layoutOne.setVisibility(View.GONE);
            this.defaultTime = defaultTime;
            adapter = new FragmentAdapter(getChildFragmentManager());
            String mTitlesArrays[] = {"集体", "户外"};
            List<Fragment> fragments = new ArrayList<>();
            ((HomeActivity) getActivity()).setDefaultTime(defaultTime);
            StudentFragment studentFragment = StudentFragment.newInstance(defaultTime, 0);
            fragments.add(studentFragment);

            OutSideFragment outSideFragment = OutSideFragment.newInstance(defaultTime, 0);
            fragments.add(outSideFragment);
            adapter.reset(fragments);
            viewPager.setAdapter(adapter);
            tabLayout.setViewPager(viewPager, mTitlesArrays);
            tabLayout.setCurrentTab(0, true);
            tabLayout.setSelected(false);
            ////集体、、、户外
        } else {
            layoutOne.setVisibility(View.VISIBLE);
            this.defaultTime = defaultTime;
            adapter = new FragmentAdapter(getChildFragmentManager());
            String mTitlesArrays[] = { "集体", "户外"};
            List<Fragment> fragments = new ArrayList<>();
            ((HomeActivity) getActivity()).setDefaultTime(defaultTime);
            StudentFragment studentFragment = StudentFragment.newInstance(defaultTime, 1);
            fragments.add(studentFragment);
            OutSideFragment outSideFragment = OutSideFragment.newInstance(defaultTime, 1);
            fragments.add(outSideFragment);
            adapter.reset(fragments);
            viewPager.setAdapter(adapter);
            tabLayout.setViewPager(viewPager, mTitlesArrays);
            tabLayout.setCurrentTab(0, true);
            tabLayout.setSelected(false);

            ////集体、、、户外
        }


    }

    /**
     * Expects defaultTime as yyyy-MM-dd with three numeric parts; for example "2020-06-01" splits
     * into 2020, 6 and 1 for scrollToCalendar. The loading dialog is created here, and
     * hideLoadingView depends on it.
     */
    private void initClassData() {
        if (HomeActivity.nextWeek == 2) {
            System.out.println("" + defaultTime);
            String[] dateParts = defaultTime.split("-");
            String year = dateParts[0];
            String month = dateParts[1];
            String day = dateParts[2];
            calendarView.scrollToCalendar(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day));

        }
        mDialog = LoaderProgress.show(getActivity(), "", true, null);
        JSONObject result = new JSONObject();
        try {
            // The "class_menu" label selects which menu the server returns; its reply comes back
            // through navigateToHome(SchoolList).
            result.put("label", "class_menu");
        } catch (Exception e) {
            e.printStackTrace();
        }
        schoolPresenter.schoolString(result, UserManager.getInstance().getUser().getData(), getActivity());
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void navigateToHome(SchoolList schoolList) {
        // A reply that arrives after the view was destroyed and unbound has nothing to fill.
        if (getView() == null) {
            return;
        }
        // Clearing first means a refresh replaces the menu instead of appending to it.
        dataBeans.clear();
        layoutView.setVisibility(View.VISIBLE);
        for (int i = 0; i < schoolList.getData().size(); i++) {
            dataBeans.add(schoolList.getData().get(i));
        }
        // A new adapter is made for each reply, wrapping the refilled dataBeans list.
        schoolFragmentAdapter = new SchoolFragmentAdapter(getActivity(), dataBeans);
        tabRecyclerView.setAdapter(schoolFragmentAdapter);
        // RecyclerView keeps every added decoration, so adding one on each refresh would widen the
        // spacing every time.
        if (iRefresh == 1) {
            tabRecyclerView.addItemDecoration(new HorizontalItemDecorator((int) getResources().getDimension(R.dimen.padding_size_small)));
        }
        GridLayoutManager manager;
        // The grid is capped at 5 columns. With fewer items all of them sit in a single row; an
        // empty menu still gets one column, since a grid needs at least one.
        if (dataBeans.size() > 5) {
            manager = new GridLayoutManager(getActivity(), 5);
        } else {
            manager = new GridLayoutManager(getActivity(), Math.max(dataBeans.size(), 1));
        }
        tabRecyclerView.setLayoutManager(manager);
        tabRecyclerView.setHasFixedSize(true);
        // HomeActivity.nextWeek chooses the date. With 1 the pager shows today (delay 0), and with
        // any other value it shows the next Monday; both use type 0.
        if (HomeActivity.nextWeek == 1) {
            initCalender(getDateDelay(System.currentTimeMillis(), 0), 0);
        } else {
            whatDay();
        }

    }

    /**
     * Every branch lands on the Monday after today, never today itself. Sunday (1) adds 1, Monday
     * (2) adds 7, and Wednesday (4) adds 5. Each branch passes type 0, so layoutOne shows and the
     * children load.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void whatDay() {
        android.icu.util.Calendar c = android.icu.util.Calendar.getInstance();
        // The weekday is taken in GMT+8, while getDateDelay formats the result in the device's
        // default zone.
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        int dayOfWeek = c.get(android.icu.util.Calendar.DAY_OF_WEEK);
        if (dayOfWeek == 1) {                 //星期日
            initCalender(getDateDelay(System.currentTimeMillis(), 1), 0);
        } else if (dayOfWeek == 2) {             //星期1
            initCalender(getDateDelay(System.currentTimeMillis(), 7), 0);
        } else if (dayOfWeek == 3) {             //星期二
            initCalender(getDateDelay(System.currentTimeMillis(), 6), 0);
        } else if (dayOfWeek == 4) {            //星期3
            initCalender(getDateDelay(System.currentTimeMillis(), 5), 0);
        } else if (dayOfWeek == 5) {            //星期四
            initCalender(getDateDelay(System.currentTimeMillis(), 4), 0);
        } else if (dayOfWeek == 6) {           //星期五
            initCalender(getDateDelay(System.currentTimeMillis(), 3), 0);
        } else if (dayOfWeek == 7) {          //星期六
            initCalender(getDateDelay(System.currentTimeMillis(), 2), 0);
        }
    }


    @Override
    public void navigateToHome(ScheduleCourseList scheduleCourseList) {

    }

    @Override
    public void showSchoolView(String error) {
        // Makes the menu area visible even when the request fails, so it is not left hidden.
        layoutView.setVisibility(View.VISIBLE);
        ToastUtil.toastShow(getActivity(), error);
    }

    @Override
    public void showLoadingView() {


    }

    @Override
    public void hideLoadingView() {
        // Depends on initClassData having created mDialog before any reply arrives.
        mDialog.dismiss();

    }

    //日历改变
    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // time is a field that the timer reads when it fires; a second tap within 500 ms changes
        // it, so both pending timers then use the newer date.
        time = TimeUtil.getDate2String(calendar.getTimeInMillis(), "yyyy-MM-dd");
        // After 500 ms the pager is rebuilt again with type 2, which shows layoutOne and lets the
        // children load for the selected date.
        new CountDownTimer(500, 500) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // The page may have been left within the 500 ms, its views unbound.
                if (getView() == null) {
                    return;
                }
                iType = 2;
                initCalender(time, iType);
            }
        }.start();
        // The immediate rebuild follows the current page. Page 0 uses type 0, so children load;
        // page 1 uses type 1, so layoutOne hides and children stay empty until the timer fires.
        // initCalender also resets the pager to tab 0.
        if (viewPager.getCurrentItem() == 0) {
            initCalender(time, 0);
        } else if (viewPager.getCurrentItem() == 1) {
            initCalender(time, 1);
        }
    }

    @Override
    public void onYearChange(int year) {

    }

    /**
     * Adds whole 24-hour steps to the given epoch milliseconds and formats the result as
     * yyyy-MM-dd, for example delay 1 gives tomorrow's date.
     */
    public static String getDateDelay(long data, int delay) {
        // The product is int arithmetic before it is added to the long. Delay 7 gives 604,800,000,
        // which is within int range; delays above 24 exceed it.
        long firstTimes = data + 86400000 * delay;
        Date d = new Date(firstTimes);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // SimpleDateFormat here uses the device's default time zone and locale.
        return sdf.format(d);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // the receiver touches the bound views, so it must not outlive them
        getActivity().unregisterReceiver(broadcastReceiver);
        // Unbinding after the receiver is removed keeps any broadcast from reaching cleared views.
        unbind.unbind();
    }

    /**
     * Listens for the action registered in onViewCreated. It replays the last initCalender date
     * the same way a calendar selection does: once now, then again with type 2 after 500 ms,
     * unless the view is gone by then.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The 500 ms follow-up mirrors onCalendarSelect, but it replays the stored
            // lastDefaultTime instead of a newly tapped date.
            new CountDownTimer(500, 500) {
                @Override
                public void onTick(long l) {
                }

                @Override
                public void onFinish() {
                    if (getView() == null) {
                        return;
                    }
                    iType = 2;
                    initCalender(lastDefaultTime, 2);
                }
            }.start();
            // The immediate rebuild chooses type 0 or 1 from the current page, just as a calendar
            // tap does.
            if (viewPager.getCurrentItem() == 0) {
                initCalender(lastDefaultTime, 0);
            } else if (viewPager.getCurrentItem() == 1) {
                initCalender(lastDefaultTime, 1);
            }
        }
    };
}
