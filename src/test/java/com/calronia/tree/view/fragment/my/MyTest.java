/*
 * Robolectric tests for the teacher's "My" tab on the home screen and the logout flow reached from
 * its settings entry. openMyTab() switches to the tab and waits until its menu reply has been
 * drawn. The tests check the profile and menu texts, that logout asks first and clears the stored
 * login and teacher data only on confirm, and that making the fragment's view again does not
 * duplicate the menu rows.
 */
package com.calronia.tree.view.fragment.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calronia.tree.AppHarness;
import com.calronia.tree.R;
import com.calronia.tree.utils.LattePreference;
import com.calronia.tree.view.home.HomeActivity;
import com.calronia.tree.view.login.LoginActivity;
import com.calronia.tree.view.login.SplashActivity;
import com.calronia.tree.view.setUp.SetUpActivity;
import com.calronia.tree.view.teachingPlan.TeachingPlanListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

public class MyTest extends AppHarness {

    private static View openMyTab(HomeActivity home) {
        // The bottom bar entry with this id is the one that opens the My tab.
        home.findViewById(R.id.monitoringLayout).performClick();
        View decor = home.getWindow().getDecorView();
        // One of the menu's texts appearing shows the menu reply has been applied.
        waitUntil(() -> texts(decor).contains("帮助中心"));
        return decor;
    }

    @Test
    public void theMyTabShowsTheTeacherAndHerMenu() {
        View my = openMyTab(logIn("13800138000", "123456"));

        assertTrue(texts(my).containsAll(Arrays.asList("王静", "梧桐树幼儿园", "教案中心", "帮助中心", "设置")));
        clickText(my, "教案中心");
        // The teaching plan entry opens the plan list screen.
        assertEquals(TeachingPlanListActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void logOutAsksFirstThenClearsTheSessionAndEndsAtTheLoginScreen() {
        clickText(openMyTab(logIn("13800138000", "123456")), "设置");
        SetUpActivity setUp = launch(nextStarted(), SetUpActivity.class);

        setUp.findViewById(R.id.tv_loginOut).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("是否退出", ((TextView) ask.findViewById(R.id.content)).getText().toString());
        // Cancel must leave the stored login in place and keep the settings screen open.
        ask.findViewById(R.id.tv_cancel).performClick();
        assertNotNull(LattePreference.getLoginEvent().getData());
        assertFalse(setUp.isFinishing());

        setUp.findViewById(R.id.tv_loginOut).performClick();
        // The dialog's confirm button clears both stored login data and teacher info, then
        // finishes the settings screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_update).performClick();
        assertNull(LattePreference.getLoginEvent().getData());
        assertNull(LattePreference.getTeacherInfo().getData());
        assertTrue(setUp.isFinishing());
        Intent splash = nextStarted();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        // The clear-task flag drops the existing back stack, so pressing back cannot return to a
        // logged-in screen.
        assertTrue((splash.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        launch(splash, SplashActivity.class);
        // With the session cleared the splash screen goes on to the login screen.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aRemadeViewListsTheMenuOnce() {
        HomeActivity home = logIn("13800138000", "123456");
        openMyTab(home);
        FragmentManager fm = home.getSupportFragmentManager();
        Fragment my = fm.getFragments().stream().filter(f -> f instanceof MyFragment).findFirst().get();
        // Detaching and then attaching the fragment destroys its view and builds a new one, which
        // requests the menu again.
        fm.beginTransaction().detach(my).commitNow();
        fm.beginTransaction().attach(my).commitNow();

        RecyclerView.Adapter<?> menu = ((RecyclerView) my.getView().findViewById(R.id.list)).getAdapter();
        // A one-element array is the mutable holder the anonymous observer can set, since captured
        // locals must be effectively final.
        boolean[] replied = {false};
        // The observer is registered on the new view's adapter, so onChanged means the new menu
        // reply has been applied.
        menu.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                replied[0] = true;
            }
        });
        waitUntil(() -> replied[0]);
        // Two menu entries plus a header and footer give 4; entries from the first view added
        // again would make the count larger.
        assertEquals("header, 教案中心, 帮助中心, footer", 4, menu.getItemCount());
    }
}
