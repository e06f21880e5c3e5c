/*
 * Robolectric tests for the course session screen, its report and the screen where children are
 * marked for one observation point. Before each test a teacher is logged in and the intents that
 * login queued are drained. open() launches the session with the extras a school list row sends
 * and waits for its reply, and rows() reads the shown points back as text. report() and
 * tapSecondPoint() chain session, report and marks screen, each checking the intent that leads to
 * the next one. Expected texts and counts come from the seeded back end for days counted from
 * today.
 */
package com.calronia.tree.view.courseManagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calronia.tree.AppHarness;
import com.calronia.tree.R;
import com.calronia.tree.api.HttpURL;
import com.calronia.tree.view.login.WebViewActivity;
import com.calronia.tree.view.student.StudentRecordAddActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

public class CourseManagementTest extends AppHarness {

    @Before
    public void logInAsWang() {
        // Logging in starts activities; popping every queued intent here means a later
        // nextStarted() in a test returns only what that test caused, or null.
        logIn("13800138000", "123456");
        while (nextStarted() != null) {
        }
    }

    /** Opens the session as a School list row does (StudentFragment). */
    private static CourseManagementActivity open(LocalDate day, int no, String course, String start, String noteStatus) {
        Bundle extras = new Bundle();
        extras.putString("course_name", course);
        // The id is the day as yyyyMMdd, then "0", then the number, so number 3 ends it in "03",
        // the same form SchoolTest expects from a list row; a number above 9 would leave three
        // trailing digits.
        extras.putString("scheduleId", day.format(DateTimeFormatter.BASIC_ISO_DATE) + "0" + no);
        extras.putString("domain_info", "");
        extras.putString("note_status", noteStatus);
        // LocalDate.toString() gives the ISO yyyy-MM-dd form, unlike the compact form used in the
        // id.
        extras.putString("schedule_date", day.toString());
        extras.putString("start_date", start);
        extras.putString("jump", "2");
        CourseManagementActivity screen = launch(new Intent(RuntimeEnvironment.getApplication(), CourseManagementActivity.class).putExtras(extras),
                CourseManagementActivity.class);
        // The bottom bar becoming visible is the sign the session's reply has been applied;
        // reading rows earlier would find an empty list.
        waitUntil(() -> screen.findViewById(R.id.bottomRlt).getVisibility() == View.VISIBLE);
        return screen;
    }

    /** Each shown row of the list as "point count". */
    private static List<String> rows(Activity screen) {
        // Only children the RecyclerView has laid out are visited, so this lists shown rows, not
        // every adapter item.
        RecyclerView list = screen.findViewById(R.id.list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView number = list.getChildAt(i).findViewById(R.id.number);
            // Rows without a count view, such as a header or footer, are skipped, so the result
            // holds points only.
            if (number != null) {
                out.add(((TextView) list.getChildAt(i).findViewById(R.id.content)).getText() + " " + number.getText());
            }
        }
        return out;
    }

    @Test
    public void aSessionShowsItsPointsAndFetchingAddsTheCoursePoints() {
        LocalDate yesterday = LocalDate.now().minusDays(1);
        // A past day with note status "1" is the seeded session that already has recorded points
        // and counts.
        CourseManagementActivity seeded = open(yesterday, 3, "跳房子", "10:00:00", "1");
        List<String> shown = texts(seeded.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("上课时间:" + yesterday + " 10:00", "能双脚并跳和单脚跳", "观察点记(2)", "查看课堂报告")));
        assertEquals(List.of("能双脚连续向前跳 6/8", "能遵守游戏规则 5/8"), rows(seeded));
        // Fetching again shows a loading dialog; waiting until it is hidden means the reply has
        // been handled.
        seeded.selectScheduleNoteList();
        Dialog reload = ShadowDialog.getLatestDialog();
        waitUntil(() -> !reload.isShowing());
        // This counts adapter items, not laid-out rows: two points plus one row before and one
        // after makes 4, so the fetch did not add duplicates.
        assertEquals("header, 2 points, footer", 4, ((RecyclerView) seeded.findViewById(R.id.list)).getAdapter().getItemCount());

        seeded.findViewById(R.id.details).performClick();
        Intent web = nextStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The plan page's address is built from the H5 root plus the plan detail and id the
        // session's reply carries.
        assertEquals(HttpURL.ROOT_H5 + "/#/plandetail?planDetailId=103&id=54", web.getStringExtra("url"));

        LocalDate monday = LocalDate.now().minusWeeks(1).with(DayOfWeek.MONDAY);
        // With note status "2" and no seeded points, this session shows an empty list.
        CourseManagementActivity bare = open(monday, 1, "认识颜色", "09:00:00", "2");
        assertTrue(rows(bare).isEmpty());
        bare.findViewById(R.id.addRecord).performClick();
        // With no points the add button starts nothing.
        assertNull(nextStarted());
        // Fetching the course's points fills the list with zero counts and updates the header
        // count to 2.
        bare.findViewById(R.id.manualObservationLayout).performClick();
        waitUntil(() -> rows(bare).size() == 2);
        assertEquals(List.of("能辨认三原色 0/8", "愿意用颜色表达 0/8"), rows(bare));
        assertTrue(texts(bare.getWindow().getDecorView()).contains("观察点记(2)"));
    }

    /** The report of a started session with points and no note yet, opened with the add button. */
    private static CourseManagementDetailsActivity report() {
        // Eight days back is long past the start time, so the add button is enabled; note status
        // "2" means no note exists yet, so every count starts at 0.
        CourseManagementActivity session = open(LocalDate.now().minusDays(8), 3, "跳房子", "10:00:00", "2");
        session.findViewById(R.id.addRecord).performClick();
        Intent add = nextStarted();
        // The three extras are joined into one string so a single assertion checks all of them.
        assertEquals("2 2 2", add.getStringExtra("Type") + " " + add.getStringExtra("jump") + " " + add.getStringExtra("note_status"));
        CourseManagementDetailsActivity report = launch(add, CourseManagementDetailsActivity.class);
        waitUntil(() -> rows(report).size() == 2);
        return report;
    }

    /** Taps the report's second point, which opens the children's marks for a result. */
    private static Intent tapSecondPoint(CourseManagementDetailsActivity report) {
        ((RecyclerView) report.findViewById(R.id.list)).getChildAt(2).performClick();
        // Child 2 rather than 1, because the list's first child comes before the point rows.
        Intent marks = nextStarted();
        assertEquals(StudentRecordAddActivity.class.getName(), marks.getComponent().getClassName());
        return marks;
    }

    @Test
    public void markingTwoChildrenAchievedComesBackWithTheNewCounts() {
        CourseManagementDetailsActivity report = report();
        assertEquals("能遵守游戏规则 0/8", rows(report).get(1));
        Intent marks = tapSecondPoint(report);
        StudentRecordAddActivity record = launch(marks, StudentRecordAddActivity.class);
        RecyclerView kids = record.findViewById(R.id.list);
        // Children 1 and 3 are picked; the result should count exactly two children as achieved.
        kids.getChildAt(1).findViewById(R.id.selection).performClick();
        kids.getChildAt(3).findViewById(R.id.selection).performClick();
        record.findViewById(R.id.tv_right).performClick();
        // Saving finishes the marks screen with a result rather than opening another screen.
        assertTrue(record.isFinishing());

        ShadowActivity shadow = Shadows.shadowOf(record);
        // The two activities were launched separately, so the finished screen's result code and
        // intent are handed to the report by hand, as onActivityResult would receive them.
        Shadows.shadowOf(report).receiveResult(marks, shadow.getResultCode(), shadow.getResultIntent());
        waitUntil(() -> true);
        // Only the tapped second point changes; the first stays at its starting 0/8.
        assertEquals(List.of("能双脚连续向前跳 0/8", "能遵守游戏规则 2/8"), rows(report));
    }

    @Test
    public void leavingAfterAllYesAsksAndCancelKeepsTheChildrenAsTheyWere() {
        StudentRecordAddActivity record = launch(tapSecondPoint(report()), StudentRecordAddActivity.class);
        record.findViewById(R.id.allAre).performClick();
        record.findViewById(R.id.remind_ima_back).performClick();
        // Leaving after marking everyone does not close the screen at once but shows a question
        // dialog.
        assertFalse(record.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(record.isFinishing());
        // The static list on the report screen is shared with the marks screen; after cancelling
        // every child still holds the value "2" the test treats as not yet marked.
        assertTrue(CourseManagementDetailsActivity.studentListBeans.stream().allMatch(kid -> "2".equals(kid.getIs_pass())));
    }

    @Test
    public void aSessionNotYetStartedKeepsTheAddButtonDisabled() {
        // Tomorrow's session has not started, so the points still load but the add button shows a
        // notice instead.
        CourseManagementActivity later = open(LocalDate.now().plusDays(1), 3, "跳房子", "10:00:00", "2");
        assertEquals(2, rows(later).size());
        TextView add = later.findViewById(R.id.addRecord);
        assertEquals("未到开课时间，不支持添加观察笔记", add.getText().toString());
        add.performClick();
        assertNull(nextStarted());
    }
}
