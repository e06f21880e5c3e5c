/*
 * Exposes named native actions to JavaScript running in a BridgeWebView. registerAppFuc installs
 * one handler per action name. When the page calls a name, the handler reads the JSON payload with
 * fastjson, picks out the keys it expects and passes them to the matching WebViewFucInterface
 * method, along with the activity and, where needed, the web view. Title bar views and the current
 * URL come from the JsBridgeFucInterface given at construction, and are fetched when a handler
 * runs, not when it is registered. Only AppInfo and AppPortraitScreen send a reply back to the
 * page.
 */
package com.calronia.tree.view.fragment.classCircle.oldVersion;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.calronia.tree.api.HttpURL;
import com.calronia.tree.utils.UserManager;

import org.json.JSONObject;

public class WebViewJsBridgeRegisterHandler {
    private static final String TAG = WebViewJsBridgeRegisterHandler.class.getName();
    /**
     * Source of the title bar views and current load URL for every handler that needs them; it is
     * set once here and never replaced.
     */
    private JsBridgeFucInterface jsBridgeFucInterface;
    public static WebViewJsBridgeRegisterHandler newInstance(JsBridgeFucInterface jsBridgeFucInterfaceNew){
        return new WebViewJsBridgeRegisterHandler(jsBridgeFucInterfaceNew);
    }
    /**
     * Implemented by the screen that hosts the web view. Its getters are called on each bridge
     * call, so they may return different views or URLs over the page's life.
     */
    public interface JsBridgeFucInterface{
        View getTitleView();
        String getCurLoadUrl();
        TextView getTitleTextView();
        ImageView getTitleShareBtn();
    }

    public WebViewJsBridgeRegisterHandler(JsBridgeFucInterface jsBridgeFucInterfaceNew){
        this.jsBridgeFucInterface = jsBridgeFucInterfaceNew;
    }

    /**
     * Must run once the web view exists and before the page invokes any of these names; until then
     * those names have no handler on this view.
     */
    public void registerAppFuc(Activity activity, BridgeWebView webView, WebViewFucInterface iWebViewFunc){
        // Replies with a JSON string holding token, cid and type. cid is always empty and type is
        // always "4", whatever the payload says.
        webView.registerHandler("AppInfo",(data, function)->{
            JSONObject resp = new JSONObject();

            if (UserManager.getInstance().getUser().getData().length() != 0) {
                String data1 = UserManager.getInstance().getUser().getData();
            }

            try {
                // The token is filled only when HttpURL.isOwnPage accepts the URL the web view
                // shows at the moment of the call. For any URL it rejects, the field is an empty
                // string, so that page does not receive the stored user data through this call.
                resp.put("token",  HttpURL.isOwnPage(webView.getUrl()) ? UserManager.getInstance().getUser().getData() : "");
                resp.put("cid","");
                resp.put("type","4");
                // The reply goes out only if every put succeeded; if one throws, the page gets no
                // callback at all.
                function.onCallBack(resp.toString());
            } catch (Exception e) {
            }

        });

        //注册 call login 事件
        webView.registerHandler("AppLogin",(data, function) ->{ iWebViewFunc.appFucLogin(activity);});
        //注册 call 复制 事件
        webView.registerHandler("AppCopy",(data, function) ->{
            // fastjson's getString returns null for a missing key, so a payload without copyText
            // passes null on to appFucCopyText.
            com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSONObject.parseObject(data);
            String copyText = json.getString("copyText");
            iWebViewFunc.appFucCopyText(activity,copyText);
        });
        //注册 call 绑定手机号 事件
        webView.registerHandler("AppMobileBinding",(data, function)->{
            // The payload is ignored. The fixed marker passed here is the same string
            // WebViewOverrideUrlManager looks for in URLs, so both routes reach appFucBindMobile.
            iWebViewFunc.appFucBindMobile(activity,"#dzqkMobileBinding");
        });
        //注册 手机返回事件
        webView.registerHandler("AppGoBack",(data, function) ->{
            // Going back needs the title text view and the currently loaded URL, both read from
            // the host at the time of the call.
            iWebViewFunc.appFucGoBack(activity,webView,this.jsBridgeFucInterface.getTitleTextView(),this.jsBridgeFucInterface.getCurLoadUrl());
        });
        //注册关闭WebView 事件
        webView.registerHandler("AppCloseWeb",(data, function) ->{
            iWebViewFunc.appFucCloseWeb(activity);
        });
        //注册跳转原生页面事件
        webView.registerHandler("AppNativeRouter",(data, function) ->{
            com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSONObject.parseObject(data);
            String url = json.getString("url");
            iWebViewFunc.appFucNativeRouter(activity,url);
        });
        //注册ping++事件
        webView.registerHandler("AppPingpp",(data, function) ->{
            // The page's keys prodCode, ruleID and payWay become product id, rule id and pay
            // channel, in that argument order. AppSetpingpp below reads the same three keys.
            com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSONObject.parseObject(data);
            String product_id = json.getString("prodCode");
            String product_rule_id = json.getString("ruleID");
            String pay_channel = json.getString("payWay");
            iWebViewFunc.appFucPingpp(activity,product_id, product_rule_id, pay_channel);
        });
        //注册 set ping++ 事件
        webView.registerHandler("AppSetpingpp",(data, function) ->{
            com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSONObject.parseObject(data);
            String product_id = json.getString("prodCode");
            String product_rule_id = json.getString("ruleID");
            String pay_channel = json.getString("payWay");
            iWebViewFunc.appFucSetPingPP(activity,product_id,product_rule_id,pay_channel);
        });
        //注册shareCommon,拉起通用的分享
        webView.registerHandler("AppShareCommon",(data, function) ->{
            // The three share fields are forwarded as strings; any key the page leaves out arrives
            // as null.
            com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSONObject.parseObject(data);
            String shareId = json.getString("shareId");
            String item_id = json.getString("item_id");
            String paramUrl = json.getString("paramUrl");
            iWebViewFunc.appFucShare(activity,webView,shareId,item_id,paramUrl);
        });
        //注册'shareApiImageSource',拉起通用的Image分享
        webView.registerHandler("AppShareApiImageSource",(data, function) ->{
            // Same fields as AppShareCommon plus shareImageType, forwarded together with the web
            // view.
            com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSONObject.parseObject(data);
            String shareId = json.getString("shareId");
            String item_id = json.getString("item_id");
            String paramUrl = json.getString("paramUrl");
            String shareImageType = json.getString("shareImageType");
            iWebViewFunc.appFucApiImageSourceShare(activity,webView,shareId,item_id,paramUrl,shareImageType);

        });
        //注册图片分享
        webView.registerHandler("AppPictureShare",(data, function) ->{
            com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSONObject.parseObject(data);
            String item_id = json.getString("item_id");
            iWebViewFunc.appFucPicShare(activity,webView,item_id);
        });
        //注册summaryShare,摘要分享
        webView.registerHandler("AppSummaryShare",(data, function) ->{
            com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSONObject.parseObject(data);
            String shareId = json.getString("shareId");
            String item_id = json.getString("item_id");
            String summary = json.getString("summary");
            iWebViewFunc.appFucSummaryShare(activity,webView,shareId,item_id,summary);
        });
        //注册AppNativeTitleSetting，自定义 title 及标题分享按钮
        webView.registerHandler("AppNativeTitleSetting",(data, function) ->{
            com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSONObject.parseObject(data);
            String titleText = json.getString("title");

            String shareId = json.getString("shareId");

            String item_id = json.getString("item_id");
            String paramUrl = json.getString("paramUrl");
            // One payload drives both steps: the share button is set up first, then the title
            // text. A payload carrying only a title still calls the share setup, with null share
            // fields.
            String shareImageType = json.getString("shareImageType");
            //设置标题分享按钮
            iWebViewFunc.appFucApiImageSourceBtnShare(activity,this.jsBridgeFucInterface.getTitleShareBtn(),shareId,item_id,paramUrl,shareImageType);
            //设置title文本
            iWebViewFunc.appFucTitleSetting(activity,this.jsBridgeFucInterface.getTitleTextView(),titleText);
        });
        //注册 WebNotReloadKey，设置当前页面缓存
        webView.registerHandler("AppWebNotReloadKey",(data, function) ->{
            com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSONObject.parseObject(data);
            // getBooleanValue yields false when needCache is absent, so leaving the key out passes
            // false for the current load URL.
            boolean needCache= json.getBooleanValue("needCache");
            iWebViewFunc.appFucCurPageCaCheSetting(this.jsBridgeFucInterface.getCurLoadUrl(),webView,needCache);
        });
        //注册 PortraitScreen，强制关闭横屏
        webView.registerHandler("AppPortraitScreen",(data, function) ->{
            iWebViewFunc.appFucPortraitScreen(activity,this.jsBridgeFucInterface.getTitleView());
            // After switching to portrait, this handler answers the page with fixed text;
            // AppLandscapeScreen sends no reply.
            function.onCallBack("App 竖屏");
        });
        //注册LandscapeScreen，允许横屏
        webView.registerHandler("AppLandscapeScreen",(data, function) ->{
            iWebViewFunc.appFucLandscapeScreen(activity,this.jsBridgeFucInterface.getTitleView());
        });
        //注册 call 跳转外部 web page 事件
        webView.registerHandler("AppGoToSystemWebPage",(data, function) ->{
            // The page-supplied url is forwarded unchanged with the web view; a missing url key
            // arrives as null.
            com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSONObject.parseObject(data);
            String url = json.getString("url");
            iWebViewFunc.appFucGoToSystemWebPage(url,webView);
        });

    }
}
