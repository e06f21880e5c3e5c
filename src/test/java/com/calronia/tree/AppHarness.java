package com.calronia.tree;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calronia.tree.api.HttpURL;
import com.calronia.tree.utils.UpLoadUtil;
import com.calronia.update.update.constant.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackEnd;

/**
 * Starts the back-end stand-in for each test and points the app at it, as the start program does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {

    protected BackEnd backEnd;

    @Before
    public void startBackEnd() {
        backEnd = BackEnd.start(0);
        HttpURL.ROOT_URL = backEnd.rootUrl();
        Constants.CHECK_UPDATE = backEnd.rootUrl() + "/config/check_update.php";
        Constants.APK_DOWNLOAD = backEnd.rootUrl() + "/document/tmfile/apk/teacher-app.apk";
        System.setProperty("qiniu.upload.host", backEnd.rootUrl().substring("http://".length()));
        try {
            Field shared = UpLoadUtil.class.getDeclaredField("upLoadUtil");
            shared.setAccessible(true);
            shared.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @After
    public void stopBackEnd() {
        backEnd.stop();
    }

    /** Runs the main looper until the condition holds: replies arrive on OkHttp's threads. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next activity that the app started, or null. */
    public static Intent nextStarted() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the app to start an activity and returns its Intent. */
    public static Intent awaitStarted() {
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = nextStarted()) != null);
        return started[0];
    }

    public static <T extends Activity> T launch(Intent intent, Class<T> type) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Every text that the view tree shows. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
