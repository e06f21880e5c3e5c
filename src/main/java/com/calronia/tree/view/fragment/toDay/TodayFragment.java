/*
 * Shows the current day's schedule screen: a date header, a tab strip of time slots each backed by
 * a TodayChildFragment, an activity card, and fallback panels for days without a schedule.
 * onViewCreated binds the views, registers the "jianting2" receiver and runs initView, which opens
 * a loading dialog and asks a TodayPresenter, given this fragment as its view, for the school
 * calendar. Results arrive through the ITodayView methods below. navigateToHome(SchoolCalendar)
 * picks a panel by the response code. Pull-to-refresh and the receiver repeat the same request.
 * Tapping the activity card requests details, which open a bottom dialog that combines them with
 * the stored activityMapBean.
 */
package com.calronia.tree.view.fragment.toDay;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.androidkun.xtablayout.XTabLayout;
import com.calronia.tree.R;
import com.calronia.tree.adapter.ActiveDocumentAdapter;
import com.calronia.tree.api.HttpURL;
import com.calronia.tree.model.toDay.ActivityDetails;
import com.calronia.tree.model.toDay.DailyAndTask;
import com.calronia.tree.model.toDay.SchoolCalendar;
import com.calronia.tree.utils.UserManager;
import com.calronia.tree.view.fragment.BaseFragment;
import com.calronia.tree.view.fragment.module.FsFragmentAdapter;
import com.calronia.tree.view.fragment.toDay.inter.ITodayView;
import com.calronia.tree.view.fragment.toDay.presenter.ITodayPresenter;
import com.calronia.tree.view.fragment.toDay.presenter.TodayPresenter;
import com.calronia.tree.view.home.HomeActivity;
import com.calronia.tree.view.home.HomeTwoActivity;
import com.calronia.tree.view.login.WebViewActivity;
import com.calronia.ui.ShadowLayout;
import com.calronia.ui.ToastUtil;
import com.calronia.ui.utils.HorizontalItemDecorator;
import com.calronia.ui.utils.LoaderProgress;
import com.calronia.ui.utils.TimeUtil;
import com.calronia.ui.widget.AutoHeightViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TodayFragment extends BaseFragment implements View.OnClickListener,ITodayView {

    @BindView(R.id.tv_today_time)
    TextView tvTodayTime;
    @BindView(R.id.tv_today_data)
    TextView tvTodayData;
    @BindView(R.id.tv_today_year)
    TextView tvTodayYear;
    @BindView(R.id.vp_tabLayout)
    XTabLayout tabLayout;
    @BindView(R.id.vp_viewpager)
    AutoHeightViewPager vpViewpager;
    @BindView(R.id.tv_liveTitle)
    TextView tv_liveTitle;
    @BindView(R.id.tv_livePattern)
    TextView tv_livePattern;
    @BindView(R.id.layout_shaky)
    ShadowLayout shadowLayout;
    @BindView(R.id.layout_tab)
    RelativeLayout layout_tab;
    @BindView(R.id.restDayLayout)
    LinearLayout restDayLayout;
    @BindView(R.id.timetableLayout)
    LinearLayout timetableLayout;
    @BindView(R.id.time_image)
    ImageView time_image;
    @BindView(R.id.time_remarks)
    TextView time_remarks;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_next_week)
    TextView tv_next_week;
    @BindView(R.id.tv_head)
    TextView titleText;
    @BindView(R.id.cancelText)
    TextView  cancelText;
    /**
     * Replaced by a new TodayPresenter on each initView call, including each pull-to-refresh; the
     * receiver and click handlers use whichever one is current.
     */
    private ITodayPresenter mITodayPresenter;
    Unbinder unbind;
    /**
     * Set by the host through setToActivityListener; the tv_next_week click dereferences it, so it
     * must be set before that tap.
     */
    private ToFragmentListener mFragmentListener;
    /**
     * fragmentList and fragmentTitleList are parallel, with index i of each describing the same
     * time slot; both are cleared and refilled together on every "0" response before a new adapter
     * is built from them.
     */
    List<TodayChildFragment> fragmentList = new ArrayList<>();
    List<String> fragmentTitleList = new ArrayList<>();
    String nowText;
    private FsFragmentAdapter fsFragmentAdapter;
    /**
     * Times of day in milliseconds parsed from "HH:mm" text, so all share the same base date and
     * only hours and minutes take part in comparisons.
     */
    Long nowMillis,nowStartTime,nowEndTime;
    /**
     * Reused by both loops in navigateToHome, so after a response they hold the last slot's
     * values.
     */
    String startTime,endTime;
    /**
     * Stays empty until a "0" response supplies a plan id; it is passed to the day-process web
     * page.
     */
    String planId = "";
    /**
     * The loading dialog currently shown; hideLoadingView and the receiver dismiss it.
     */
    Dialog mDialog;
    /**
     * First entry of the calendar's activity list, set only when that list is non-empty; the card
     * click and activityDialog both read it.
     */
    SchoolCalendar.DataBean.ActivityMapBean  activityMapBean;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_today_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbind = ButterKnife.bind(this, view);
        // Registered once per view here and unregistered in onDestroyView, not on every refresh.
        IntentFilter filter = new IntentFilter("jianting2");
        getActivity().registerReceiver(broadcastReceiver, filter);
        initView();
    }

    // 向宿主activity注册监听,实现碎片与宿主的通信
    public void setToActivityListener(ToFragmentListener listener){
        mFragmentListener = listener;
    }

    /**
     * Resets the header and listeners and starts a calendar request; it runs from onViewCreated
     * and again on each pull-to-refresh, so every step here must be safe to repeat.
     */
    public void initView() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        titleText.setText("" + df.format(new Date()));
        cancelText.setText("切换");
        cancelText.setVisibility(View.GONE);
        cancelText.setOnClickListener(this);
        refreshLayout.setEnableLoadMore(false);
        tvTodayTime.setOnClickListener(this);
        refreshLayout.setEnableRefresh(true);
        tv_next_week.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initView();
                // The refresh spinner closes right after the request starts, before the response
                // arrives; the loading dialog covers the wait instead.
                refreshLayout.finishRefresh();
            }
        });
        Calendar calendar = Calendar.getInstance();
        tvTodayTime.setText(String.valueOf(calendar.get(Calendar.DATE)));
        tvTodayYear.setText(String.valueOf(calendar.get(Calendar.YEAR)));
        shadowLayout.setOnClickListener(this);
        // Month abbreviation is always in English, whatever the device locale.
        tvTodayData.setText(new SimpleDateFormat("MMM", Locale.ENGLISH).format(new Date()));
        // The tab strip stays hidden until a "0" response shows it.
        layout_tab.setVisibility(View.GONE);
        mITodayPresenter = new TodayPresenter(this);
        // Opened before the request so that hideLoadingView has a dialog to dismiss.
        mDialog = LoaderProgress.show(getActivity(), "", true, null);
        mITodayPresenter.schoolCalendar(UserManager.getInstance().getUser().getData(), getActivity());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cancelText:
                // Starts HomeTwoActivity 10 ms later, finishes the host activity and applies the
                // zoom transition.
                new Handler().postDelayed(new Runnable(){
                    public void run() {
                        Intent mainIntent = new Intent(getActivity(), HomeTwoActivity.class);
                        getActivity().startActivity(mainIntent);
                        getActivity().finish();
                        getActivity().overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
                    }
                }, 10);
                break;
            case R.id.layout_shaky:
                // activityMapBean is set only when the card is made visible with a first activity,
                // so this tap relies on that having happened.
                mITodayPresenter.getDetailInfo(ConvertString(activityMapBean.getId()), UserManager.getInstance().getUser().getData(), getActivity());
                break;
            case R.id.tv_next_week:
                mFragmentListener.onTypeClick("");
                break;
            case R.id.tv_today_time:
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                Bundle bundle = new Bundle();
                // Opens the day-process page in the web view; planId is empty until a "0" response
                // has arrived.
                bundle.putString("url", HttpURL.ROOT_H5 + "/#/oneDayprocess");
                bundle.putString("title", "查看全部");
                bundle.putString("planId", planId);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onViewCreated. unbind then nulls every bound view field,
        // so nothing may touch those views afterwards.
        getActivity().unregisterReceiver(broadcastReceiver);
        unbind.unbind();
    }

    @Override
    public void navigateToHome(SchoolCalendar schoolCalendar) {
        if (schoolCalendar.getCode().equals("0")) {
            HomeActivity.nextWeek = 1;
            planId = schoolCalendar.getData().getPlanId();
            vpViewpager.setVisibility(View.VISIBLE);
            layout_tab.setVisibility(View.VISIBLE);
            restDayLayout.setVisibility(View.GONE);
            timetableLayout.setVisibility(View.GONE);
            // Only the first activity is shown and remembered. With none, the card is hidden and
            // activityMapBean keeps whatever an earlier response left.
            if (schoolCalendar.getData().getActivityMap().size()>0){
                tv_liveTitle.setText(schoolCalendar.getData().getActivityMap().get(0).getTitle());
                tv_livePattern.setText(schoolCalendar.getData().getActivityMap().get(0).getActivity_type());
                shadowLayout.setVisibility(View.VISIBLE);
                activityMapBean = schoolCalendar.getData().getActivityMap().get(0);
            }else {
                shadowLayout.setVisibility(View.GONE);
            }
            fragmentList.clear();
            fragmentTitleList.clear();
            for (int i=0;i<schoolCalendar.getData().getDateMap().size();i++){
                startTime =schoolCalendar.getData().getDateMap().get(i).getStart_date()+"";
                endTime =schoolCalendar.getData().getDateMap().get(i).getEnd_date();
                // Each slot's child fragment gets its own start and end, plus the plan-wide id,
                // role and cancel flag.
                TodayChildFragment todayChildFragment = TodayChildFragment.newInstance(startTime,endTime,schoolCalendar.getData().getPlanId(),schoolCalendar.getData().getUse_role(),schoolCalendar.getData().getCancel_course());
                // The tab title drops the last three characters of the start value, so "08:30:00"
                // becomes "08:30"; a value shorter than three characters makes substring throw.
                fragmentTitleList.add(startTime.substring(0,startTime.length()-3));
                fragmentList.add(todayChildFragment);
            }
            // A new adapter is created on every "0" response rather than updating the old one.
            fsFragmentAdapter = new FsFragmentAdapter(getChildFragmentManager(), fragmentList, fragmentTitleList);
            vpViewpager.setAdapter(fsFragmentAdapter);
            // Selects the tab whose slot contains the server time, comparing times of day only.
            for (int j=0;j<schoolCalendar.getData().getDateMap().size();j++){
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                nowText = TimeUtil.getDate2String(schoolCalendar.getData().getSys_date(),"HH:mm");
                startTime =schoolCalendar.getData().getDateMap().get(j).getStart_date();
                endTime =schoolCalendar.getData().getDateMap().get(j).getEnd_date();
                try {
                    // DateFormat.parse reads from the start of the text and ignores any trailing
                    // part, so "08:30:00" parses as 08:30. Example: start 08:00, end 09:00 and
                    // server time 08:30 pass the strict test and select that slot, while a time
                    // equal to a bound matches neither slot. With no match, the pager stays where
                    // setAdapter left it; with several matches, the last one wins.
                    nowStartTime = sdf.parse(startTime).getTime();
                    nowEndTime = sdf.parse(endTime).getTime();
                    nowMillis = sdf.parse(nowText).getTime();
                    if (nowStartTime < nowMillis && nowMillis < nowEndTime) {
                        vpViewpager.setCurrentItem(j);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Tabs are attached after the adapter and the selection are set, so they reflect the
            // chosen page.
            tabLayout.setupWithViewPager(vpViewpager);
            // Asks the pager to re-measure when a page is selected, so its height follows the new
            // page's content; this listener is added again on each "0" response.
            vpViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }
                @Override
                public void onPageSelected(int position) {
                    vpViewpager.requestLayout();
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
        else if (schoolCalendar.getCode().equals("0000")) {
            restDayLayout.setVisibility(View.VISIBLE);
            timetableLayout.setVisibility(View.GONE);
            layout_tab.setVisibility(View.GONE);
            vpViewpager.setVisibility(View.GONE);
        }
        else if (schoolCalendar.getCode().equals("1111")) {
            HomeActivity.nextWeek = 1;
            timetableLayout.setVisibility(View.VISIBLE);
            restDayLayout.setVisibility(View.GONE);
            layout_tab.setVisibility(View.GONE);
            time_image.setImageResource(R.drawable.no_message);
            time_remarks.setText("当日未安排作息计划 请联系企业管理员进行确认");
            vpViewpager.setVisibility(View.GONE);
        }
        else if (schoolCalendar.getCode().equals("2222")) {
            HomeActivity.nextWeek = 1;
            timetableLayout.setVisibility(View.VISIBLE);
            restDayLayout.setVisibility(View.GONE);
            layout_tab.setVisibility(View.GONE);
            vpViewpager.setVisibility(View.GONE);
            time_image.setImageResource(R.drawable.no_timetable);
            time_remarks.setText("受活动影响,该时段课程已取消");
        }
        else if (schoolCalendar.getCode().equals("99934")) {
            HomeActivity.nextWeek = 1;
            timetableLayout.setVisibility(View.VISIBLE);
            restDayLayout.setVisibility(View.GONE);
            // Unlike the other no-schedule codes, this one leaves the tab strip visible.
            layout_tab.setVisibility(View.VISIBLE);
            time_image.setImageResource(R.drawable.no_message);
            time_remarks.setText("该班级未绑定校历");
            vpViewpager.setVisibility(View.GONE);
        }
        else if (schoolCalendar.getCode().equals("999342")) {
            HomeActivity.nextWeek = 1;
            timetableLayout.setVisibility(View.VISIBLE);
            restDayLayout.setVisibility(View.GONE);
            layout_tab.setVisibility(View.GONE);
            time_image.setImageResource(R.drawable.no_message);
            time_remarks.setText("未绑定班级，无法查看一日作息");
            vpViewpager.setVisibility(View.GONE);
        }
    }

    @Override
    public void navigateToHome(DailyAndTask dailyAndTask) {

    }

    @Override
    public void navigateToHome(ActivityDetails activityDetails) {
        // Shows the detail response in a bottom dialog.
        activityDialog(activityDetails, getContext());
    }

    @Override
    public void showLoginFailedView(String error) {
        // Shows the error text as a toast.
        ToastUtil.toastShow(getActivity(), error);
    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void hideLoadingView() {
        // Dismisses the dialog opened by initView or the receiver; mDialog is assigned before each
        // calendar request starts.
        mDialog.dismiss();
    }

    /**
     * Builds a full-width dialog anchored at the bottom. Title, type and start time come from the
     * details response, while the content text comes from activityMapBean, stored by the last
     * calendar response.
     */
    private void activityDialog(ActivityDetails activityDetails, Context context) {
        Dialog dialog = new Dialog(getActivity(), R.style.dialog);
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setContentView(R.layout.dialog_activity_layout);
        TextView activityTitle = dialog.findViewById(R.id.activityTitle);
        TextView activityType = dialog.findViewById(R.id.activityType);
        TextView activityTime = dialog.findViewById(R.id.activityTime);
        TextView activityContent = dialog.findViewById(R.id.activityContent);
        SpannableString spannableString = new SpannableString("活动内容:" + activityMapBean.getContent());
        // Colors characters 0 up to 5 black, which covers the five-character label prefix and
        // leaves the content in the layout's own color.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        activityContent.setText(spannableString);
        activityTitle.setText(activityDetails.getData().getDetail().getTitle());
        activityType.setText(activityDetails.getData().getDetail().getActivityType());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd   HH:mm");
        // getBeginDate is read as epoch milliseconds and shown as date and time separated by three
        // spaces.
        activityTime.setText("" + dateFormat.format(new Date(activityDetails.getData().getDetail().getBeginDate())));
        List<ActivityDetails.DataBean.FilesBean> fileList = new ArrayList<>();
        // Copies the files into a new list, so the adapter holds its own list instance.
        for (int i = 0; i < activityDetails.getData().getFiles().size(); i++) {
            fileList.add(activityDetails.getData().getFiles().get(i));
        }
        RecyclerView recyclerView = dialog.findViewById(R.id.related_recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, OrientationHelper.HORIZONTAL, false);
        ActiveDocumentAdapter adapter = new ActiveDocumentAdapter(context, fileList);
        recyclerView.setAdapter(adapter);
        // Item spacing comes from the small padding dimension, truncated to whole pixels.
        recyclerView.addItemDecoration(new HorizontalItemDecorator((int) context.getResources().getDimension(R.dimen.padding_size_small)));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogstyle);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = -20;
        // Width is the full screen width in pixels; with bottom gravity, y = -20 shifts the dialog
        // 20 pixels vertically.
        lp.width = getResources().getDisplayMetrics().widthPixels;
        lp.alpha = 9.0f;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }


    /**
     * Shows the timetable panel with the cancelled-course image and message, with the tab strip
     * visible and the rest-day panel hidden; it changes no data.
     */
    public void cancelCourse(){
        restDayLayout.setVisibility(View.GONE);
        layout_tab.setVisibility(View.VISIBLE);
        timetableLayout.setVisibility(View.VISIBLE);
        time_image.setImageResource(R.drawable.no_timetable);
        time_remarks.setText("受活动影响,该时段课程已取消");
    }

    /**
     * Any "jianting2" broadcast reloads the calendar behind a new loading dialog, in place of one
     * still shown, just as initView does.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (mDialog != null) {
                mDialog.dismiss();
            }
            mDialog = LoaderProgress.show(getActivity(), "", true, null);
            mITodayPresenter.schoolCalendar(UserManager.getInstance().getUser().getData(), getActivity());
        }
    };
}
