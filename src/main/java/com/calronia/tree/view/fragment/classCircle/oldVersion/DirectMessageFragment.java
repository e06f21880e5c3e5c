/*
 * Shows a server-hosted class page in a JsBridge WebView with a native title bar above it.
 * onCreateView binds the views and builds the start URL from the teacher's class id. It then
 * configures the WebView and its clients, registers the bridge functions and loads the page. The
 * field loadUrl tracks the latest page: navigations, titles, EventBus events and activity results
 * update it, and the back action and bridge callbacks read it. The singleton managers handle
 * titles, file choosing, permissions and back navigation, and onDestroy resets them. onDestroyView
 * releases the WebView before the view bindings are cleared.
 */
package com.calronia.tree.view.fragment.classCircle.oldVersion;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.calronia.tree.R;
import com.calronia.tree.api.HttpURL;
import com.calronia.tree.application.BaseApplication;
import com.calronia.tree.utils.LogUtils;
import com.calronia.tree.utils.TeacherManager;
import com.calronia.tree.utils.UserManager;
import com.calronia.tree.view.fragment.BaseFragment;
import com.calronia.tree.view.fragment.classCircle.StatusBarUtil;
import com.calronia.tree.view.login.WebViewActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DirectMessageFragment extends BaseFragment {
    /**
     * The log tag is WebViewActivity's class name, so console messages and file-chooser results
     * from this fragment are logged under that name.
     */
    private static final String TAG = WebViewActivity.class.getName();
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_close)
    ImageView titleClose;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_more)
    ImageView titleMore;
    @BindView(R.id.title_right_text)
    TextView titleRightText;
    @BindView(R.id.title_left)
    ImageView titleLeft;
    @BindView(R.id.title_left_text)
    TextView titleLeftText;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * Holds the Unbinder from the second ButterKnife.bind in onCreateView; onDestroyView calls it
     * last.
     */
    Unbinder unbind;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.webView)
    BridgeWebView webView;
    /**
     * 需要加载的关联url
     * */
    private String loadUrl = "";
    /**
     * Parent layout of webView; onDestroyView detaches the WebView from it before destroying it.
     */
    @BindView(R.id.web_root)
    LinearLayout webRoot;

    /**
     * Bridge-aware client that records the last http(s) page, switches off caching on each
     * navigation and hides the WebView on load errors until the next page starts.
     */
    private class WebViewClient extends BridgeWebViewClient {

        public WebViewClient(BridgeWebView webView) {
            super(webView);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Each intercepted navigation resets the cache mode to no-cache; onPageStarted then
            // lets the manager adjust caching for that URL.
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            // A null URL is consumed by returning true, so the WebView loads nothing.
            if(url == null)
                return true;
            titleClose.setVisibility(View.GONE);
            // The "http" prefix also matches https; any other scheme leaves loadUrl unchanged but
            // still goes to the bridge client.
            if(url.startsWith("http")){
                //记录最后一次加载的网页
                loadUrl = url;
            }
            /**
             * jsBridge 注册监听逻辑
             * */
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // The WebView stays hidden until onPageStarted shows it again for the next load.
            webView.setVisibility(View.GONE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            webView.setVisibility(View.VISIBLE);
            // Runs on every page start, after the WebView is made visible again, and picks the
            // cache behaviour for the URL that just started.
            initWebCaCheSetting(url);
        }

        /**
         * 交给WebViewOverrideUrlManager处理url跳转
         * */
        private boolean overrideUrl(WebView view, String url) {
            titleClose.setVisibility(View.GONE);
            View titleView = rlTitle;
            WebViewAppFucManager registerFucManager = WebViewAppFucManager.getInstance();
            Activity activity = getActivity();
            return WebViewOverrideUrlManager.getInstance().shouldOverrideUrlLoading(activity, view, titleView, url, registerFucManager);
        }
    }
    /**
     * Chrome client that routes file pickers to the input manager, logs page console output,
     * copies the page title into the native title bar and drives the progress bar.
     */
    private WebChromeClient chromeClient = new WebChromeClient() {

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
        }
        //文件选择器回调
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            // Not an override; it passes the single-Uri callback form to the same input manager
            // that onShowFileChooser uses.
            WebViewInputLabelManager.getInstance().openFileChooser(getActivity(), valueCallback, acceptType, capture);
        }
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Returning true tells the WebView the manager has taken the callback; otherwise the
            // default implementation decides.
            if(WebViewInputLabelManager.getInstance().onShowFileChooser(getActivity(), filePathCallback, fileChooserParams)){
                return true;
            }
            return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            // Every page console message is logged at error level, whatever level the page used.
            LogUtils.e(TAG,"H5 log： "+consoleMessage.message());
            return super.onConsoleMessage(consoleMessage);
        }

        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            //全局单例设置标题
            WebViewAppFucManager.getInstance().setTitleText(titleText,title);
            // Points loadUrl at the page whose title just arrived, so it also follows loads that
            // shouldOverrideUrlLoading never saw.
            loadUrl = view.getUrl();
            //应用单例设置屏幕旋转设置
            WebViewAppFucManager.getInstance().setPortraitScreen(getActivity(),rlTitle);

        }

        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden; any lower value, such as 35, shows the bar at 35.
            if (newProgress == 100) {
                // 网页加载完成
                progressBar.setVisibility(View.GONE);
            } else {
                // 加载中
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);
            }
        }
    };
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_direct,container,false);
        StatusBarUtil.setStatusBarDarkMode(getActivity(), false, true);
        ButterKnife.bind(this,view);
        // The order matters: initBundle sets the start URL, settings are applied only after
        // binding, and both clients are installed before loadUrl() starts the first load.
        initBundle();
        initView();
        initWebView();
        initJsBridgeFuc();
        loadUrl();
        // Binds the fragment a second time and keeps only this Unbinder for onDestroyView.
        unbind= ButterKnife.bind(this, view);
        return view;
    }

    private void initBundle() {
        // Builds the start URL from ROOT_H5 and the teacher's class id; with class id 12 it
        // becomes ROOT_H5 followed by "/#/classRing?id=12".
        loadUrl = HttpURL.ROOT_H5 + "/#/classRing" + "?id=" + TeacherManager.getInstance().getmTeacherInfo().getData().getClass_id();
    }

    int classid;
    private void initView() {
        //开启JavaScript支持
        WebSettings set = webView.getSettings();
        // initWebView runs next and sets JavaScript, DOM storage, wide viewport and overview mode
        // again on the same settings object.
        set.setJavaScriptCanOpenWindowsAutomatically(true);
        set.setJavaScriptEnabled(true);
        set.setSupportZoom(true);
        set.setBuiltInZoomControls(true);
        set.setUseWideViewPort(true);
        set.setLoadWithOverviewMode(true);
        set.setAppCacheEnabled(true);
        set.setDomStorageEnabled(true);
        //设置标题背景颜色
        rlTitle.setBackgroundColor(ContextCompat.getColor(BaseApplication.getContext(),R.color.title_color));
        //初始化标题栏ViewModel
        TitleViewModel titleViewModel = TitleViewModel.newInstance();
        // The back action shows the close button and lets the manager step back in webView,
        // passing the last recorded URL.
        titleViewModel.setBackBtnClick(view -> {
            titleClose.setVisibility(View.VISIBLE);
            WebViewAppFucManager.getInstance().goWebPageBack(getActivity(), webView, titleText, loadUrl);
        });
        titleViewModel.setCloseBtnClick(view -> {
              // The close action finishes the whole host Activity, not just this fragment.
              getActivity().finish();
        });
    }

    private void loadUrl() {
        UserManager.getInstance().getUser().getData();
        // Returns without loading when no URL is held.
        if (loadUrl ==null) return;
        //应用单例设置屏幕旋转设置
        WebViewAppFucManager.getInstance().setPortraitScreen(getActivity(), rlTitle);
        //加载网页
        webView.loadUrl(loadUrl);
    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    private void initWebView() {
        // Stops the WebView from offering to save form passwords.
        webView.getSettings().setSavePassword(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Web content debugging is switched on only when the app is built debuggable; the call
            // is static, so it covers every WebView in the process.
            BridgeWebView.setWebContentsDebuggingEnabled((getActivity().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }
        final WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowContentAccess(true);
        // Exposes this fragment to page script under the name "android"; from API 17 only methods
        // annotated @JavascriptInterface can be called this way.
        webView.addJavascriptInterface(this, "android");
        // File URLs may not read other file URLs or other origins, even though plain file access
        // is enabled further down.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, http subresources are blocked on https pages.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webView.setWebChromeClient(chromeClient);
        // Both clients are set after all the settings and before any load.
        webView.setWebViewClient(new WebViewClient(webView));
    }

    /**
     * 注册JsBridge调用的原生功能
     */
    private void initJsBridgeFuc() {
        WebViewAppFucManager registerFucManager = WebViewAppFucManager.getInstance();
        // The handler gets the title bar, share button, title text and current URL through these
        // callbacks; getCurLoadUrl reads the field when it is called, so it returns the latest
        // page rather than the start URL.
        WebViewJsBridgeRegisterHandler.newInstance(new WebViewJsBridgeRegisterHandler.JsBridgeFucInterface() {
            @Override
            public View getTitleView() {
                return rlTitle;
            }

            @Override
            public ImageView getTitleShareBtn() {
                return titleMore;
            }

            @Override
            public TextView getTitleTextView() {
                return titleText;
            }

            @Override
            public String getCurLoadUrl() {
                return loadUrl;
            }
        }).registerAppFuc(getActivity(), webView, registerFucManager);

    }

    /**根据url设置当前页面的缓存*/
    private void initWebCaCheSetting(String url) {
        boolean needCache = false;
        // A URL containing "webReloadKey" anywhere, for example in its query, is passed on with
        // needCache true; every other URL gets false.
        if (url.contains("webReloadKey")) {
            needCache = true;
        }
        WebViewAppFucManager registerFucManager = WebViewAppFucManager.getInstance();
        registerFucManager.appFucCurPageCaCheSetting(url, webView, needCache);
    }


    /**
     * EventBus subscriber: a WebUrlEvent replaces the tracked URL and loads it at once.
     */
    @Subscribe
    public void dealUrlEvent(WebUrlEvent event){
        loadUrl = event.getUrl();
        webView.loadUrl(loadUrl);
    }
    @Override
    public void onResume() {
        super.onResume();
        // The shared reload flag is cleared before reloading, so one request leads to one reload.
        if (WebViewAppFucManager.getInstance().isReloadUrl()) {
            WebViewAppFucManager.getInstance().setReloadWeb(false);
            loadUrl();
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result goes to the payment handler first; a non-null URL it returns is stored as
        // loadUrl but is not loaded here.
        String loadUrl = WebViewAppFucManager.getInstance().onPayXXActivityResult(getActivity(), requestCode, resultCode, data);
        if (loadUrl != null) {
            this.loadUrl = loadUrl;
        } else {
            // Otherwise the input manager may handle it as a file-chooser result; results it does
            // not handle go to the superclass.
            boolean isDeal = WebViewInputLabelManager.getInstance().onActivityResultForFileChooser(requestCode, resultCode, data);
            if (isDeal) {
                LogUtils.d(TAG,"文件选择器 拦截成功");
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @Nullable String[] permissions, @Nullable int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are forwarded to the app-function manager together with the host
        // Activity.
        WebViewAppFucManager.getInstance().onRequestPermissionsResult(getActivity(), requestCode, permissions, grantResults);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // All three singleton managers are reset, so the next screen that uses them starts from
        // their reset state.
        WebViewAppFucManager.getInstance().resetManager();
        WebViewInputLabelManager.getInstance().resetManager();
        WebViewOverrideUrlManager.getInstance().resetManager();
    }



    /**
     * Public way to reload the tracked URL, using the same path as onResume.
     */
    public void reloadWebView() {
        loadUrl();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        /**
         * WebView资源释放在不使用的情况下，能降低一部分内存占用
         * 解绑会把视图置空，所以在解绑前释放
         * */
        webView.clearHistory();
        // The WebView is removed from its parent before destroy, so it is no longer in the view
        // tree when it is torn down.
        webRoot.removeView(webView);
        webView.destroy();
        // This must come last, because it sets webView and webRoot to null and the lines above
        // still use them.
        unbind.unbind();
    }
}
