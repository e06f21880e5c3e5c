/*
 * Walks the class-report wizard from the course details screen through its four steps. It checks
 * that the ratings set on step two are still held by its star views once step four has started the
 * teacher-message editor. Other tests cover step three's delete and modify buttons and the
 * participant lists of the work and teacher-message editors: marking one student, marking all,
 * clearing, rebinding a student whose status is null, and saving with RESULT_OK. row and mark add
 * one to the adapter position, so their position 0 is the first data row.
 */
package com.calronia.tree.view.classHour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.calronia.tree.AppHarness;
import com.calronia.tree.R;
import com.calronia.tree.adapter.ParticipantsAdapter;
import com.calronia.tree.view.classHour.classReport.AddClassReportActivity;
import com.calronia.tree.view.classHour.classReport.AddClassReportFourActivity;
import com.calronia.tree.view.classHour.classReport.AddClassReportThreeActivity;
import com.calronia.tree.view.classHour.classReport.AddClassReportTwoActivity;
import com.calronia.tree.view.classHour.curriculum.CurriculumDetailsActivity;
import com.calronia.tree.view.classHour.student.StudentRecordActivity;
import com.calronia.tree.view.classHour.teacher.TeacherMessageActivity;
import com.calronia.tree.view.classHour.works.AddWorkActivity;
import com.idlestar.ratingstar.RatingStarView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

public class ClassReportWizardTest extends AppHarness {

    /**
     * Looks up adapter position position+1; the holder must already be laid out, or the lookup
     * returns null.
     */
    private static View row(Activity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.list);
        return list.findViewHolderForAdapterPosition(position + 1).itemView;
    }

    /**
     * Sends a down and an up at the same instant, at x and y 1 in the view's own coordinates, so
     * the star view takes a tap at that horizontal point.
     */
    private static void tap(View view, float x) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 1, 0));
    }

    @Test
    public void theWizardGoesFromStepOneToFourKeepingTheRatingsOfStepTwo() {
        Intent details = new Intent(RuntimeEnvironment.getApplication(), CurriculumDetailsActivity.class).putExtras(new Bundle());
        CurriculumDetailsActivity course = launch(details, CurriculumDetailsActivity.class);
        assertTrue(texts(course.getWindow().getDecorView()).contains("带电的报纸"));
        course.findViewById(R.id.bottomRlt).performClick();

        AddClassReportActivity one = follow(AddClassReportActivity.class);
        row(one, 0).performClick();
        StudentRecordActivity record = follow(StudentRecordActivity.class);
        record.findViewById(R.id.tips).performClick();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("1星：尚未表现出这项能力"));
        one.findViewById(R.id.tv_right).performClick();

        AddClassReportTwoActivity two = follow(AddClassReportTwoActivity.class);
        List<RatingStarView> stars = new ArrayList<>();
        ViewGroup pages = two.findViewById(R.id.viewPager);
        for (int i = 0; i < pages.getChildCount(); i++) {
            // Only the ViewPager child whose left edge equals the current scroll offset is the
            // page on screen; stars on the other pages are left out.
            if (pages.getChildAt(i).getLeft() == pages.getScrollX()) {
                viewsOf(pages.getChildAt(i), RatingStarView.class, stars);
            }
        }
        // Hidden star views are dropped, and exactly three must remain on the shown page.
        stars.removeIf(star -> !star.isShown());
        assertEquals(3, stars.size());
        assertEquals(3f, stars.get(0).getRating(), 0);
        // A tap one pixel before the right edge is expected to give 5, and a tap a quarter of the
        // way in to give 1.5, as the checks at the end assert.
        tap(stars.get(0), stars.get(0).getWidth() - 1);
        tap(stars.get(1), stars.get(1).getWidth() * 0.25f);
        two.findViewById(R.id.tv_right).performClick();

        AddClassReportThreeActivity three = follow(AddClassReportThreeActivity.class);
        three.findViewById(R.id.tv_right).performClick();
        AddClassReportFourActivity four = follow(AddClassReportFourActivity.class);
        assertTrue(texts(four.getWindow().getDecorView()).contains("发布"));
        four.findViewById(R.id.addWorks).performClick();
        ShadowActivity.IntentForResult message = Shadows.shadowOf(four).getNextStartedActivityForResult();
        assertEquals(TeacherMessageActivity.class.getName(), message.intent.getComponent().getClassName());

        // The ratings are read back from step two's own views after steps three and four were
        // launched, so they must have kept their values.
        waitUntil(() -> true);
        assertEquals(5f, stars.get(0).getRating(), 0);
        assertEquals(1.5f, stars.get(1).getRating(), 0);
        // The untouched third view keeps its starting 3.
        assertEquals(3f, stars.get(2).getRating(), 0);
    }

    @Test
    public void modifyOpensTheWorkEditorAndDeleteOnlyToasts() {
        AddClassReportThreeActivity three = launch(new Intent(RuntimeEnvironment.getApplication(), AddClassReportThreeActivity.class), AddClassReportThreeActivity.class);
        waitUntil(() -> true);

        row(three, 0).findViewById(R.id.delete).performClick();
        assertEquals("删除", lastToast());
        // Delete only shows a toast; no activity is started for a result.
        assertNull(Shadows.shadowOf(three).getNextStartedActivityForResult());

        row(three, 0).findViewById(R.id.modify).performClick();
        assertEquals("修改", lastToast());
        ShadowActivity.IntentForResult edit = Shadows.shadowOf(three).getNextStartedActivityForResult();
        assertEquals(AddWorkActivity.class.getName(), edit.intent.getComponent().getClassName());
        // Modify shows a toast and starts AddWorkActivity for a result with request code 1.
        assertEquals(1, edit.requestCode);
    }

    @Test
    public void participantsAreMarkedOneByOneOrAllTogetherAndSaveGoesBack() {
        // Both editors share the participant list ids and behaviour, so the same steps run on
        // each.
        for (Class<? extends Activity> type : List.of(AddWorkActivity.class, TeacherMessageActivity.class)) {
            Activity work = launch(new Intent(RuntimeEnvironment.getApplication(), type), type);
            waitUntil(() -> true);
            RecyclerView students = work.findViewById(R.id.listStudent);
            mark(students, 1).performClick();
            waitUntil(() -> true);
            // Marking the second student leaves the first unchecked; marks are compared by the
            // resource id each drawable was created from.
            assertEquals(R.drawable.unchecked, shownMark(students, 0));
            assertEquals(R.drawable.selection, shownMark(students, 1));

            // The first tap on allElection marks every student; the second clears all of them,
            // including the one marked by hand.
            work.findViewById(R.id.allElection).performClick();
            waitUntil(() -> true);
            assertEquals(R.drawable.selection, shownMark(students, 0));
            work.findViewById(R.id.allElection).performClick();
            waitUntil(() -> true);
            assertEquals(R.drawable.unchecked, shownMark(students, 1));
            mark(students, 1).performClick();
            waitUntil(() -> true);
            assertEquals(R.drawable.selection, shownMark(students, 1));

            // A student without a status, bound into the recycled view of the checked one, shows unchecked.
            ((ParticipantsAdapter) ReflectionHelpers.getField(work, "mParticipantsAdapter")).getDataList().get(0).setIs_pass(null);
            // checked is the marked view of data row 1, at adapter position 2; binding data item
            // 0, now with a null status, into that same holder must turn it back to unchecked.
            ImageView checked = mark(students, 1);
            students.getAdapter().bindViewHolder(students.findViewHolderForAdapterPosition(2), 1);
            assertEquals(R.drawable.unchecked, Shadows.shadowOf(checked.getDrawable()).getCreatedFromResId());

            // Save finishes the screen with RESULT_OK and starts no other activity.
            work.findViewById(R.id.tv_right).performClick();
            assertNull(nextStarted());
            assertTrue(work.isFinishing());
            assertEquals(Activity.RESULT_OK, Shadows.shadowOf(work).getResultCode());
        }
    }

    /**
     * The selection ImageView of the data row at position, one adapter position further on.
     */
    private static ImageView mark(RecyclerView students, int position) {
        return students.findViewHolderForAdapterPosition(position + 1).itemView.findViewById(R.id.selection);
    }

    /**
     * Robolectric's shadow records the resource id a drawable was loaded from, which identifies
     * the mark shown.
     */
    private static int shownMark(RecyclerView students, int position) {
        return Shadows.shadowOf(mark(students, position).getDrawable()).getCreatedFromResId();
    }
}
