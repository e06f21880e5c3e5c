/*
 * Lists the native actions that a page shown in a WebView can trigger in its hosting Activity.
 * Each method receives the Activity, view or WebView it acts on, and WebViewAppFucManager
 * implements all of them.
 */
package com.calronia.tree.view.fragment.classCircle.oldVersion;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

public interface WebViewFucInterface {
    void appFucCamera(Activity activity, String url, String group_name, String media_name);
    void appFucCloseWeb(Activity activity);
    void appFucCopyText(Activity activity, String text);
    void appFucLogin(Activity activity);
    /**
     * The returned boolean is up to the implementation; WebViewAppFucManager always returns true.
     */
    boolean appFucBindMobile(Activity activity, String url);
    void appFucTelCall(Activity activity, String telephone);
    void appFucPingpp(Activity activity, String product_id, String product_rule_id, String pay_channel);
    void appFucSetPingPP(Activity activity, String product_id, String product_rule_id, String pay_channel);
    /**
     * titleView is the title bar that the portrait and landscape actions show or hide.
     */
    void appFucPortraitScreen(Activity activity, View titleView);
    void appFucLandscapeScreen(Activity activity, View titleView);
    void appFucShare(Activity activity, View view, String shareId, String itemId, String urlParam);
    void appFucHeroRecruitShare(Activity activity, View view, String shareId, String urlParam);
    void appFucProductShare(Activity activity, View view, String shareId, String urlParam);
    void appFucPicShare(Activity activity, View view, String code);
    void appFucSummaryShare(Activity activity, View view, String shareId, String itemId, String shareParam);
    void appFucApiImageSourceShare(Activity activity, View view, String shareId, String itemId, String shareParam, String type);
    void appFucApiImageSourceBtnShare(Activity activity, final ImageView view, String shareId, String itemId, String shareParam, String type);
    void appFucTitleSetting(Activity activity, TextView titleTextView, String titleText);
    void appFucNativeRouter(Activity activity, String url);
    /**
     * loadUrl is the current page's URL; it is used to look up the previous page's cache setting
     * before going back.
     */
    void appFucGoBack(Activity activity, WebView webView, TextView titleText, String loadUrl);
    void appFucCurPageCaCheSetting(String url, WebView view, boolean needCache);
    void appFucGoToSystemWebPage(String goToUrl, WebView view);
}
