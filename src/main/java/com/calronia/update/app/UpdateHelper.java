/*
 * Checks a server for a newer app version and, if the user agrees, downloads and installs the APK.
 * checkUpdate posts an empty form, parses the JSON into UpdateModel on OkHttp's thread and
 * compares data.currentVersion with the installed versionCode; a newer one posts showUpdateDialog
 * to the main thread. Accepting calls install, which shows a progress dialog and starts download,
 * whose callbacks are all posted to the main Handler; onFinished opens the system installer for
 * the saved file. A failed or unusable check response shows nothing.
 */
package com.calronia.update.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.core.content.pm.PackageInfoCompat;

import com.calronia.update.update.UpdateDownloadListener;
import com.calronia.update.update.constant.Constants;
import com.calronia.update.update.model.UpdateModel;
import com.drararix.update.R;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Asks Constants.CHECK_UPDATE for the current version; when it is newer than this app's
 * versionCode, offers to download the APK from Constants.APK_DOWNLOAD and hands it to the system
 * installer.
 */
public class UpdateHelper {
    private static final String APK_MIME = "application/vnd.android.package-archive";
    private static final String APK_NAME = "update.apk";
    /**
     * One shared client serves both the version check and the download.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /**
     * OkHttp callbacks run off the main thread; every UI step is posted through this handler.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void checkUpdate(final Activity activity) {
        Request request = new Request.Builder().url(Constants.CHECK_UPDATE)
                .post(new FormBody.Builder().build()).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // try-with-resources closes the body on every return path, including the early
                // exits.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        return;
                    }
                    final UpdateModel model;
                    try {
                        // Malformed JSON ends the check; a body of null makes fromJson return
                        // null, which the check below catches.
                        model = new Gson().fromJson(body.string(), UpdateModel.class);
                    } catch (JsonParseException e) {
                        return;
                    }
                    // Only ecode 0 counts as success, and the offer needs a strictly greater
                    // version: server 12 against installed 11 shows it, 11 does not.
                    if (model != null && model.ecode == 0 && model.data != null
                            && model.data.currentVersion > versionCode(activity)) {
                        MAIN.post(() -> showUpdateDialog(activity, model.data.currentVersion));
                    }
                }
            }
        });
    }

    private static long versionCode(Activity activity) {
        try {
            return PackageInfoCompat.getLongVersionCode(
                    activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0));
        } catch (PackageManager.NameNotFoundException e) {
            // If this package can't be found the version counts as maximal, so no update is
            // offered.
            return Long.MAX_VALUE;
        }
    }

    private static void showUpdateDialog(final Activity activity, int newVersion) {
        // Skips the dialog when the activity is already finishing, since the response can arrive
        // late.
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.update_title)
                .setMessage(activity.getString(R.string.update_new_version, String.valueOf(newVersion)))
                .setPositiveButton(R.string.update_install, (dialog, which) -> install(activity))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    private static void install(final Activity activity) {
        // Saved in the app-specific external files directory under a fixed name, so each download
        // overwrites the last.
        final File apk = new File(activity.getExternalFilesDir(null), APK_NAME);
        final ProgressDialog progress = new ProgressDialog(activity);
        progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progress.setTitle(R.string.update_download_tip);
        // Max 100 matches the percentage values that download reports.
        progress.setMax(100);
        // Not cancelable: it closes only in onFinished or onFailure.
        progress.setCancelable(false);
        progress.show();
        download(Constants.APK_DOWNLOAD, apk, new UpdateDownloadListener() {
            @Override
            public void onPrepared(long totalSize, String downloadUrl) {
            }

            @Override
            public void onStarted() {
                progress.setMessage(activity.getString(R.string.update_download_start));
            }

            @Override
            public void onProgressChanged(int value, String downloadUrl) {
                progress.setProgress(value);
                progress.setMessage(activity.getString(R.string.update_download_processing, value));
            }

            @Override
            public void onFinished(int completeSize, String downloadUrl) {
                progress.dismiss();
                Toast.makeText(activity, R.string.update_download_finish, Toast.LENGTH_SHORT).show();
                startInstaller(activity, apk);
            }

            @Override
            public void onPaused(int value, int completeSize, String downloadUrl) {
            }

            @Override
            public void onFailure() {
                progress.dismiss();
                if (!activity.isFinishing()) {
                    new AlertDialog.Builder(activity)
                            .setTitle(R.string.update_download_failed)
                            .setMessage(R.string.update_download_failed_msg)
                            .setPositiveButton(android.R.string.ok, null)
                            .show();
                }
            }
        });
    }

    /** Streams url into apk, reporting every step through listener on the main thread. */
    private static void download(final String url, final File apk, final UpdateDownloadListener listener) {
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network errors here surface as the failure dialog shown by install.
                MAIN.post(listener::onFailure);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        MAIN.post(listener::onFailure);
                        return;
                    }
                    // contentLength is -1 when the server omits the length; progress then stays at
                    // 0 until onFinished.
                    final long total = body.contentLength();
                    MAIN.post(() -> {
                        listener.onPrepared(total, url);
                        listener.onStarted();
                    });
                    long done = 0;
                    int lastProgress = -1;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apk)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            // Percent of total in long arithmetic: 2,500,000 of 10,000,000 bytes
                            // gives 25.
                            final int value = total > 0 ? (int) (done * 100 / total) : 0;
                            // Only a change in the whole percent is posted, so the main queue gets
                            // about one message per percent rather than one per 8 KB chunk.
                            if (value != lastProgress) {
                                lastProgress = value;
                                MAIN.post(() -> listener.onProgressChanged(value, url));
                            }
                        }
                    }
                    // Finished size is the count of bytes actually written, not contentLength.
                    final int size = (int) done;
                    MAIN.post(() -> listener.onFinished(size, url));
                } catch (IOException e) {
                    // A read or write error removes the partial file before reporting failure.
                    apk.delete();
                    MAIN.post(listener::onFailure);
                }
            }
        });
    }

    private static void startInstaller(Activity activity, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // PictureSelector's FileProvider (declared in the manifest) also covers app files.
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".luckProvider", apk);
            // The installer reads the content URI through this temporary grant.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, APK_MIME);
        // NEW_TASK opens the installer in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
