/*
 * Reads title and url from the launching intent's extras, shows title in the header and loads url
 * in a WebView, with a bar that tracks page progress. The back view finishes the activity.
 */
package com.calronia.tree.view.login;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calronia.tree.R;

/**
 * Shows the user-service / privacy agreement page given by the "url" and "title" extras.
 */
public class WebViewLoginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_login_layout);
        // getExtras returns null when the intent carries no extras, so whoever starts this
        // activity must pass a bundle with both the "title" and "url" keys.
        Bundle bundle = getIntent().getExtras();
        TextView tv_head = findViewById(R.id.tv_head);
        tv_head.setText(bundle.getString("title"));
        findViewById(R.id.remind_ima_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        final ProgressBar progressBar = findViewById(R.id.progressBar);
        WebView webView = findViewById(R.id.webView);
        // The agreement pages are routed by the script after "#", so they need JavaScript and DOM storage.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of sending it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar is hidden only at exactly 100. Any lower value, e.g. 40, sets the
                // progress and keeps the bar visible.
                progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }
        });
        webView.loadUrl(bundle.getString("url"));
    }
}
