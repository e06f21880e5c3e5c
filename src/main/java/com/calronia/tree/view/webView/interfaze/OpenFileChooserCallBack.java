/*
 * Callbacks for a web page's file-chooser request, one taking a single-Uri callback, the other an
 * array callback with chooser parameters.
 */
package com.calronia.tree.view.webView.interfaze;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 文件选择回调接口
 */
public interface OpenFileChooserCallBack {
    void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType);

    void openFileChooser5CallBack(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);
}
