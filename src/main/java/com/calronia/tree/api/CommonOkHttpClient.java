/*
 * Runs requests asynchronously on one shared OkHttpClient with 30-second connect, read and write
 * timeouts. The callback reads the whole body on OkHttp's background thread. Transport errors,
 * non-2xx codes, Gson parse errors and a null result each become a reason string for onFailure.
 * Success and failure both reach the listener through a main-looper Handler, so listener code may
 * touch views. sendRequest and post behave the same, and the Call they return can be cancelled.
 */
package com.calronia.tree.api;

import android.os.Handler;
import android.os.Looper;

import com.calronia.network.okhttp.listener.DisposeDataHandle;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends requests on one shared OkHttpClient and hands the reply, mapped onto the handle's class,
 * to its listener on the main thread.
 */
public class CommonOkHttpClient {

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();
    private static final Gson GSON = new Gson();
    /**
     * Handler on the main looper; every listener call is posted through it.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static Call sendRequest(Request request, DisposeDataHandle handle) {
        return enqueue(request, handle);
    }

    public static Call post(Request request, DisposeDataHandle handle) {
        return enqueue(request, handle);
    }

    private static Call enqueue(Request request, final DisposeDataHandle handle) {
        Call call = CLIENT.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Covers connection failures, timeouts and cancellation; the reason text includes
                // the exception's string form.
                fail(handle, "网络请求失败: " + e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body;
                try {
                    // The body is read in full before the response is closed. close runs even if
                    // the read throws, and such an IOException leaves onResponse.
                    body = response.body().string();
                } finally {
                    response.close();
                }
                // Checked only after the body is read and the response closed; any code outside
                // 200–299 fails with its code and message.
                if (!response.isSuccessful()) {
                    fail(handle, "服务器错误: HTTP " + response.code() + " " + response.message());
                    return;
                }
                final Object bean;
                try {
                    // Gson maps the text onto handle.mClass; malformed or mismatched JSON raises
                    // JsonSyntaxException, a subclass of JsonParseException.
                    bean = GSON.fromJson(body, handle.mClass);
                } catch (JsonParseException e) {
                    fail(handle, "数据解析失败: " + e.getMessage());
                    return;
                }
                // Gson returns null for an empty body, which is reported as an empty response.
                if (bean == null) {
                    fail(handle, "数据解析失败: 空响应");
                    return;
                }
                // bean is final so the runnable can carry it to the main thread.
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        handle.mListener.onSuccess(bean);
                    }
                });
            }
        });
        return call;
    }

    private static void fail(final DisposeDataHandle handle, final String reason) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                handle.mListener.onFailure(reason);
            }
        });
    }
}
