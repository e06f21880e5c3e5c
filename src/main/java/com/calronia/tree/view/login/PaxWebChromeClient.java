/*
 * onShowFileChooser and onActivityResult share filePathCallback. The first stores the page's
 * callback and starts the chooser intent; the second gives the parsed result to that callback and
 * clears it. The host activity must forward its onActivityResult calls here, or the page's file
 * input never gets an answer. onProgressChanged shows the bar with the current value below 100 and
 * hides it at 100 or above.
 */
package com.calronia.tree.view.login;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * Shows the page load progress and hands the page's file inputs to a system picker; the host
 * forwards its onActivityResult here.
 */
public class PaxWebChromeClient extends WebChromeClient {
    /**
     * Request code that onActivityResult uses to recognise the chooser's result; any other request
     * code the host passes in is ignored.
     */
    private static final int REQUEST_FILE_CHOOSER = 0x3f1;

    private final Activity activity;
    private final ProgressBar progressBar;
    private ValueCallback<Uri[]> filePathCallback;

    public PaxWebChromeClient(Activity activity, ProgressBar progressBar) {
        this.activity = activity;
        this.progressBar = progressBar;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress >= 100) {
            progressBar.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams params) {
        // A chooser that is still pending is answered with null first, so the earlier file input
        // is cancelled instead of left waiting.
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
        }
        filePathCallback = callback;
        try {
            activity.startActivityForResult(params.createIntent(), REQUEST_FILE_CHOOSER);
        } catch (ActivityNotFoundException e) {
            filePathCallback = null;
            return false;
        }
        return true;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_FILE_CHOOSER || filePathCallback == null) {
            return;
        }
        // parseResult turns the result code and intent into a Uri array and gives null when the
        // pick was cancelled. Clearing the field afterwards makes sure each callback is answered
        // only once.
        filePathCallback.onReceiveValue(FileChooserParams.parseResult(resultCode, data));
        filePathCallback = null;
    }
}
