/*
 * Robolectric tests for the school tab: a calendar on top, a group class list and an outdoor list
 * in child fragments, and a class menu of links. openSchool() logs in, waits for the today tab,
 * then switches to the school tab; school() also waits for the class menu. pick() selects a day
 * and then lets half a second pass in both real time and main looper time, because the tabs are
 * rebuilt on a delay and replies arrive meanwhile. tab() polls the child fragments until one of
 * the requested type shows an expected text, and returns that page's texts. Expected classes
 * depend on whether the picked day is odd or a weekday.
 */
package com.calronia.tree.view.fragment.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calronia.tree.AppHarness;
import com.calronia.tree.R;
import com.calronia.tree.view.album.ClassAlbumActivity;
import com.calronia.tree.view.courseManagement.CourseManagementActivity;
import com.calronia.tree.view.home.HomeActivity;
import com.calronia.tree.view.login.WebViewActivity;
import com.calronia.tree.view.release.ReleaseActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.haibin.calendarview.CalendarView;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** On Robolectric's default small screen the calendar leaves the lists no height. */
@Config(qualifiers = "w360dp-h780dp")
public class SchoolTest extends AppHarness {

    /** Opens the school tab once today's reply is in, without waiting for the school's own replies. */
    private static SchoolFragment openSchool() {
        HomeActivity home = logIn("13800138000", "123456");
        View today = home.getSupportFragmentManager().findFragmentById(R.id.content_layout).getView();
        // Waiting for the today tab's reply first keeps it from landing while the school tab is
        // being checked.
        waitUntil(() -> texts(today).contains("春季亲子运动会"));
        home.findViewById(R.id.inventoryLayout).performClick();
        // A condition that is already true, used only for one pass through waitUntil after the tab
        // switch.
        waitUntil(() -> true);
        return (SchoolFragment) home.getSupportFragmentManager().findFragmentById(R.id.content_layout);
    }

    private static SchoolFragment school() {
        SchoolFragment school = openSchool();
        waitUntil(() -> texts(school.getView()).contains("幼儿成长"));
        return school;
    }

    private static void pick(SchoolFragment school, LocalDate day) {
        CalendarView calendar = school.getView().findViewById(R.id.calendarView);
        // A day in the shown month is tapped by its number text; any other month is reached by
        // scrolling the calendar to that date.
        if (day.getMonthValue() == calendar.getCurMonth()) {
            clickText(calendar, String.valueOf(day.getDayOfMonth()));
        } else {
            calendar.scrollToCalendar(day.getYear(), day.getMonthValue(), day.getDayOfMonth());
        }
        // The tabs are rebuilt 500 ms after the pick: let that time pass as on a device, so the replies
        // asked for meanwhile arrive within it.
        halfASecond();
    }

    private static void halfASecond() {
        // 50 steps of 10 ms make 500 ms: each step waits that long on the wall clock, so replies
        // on other threads can arrive, then moves the main looper's clock by the same amount, so
        // delayed tasks fall due as on a device.
        for (int i = 0; i < 50; i++) {
            long end = System.currentTimeMillis() + 10;
            waitUntil(() -> System.currentTimeMillis() >= end);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /** The rows' texts of the tab's list (without its folded pull header) once the reply for HomeActivity's date has arrived. */
    private static List<String> tab(SchoolFragment school, Class<? extends Fragment> type, String expected) {
        // A one-element array lets the polling lambda keep the page it found.
        Fragment[] page = new Fragment[1];
        waitUntil(() -> {
            // Each child fragment is checked; a page without a view yet is skipped, and the last
            // matching one is kept.
            for (Fragment f : school.getChildFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null && texts(f.getView()).contains(expected)) {
                    page[0] = f;
                }
            }
            return page[0] != null;
        });
        List<String> shown = texts(page[0].getView());
        // List.remove(Object) removes only the first occurrence of the pull header's text.
        shown.remove("下拉刷新");
        return shown;
    }

    @Test
    public void pickingADayListsItsGroupAndOutdoorClasses() {
        SchoolFragment school = school();
        LocalDate today = LocalDate.now();
        // Yesterday, or tomorrow on the first of the month, so the day stays in the current month
        // and pick() taps it instead of scrolling.
        LocalDate day = today.getDayOfMonth() > 1 ? today.minusDays(1) : today.plusDays(1);
        // ISO day values run Monday=1 to Sunday=7, so odd means Monday, Wednesday, Friday or
        // Sunday, and weekday means values 1 to 5.
        boolean odd = day.getDayOfWeek().getValue() % 2 == 1;
        boolean weekday = day.getDayOfWeek().getValue() <= 5;

        pick(school, day);
        // The picked date is kept on the home activity, where other screens can read it.
        assertEquals(day.toString(), ((HomeActivity) school.getActivity()).getDefaultTime());
        assertEquals(Arrays.asList("09:00-09:30", odd ? "认识颜色" : "数字宝宝", odd ? "艺术" : "科学", "15:00-15:30", "好饿的毛毛虫", "语言"),
                tab(school, StudentFragment.class, "好饿的毛毛虫"));
        clickText(school.getView(), "户外");
        List<String> outdoor = tab(school, OutSideFragment.class, "跳房子");
        // Weekends list only the first outdoor class.
        assertEquals(weekday ? Arrays.asList("10:00-10:40", "跳房子", "健康", "16:00-16:30", "沙水游戏", "科学")
                : Arrays.asList("10:00-10:40", "跳房子", "健康"), outdoor);

        clickText(school.getView(), "跳房子");
        Intent intent = nextStarted();
        assertEquals(CourseManagementActivity.class.getName(), intent.getComponent().getClassName());
        // The id is the date without dashes plus "03"; note status is "1" for a day before today
        // and "2" otherwise.
        assertEquals(Arrays.asList("跳房子", day.toString().replace("-", "") + "03", day.toString(), "10:00:00", day.isBefore(today) ? "1" : "2", "2"),
                Arrays.asList(intent.getStringExtra("course_name"), intent.getStringExtra("scheduleId"), intent.getStringExtra("schedule_date"),
                        intent.getStringExtra("start_date"), intent.getStringExtra("note_status"), intent.getStringExtra("jump")));
    }

    @Test
    public void aDayWithoutClassesShowsTheRestStateAndMenuLinksOpenTheirScreens() {
        SchoolFragment school = school();
        clickText(school.getView(), "户外");

        // Three days ahead is a seeded rest day; it may fall in the next month, in which case
        // pick() scrolls.
        pick(school, LocalDate.now().plusDays(3));
        tab(school, StudentFragment.class, "休息日，暂无课程");
        tab(school, OutSideFragment.class, "休息日，暂无课程");

        clickText(school.getView(), "观察笔记");
        Intent intent = nextStarted();
        assertEquals(ReleaseActivity.class.getName(), intent.getComponent().getClassName());
        // The observation note entry opens the release screen with type 1.
        assertEquals(1, intent.getIntExtra("type", 0));
        clickText(school.getView(), "班级相册");
        assertEquals(ClassAlbumActivity.class.getName(), nextStarted().getComponent().getClassName());
        clickText(school.getView(), "幼儿成长");
        intent = nextStarted();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Arrays.asList("https://web.example/#/growth", "幼儿成长"), Arrays.asList(intent.getStringExtra("url"), intent.getStringExtra("title")));
    }

    @Test
    public void anEmptyClassMenuStillShowsThePage() {
        // The back end's seed is read by reflection and its class menu emptied before logging in,
        // so the menu reply carries no entries.
        JsonObject seed = ReflectionHelpers.getField(backEnd, "seed");
        seed.getAsJsonObject("menus").add("class_menu", new JsonArray());
        SchoolFragment school = openSchool();
        // The page must still be shown even though the menu has nothing in it.
        waitUntil(() -> school.getView().findViewById(R.id.layoutView).isShown());
        assertEquals(0, ((RecyclerView) school.getView().findViewById(R.id.tabRecyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void leavingThePageWhileADayLoadsLetsTheLateRepliesAndTimersPass() {
        SchoolFragment school = school();
        school.requireActivity().sendBroadcast(new Intent("jianting"));
        // Idling the main looper delivers the broadcast before the next step.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        LocalDate day = LocalDate.now().plusDays(3);
        ((CalendarView) school.getView().findViewById(R.id.calendarView)).scrollToCalendar(day.getYear(), day.getMonthValue(), day.getDayOfMonth());
        ViewGroup pull = school.getView().findViewById(R.id.refreshLayout);
        // A down then a 300 px move sent to the pull layout's intercept begins a pull to refresh,
        // which starts another request.
        pull.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        pull.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 300, 0));

        // The fragment is detached while those requests and timers are still pending, so its view
        // is gone when they finish.
        school.getParentFragmentManager().beginTransaction().detach(school).commitNow();
        // Twice half a second runs past the 500 ms rebuild; the test passes if the late replies
        // and timers are handled without throwing.
        halfASecond();
        halfASecond();
    }
}
