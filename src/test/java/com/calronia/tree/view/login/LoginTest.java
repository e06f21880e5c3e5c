/*
 * Tests LoginActivity against the harness back end: password and SMS-code login, the order of
 * input checks, the tab row with the agreement link, a request with an unknown token, and failures
 * with no network or no server. A successful login finishes the login screen, starts HomeActivity
 * and leaves the session in several places at once: LattePreference, UserManager, TeacherManager
 * and the user table read through UserUtilityDao. The open() and type() helpers only start the
 * screen and fill the two fields, so each test ticks the agreement box itself when it needs to.
 */
package com.calronia.tree.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.calronia.tree.AppHarness;
import com.calronia.tree.R;
import com.calronia.tree.api.RequestCenter;
import com.calronia.tree.model.teacher.TeacherInfo;
import com.calronia.tree.model.user.UserUtilityDao;
import com.calronia.tree.utils.LattePreference;
import com.calronia.tree.utils.TeacherManager;
import com.calronia.tree.utils.UserManager;
import com.calronia.tree.view.home.HomeActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkInfo;

public class LoginTest extends AppHarness {

    /**
     * Starts a fresh login screen from the application context.
     */
    private LoginActivity open() {
        return launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class), LoginActivity.class);
    }

    /**
     * Sets both fields only; the agreement checkbox is left as it is.
     */
    private static void type(LoginActivity login, String phone, String password) {
        ((EditText) login.findViewById(R.id.login_input_number)).setText(phone);
        ((EditText) login.findViewById(R.id.login_input_password)).setText(password);
    }

    @Test
    public void aSeededTeacherLogsInAndTheSessionIsStored() {
        LoginActivity login = open();
        type(login, "13800138000", "123456");
        ((CheckBox) login.findViewById(R.id.ck_status)).setChecked(true);
        login.findViewById(R.id.login_view).performClick();

        // awaitStarted() is used because the login request answers asynchronously and the home
        // intent comes only after it.
        assertEquals(HomeActivity.class.getName(), awaitStarted().getComponent().getClassName());
        assertTrue(login.isFinishing());
        String token = LattePreference.getLoginEvent().getData();
        assertNotNull(token);
        // The stored preference token and the in-memory user hold the same value.
        assertEquals(token, UserManager.getInstance().getUser().getData());
        assertEquals("王静", TeacherManager.getInstance().getmTeacherInfo().getData().getName());
        // The class id stored with the teacher info is the one later appended to web page URLs as
        // id.
        assertEquals("54", LattePreference.getTeacherInfo().getData().getClass_id());
        // The logged-in number is saved as the first row of the local user table.
        assertEquals("13800138000", UserUtilityDao.queryUsers().get(0).getNumber());
    }

    @Test
    public void aSentCodeStartsTheCountdownAndLogsIn() {
        LoginActivity login = open();
        ((EditText) login.findViewById(R.id.login_input_number)).setText("13800138001");
        TextView send = login.findViewById(R.id.tv_send_password);
        send.performClick();
        // The send button's label turns into a countdown ending in "S", which proves a code was
        // requested.
        waitUntil(() -> send.getText().toString().endsWith("S"));
        // A second click while counting down sends nothing and only shows the warning toast.
        send.performClick();
        assertEquals("请不要频繁点击", lastToast());

        // The code is read from the back end for this number and used in place of a password.
        logIn(login, "13800138001", backEnd.smsCode("13800138001"));
        assertEquals("李敏", TeacherManager.getInstance().getmTeacherInfo().getData().getName());
        // After the login the back end no longer holds a code for the number, so each code works
        // once.
        assertNull(backEnd.smsCode("13800138001"));
    }

    @Test
    public void aMissingOrWrongPhoneOrPasswordOrUncheckedAgreementStaysOnTheLoginScreen() {
        // The password is wrong and the agreement box is still unchecked; the agreement toast
        // wins, so that check runs first.
        LoginActivity login = open();
        type(login, "13800138000", "000000");
        login.findViewById(R.id.login_view).performClick();
        assertEquals("请同意协议", lastToast());

        ((CheckBox) login.findViewById(R.id.ck_status)).setChecked(true);
        // With the box ticked, an empty number gives the missing-number toast.
        type(login, "", "000000");
        login.findViewById(R.id.login_view).performClick();
        assertEquals("请输入手机号", lastToast());
        // A ten-digit number fails the format check before any request is made.
        type(login, "1592736481", "000000");
        login.findViewById(R.id.login_view).performClick();
        assertEquals("请输入正确的手机号", lastToast());

        // A well-formed number with a wrong password reaches the server, whose refusal is shown as
        // a toast.
        type(login, "13800138000", "000000");
        login.findViewById(R.id.login_view).performClick();
        waitUntil(() -> "密码错误".equals(lastToast()));
        assertFalse(login.isFinishing());
        assertNull(nextStarted());
        // No session token is stored after the refusal.
        assertNull(LattePreference.getLoginEvent().getData());
    }

    @Test
    public void afterSwitchingTabsTheAgreementLinkOpensAndTheLoginButtonLogsIn() {
        LoginActivity login = open();
        // Switches the login mode tabs before using the agreement link, which must still open its
        // page.
        login.findViewById(R.id.tv_one).performClick();
        login.findViewById(R.id.tv_user_service).performClick();
        assertEquals(WebViewLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Going back to the other tab, the normal login still works.
        login.findViewById(R.id.tv_two).performClick();
        logIn(login, "13800138000", "123456");
        assertEquals("王静", TeacherManager.getInstance().getmTeacherInfo().getData().getName());
    }

    @Test
    public void aRequestWithAnUnknownTokenIsRefused() {
        // A one-slot array is handed to keep(), and the wait below polls that slot for the reply.
        TeacherInfo[] reply = new TeacherInfo[1];
        RequestCenter.selectClassTeacherInfo(new JSONObject(), "unknown-token", keep(reply));
        waitUntil(() -> reply[0] != null);
        // Any code other than "0" means refused; the message tells the user to log in again, and
        // no data comes back.
        assertNotEquals("0", reply[0].getCode());
        assertEquals("登录已失效，请重新登录", reply[0].getMsg());
        assertNull(reply[0].getData());
    }

    @Test
    public void withoutNetworkOrServerTheLoginScreenSaysWhy() {
        LoginActivity login = open();
        type(login, "13800138000", "123456");
        ((CheckBox) login.findViewById(R.id.ck_status)).setChecked(true);
        ConnectivityManager connectivity = (ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the click stops at once with the connection toast, before any
        // request.
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);
        login.findViewById(R.id.login_view).performClick();
        assertEquals("网络连接失败", lastToast());

        // Network is restored as a connected wifi, but the stopped back end makes the request
        // itself fail.
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        backEnd.stop();
        login.findViewById(R.id.login_view).performClick();
        waitUntil(() -> lastToast().startsWith("网络请求失败"));
        // Neither failure starts another screen.
        assertNull(nextStarted());
    }
}
