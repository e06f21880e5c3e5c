package com.calronia.tree;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calronia.network.okhttp.listener.DisposeDataListener;
import com.calronia.tree.api.HttpURL;
import com.calronia.tree.utils.UpLoadUtil;
import com.calronia.tree.view.home.HomeActivity;
import com.calronia.tree.view.login.LoginActivity;
import com.calronia.tree.view.login.SplashActivity;
import com.calronia.update.update.constant.Constants;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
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

    /** A request listener that keeps the parsed reply in reply[0]; a transport failure fails the test. */
    public static DisposeDataListener keep(Object[] reply) {
        return new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                reply[0] = responseObj;
            }

            @Override
            public void onFailure(Object reasonObj) {
                throw new AssertionError(reasonObj);
            }
        };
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

    /** Starts the screen that the previous one asked for, checking its class. */
    public static <T extends Activity> T follow(Class<T> type) {
        Intent next = nextStarted();
        assertEquals(type.getName(), next.getComponent().getClassName());
        T screen = launch(next, type);
        waitUntil(() -> true);
        return screen;
    }

    /** Logs in on the login screen, as the start program does, and opens the home screen it starts. */
    protected static HomeActivity logIn(String phone, String password) {
        Robolectric.buildActivity(SplashActivity.class).setup();
        return logIn(launch(nextStarted(), LoginActivity.class), phone, password);
    }

    /** Logs in on this login screen and opens the home screen it starts. */
    protected static HomeActivity logIn(LoginActivity login, String phone, String password) {
        ((EditText) login.findViewById(R.id.login_input_number)).setText(phone);
        ((EditText) login.findViewById(R.id.login_input_password)).setText(password);
        ((CheckBox) login.findViewById(R.id.ck_status)).setChecked(true);
        login.findViewById(R.id.login_view).performClick();
        return launch(awaitStarted(), HomeActivity.class);
    }

    /**
     * Taps the add cell of the screen's photo grid (item_recycler_view) and hands these files to the
     * result listener that the screen gave PictureSelector, as the gallery does.
     */
    protected static void pickPhotos(Activity screen, File... files) {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The picker's double-tap guard keeps a static time, and Robolectric's clock restarts each test.
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        RecyclerView grid = screen.findViewById(R.id.item_recycler_view);
        int add = grid.getAdapter().getItemCount() - 1;
        waitUntil(() -> grid.findViewHolderForAdapterPosition(add) != null);
        grid.findViewHolderForAdapterPosition(add).itemView.findViewById(R.id.work_picture).performClick();
        Intent gallery = nextStarted();
        if (gallery == null || !gallery.getComponent().getClassName().equals(PictureSelectorActivity.class.getName())) {
            throw new AssertionError("the gallery did not open: " + gallery);
        }
        List<LocalMedia> chosen = new ArrayList<>();
        for (File file : files) {
            LocalMedia media = new LocalMedia();
            media.setPath(file.getPath());
            media.setMimeType("image/jpeg");
            chosen.add(media);
        }
        PictureSelectionConfig.listener.onResult(chosen);
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Clicks the shown view with this text, or the nearest of its parents that takes clicks (a list row). */
    public static void clickText(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("not shown: " + text + " in " + texts(root));
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The shown text view with this text, or null. */
    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Adds every view of this type in the tree to out, in layout order. */
    public static <T extends View> void viewsOf(View view, Class<T> type, List<T> out) {
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                viewsOf(group.getChildAt(i), type, out);
            }
        }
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
