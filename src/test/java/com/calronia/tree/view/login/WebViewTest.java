package com.calronia.tree.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.webkit.WebView;

import com.calronia.tree.AppHarness;
import com.calronia.tree.R;
import com.calronia.tree.api.HttpURL;
import com.calronia.tree.utils.UserManager;
import com.calronia.tree.view.home.HomeActivity;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

public class WebViewTest extends AppHarness {

    @Test
    public void aMenuPageLoadsWithTheClassAndItsBridgeAnswersTheToken() throws Exception {
        HomeActivity home = logIn("13800138000", "123456");
        home.findViewById(R.id.monitoringLayout).performClick();
        View decor = home.getWindow().getDecorView();
        waitUntil(() -> texts(decor).contains("帮助中心"));
        clickText(decor, "帮助中心");
        WebViewActivity page = launch(nextStarted(), WebViewActivity.class);

        assertEquals("帮助中心", ((TextView) page.findViewById(R.id.tv_head)).getText().toString());
        BridgeWebView web = page.findViewById(R.id.bridgeWebView);
        assertEquals("https://web.example/#/help?id=54&organization_code=WTS001", shadowOf(web).getLastLoadedUrl());

        web.handlePageMessage("{\"handlerName\":\"AppInfo\",\"data\":\"\",\"callbackId\":\"cb_1\"}");
        String script = shadowOf(web).getLastEvaluatedJavascript();
        String prefix = "WebViewJavascriptBridge._handleMessageFromNative(";
        assertTrue(script, script.startsWith(prefix));
        JSONObject answer = new JSONObject(script.substring(prefix.length(), script.length() - 2));
        assertEquals("cb_1", answer.getString("responseId"));
        JSONObject info = new JSONObject(answer.getString("responseData"));
        assertFalse(info.getString("token").isEmpty());
        assertEquals(UserManager.getInstance().getUser().getData(), info.getString("token"));
        assertEquals("4", info.getString("type"));
    }

    @Test
    public void theClassRingTabAsksForStorageAndLoadsTheClassPage() {
        HomeActivity home = logIn("13800138000", "123456");
        home.findViewById(R.id.shippingLayout).performClick();
        waitUntil(() -> home.findViewById(R.id.bridgeWebView) != null);

        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(HttpURL.ROOT_H5 + "/#/classRing?id=54", shadowOf((WebView) home.findViewById(R.id.bridgeWebView)).getLastLoadedUrl());
    }

    @Test
    public void anAgreementLinkOpensItsTitledPage() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        LoginActivity login = launch(nextStarted(), LoginActivity.class);
        login.findViewById(R.id.tv_user_private).performClick();
        Intent intent = nextStarted();
        assertEquals(WebViewLoginActivity.class.getName(), intent.getComponent().getClassName());

        WebViewLoginActivity page = launch(intent, WebViewLoginActivity.class);
        assertEquals("隐私协议", ((TextView) page.findViewById(R.id.tv_head)).getText().toString());
        WebView web = page.findViewById(R.id.webView);
        assertEquals("http://app.example/#/agreement/privacyAgreenment?token=''", shadowOf(web).getLastLoadedUrl());
    }
}
