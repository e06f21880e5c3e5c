/*
 * Decides whether a URL the web view is about to load should be handled natively instead.
 * shouldOverrideUrlLoading tests the URL for marker substrings in a fixed order and runs the first
 * matching action through WebViewFucInterface. It then returns true so the web view skips the
 * load; false lets the web view load the URL normally. A single instance is created lazily and
 * holds no fields, and resetManager drops it so the next getInstance builds a new one.
 */
package com.calronia.tree.view.fragment.classCircle.oldVersion;

import android.app.Activity;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;

import com.calronia.tree.utils.UserManager;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class WebViewOverrideUrlManager {
    private static WebViewOverrideUrlManager manager = null;
    public static WebViewOverrideUrlManager getInstance(){
        if(manager == null){
            manager = new WebViewOverrideUrlManager();
        }
        return manager;
    }

    public void setTitleShareIcon(){

    }


    /**
     * The checks use contains and the first hit wins, so their order decides the outcome. Example:
     * a URL holding both "dzqkPingpp" and "#dzqkShare" is handled as a payment call only.
     */
    public boolean shouldOverrideUrlLoading(Activity activity, WebView view, View titleLayout, String url, WebViewFucInterface iWebViewFunc){

        if (url == null) {
            return false;
        }

        // Close the web page
        if (url.contains("#dzqkCloseWeb")) {
            iWebViewFunc.appFucCloseWeb(activity);
            return true;
        }

        // Copy string to clipboard
        if (url.contains("#dzqkCopy")) {
            // parse the query parameter to get the string
            Uri uri = Uri.parse(url);
            // getQueryParameter returns null when there is no string parameter, and that null is
            // passed on as the text.
            String text = uri.getQueryParameter("string");

            //copy string to clipboard
            iWebViewFunc.appFucCopyText(activity,text);
            return true;
        }

        // Login
        if (url.contains("dzqkLogin")) {
            // not run login activity if it's already login on.
            if(UserManager.getInstance().getUser().getData().length() == 0){
                // Reached only when no user data is stored. When the user is logged in, control
                // falls through to the later checks, and the final dzqkLogin test swallows the
                // URL.
                iWebViewFunc.appFucLogin(activity);
                return true;
            }
        }

        // Mobile bind
        if (url.contains("#dzqkMobileBinding")) {
            // Unlike the bridge route, the whole URL is passed here, not just the marker.
            iWebViewFunc.appFucBindMobile(activity,url);
            return true;
        }

        // call up the telephone service
        if (url.contains("tel:")) {
            // Matches "tel:" anywhere in the URL, not only as its scheme, and passes the whole URL
            // on.
            iWebViewFunc.appFucTelCall(activity,url);
            return true;
        }

        // Ping++
        if (url.contains("dzqkPingpp")) {
            Uri uri = Uri.parse(url);
            String product_id = uri.getQueryParameter("prodCode");
            String product_rule_id = uri.getQueryParameter("ruleID");
            String pay_channel = uri.getQueryParameter("payWay");
            iWebViewFunc.appFucPingpp(activity,product_id,product_rule_id,pay_channel);

            return true;
        }

        // Set Ping++
        if (url.contains("dzqkSetPingpp")) {
            Uri uri = Uri.parse(url);
            String product_id = uri.getQueryParameter("prodCode");
            String product_rule_id = uri.getQueryParameter("ruleID");
            String pay_channel = uri.getQueryParameter("payWay");
            iWebViewFunc.appFucSetPingPP(activity,product_id,product_rule_id,pay_channel);

            return true;
        }

        // Share
        if (url.contains("#dzqkShare")) {
            // 解析参数
            Uri uri = Uri.parse(url);
            String paramUrl = url.substring(url.indexOf("?") + 1, url.lastIndexOf("#dzqkShare"));
            String item_id = "";
            // item_id stays an empty string, not null, unless the parameter text mentions item_id.
            if (paramUrl.contains("item_id")) {
                item_id = uri.getQueryParameter("item_id");
            }
            String shareId = uri.getQueryParameter("shareId");
            // Only shareId "hero_recruit" takes the special path, which receives paramUrl but no
            // item_id.
            if("hero_recruit".equals(shareId)){
                //【特别处理】hero_recruit
                iWebViewFunc.appFucHeroRecruitShare(activity,view,shareId,paramUrl);
            }else{
                //【通用处理】
                iWebViewFunc.appFucShare(activity,view,shareId,item_id,paramUrl);
            }
            return true;
        }

        // Picture Share
        if (url.contains("#dzqkPictureShare")) {
            // 解析参数
            Uri uri = Uri.parse(url);
            String paramUrl = url.substring(url.indexOf("?") + 1, url.lastIndexOf("#dzqkPictureShare"));

            String item_id = "";
            if (paramUrl.contains("item_id")) {
                item_id = uri.getQueryParameter("item_id");
            }
            iWebViewFunc.appFucPicShare(activity,view,item_id);

            return true;
        }

        // Summary Share
        if (url.contains("#dzqkSummaryShare")) {
            // 解析参数
            Uri uri = Uri.parse(url);
            String paramUrl = url.substring(url.indexOf("?") + 1, url.lastIndexOf("#dzqkSummaryShare"));

            String shareId = uri.getQueryParameter("shareId");
            String item_id = "";
            String summary = "";
            if (paramUrl.contains("item_id")) {
                item_id = uri.getQueryParameter("item_id");
            }
            if (paramUrl.contains("summary")) {
                try {
                    // summary is decoded in two steps: Base64 first, then URL decoding as UTF-8.
                    // If either step throws, summary keeps whatever it held at that point, such as
                    // the raw Base64 text.
                    summary = uri.getQueryParameter("summary") == null ? "" : uri.getQueryParameter("summary");
                    byte[] asByte = Base64.decode(summary.getBytes(),
                            Base64.DEFAULT);
                    summary = new String(asByte);
                    summary = URLDecoder.decode(summary, "utf-8");
                } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                }


            }
            iWebViewFunc.appFucSummaryShare(activity,view,shareId,item_id,summary);

            return true;
        }

        // 竖屏
        if (url.contains("#dzqkNXInfo")) {
            // No return here, so the URL goes on through the remaining checks. If none of them
            // match, the web view loads it.
            iWebViewFunc.appFucPortraitScreen(activity,titleLayout);
        }


        // 跳转原生页面
        if (url.contains("dzqkNativeRouter")) {
            iWebViewFunc.appFucNativeRouter(activity,url);
            return true;
        }

        // already logged in: intercept the login url
        if (url.contains("dzqkLogin")) {

            // Reached only for a login URL while user data exists; returning true keeps the web
            // view from loading it.
            return true;
        }

        return false;

    }

    /**
     * Clears the shared instance. A caller still holding the old one can keep using it, since it
     * carries no state.
     */
    public void resetManager(){
        manager = null;

    }
}
