/* Stand-in for the JsBridge library (com.github.lzyzsd.jsbridge), which no registry serves: catches the
 * bridge's yy:// navigations and injects the page-side bridge when a page has loaded. */
package com.github.lzyzsd.jsbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {

    private final BridgeWebView mWebView;

    public BridgeWebViewClient(BridgeWebView webView) {
        mWebView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith(BridgeWebView.RETURN_QUEUE_PREFIX)) {
            mWebView.handleQueue(url.substring(BridgeWebView.RETURN_QUEUE_PREFIX.length()));
            return true;
        }
        if (url.startsWith(BridgeWebView.SCHEME)) {
            mWebView.fetchQueue();
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        mWebView.evaluateJavascript(BridgeWebView.BRIDGE_JS, null);
    }
}
