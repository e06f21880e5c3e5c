/*
 * Walks the audition screens: from the course details' audition tab to a student row, through the
 * four report steps and the course list that step three opens for a result, then back to course
 * details with FLAG_ACTIVITY_CLEAR_TOP. A second test checks that denying the storage permission
 * on step one shows a toast and asks no more. A third checks that list pages rebuilt by detach and
 * attach show their rows once.
 */
package com.calronia.tree.view.classHour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calronia.tree.AppHarness;
import com.calronia.tree.R;
import com.calronia.tree.view.classHour.auditionReport.AuditionReportFourActivity;
import com.calronia.tree.view.classHour.auditionReport.AuditionReportOneActivity;
import com.calronia.tree.view.classHour.auditionReport.AuditionReportThreeActivity;
import com.calronia.tree.view.classHour.auditionReport.AuditionReportTwoActivity;
import com.calronia.tree.view.classHour.course.AllCoursesActivity;
import com.calronia.tree.view.classHour.curriculum.CurriculumDetailsActivity;
import com.calronia.tree.view.classHour.student.ObservationStudentActivity;
import com.calronia.tree.view.fragment.classHour.student.AuditionStudentsFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

public class AuditionReportTest extends AppHarness {

    @Test
    public void anAuditionRowLeadsThroughTheReportToAllCourses() {
        Intent details = new Intent(RuntimeEnvironment.getApplication(), CurriculumDetailsActivity.class).putExtras(new Bundle());
        CurriculumDetailsActivity course = launch(details, CurriculumDetailsActivity.class);
        find(course.findViewById(R.id.tabLayoutTwo), "试听学员").performClick();
        // A condition that is already true idles the main looper once, letting the tab switch
        // create the fragment's view.
        waitUntil(() -> true);
        View audition = null;
        // The last AuditionStudentsFragment found supplies the view; if there is none, audition
        // stays null and the lookup below fails.
        for (Fragment page : course.getSupportFragmentManager().getFragments()) {
            if (page instanceof AuditionStudentsFragment) {
                audition = page.getView();
            }
        }
        RecyclerView students = audition.findViewById(R.id.list);
        // Adapter position 1, not 0, holds the row showing 试听学员0.
        View row = students.findViewHolderForAdapterPosition(1).itemView;
        assertTrue(texts(row).contains("试听学员0"));
        row.performClick();
        // After the row's own click opens ObservationStudentActivity, its presentation button is
        // clicked on the same row view, and that starts the report's first step.
        follow(ObservationStudentActivity.class);
        row.findViewById(R.id.presentation).performClick();

        AuditionReportOneActivity one = follow(AuditionReportOneActivity.class);
        assertTrue(texts(one.getWindow().getDecorView()).contains("观察对象：李小明"));
        one.findViewById(R.id.tv_right).performClick();
        AuditionReportTwoActivity two = follow(AuditionReportTwoActivity.class);
        two.findViewById(R.id.tv_right).performClick();
        AuditionReportThreeActivity three = follow(AuditionReportThreeActivity.class);

        three.findViewById(R.id.addRecord).performClick();
        // Step three starts AllCoursesActivity for a result with request code 0; the test launches
        // it directly, waits for its list to show 备注 and checks that the back button finishes it.
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(three).getNextStartedActivityForResult();
        assertEquals(AllCoursesActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals(0, pick.requestCode);
        AllCoursesActivity all = launch(pick.intent, AllCoursesActivity.class);
        assertTrue(texts(all.getWindow().getDecorView()).contains("全部课程列表"));
        waitUntil(() -> texts(all.findViewById(R.id.list)).contains("备注"));
        all.findViewById(R.id.remind_ima_back).performClick();
        assertTrue(all.isFinishing());

        three.findViewById(R.id.tv_right).performClick();
        AuditionReportFourActivity four = follow(AuditionReportFourActivity.class);
        four.findViewById(R.id.tv_right).performClick();
        Intent done = nextStarted();
        assertEquals(CurriculumDetailsActivity.class.getName(), done.getComponent().getClassName());
        // Step four returns to course details with CLEAR_TOP set, so the report steps above it are
        // cleared from the task.
        assertTrue((done.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void aDeniedStoragePermissionIsNotAskedAgain() {
        AuditionReportOneActivity one = launch(new Intent(RuntimeEnvironment.getApplication(), AuditionReportOneActivity.class), AuditionReportOneActivity.class);
        one.findViewById(R.id.fiv).performClick();
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(one).getLastRequestedPermission();
        // Every requested permission is answered as denied, with the same request code, through
        // the activity's own callback.
        int[] denied = new int[asked.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        one.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        assertEquals("请你同意获取权限", lastToast());
        // The same request object is still the last one recorded, so the denial led to no new
        // permission request.
        assertSame(asked, Shadows.shadowOf(one).getLastRequestedPermission());
    }

    @Test
    public void rebuiltListPagesShowTheirThreeRowsOnce() {
        Intent details = new Intent(RuntimeEnvironment.getApplication(), CurriculumDetailsActivity.class).putExtras(new Bundle());
        Intent step = new Intent(RuntimeEnvironment.getApplication(), AuditionReportTwoActivity.class).putExtras(new Bundle());
        for (FragmentActivity screen : Arrays.asList(launch(details, CurriculumDetailsActivity.class), launch(step, AuditionReportTwoActivity.class))) {
            FragmentManager pages = screen.getSupportFragmentManager();
            for (Fragment page : pages.getFragments()) {
                // Fragments whose view has not been created are skipped; only shown pages are
                // rebuilt.
                if (page.getView() == null) {
                    continue;
                }
                // Detach then attach with commitNow destroys and recreates the page's view
                // synchronously on the same fragment instance.
                pages.beginTransaction().detach(page).commitNow();
                pages.beginTransaction().attach(page).commitNow();
                RecyclerView rows = page.getView().findViewById(R.id.list);
                // After the rebuild, each list must hold three rows plus two other items, five in
                // all, so rows are not added a second time; the page's class name labels a
                // failure.
                assertEquals(page.getClass().getSimpleName(), 3 + 2, rows.getAdapter().getItemCount());
            }
        }
    }
}
