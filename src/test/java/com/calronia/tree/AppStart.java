package com.calronia.tree;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.calronia.tree.view.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The start program (README): runs the app in its host, Robolectric, against the back-end stand-in.
 * It launches the manifest's launcher activity, follows the activities it starts and prints each
 * screen with the texts it shows. With -Dphone=… -Dpassword=… it logs in on the login screen.
 */
public class AppStart extends AppHarness {

    @Test
    public void start() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = show(intent);
        Intent next;
        while ((next = nextStarted()) != null) {
            screen = show(next);
        }
        String phone = System.getProperty("phone");
        if (screen instanceof LoginActivity && phone != null) {
            ((EditText) screen.findViewById(R.id.login_input_number)).setText(phone);
            ((EditText) screen.findViewById(R.id.login_input_password)).setText(System.getProperty("password", ""));
            ((CheckBox) screen.findViewById(R.id.ck_status)).setChecked(true);
            screen.findViewById(R.id.login_view).performClick();
            Activity login = screen;
            waitUntil(() -> login.isFinishing() || lastToast() != null);
            if (lastToast() != null) {
                System.out.println("toast: " + lastToast());
            }
            while ((next = nextStarted()) != null) {
                screen = show(next);
            }
        }
    }

    private Activity show(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        waitUntil(() -> true);
        System.out.println("screen: " + type.getSimpleName());
        System.out.println("texts: " + texts(activity.getWindow().getDecorView()));
        return activity;
    }
}
