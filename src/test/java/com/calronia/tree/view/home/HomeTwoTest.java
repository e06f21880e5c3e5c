/*
 * Tests of the second home screen, reached by logging in on the real login screen and then
 * launching HomeTwoActivity directly. They check the tab switching, the button that switches back
 * to the first home, the tile grid and the class list, mostly by reading intents the harness
 * records. shown() here keys on the container id content_layout, so only fragments placed in that
 * container count as tabs. The screen size is fixed so the lists lay out their rows and holders
 * can be looked up by position.
 */
package com.calronia.tree.view.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calronia.tree.AppHarness;
import com.calronia.tree.R;
import com.calronia.tree.view.classHour.album.HourClassAlbumActivity;
import com.calronia.tree.view.classHour.curriculum.CurriculumDetailsActivity;
import com.calronia.tree.view.fragment.classHour.classCircle.ClassCircleHourFragment;
import com.calronia.tree.view.fragment.my.MyFragment;
import com.calronia.tree.view.fragment.teachAffairs.EducationalAdministrationFragment;
import com.calronia.tree.view.login.LoginActivity;
import com.calronia.tree.view.login.WebViewActivity;
import com.calronia.tree.view.release.ClassHourReleaseActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * A fixed 360 by 780 dp window gives the RecyclerViews room to lay out the three tiles and the
 * first class rows, which findViewHolderForAdapterPosition needs.
 */
@Config(qualifiers = "w360dp-h780dp")
public class HomeTwoTest extends AppHarness {

    /** Logs in on the login screen and opens the second home as TodayFragment's hidden button does. */
    private HomeTwoActivity logInToHomeTwo(String phone, String password) {
        LoginActivity login = launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class), LoginActivity.class);
        ((EditText) login.findViewById(R.id.login_input_number)).setText(phone);
        ((EditText) login.findViewById(R.id.login_input_password)).setText(password);
        ((CheckBox) login.findViewById(R.id.ck_status)).setChecked(true);
        login.findViewById(R.id.login_view).performClick();
        // Login finishes itself on success, so waiting for that means the session is stored.
        waitUntil(login::isFinishing);
        // Consumes the intent the login screen started, so later nextStarted() calls see only
        // intents from the second home.
        nextStarted();
        // The login activity is the context, as a started screen would have.
        HomeTwoActivity home = launch(new Intent(login, HomeTwoActivity.class), HomeTwoActivity.class);
        waitUntil(() -> true);
        return home;
    }

    /**
     * Returns the one non-hidden fragment in content_layout, failing if two are visible at once.
     */
    private static Fragment shown(HomeTwoActivity home) {
        Fragment shown = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            // Filtering by container id leaves out any fragment held elsewhere in the screen,
            // whether or not it has a view.
            if (f.getId() == R.id.content_layout && !f.isHidden()) {
                assertNull(shown);
                shown = f;
            }
        }
        return shown;
    }

    /**
     * Clicks a tab by view id and then waits through the harness before the caller inspects the
     * screen.
     */
    private static void tap(HomeTwoActivity home, int id) {
        home.findViewById(id).performClick();
        waitUntil(() -> true);
    }

    @Test
    public void eachTabShowsItsScreen() {
        HomeTwoActivity home = logInToHomeTwo("13800138000", "123456");
        Fragment affairs = shown(home);
        assertTrue(affairs instanceof EducationalAdministrationFragment);
        assertTrue(texts(affairs.getView()).contains("机构名称"));

        tap(home, R.id.shippingLayout);
        assertTrue(shown(home) instanceof ClassCircleHourFragment);
        tap(home, R.id.monitoringLayout);
        assertTrue(shown(home) instanceof MyFragment);
        // The My tab shows the logged-in teacher's name, so it has its profile data.
        assertTrue(texts(shown(home).getView()).contains("王静"));
        tap(home, R.id.teachingLayout);
        // Returning to the first tab shows the same fragment object that was shown at the start.
        assertEquals(affairs, shown(home));
    }

    @Test
    public void switchGoesBackToTheFirstHomeExceptForOrgType3() {
        HomeTwoActivity home = logInToHomeTwo("13800138000", "123456");
        home.findViewById(R.id.cancelText).performClick();
        // Advances the main looper clock by 10 ms so that anything the click posted with a short
        // delay runs before the checks.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(home.isFinishing());

        // Per the test name, this account has org type 3; for it the switch button is gone.
        HomeTwoActivity other = logInToHomeTwo("13800138003", "123456");
        assertEquals(View.GONE, other.findViewById(R.id.cancelText).getVisibility());
    }

    @Test
    public void tilesAndTheClassRowOpenTheirScreens() {
        HomeTwoActivity home = logInToHomeTwo("13800138000", "123456");
        RecyclerView tiles = home.findViewById(R.id.tabRecyclerView);
        // Exactly three tiles are shown for this account.
        assertEquals(3, tiles.getAdapter().getItemCount());

        tiles.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemLayout).performClick();
        Intent records = nextStarted();
        assertEquals(ClassHourReleaseActivity.class.getName(), records.getComponent().getClassName());
        // The first tile passes type 1 to the record screen.
        assertEquals(1, records.getIntExtra("type", 0));
        tiles.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.itemLayout).performClick();
        assertEquals(HourClassAlbumActivity.class.getName(), nextStarted().getComponent().getClassName());
        tiles.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.itemLayout).performClick();
        Intent web = nextStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The web tile passes "2" as its url extra and its page title.
        assertEquals("2", web.getStringExtra("url"));
        assertEquals("课堂记录", web.getStringExtra("title"));

        RecyclerView classes = home.findViewById(R.id.list);
        // Row 1 of the class list is clicked; its holder exists because of the fixed screen size.
        classes.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(CurriculumDetailsActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Opening the details leaves the second home running.
        assertFalse(home.isFinishing());
    }
}
