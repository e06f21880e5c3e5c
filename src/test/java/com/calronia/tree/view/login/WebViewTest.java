/*
 * Tests the app's web pages: the menu page in WebViewActivity, the PDF page, the class-ring tab,
 * the older class-ring fragment, a page model's background task and the agreement page on the
 * login screen. The BridgeWebView pages talk to the app through a JavaScript bridge. appInfo()
 * plays the page side: it posts a handler message into the view and parses the script the view
 * evaluated in reply. Two shared checks run on several pages. One requires the bridge to hand the
 * session token only while one of the app's pages is loaded. The other requires file-URL access
 * and mixed content to stay off.
 */
package com.calronia.tree.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calronia.tree.AppHarness;
import com.calronia.tree.R;
import com.calronia.tree.api.HttpURL;
import com.calronia.tree.utils.UserManager;
import com.calronia.tree.view.fragment.classCircle.oldVersion.DirectMessageFragment;
import com.calronia.tree.view.fragment.classCircle.oldVersion.TitleViewModel;
import com.calronia.tree.view.fragment.classCircle.oldVersion.WebViewAppFucManager;
import com.calronia.tree.view.fragment.classCircle.oldVersion.WebViewInputLabelManager;
import com.calronia.tree.view.fragment.classCircle.oldVersion.WebViewOverrideUrlManager;
import com.calronia.tree.view.home.HomeActivity;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WebViewTest extends AppHarness {

    /**
     * An address outside the app's web root, used to check that the bridge withholds the token
     * from other sites.
     */
    private static final String OTHER_SITE = "https://other.example/#/page";

    /** Calls the AppInfo bridge handler as the page's script does and returns its answer. */
    private static JSONObject appInfo(BridgeWebView web) throws Exception {
        // The message has the shape the bridge script sends: handler name, empty data and a
        // callback id the reply must echo.
        web.handlePageMessage("{\"handlerName\":\"AppInfo\",\"data\":\"\",\"callbackId\":\"cb_1\"}");
        // The Robolectric shadow records the last script the view evaluated, which holds the
        // bridge's reply.
        String script = shadowOf(web).getLastEvaluatedJavascript();
        String prefix = "WebViewJavascriptBridge._handleMessageFromNative(";
        assertTrue(script, script.startsWith(prefix));
        // Removes the call prefix and the last two characters, which close the call, leaving the
        // reply as a JSON object.
        JSONObject answer = new JSONObject(script.substring(prefix.length(), script.length() - 2));
        assertEquals("cb_1", answer.getString("responseId"));
        // responseData is itself a JSON string, so it is parsed a second time.
        return new JSONObject(answer.getString("responseData"));
    }

    /** The app's page gets the session token; once the view shows a page of another site, that page gets none. */
    private static void assertTokenOnlyForTheAppsPages(BridgeWebView web) throws Exception {
        assertEquals(UserManager.getInstance().getUser().getData(), appInfo(web).getString("token"));
        // After the other site is loaded, the same handler answers with an empty token.
        web.loadUrl(OTHER_SITE);
        assertEquals("", appInfo(web).getString("token"));
    }

    private static void assertNoFileUrlOrPlainHttpContent(WebView web) {
        assertFalse(web.getSettings().getAllowFileAccessFromFileURLs());
        assertFalse(web.getSettings().getAllowUniversalAccessFromFileURLs());
        // Mixed content mode must be MIXED_CONTENT_NEVER_ALLOW, so an https page never loads http
        // parts.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
    }

    @Test
    public void aMenuPageLoadsWithTheClassAndItsBridgeAnswersTheToken() throws Exception {
        HomeActivity home = logIn("13800138000", "123456");
        home.findViewById(R.id.monitoringLayout).performClick();
        View decor = home.getWindow().getDecorView();
        // The My tab's menu entry is loaded asynchronously, so the text is polled before it is
        // clicked.
        waitUntil(() -> texts(decor).contains("帮助中心"));
        clickText(decor, "帮助中心");
        // The intent the menu started is launched by hand, as the test environment does not start
        // it.
        WebViewActivity page = launch(nextStarted(), WebViewActivity.class);

        assertEquals("帮助中心", ((TextView) page.findViewById(R.id.tv_head)).getText().toString());
        BridgeWebView web = page.findViewById(R.id.bridgeWebView);
        // The page URL carries the class id 54 and the organization code as query parameters after
        // the hash route.
        assertEquals("https://web.example/#/help?id=54&organization_code=WTS001", shadowOf(web).getLastLoadedUrl());

        JSONObject info = appInfo(web);
        assertFalse(info.getString("token").isEmpty());
        assertEquals(UserManager.getInstance().getUser().getData(), info.getString("token"));
        // The bridge reports type "4" along with the token.
        assertEquals("4", info.getString("type"));
        assertTokenOnlyForTheAppsPages(web);
        assertNoFileUrlOrPlainHttpContent(web);
    }

    @Test
    public void aPdfPageLoadsWithTheClassAndGivesTheTokenToTheAppsPagesOnly() throws Exception {
        logIn("13800138000", "123456");
        // The PDF screen is opened directly with an app page URL and a title, as a caller would
        // pass them.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewPdfActivity.class)
                .putExtra("url", HttpURL.ROOT_H5 + "/#/plan.pdf").putExtra("title", "教案");
        BridgeWebView web = launch(intent, WebViewPdfActivity.class).findViewById(R.id.bridgeWebView);
        // The same class id and organization code parameters are appended to the given URL.
        assertEquals(HttpURL.ROOT_H5 + "/#/plan.pdf?id=54&organization_code=WTS001", shadowOf(web).getLastLoadedUrl());
        assertTokenOnlyForTheAppsPages(web);
        assertNoFileUrlOrPlainHttpContent(web);
    }

    @Test
    public void theClassRingTabAsksForStorageAndLoadsTheClassPage() throws Exception {
        HomeActivity home = logIn("13800138000", "123456");
        home.findViewById(R.id.shippingLayout).performClick();
        // The tab's web view is created asynchronously, so the test waits for it to be in the
        // window.
        waitUntil(() -> home.findViewById(R.id.bridgeWebView) != null);

        // Opening the tab first asks for storage read permission.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        // The class-ring page is loaded with only the class id appended.
        assertEquals(HttpURL.ROOT_H5 + "/#/classRing?id=54", shadowOf((WebView) home.findViewById(R.id.bridgeWebView)).getLastLoadedUrl());
        assertTokenOnlyForTheAppsPages(home.findViewById(R.id.bridgeWebView));
    }

    /** Shows the older class-ring page (DirectMessageFragment) in a plain host screen. */
    private static DirectMessageFragment oldClassRing(ActivityController<FragmentActivity> host) {
        // Adds the fragment to a plain FragmentActivity's content with commitNow, so its view
        // exists when this returns.
        DirectMessageFragment page = new DirectMessageFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }

    private static void call(BridgeWebView web, String handler, JSONObject data) throws Exception {
        // Posts a handler call with no callback id, so only the handler's side effects are
        // checked.
        web.handlePageMessage(new JSONObject().put("handlerName", handler).put("data", data.toString()).toString());
    }

    @Test
    public void theOldClassRingPageKeepsItsPageOnResumeAndShowsAgainAfterAFailedLoad() throws Exception {
        logIn("13800138000", "123456");
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        BridgeWebView web = oldClassRing(host).getView().findViewById(R.id.webView);
        // Unlike the newer pages, the old page also loads with just the class id, and it is held
        // to the same mixed-content and token rules.
        assertEquals(HttpURL.ROOT_H5 + "/#/classRing?id=54", shadowOf(web).getLastLoadedUrl());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
        assertTokenOnlyForTheAppsPages(web);

        String post = HttpURL.ROOT_H5 + "/#/classRing/detail?id=1";
        web.loadUrl(post);
        // After a pause and resume, the last URL is still the post page, so resuming does not
        // reload the start page.
        host.pause().resume();
        assertEquals(post, shadowOf(web).getLastLoadedUrl());

        // A failed load followed by a new page start leaves the web view visible again.
        shadowOf(web).getWebViewClient().onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "offline", post);
        shadowOf(web).getWebViewClient().onPageStarted(web, post, null);
        assertEquals(View.VISIBLE, web.getVisibility());
    }

    @Test
    public void theOldClassRingPageLeavesFullScreenAndBearsACancelledRecordingAPlainSummaryAndALinkNoAppOpens() throws Exception {
        logIn("13800138000", "123456");
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        DirectMessageFragment page = oldClassRing(host);
        BridgeWebView web = page.getView().findViewById(R.id.webView);
        call(web, "AppLandscapeScreen", new JSONObject());
        call(web, "AppPortraitScreen", new JSONObject());
        // After going landscape and back to portrait, the window no longer carries the fullscreen
        // flag.
        assertEquals(0, host.get().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // picked starts as Uri.EMPTY, so a null afterwards proves the callback ran with null.
        Uri[] picked = {Uri.EMPTY};
        WebViewInputLabelManager.getInstance().openFileChooser(host.get(), uri -> picked[0] = uri, "video/*", "camcorder");
        // A cancelled result with request code 8882 and no data must still answer the chooser
        // callback.
        page.onActivityResult(8882, Activity.RESULT_CANCELED, null);
        assertNull(picked[0]);

        // Two share links, one without and one with the hash route, each with a summary parameter
        // and a trailing anchor; both loads must be taken over by the app (true).
        for (String note : new String[]{"/note?shareId=7&summary=MTAwJQ==", "/#/note?shareId=7&summary=5LuK5aSp"}) {
            assertTrue(WebViewOverrideUrlManager.getInstance().shouldOverrideUrlLoading(host.get(), web, null,
                    HttpURL.ROOT_H5 + note + "#dzqkSummaryShare", WebViewAppFucManager.getInstance()));
        }

        // With activity checking on, Robolectric throws if a started intent resolves to no
        // activity, so this handler call must cope with a scheme no app opens without throwing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        call(web, "AppGoToSystemWebPage", new JSONObject().put("url", "weixin://dl/chat"));
    }

    @Test
    public void aFailedBackgroundTaskOfAPageModelIsHandledThere() {
        List<Throwable> unhandled = new ArrayList<>();
        // Errors that reach RxJava's global handler are collected here instead of being thrown.
        RxJavaPlugins.setErrorHandler(unhandled::add);
        try {
            // subFlowable is given a flowable that fails at once; the returned Disposable is
            // disposed once the stream ends.
            Disposable task = TitleViewModel.newInstance().subFlowable(Flowable.error(new IOException("offline")));
            waitUntil(task::isDisposed);
        } finally {
            // The global handler is reset even if the wait fails, so other tests keep the default
            // handling.
            RxJavaPlugins.reset();
        }
        // An empty list means the failure was handled by the subscription and never reached the
        // global handler.
        assertEquals(Collections.emptyList(), unhandled);
    }

    @Test
    public void anAgreementLinkOpensItsTitledPage() {
        // Starts from the splash with no session, so the login screen is the screen that follows.
        Robolectric.buildActivity(SplashActivity.class).setup();
        LoginActivity login = launch(nextStarted(), LoginActivity.class);
        login.findViewById(R.id.tv_user_private).performClick();
        Intent intent = nextStarted();
        assertEquals(WebViewLoginActivity.class.getName(), intent.getComponent().getClassName());

        WebViewLoginActivity page = launch(intent, WebViewLoginActivity.class);
        assertEquals("隐私协议", ((TextView) page.findViewById(R.id.tv_head)).getText().toString());
        WebView web = page.findViewById(R.id.webView);
        // The agreement page is loaded with a token parameter holding two quote marks.
        assertEquals("http://app.example/#/agreement/privacyAgreenment?token=''", shadowOf(web).getLastLoadedUrl());
    }
}
