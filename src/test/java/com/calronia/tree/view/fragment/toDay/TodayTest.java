/*
 * Robolectric tests for the today tab: a day card, time slot tabs over a ViewPager of slot pages,
 * routine details in dialogs and special calendar states. today() finds the fragment shown in the
 * home screen's content area, slot() pages the pager to one slot and waits until that page shows
 * its reply, and dialogTexts() reads the latest dialog. Other tests check that a routine list
 * survives a parcel round trip, that special accounts show their calendar remarks instead of the
 * pager, and that after the view is detached a reload broadcast shows no new dialog.
 */
package com.calronia.tree.view.fragment.toDay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Parcel;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calronia.tree.AppHarness;
import com.calronia.tree.R;
import com.calronia.tree.api.HttpURL;
import com.calronia.tree.model.toDay.DailyAndTaskList;
import com.calronia.tree.view.courseManagement.CourseManagementActivity;
import com.calronia.tree.view.fragment.school.SchoolFragment;
import com.calronia.tree.view.home.HomeActivity;
import com.calronia.tree.view.login.FileDisplayActivity;
import com.calronia.tree.view.login.LoginActivity;
import com.calronia.tree.view.login.WebViewActivity;
import com.idlestar.ratingstar.RatingStarView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;

public class TodayTest extends AppHarness {

    private static TodayFragment today(HomeActivity home) {
        return (TodayFragment) home.getSupportFragmentManager().findFragmentById(R.id.content_layout);
    }

    /** The slot page at this index, once its reply has arrived. */
    private static View slot(TodayFragment today, int index, String daily) {
        ViewPager pager = today.getView().findViewById(R.id.vp_viewpager);
        // The pager gets its adapter only after the day's reply, so paging earlier would find
        // nothing.
        waitUntil(() -> pager.getAdapter() != null);
        pager.setCurrentItem(index);
        // The adapter's fragment for the index is the page whose view is read; its text confirms
        // that slot's reply arrived.
        TodayChildFragment child = (TodayChildFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
        waitUntil(() -> child.getView() != null && texts(child.getView()).contains(daily));
        return child.getView();
    }

    private static List<String> dialogTexts() {
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    private static void assertShows(List<String> shown, String... expected) {
        // The shown list is the failure message, so a failing run prints what was actually on
        // screen.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList(expected)));
    }

    @Test
    public void theTodayTabShowsTheSeededDay() {
        View view = today(logIn("13800138000", "123456")).getView();
        waitUntil(() -> texts(view).contains("春季亲子运动会"));

        assertShows(texts(view), LocalDate.now().toString(), "亲子活动");
        // The slot tabs list only the four start times; 17:00 below is the end bound of the last
        // slot.
        assertEquals(Arrays.asList("07:30", "09:00", "11:30", "14:30"), texts(view.findViewById(R.id.vp_tabLayout)));
        String now = LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm"));
        String[] bounds = {"07:30", "09:00", "11:30", "14:30", "17:00"};
        // The expected page is the slot whose bounds strictly enclose the current time; comparing
        // "HH:mm" strings works because both are zero-padded to the same length, e.g. 10:15 lies
        // between 09:00 and 11:30, giving 1.
        int current = 0;
        for (int i = 0; i < 4; i++) {
            if (bounds[i].compareTo(now) < 0 && now.compareTo(bounds[i + 1]) < 0) {
                // A time before 07:30, from 17:00 on, or exactly equal to a bound matches no slot
                // and leaves the expected page at 0.
                current = i;
            }
        }
        assertEquals(current, ((ViewPager) view.findViewById(R.id.vp_viewpager)).getCurrentItem());
    }

    @Test
    public void aSlotShowsItsCourseAndRoutineTabs() {
        View page = slot(today(logIn("13800138000", "123456")), 1, "上午活动");
        // The seeded morning class alternates by day: odd ISO day values get one course, even ones
        // the other.
        boolean odd = LocalDate.now().getDayOfWeek().getValue() % 2 == 1;
        String course = odd ? "认识颜色" : "数字宝宝";

        assertShows(texts(page), "集体教学与户外活动", course, odd ? "艺术" : "科学", "教学组织", "准备教具", "户外安全");
        clickText(page, "学生常态");
        waitUntil(() -> texts(page).contains("按时喝水"));
        assertShows(texts(page), "户外活动");
        // Switching to the student routines replaces the teacher routine items on the page.
        assertFalse(texts(page).contains("准备教具"));

        clickText(page, course);
        Intent intent = nextStarted();
        assertEquals(CourseManagementActivity.class.getName(), intent.getComponent().getClassName());
        String date = LocalDate.now().toString();
        // The class's number in the day gives the id's suffix: 01 on odd days, 02 on even ones.
        assertEquals(date.replace("-", "") + (odd ? "01" : "02"), intent.getStringExtra("scheduleId"));
        assertEquals(Arrays.asList(course, date, "09:00:00", "2", "2"), Arrays.asList(intent.getStringExtra("course_name"),
                intent.getStringExtra("schedule_date"), intent.getStringExtra("start_date"),
                intent.getStringExtra("note_status"), intent.getStringExtra("jump")));
    }

    @Test
    public void aRoutineItemShowsItsDetails() {
        View page = slot(today(logIn("13800138000", "123456")), 1, "上午活动");

        clickText(page, "户外安全");
        assertShows(dialogTexts(), "户外安全", "常规细节:户外活动前检查场地器械", "常规分类:安全-场地", "负责教师:配班教师");
        // The dialog's star view shows the routine's rating; a delta of 0 demands an exact match.
        assertEquals(3f, ((RatingStarView) ShadowDialog.getLatestDialog().findViewById(R.id.radio)).getRating(), 0f);

        clickText(page, "学生常态");
        waitUntil(() -> texts(page).contains("按时喝水"));
        clickText(page, "按时喝水");
        assertShows(dialogTexts(), "按时喝水", "常规细节:活动后排队喝水", "常规分类:生活-饮水");
        // Student routines have no line naming a responsible teacher.
        assertTrue(dialogTexts().stream().noneMatch(t -> t.startsWith("负责教师")));
        assertEquals(2f, ((RatingStarView) ShadowDialog.getLatestDialog().findViewById(R.id.radio)).getRating(), 0f);
    }

    @Test
    public void aSlotsRoutinesKeepTheirDetailsThroughAParcel() {
        TodayFragment today = today(logIn("13800138000", "123456"));
        slot(today, 1, "上午活动");
        ViewPager pager = today.getView().findViewById(R.id.vp_viewpager);
        Fragment routines = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TeacherConventionalFragment).findFirst().get();

        // As when the screen's state is saved: its arguments are written to a parcel and read back.
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(routines.getArguments());
        parcel.setDataPosition(0);
        // Rewinding to position 0 is needed before reading; the model's class loader lets the
        // bundle rebuild the parcelled routine objects.
        List<DailyAndTaskList> kept = parcel.readBundle(DailyAndTaskList.class.getClassLoader()).getParcelableArrayList("list");
        // Both the summary and the content must survive, not only the list's size.
        assertTrue(kept.stream().anyMatch(r -> "户外安全".equals(r.getSummary()) && "户外活动前检查场地器械".equals(r.getContent())));
    }

    @Test
    public void tappingTheCardShowsTheActivityAndItsFiles() {
        View view = today(logIn("13800138000", "123456")).getView();
        waitUntil(() -> texts(view).contains("春季亲子运动会"));

        clickText(view, "春季亲子运动会");
        waitUntil(() -> dialogTexts().contains("春季亲子运动会"));
        assertShows(dialogTexts(), "春季亲子运动会", "亲子活动", LocalDate.now() + "   09:30",
                "活动内容:请家长9:20前到操场集合", "运动会流程.docx", "报名表.xlsx", "安全须知.pdf");

        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "报名表.xlsx");
        Intent intent = nextStarted();
        assertEquals(FileDisplayActivity.class.getName(), intent.getComponent().getClassName());
        FileDisplayActivity file = launch(intent, FileDisplayActivity.class);
        assertShows(texts(file.getWindow().getDecorView()), "报名表.xlsx", "https://cdn.app.example/activity/301/signup.xlsx");
    }

    @Test
    public void theDateAndWholeDayOpenTheDayProcessPage() {
        TodayFragment today = today(logIn("13800138000", "123456"));
        View page = slot(today, 0, "入园晨检");

        // Tapping the date and then the whole-day link each start one intent, read back below in
        // that order.
        today.getView().findViewById(R.id.tv_today_time).performClick();
        clickText(page, "查看全部");
        for (Intent intent : new Intent[]{nextStarted(), nextStarted()}) {
            assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
            // Both routes open the same day process page with the same title and plan id.
            assertEquals(Arrays.asList(HttpURL.ROOT_H5 + "/#/oneDayprocess", "查看全部", "P1"), Arrays.asList(
                    intent.getStringExtra("url"), intent.getStringExtra("title"), intent.getStringExtra("planId")));
        }
    }

    @Test
    public void theCalendarsSpecialCodesShowTheirStates() {
        // Each account's seeded calendar answers with a special state whose remark text is
        // expected on the tab.
        String[][] cases = {
                {"13800138005", "当日未安排作息计划 请联系企业管理员进行确认"},
                {"13800138006", "受活动影响,该时段课程已取消"},
                {"13800138002", "该班级未绑定校历"},
                {"13800138003", "未绑定班级，无法查看一日作息"},
        };
        for (String[] c : cases) {
            // A fresh login screen for each account, so every case starts from its own login.
            LoginActivity login = launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class), LoginActivity.class);
            View view = today(logIn(login, c[0], "123456")).getView();
            TextView remarks = view.findViewById(R.id.time_remarks);
            waitUntil(() -> remarks.isShown());
            assertEquals(c[1], remarks.getText().toString());
            // Only the unbound school calendar case still shows the tab bar; no case shows the
            // pager.
            assertEquals(c[0].equals("13800138002"), view.findViewById(R.id.layout_tab).isShown());
            assertFalse(view.findViewById(R.id.vp_viewpager).isShown());
        }

        LoginActivity login = launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class), LoginActivity.class);
        HomeActivity home = logIn(login, "13800138004", "123456");
        View view = today(home).getView();
        // This account's day is a rest day, shown without the timetable.
        waitUntil(() -> texts(view).contains("今日休息"));
        assertFalse(view.findViewById(R.id.timetableLayout).isShown());
        clickText(view, "查看下周课程");
        waitUntil(() -> true);
        // The next-week link stores 2 in a static field on the home activity and switches the
        // content area to the school tab.
        assertEquals(2, HomeActivity.nextWeek);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.content_layout) instanceof SchoolFragment);
    }

    @Test
    public void aRefreshedTodayTabWhoseViewIsGoneIgnoresTheReloadBroadcast() {
        HomeActivity home = logIn("13800138000", "123456");
        TodayFragment today = today(home);
        slot(today, 0, "入园晨检");
        ViewGroup pull = today.getView().findViewById(R.id.refreshLayout);
        pull.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        pull.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 300, 0));
        // Pulling shows a refresh dialog; it is kept to compare with the latest dialog at the end.
        Dialog refresh = ShadowDialog.getLatestDialog();
        waitUntil(() -> !refresh.isShowing());
        slot(today, 0, "入园晨检");

        // Detaching destroys the fragment's view while the fragment itself stays in the manager.
        home.getSupportFragmentManager().beginTransaction().detach(today).commitNow();
        home.sendBroadcast(new Intent("jianting2"));
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The latest dialog is still the refresh one, so the broadcast started no reload dialog
        // once the view was gone.
        assertEquals(refresh, ShadowDialog.getLatestDialog());
    }
}
