/*
 * Drives the update check that opening the login screen triggers against the back end's
 * check_update configuration. When the back end reports version 3, the test expects the offer
 * dialog with that version, taps its positive button and waits for the installer Intent. It then
 * compares the downloaded file with the bytes the back end serves at APK_DOWNLOAD. When the back
 * end reports version 1, no dialog appears within 1.5 seconds.
 */
package com.calronia.tree.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.content.Intent;

import com.calronia.tree.AppHarness;
import com.calronia.tree.R;
import com.calronia.tree.view.login.LoginActivity;
import com.calronia.update.update.constant.Constants;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

public class UpdateTest extends AppHarness {

    private LoginActivity open() {
        return launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class), LoginActivity.class);
    }

    @Test
    public void aNewerVersionIsOfferedDownloadedAndHandedToTheInstaller() throws Exception {
        backEnd.setUpdateVersion(3);
        LoginActivity login = open();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(login.getString(R.string.update_title), Shadows.shadowOf(offer).getTitle().toString());
        assertEquals(login.getString(R.string.update_new_version, "3"), Shadows.shadowOf(offer).getMessage().toString());

        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent installer = awaitStarted();

        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertEquals(login.getString(R.string.update_download_finish), lastToast());
        // The saved file is located by the last path segment of the installer's data URI, inside
        // the app's external files directory.
        File saved = new File(login.getExternalFilesDir(null), installer.getData().getLastPathSegment());
        try (InputStream served = new URL(Constants.APK_DOWNLOAD).openStream()) {
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(saved.toPath()));
        }
    }

    @Test
    public void theSameVersionOffersNothing() {
        backEnd.setUpdateVersion(1);
        open();
        // No event marks the absence of an offer, so the test keeps idling the main looper for 1.5
        // s before checking that no dialog was created.
        long end = System.currentTimeMillis() + 1500;
        waitUntil(() -> System.currentTimeMillis() > end);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
