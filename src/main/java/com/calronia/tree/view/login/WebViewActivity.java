/*
 * Shows a titled web page in a BridgeWebView with a progress bar, a back arrow and a JS bridge
 * handler. onCreate reads "url" and "title" from the intent extras, and also "planId" when the
 * title is "查看全部". It applies basic WebView settings and then calls initWebView. initWebView
 * finishes the settings, registers the "AppInfo" handler, appends query parameters built from
 * TeacherManager's class id and organization code, and loads the result. Both the back arrow and
 * the hardware back key step back through the page history first, and close the screen only when
 * there is no history left.
 */
package com.calronia.tree.view.login;

import android.annotation.SuppressLint;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.calronia.tree.R;
import com.calronia.tree.api.HttpURL;
import com.calronia.tree.utils.StatusUtils;
import com.calronia.tree.utils.TeacherManager;
import com.calronia.tree.utils.UserManager;
import com.calronia.ui.base.BaseActivity;

import org.json.JSONObject;

public class WebViewActivity extends BaseActivity {
    /**
     * Starts as the "url" extra and gets a query string appended in initWebView before loading, so
     * the extra is expected to carry no query of its own.
     */
    String url = "";
    String title = "";
    /**
     * Filled only for the "查看全部" title and read only in that branch of the URL building; otherwise
     * it stays empty.
     */
    String planId = "";
    BridgeWebView bridgeWebView;
    WebView webView;
    ProgressBar progressBar;
    TextView tv_head;
    ImageView remind_ima_back;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_layout);
        StatusUtils.with(this).setDrawable(getResources().getDrawable(R.mipmap.title_image)).init();
        Bundle bundle = getIntent().getExtras();
        // getExtras must be non-null and must hold "title", because title.equals runs right after
        // and would throw on null.
        url = bundle.getString("url");
        title=bundle.getString("title");

        if(title.equals("查看全部")){
            planId = bundle.getString("planId");
        }
        tv_head = findViewById(R.id.tv_head);
        tv_head.setText(title);

        // Looked up separately from bridgeWebView; in the shown code it is used only in onDestroy.
        webView = findViewById(R.id.webView);
        remind_ima_back=findViewById(R.id.remind_ima_back);
        progressBar = findViewById(R.id.progressBar);
        bridgeWebView = findViewById(R.id.bridgeWebView);
        remind_ima_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same rule as onKeyDown: go back within the page history, and finish the activity
                // only from the first page.
                if(bridgeWebView.canGoBack())
                    bridgeWebView.goBack();
                else
                    finish();
            }
        });

        // initWebView sets several of these again on the same WebSettings object, so the later
        // call wins wherever both set a value.
        bridgeWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        bridgeWebView.getSettings().setJavaScriptEnabled(true);//使用js
        bridgeWebView.getSettings().setSupportZoom(true);//支持缩放
        bridgeWebView.getSettings().setBuiltInZoomControls(true);//显示缩放按钮
        bridgeWebView.getSettings().setUseWideViewPort(true);
        bridgeWebView.getSettings().setLoadWithOverviewMode(true);
        bridgeWebView.getSettings().setAppCacheEnabled(true);
        bridgeWebView.getSettings().setDomStorageEnabled(true);


        initWebView();
    }

    /**
     * Only onProgressChanged adds behavior. onShowFileChooser returns true without using
     * filePathCallback, and the other overrides just delegate to super.
     */
    private WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            return true;
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                    String acceptType, String captureType) {
        }


        public void onShowCustomView(View view,CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {

            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {

            // At 100 the bar is hidden; any other value, for example 45, shows it and sets it to
            // 45.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);

            } else {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);
            }

        }
    };
    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    private void initWebView() {

        bridgeWebView.getSettings().setSavePassword(false);//密码不保存
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { // 一定要大于19以上
            // The FLAG_DEBUGGABLE bit check turns on remote content debugging only for debuggable
            // builds.
            bridgeWebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0); //javascript 调试模式
        }
        WebSettings settings = bridgeWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowContentAccess(true);
        // Exposes this activity to page scripts under the global name "android".
        bridgeWebView.addJavascriptInterface( WebViewActivity.this,"android");
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        //扩大比例的缩放
        settings.setUseWideViewPort(true);
        //自适应屏幕
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(true); // 开启本地文件读取
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadsImagesAutomatically(true);// 图片自动加载
        settings.setDefaultTextEncodingName("utf-8");
        // LOAD_NO_CACHE loads every page from the network instead of the cache.
        bridgeWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//设置缓存模式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // MIXED_CONTENT_NEVER_ALLOW blocks http subresources on an https page; the setting
            // exists only from Lollipop on.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        bridgeWebView.setWebChromeClient(chromeClient);


        //注册handler，处理js调用java的功能 （andriod）
        bridgeWebView.registerHandler("AppInfo", new BridgeHandler() {

            // Replies to the page with a JSON string holding token, cid and type. The token is the
            // user data only when HttpURL.isOwnPage accepts the current page URL; otherwise it is
            // empty. If any step throws, the exception is swallowed and the page gets no reply.
            @Override
            public void handler(String data, CallBackFunction function) {

                JSONObject apps = new JSONObject();
                try {
                    apps.put("token", HttpURL.isOwnPage(bridgeWebView.getUrl()) ? UserManager.getInstance().getUser().getData() : "");
                    apps.put("cid", "");
                    apps.put("type", "4");
                    function.onCallBack(apps.toString());
                } catch (Exception e) {
                }
            }
        });

        // A null class id gives "?id=-1". Otherwise the title "查看全部" gives "?planId=" + planId,
        // and "教案详情" leaves the URL unchanged. An empty class id gives
        // "?id=-1&organization_code=X". Any other class id, for example "12" with code "A1", gives
        // "?id=12&organization_code=A1".
        if(TeacherManager.getInstance().getmTeacherInfo().getData().getClass_id()==null){
            url = url + "?id=-1";
        }else{
            if(title.equals("查看全部")){
                url = url + "?planId="+planId;
            }else if(title.equals("教案详情")){

            }else if(TeacherManager.getInstance().getmTeacherInfo().getData().getClass_id().equals("")){
                url = url + "?id=-1"+ "&organization_code=" + TeacherManager.getInstance().getmTeacherInfo().getData().getOrganization_code();
            }else{
                url = url + "?id=" + TeacherManager.getInstance().getmTeacherInfo().getData().getClass_id()
                        + "&organization_code=" + TeacherManager.getInstance().getmTeacherInfo().getData().getOrganization_code();
            }

        }
        // Loads once, after the query string is final.
        bridgeWebView.loadUrl(url);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.goBack();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back consumes the key while history remains; from the first page it falls through to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (bridgeWebView.canGoBack()) {
                bridgeWebView.goBack(); //goBack()表示返回WebView的上一页面
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }


        return super.onKeyDown(keyCode, event);
    }
}
