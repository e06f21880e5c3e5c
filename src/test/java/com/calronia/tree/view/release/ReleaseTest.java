/*
 * Tests the release record screens, ReleaseActivity and ClassHourReleaseActivity, whose tabs each
 * show a paged list of day groups, each group holding a nested list of notes. groups() renders
 * every group by creating and binding holders directly, so off-screen groups can be read, and
 * describes each as its date followed by course and teacher pairs. The tests check paging and its
 * end, the intents rows start, the result that reopens a tab after a draft is saved, refreshes
 * that must not duplicate notes, a divider kept once on rebind, and the empty state. signIn()
 * clears every intent the login started, so each later nextStarted() belongs to the action just
 * taken.
 */
package com.calronia.tree.view.release;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calronia.tree.AppHarness;
import com.calronia.tree.R;
import com.calronia.tree.adapter.ObservationNoteHourAdapter;
import com.calronia.tree.model.release.CustomObservationNot;
import com.calronia.tree.model.release.ObservationNotDetailed;
import com.calronia.tree.view.classHour.student.StudentListActivity;
import com.calronia.tree.view.courseManagement.CourseManagementActivity;
import com.calronia.tree.view.courseManagement.CourseManagementDetailsActivity;
import com.calronia.tree.view.fragment.classHour.classroom.AlreadyReleaseHourFragment;
import com.calronia.tree.view.fragment.classHour.classroom.NotReleaseHourFragment;
import com.calronia.tree.view.fragment.release.AlreadyReleaseFragment;
import com.calronia.tree.view.fragment.release.NotReleaseFragment;
import com.calronia.ui.recyclerView.adapter.ListBaseAdapter;
import com.calronia.ui.recyclerView.adapter.SuperViewHolder;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

public class ReleaseTest extends AppHarness {

    /**
     * Logs in with the common test password and then drains all intents started so far.
     */
    private static void signIn(String phone) {
        logIn(phone, "123456");
        while (nextStarted() != null) {
        }
    }

    /**
     * Starts the screen with the tab number in the "type" extra.
     */
    private static <T extends FragmentActivity> T open(Class<T> type, int tab) {
        Bundle extras = new Bundle();
        extras.putInt("type", tab);
        return launch(new Intent(RuntimeEnvironment.getApplication(), type).putExtras(extras), type);
    }

    /**
     * Returns the view of the first fragment of this class, failing the test if the screen has
     * none.
     */
    private static View page(FragmentActivity screen, Class<? extends Fragment> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Every day group of the list as "date: course teacher course teacher…", binding each group as the list does. */
    @SuppressWarnings("unchecked")
    private static List<String> groups(View page) {
        RecyclerView list = page.findViewById(R.id.list);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> out = new ArrayList<>();
        // Adapter positions 0 and count−1 are left out; with 7 items, positions 1 to 5 give 5
        // groups.
        for (int position = 1; position < adapter.getItemCount() - 1; position++) {
            // A fresh holder per position is created and bound, instead of reading laid-out rows,
            // so every group is read whatever has scrolled into view.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
            adapter.bindViewHolder(holder, position);
            StringBuilder group = new StringBuilder(((TextView) holder.itemView.findViewById(R.id.content)).getText() + ":");
            RecyclerView rows = holder.itemView.findViewById(R.id.mRecyclerView);
            // The nested adapter is cast to ListBaseAdapter without a type check, hence the
            // unchecked warning suppressed above.
            for (ObservationNotDetailed note : ((ListBaseAdapter<ObservationNotDetailed>) rows.getAdapter()).getDataList()) {
                group.append(" ").append(note.getCourse_name()).append(" ").append(note.getTeacher_name());
            }
            out.add(group.toString());
        }
        return out;
    }

    /**
     * Today plus offset days as an ISO date; day(-1) is yesterday in yyyy-MM-dd form, as the group
     * labels show it.
     */
    private static String day(int offset) {
        return LocalDate.now().plusDays(offset).toString();
    }

    @Test
    public void theReleasedTabPagesTenAtATimeStopsAfterTheLastPageAndARowOpensItsReport() {
        signIn("13800138000");
        ReleaseActivity screen = open(ReleaseActivity.class, 1);
        View released = page(screen, AlreadyReleaseFragment.class);
        // Each group holds two notes, so the first page of ten notes gives five groups, one day
        // each from yesterday back.
        waitUntil(() -> groups(released).size() == 5);
        assertEquals(List.of(day(-1) + ": 好饿的毛毛虫 王静 跳房子 王静", day(-2) + ": 好饿的毛毛虫 王静 跳房子 李敏",
                day(-3) + ": 好饿的毛毛虫 李敏 跳房子 王静", day(-4) + ": 好饿的毛毛虫 王静 跳房子 王静",
                day(-5) + ": 好饿的毛毛虫 王静 跳房子 王静"), groups(released));

        RecyclerView list = released.findViewById(R.id.list);
        // Scrolling far past the end triggers load-more, which adds the sixth day.
        list.scrollBy(0, 100000);
        waitUntil(() -> groups(released).size() == 6);
        assertEquals(day(-6) + ": 好饿的毛毛虫 王静 跳房子 王静", groups(released).get(5));
        // An update starts the tab again from its first page.
        screen.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof AlreadyReleaseFragment)
                .forEach(f -> ((AlreadyReleaseFragment) f).update(1));
        // update(1) drops the loaded pages, so the list goes back to five groups before paging
        // again.
        waitUntil(() -> groups(released).size() == 5);
        list.scrollBy(0, 100000);
        waitUntil(() -> groups(released).size() == 6);
        assertEquals(day(-6) + ": 好饿的毛毛虫 王静 跳房子 王静", groups(released).get(5));
        int loads = 0;
        View footer;
        // Each pass scrolls to the last item and nudges onScrolled, then looks for the loading
        // footer; loads counts passes, and 20 caps the loop.
        do {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            waitUntil(() -> true);
            list.onScrolled(0, 1);
            footer = find(list, "正在加载...");
            loads++;
            View loading = footer;
            waitUntil(() -> loading == null || loading.getVisibility() != View.VISIBLE);
        } while (footer != null && loads < 20);
        // loads is 1 only if the first pass found no loading footer, so nothing was requested
        // after the last page.
        assertEquals("no page past the last is asked", 1, loads);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // The end-of-list footer appears instead.
        waitUntil(() -> find(list, "已经全部为你加载完毕") != null);

        list.scrollToPosition(0);
        waitUntil(() -> true);
        clickText(released, "好饿的毛毛虫");
        Intent report = nextStarted();
        assertEquals(CourseManagementDetailsActivity.class.getName(), report.getComponent().getClassName());
        // The report intent carries yesterday as yyyyMMdd followed by "04" as its scheduleId.
        assertEquals(LocalDate.now().minusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE) + "04", report.getStringExtra("scheduleId"));
        assertEquals("1", report.getStringExtra("Type"));
        assertEquals("1", report.getStringExtra("note_status"));
    }

    /** Scrolls to the end, so load-more brings the next pages, until the last group is of this day. */
    private static void scrollTo(View page, String day) {
        RecyclerView list = page.findViewById(R.id.list);
        // Each poll scrolls to the end again, so load-more keeps fetching until the last group
        // starts with the wanted date.
        waitUntil(() -> {
            list.scrollBy(0, 100000);
            List<String> all = groups(page);
            return !all.isEmpty() && all.get(all.size() - 1).startsWith(day);
        });
    }

    @Test
    public void theUnreleasedTabListsSessionsWithoutReportAndTheDrafts() {
        signIn("13800138000");
        ReleaseActivity screen = open(ReleaseActivity.class, 2);
        // Tab 2 in the extra selects pager page 1.
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.pager_and)).getCurrentItem());
        View drafts = page(screen, NotReleaseFragment.class);
        scrollTo(drafts, day(-8));
        List<String> all = groups(drafts);
        // The oldest group, eight days back, holds a single note.
        assertEquals(day(-8) + ": 好饿的毛毛虫 王静", all.get(all.size() - 1));
        assertTrue(all.toString(), all.get(all.size() - 2).contains(" 好饿的毛毛虫 李敏 跳房子 王静 "));
        // Splitting with limit −1 keeps trailing empty parts, so the number of parts minus one
        // counts the teacher-name matches across all groups; three are expected.
        assertEquals(all.toString(), 3, String.join("", all).split("王静|李敏", -1).length - 1);

        ((RecyclerView) drafts.findViewById(R.id.list)).scrollToPosition(0);
        waitUntil(() -> true);
        // The first row label clicked opens the session screen with note_status "2" and jump "1".
        clickText(drafts, "记录人:");
        Intent session = nextStarted();
        assertEquals(CourseManagementActivity.class.getName(), session.getComponent().getClassName());
        assertEquals("2", session.getStringExtra("note_status"));
        assertEquals("1", session.getStringExtra("jump"));
    }

    @Test
    public void aDraftSavedFromTheListReopensItsTabAndPublishedOpensTheReleasedOne() {
        signIn("13800138000");
        ReleaseActivity screen = open(ReleaseActivity.class, 2);
        View drafts = page(screen, NotReleaseFragment.class);
        scrollTo(drafts, day(-8));
        // Clicks the draft row of the oldest day, which opens its report with Type "1".
        clickText(drafts, "记录人:王静");
        Intent draft = nextStarted();
        assertEquals("1", draft.getStringExtra("Type"));
        CourseManagementDetailsActivity report = launch(draft, CourseManagementDetailsActivity.class);
        // The report's scroll view turns visible once its data has loaded.
        waitUntil(() -> report.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE);
        ((EditText) report.findViewById(R.id.detailedRecord)).setText("补记");
        // Pressing back after an edit shows a dialog; tv_update in it saves the draft and closes
        // the report.
        report.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_update).performClick();
        waitUntil(report::isFinishing);
        // The report's result code and intent are fed back to the list screen, as returning from
        // the report would deliver them.
        Shadows.shadowOf(screen).receiveResult(draft, Shadows.shadowOf(report).getResultCode(), Shadows.shadowOf(report).getResultIntent());
        Intent again = nextStarted();
        // On that result the list restarts itself on tab 2 and finishes.
        assertEquals(ReleaseActivity.class.getName() + " 2", again.getComponent().getClassName() + " " + again.getIntExtra("type", 0));
        assertTrue(screen.isFinishing());

        // The static instance is cleared before the draft report is opened again, this time to
        // publish.
        CourseManagementActivity.instance = null;
        CourseManagementDetailsActivity publish = launch(draft, CourseManagementDetailsActivity.class);
        waitUntil(() -> publish.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE);
        publish.findViewById(R.id.tv_right).performClick();
        // Publishing starts a screen with type 1, the released tab, and finishes the report.
        assertEquals(1, awaitStarted().getIntExtra("type", 0));
        assertTrue(publish.isFinishing());
    }

    @Test
    public void theClassHourRecordsOpenTheStudentListAndAnUpdateShowsEachReleasedNoteOnce() {
        signIn("13800138000");
        ClassHourReleaseActivity screen = open(ClassHourReleaseActivity.class, 1);
        View unreleased = page(screen, NotReleaseHourFragment.class);
        waitUntil(() -> !groups(unreleased).isEmpty());
        clickText(unreleased, "记录人:");
        // A row in the class-hour unreleased tab opens the student list.
        assertEquals(StudentListActivity.class.getName(), nextStarted().getComponent().getClassName());

        View released = page(screen, AlreadyReleaseHourFragment.class);
        waitUntil(() -> !groups(released).isEmpty());
        List<String> before = groups(released);
        screen.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof AlreadyReleaseHourFragment)
                .forEach(f -> ((AlreadyReleaseHourFragment) f).update(1));
        // A one-element array lets the observer lambda set the flag that the wait reads.
        boolean[] answered = {false};
        ((RecyclerView) released.findViewById(R.id.list)).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                answered[0] = true;
            }
        });
        waitUntil(() -> answered[0]);
        // The groups after the refresh equal those before it, so no released note appears twice.
        assertEquals(before, groups(released));
    }

    @Test
    public void aDayOfClassHourNotesBoundAgainKeepsOneDivider() {
        signIn("13800138000");
        ReleaseActivity screen = open(ReleaseActivity.class, 1);
        CustomObservationNot day = new CustomObservationNot();
        day.setSchedule_date(day(-1));
        day.setData(new ArrayList<>());
        ObservationNoteHourAdapter days = new ObservationNoteHourAdapter(screen);
        days.addAll(List.of(day));
        // One day with an empty note list is bound twice to the same holder, as a recycled row
        // would be.
        SuperViewHolder recycled = days.createViewHolder(page(screen, AlreadyReleaseFragment.class).findViewById(R.id.list), 0);
        days.bindViewHolder(recycled, 0);
        days.bindViewHolder(recycled, 0);
        // The nested list keeps one item decoration, so binding does not add a divider every time.
        assertEquals(1, ((RecyclerView) recycled.itemView.findViewById(R.id.mRecyclerView)).getItemDecorationCount());
    }

    @Test
    public void anEmptyListShowsTheEmptyState() {
        // This account has no records, so the released tab shows the rest-day layout and hides the
        // list.
        signIn("13800138002");
        ReleaseActivity screen = open(ReleaseActivity.class, 1);
        View released = page(screen, AlreadyReleaseFragment.class);
        waitUntil(() -> released.findViewById(R.id.restDayLayout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, released.findViewById(R.id.list).getVisibility());
    }
}
