/* Stand-in for the JsBridge library (com.github.lzyzsd.jsbridge), which no registry serves: a WebView whose
 * pages get a small WebViewJavascriptBridge. A page's callHandler(name, data, callback) queues a message and
 * navigates a hidden frame to yy://__QUEUE_MESSAGE__/; the app then fetches the queue, which comes back as
 * yy://return/_fetchQueue/<encoded JSON array>. Each message {handlerName, data, callbackId} goes to the
 * registered handler, and its answer returns to the page as {responseId, responseData}. */
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Only calls from the page to Java are carried here. Unlike the library's BridgeWebView, this one
 * has no callHandler or send for calling handlers that the page registers.
 */
public class BridgeWebView extends WebView {

    static final String SCHEME = "yy://";
    static final String RETURN_QUEUE_PREFIX = "yy://return/_fetchQueue/";
    static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var queue=[],callbacks={},uid=0,frame=document.createElement('iframe');"
            + "frame.style.display='none';document.documentElement.appendChild(frame);"
            + "window.WebViewJavascriptBridge={init:function(){},"
            + "callHandler:function(name,data,callback){var m={handlerName:name,data:data};"
            + "if(callback){m.callbackId='cb_'+(++uid)+'_'+Date.now();callbacks[m.callbackId]=callback;}"
            + "queue.push(m);frame.src='yy://__QUEUE_MESSAGE__/';},"
            + "_fetchQueue:function(){var s=JSON.stringify(queue);queue=[];"
            + "frame.src='yy://return/_fetchQueue/'+encodeURIComponent(s);},"
            + "_handleMessageFromNative:function(m){var c=callbacks[m.responseId];"
            + "if(c){delete callbacks[m.responseId];c(m.responseData);}}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "e.bridge=window.WebViewJavascriptBridge;document.dispatchEvent(e);})();";

    private final Map<String, BridgeHandler> mHandlers = new HashMap<>();

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        mHandlers.put(handlerName, handler);
    }

    public void handlePageMessage(String messageJson) {
        try {
            JSONObject message = new JSONObject(messageJson);
            BridgeHandler handler = mHandlers.get(message.optString("handlerName"));
            if (handler == null) {
                return;
            }
            final String callbackId = message.optString("callbackId", null);
            handler.handler(message.optString("data", null), data -> {
                if (callbackId != null) {
                    respond(callbackId, data);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    void fetchQueue() {
        evaluateJavascript("WebViewJavascriptBridge._fetchQueue();", null);
    }

    void handleQueue(String encodedMessages) {
        try {
            JSONArray messages = new JSONArray(Uri.decode(encodedMessages));
            for (int i = 0; i < messages.length(); i++) {
                handlePageMessage(messages.getJSONObject(i).toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void respond(String callbackId, String data) {
        JSONObject response = new JSONObject();
        try {
            response.put("responseId", callbackId);
            response.put("responseData", data);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        final String script = "WebViewJavascriptBridge._handleMessageFromNative(" + response + ");";
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(script, null);
        } else {
            post(() -> evaluateJavascript(script, null));
        }
    }
}
