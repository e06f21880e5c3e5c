/*
 * Tests where SplashActivity sends the user: without a stored session it starts LoginActivity, and
 * with a stored login token and teacher info it starts HomeActivity directly and loads the token
 * into UserManager.
 */
package com.calronia.tree.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.calronia.tree.AppHarness;
import com.calronia.tree.R;
import com.calronia.tree.model.login.LoginEvent;
import com.calronia.tree.model.teacher.TeacherInfo;
import com.calronia.tree.utils.LattePreference;
import com.calronia.tree.utils.UserManager;
import com.calronia.tree.view.home.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends AppHarness {

    @Test
    public void withoutSessionTheStartOpensTheLoginScreen() {
        // setup() runs the splash through create, start and resume, which is enough for it to
        // start its next screen.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        LoginActivity login = launch(next, LoginActivity.class);
        TextView button = login.findViewById(R.id.login_view);
        assertNotNull(button);
        // The login button's own text is found in the window's text, so the button is on screen.
        assertTrue(texts(login.getWindow().getDecorView()).contains(button.getText().toString()));
    }

    @Test
    public void aStoredSessionGoesStraightHome() {
        LoginEvent session = new LoginEvent();
        session.setData("stored-token");
        // A token and an empty teacher info are stored before the splash starts; these stand for
        // an earlier login.
        LattePreference.setLoginEvent(session);
        LattePreference.setTeacherInfo(new TeacherInfo());

        Robolectric.buildActivity(SplashActivity.class).setup();

        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The splash copies the stored token into the in-memory user.
        assertEquals("stored-token", UserManager.getInstance().getUser().getData());
    }
}
