/*
 * Carries out the native actions a web page in a WebView asks the hosting Activity for: closing
 * it, copying text to the clipboard, asking for the phone-call permission, switching between
 * portrait and fullscreen landscape, and managing page titles and back navigation. One shared
 * instance holds state across calls. appFucTelCall saves the number that
 * onRequestPermissionsResult reads later, and login or bind actions raise a reload flag that the
 * host reads and clears. Each setTitleText pushes onto a title stack that goWebPageBack pops.
 * Going back also asks WebViewCacheSettingManager whether to change the cache mode, and
 * resetManager clears both shared instances.
 */
package com.calronia.tree.view.fragment.classCircle.oldVersion;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calronia.tree.utils.StringUtil;
import com.calronia.tree.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class WebViewAppFucManager implements WebViewFucInterface {
    /**
     * Shared instance, created by the first getInstance call and dropped by resetManager.
     */
    private static WebViewAppFucManager manager = null;
    private static final String TAG = WebViewAppFucManager.class.getName();
    /**
     * Passed to requestPermissions; onRequestPermissionsResult acts only when this same code comes
     * back.
     */
    private final int CALL_REQUEST_CODE = 22;
    /**
     * Starts as an empty string and is then overwritten by each appFucTelCall, so the permission
     * callback dials the most recently requested number.
     */
    private String telephone;
    /**
     * Raised by appFucLogin and appFucBindMobile and never lowered here; the host reads it through
     * isReloadUrl and must clear it with setReloadWeb(false).
     */
    private boolean isReloadWeb = false;
    private String authid ="";
    private String order_no = "";
    /**
     * Stack of titles shown so far, newest last: setTitleText pushes and goWebPageBack pops.
     */
    private List<String> titleList;

    public WebViewAppFucManager() {
        telephone = "";
    }

    public static WebViewAppFucManager getInstance() {
        if (manager == null) {
            manager = new WebViewAppFucManager();
        }
        return manager;
    }

    @Override
    public void appFucCamera(Activity activity, String url, String group_name, String media_name) {

    }

    /**
     * 关闭web
     * @param activity
     */
    @Override
    public void appFucCloseWeb(Activity activity) {
        activity.finish();
    }

    /**
     * 复制文本
     *
     * @param activity
     * @param text
     */
    @Override
    public void appFucCopyText(Activity activity, String text) {
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(text);
        Utils.showShortToast(activity, "复制成功!");
    }

    @Override
    public void appFucLogin(Activity activity) {
        // Only marks the page for reloading; the host decides when to reload it.
        isReloadWeb = true;
    }

    @Override
    public boolean appFucBindMobile(Activity activity, String url) {
        isReloadWeb = true;
        // Always reports true after raising the reload flag.
        return true;
    }

    @Override
    public void appFucTelCall(Activity activity, String telephone) {
        // The number is kept because the permission result arrives later in a separate callback
        // that carries no number.
        this.telephone = telephone;
        requestPhonePermission(activity, telephone);
    }

    @Override
    public void appFucPingpp(Activity activity, String product_id, String product_rule_id, String pay_channel) {
        payProductUri(activity, product_id, product_rule_id, pay_channel);
    }

    @Override
    public void appFucSetPingPP(Activity activity, String product_id, String product_rule_id, String pay_channel) {
        payProductSetUri(activity, product_id, product_rule_id, pay_channel);
    }

    @Override
    public void appFucShare(Activity activity, View view, String shareId, String itemId, String urlParam) {
        getShareDetail(activity, view, shareId, itemId, urlParam, null);
    }

    @Override
    public void appFucHeroRecruitShare(Activity activity, View view, String shareId, String urlParam) {
        getShareSource(activity, view, shareId, null, "3", urlParam);
    }

    @Override
    public void appFucProductShare(Activity activity, View view, String shareId, String urlParam) {
        getShareSource(activity, view, shareId, null, "1", urlParam);
    }

    @Override
    public void appFucPicShare(Activity activity, View view, String code) {

    }

    @Override
    public void appFucApiImageSourceShare(Activity activity, View view, String shareId, String itemId, String shareParam, String type) {
        getShareSource(activity, view, shareId, itemId, type, shareParam);
    }

    @Override
    public void appFucSummaryShare(Activity activity, View view, String shareId, String itemId, String summary) {

    }

    @Override
    public void appFucApiImageSourceBtnShare(Activity activity, final ImageView view, final String shareId, final String itemId, final String shareParam, final String type) {
    }

    @Override
    public void appFucTitleSetting(Activity activity, TextView titleTextView, String titleText) {
        setTitleText(titleTextView, titleText);
    }

    @Override
    public void appFucNativeRouter(Activity activity, String url) {

    }

    @Override
    public void appFucPortraitScreen(Activity activity, View titleView) {
        setPortraitScreen(activity, titleView);
    }

    @Override
    public void appFucLandscapeScreen(Activity activity, View titleView) {
        setLandscapeScreen(activity, titleView);
    }

    @Override
    public void appFucGoBack(Activity activity, WebView webView, TextView titleText, String loadUrl) {
        goWebPageBack(activity, webView, titleText, loadUrl);
    }

    @Override
    public void appFucCurPageCaCheSetting(String url, WebView view, boolean needCache) {
        //不执行任何操作
    }

    @Override
    public void appFucGoToSystemWebPage(String goToUrl, WebView view) {
        // Opens the link outside the WebView through ACTION_VIEW. When no app handles the URI,
        // startActivity throws ActivityNotFoundException and nothing opens.
        Uri content_url = Uri.parse(goToUrl);
        Intent intent = new Intent(Intent.ACTION_VIEW, content_url);
        try {
            view.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 拨打电话
     *
     * @param activity
     * @param phone
     */
    private void requestPhonePermission(Activity activity, @NonNull String phone) {
        // Runtime permission checks exist only from API 23 (M); on older versions CALL_PHONE is
        // granted at install time, so the call goes ahead at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 判断是否授予电话拨打权限
            int hasCallPermission = activity.checkSelfPermission(Manifest.permission.CALL_PHONE);
            if (hasCallPermission != PackageManager.PERMISSION_GRANTED) {
                // The request is answered asynchronously, so the call is made only if the host
                // Activity forwards its permission result to onRequestPermissionsResult below.
                activity.requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, CALL_REQUEST_CODE);
            } else {
                callPhone(activity, phone);
            }
        } else {
            callPhone(activity, phone);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void callPhone(Activity activity, @NonNull String phone) {
    }

    private void payProductUri(Activity activity, String product_id, String product_rule_id, String pay_channel) {
    }

    private void payProductSetUri(Activity activity, String product_id, String product_rule_id, String pay_channel) {
    }

    public String onPayXXActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        return null;
    }

    private void getShareSource(Activity activity, View view, String shareId, @Nullable String itemId, String type, String urlParam) {
    }

    public void getShareAPISourceBtn(Activity activity, ImageView view, String shareId, String type, @Nullable String urlParam) {
    }

    private void getShareDetail(Activity activity, View view, String shareId, String itemId, String urlParam, @Nullable ShareImageEntity imageEntity) {
    }

    /**
     * Reverses setLandscapeScreen step by step: shows the title bar, locks portrait, then removes
     * both window flags that landscape mode added.
     */
    public void setPortraitScreen(Activity activity, View titleView) {
        // 设置只允许竖屏
        titleView.setVisibility(View.VISIBLE);
        //设置屏幕竖向
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //清除全屏标记
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Masking off the FLAG_FULLSCREEN that setLandscapeScreen adds keeps every other window
        // flag. The change applies only once setAttributes is called.
        lp.flags = lp.flags & (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.getWindow().setAttributes(lp);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    public void setLandscapeScreen(Activity activity, View titleView) {
        // The title bar is hidden so the landscape content gets the whole screen.
        titleView.setVisibility(View.GONE);
        //设置屏幕横向
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        //全屏显示
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // OR-ing sets only the fullscreen bit and leaves the other flags as they were; nothing
        // changes until setAttributes on the next line.
        lp.flags = lp.flags | WindowManager.LayoutParams.FLAG_FULLSCREEN;
        activity.getWindow().setAttributes(lp);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);// 沉浸式状态栏
    }

    /**
     * Skips other request codes, a cancelled request (empty grantResults) and a missing or empty
     * number; it dials only when the first result is granted, so a result of {PERMISSION_DENIED}
     * does nothing.
     */
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case CALL_REQUEST_CODE:
                if (grantResults.length <= 0) {
                    break;
                }
                if (telephone == null || telephone.isEmpty()) {
                    break;
                }
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callPhone(activity, telephone);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The given title is shown only when it is non-empty and StringUtil.isChinese accepts it;
     * otherwise the fallback 详情 is shown.
     */
    public void setTitleText(TextView titleText, String title) {
        if (title != null && !title.isEmpty() && StringUtil.isChinese(title)) {
            titleText.setText(title);
        } else {
            titleText.setText("详情");
        }
        // A new list is made whenever Utils.isEmpty(titleList) is true.
        if (Utils.isEmpty(titleList)) {
            titleList = new ArrayList<>();
        }
        // The displayed text, not the argument, is pushed, so a rejected title is recorded as 详情
        // and the back step restores exactly what was on screen.
        titleList.add(titleText.getText().toString());
    }

    /**
     * When the WebView has history, it may reset the cache mode, steps back and restores the
     * earlier title; with no history it closes the Activity.
     */
    public void goWebPageBack(Activity activity, WebView webView, TextView titleText, String loadUrl) {
        if (webView.canGoBack()) {
            //当前是缓存页面，则回到上一个页面不应该是缓存页面，需要更新下上一个页面的数据
            if (WebViewCacheSettingManager.getInstance().checkPrePageNeedCache(loadUrl)) {
                // LOAD_DEFAULT stays in the WebView's settings, so it also applies to later loads,
                // not just this back step.
                webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            }
            webView.goBack();
            if (!Utils.isEmpty(titleList)) {
                // Drops the current page's title, so this shows the one recorded before it.
                if (titleList.size() > 1) {
                    titleList.remove(titleList.size() - 1);
                }
                titleText.setText(titleList.get(titleList.size() - 1));
            }
        } else {
            activity.finish();
        }
    }

    /**
     * Reading does not clear the flag.
     */
    public boolean isReloadUrl() {
        return isReloadWeb;
    }

    public void setReloadWeb(boolean reloadWeb) {
        isReloadWeb = reloadWeb;
    }

    /**
     * Only the static reference is cleared: callers still holding the old instance keep its state,
     * while the next getInstance call builds a fresh one with an empty number and no titles.
     */
    public void resetManager() {
        manager = null;
        WebViewCacheSettingManager.getInstance().resetManager();
    }

}
