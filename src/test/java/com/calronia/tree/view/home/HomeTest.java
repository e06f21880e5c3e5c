/*
 * Tests of the first home screen after a harness login: tab clicks, the back key and a button that
 * jumps from the today tab to the school tab. Each check reads the visible tab through shown(),
 * which scans the fragment manager and demands at most one fragment that has a view and is not
 * hidden. Tabs are compared by identity, so revisiting a tab must show the same fragment instance
 * again rather than a new one.
 */
package com.calronia.tree.view.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.calronia.tree.AppHarness;
import com.calronia.tree.R;
import com.calronia.tree.view.fragment.classCircle.ClassCircleFragment;
import com.calronia.tree.view.fragment.my.MyFragment;
import com.calronia.tree.view.fragment.school.SchoolFragment;
import com.calronia.tree.view.fragment.toDay.TodayFragment;

import org.junit.Test;

public class HomeTest extends AppHarness {

    /**
     * Returns the single fragment that has a view and is not hidden, or null if there is none; the
     * assertion fails the test as soon as a second such fragment turns up.
     */
    private static Fragment shown(HomeActivity home) {
        Fragment shown = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && !f.isHidden()) {
                assertNull(shown);
                shown = f;
            }
        }
        return shown;
    }

    /**
     * Clicks the tab view with this id and returns whatever shown() then finds.
     */
    private static Fragment tab(HomeActivity home, int id) {
        home.findViewById(id).performClick();
        waitUntil(() -> true);
        return shown(home);
    }

    @Test
    public void eachTabShowsItsFragmentAndKeepsIt() {
        HomeActivity home = logIn("13800138000", "123456");
        Fragment today = shown(home);
        assertTrue(today instanceof TodayFragment);
        // The today fragment's text is polled until its loaded content appears, so the tab
        // switches below start from a filled page.
        waitUntil(() -> texts(today.getView()).contains("春季亲子运动会"));

        Fragment school = tab(home, R.id.inventoryLayout);
        assertTrue(school instanceof SchoolFragment);
        assertTrue(tab(home, R.id.shippingLayout) instanceof ClassCircleFragment);
        assertTrue(tab(home, R.id.monitoringLayout) instanceof MyFragment);
        // Reopening the school tab must yield the very object met before, so switching hides and
        // shows fragments instead of recreating them.
        assertEquals(school, tab(home, R.id.inventoryLayout));
        assertEquals(today, tab(home, R.id.receivingLayout));
        // The today fragment's root view is visible again, not only marked as not hidden.
        assertEquals(View.VISIBLE, today.getView().getVisibility());
    }

    @Test
    public void backLeavesOnlyWhenPressedTwiceWithinTwoSeconds() throws InterruptedException {
        HomeActivity home = logIn("13800138000", "123456");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

        // The first press is consumed (true) and only shows the toast; the activity keeps running.
        assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出小橡树园丁", lastToast());
        // 2100 ms passes the two-second window, so the next press counts as a new first press and
        // must not finish the activity.
        Thread.sleep(2100);
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(home.isFinishing());
        // This press comes right after the previous one, inside the window, so the activity
        // finishes.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(home.isFinishing());
    }

    @Test
    public void nextWeeksScheduleReplacesTheSchoolTabOpenedBefore() {
        HomeActivity home = logIn("13800138004", "123456");
        Fragment today = shown(home);
        // This account's today page shows its rest-day text, and the button clicked below belongs
        // to that page.
        waitUntil(() -> texts(today.getView()).contains("今日休息"));
        Fragment school = tab(home, R.id.inventoryLayout);
        waitUntil(() -> texts(school.getView()).contains("幼儿成长"));
        tab(home, R.id.receivingLayout);

        clickText(today.getView(), "查看下周课程");
        waitUntil(() -> true);
        // After the jump, exactly one SchoolFragment is in the manager, even though one was
        // already opened earlier, and it is the one shown.
        assertEquals(1, home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof SchoolFragment).count());
        assertTrue(shown(home) instanceof SchoolFragment);
    }
}
