/*
 * Turns a url plus RequestParams, or a JSON string, into OkHttp Request objects. GET puts the
 * params in the query string. The POST variants build a url-encoded form, a JSON body or a
 * multipart form, and then pass through build, which sets the url, the POST body, an optional tag
 * and the header pairs. RequestParams keeps insertion order, so fields and headers are written in
 * the order they were put.
 */
package com.calronia.network.okhttp.request;

import java.io.File;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Builds the OkHttp requests sent by CommonOkHttpClient. Every headers argument may be null.
 */
public class CommonRequest {

    /**
     * Content types for the JSON body and for every uploaded file part.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType FILE = MediaType.parse("application/octet-stream");

    public static class Param {
        public String key;
        public String value;
    }

    public static Request createGetRequest(String url, RequestParams params) {
        // HttpUrl.get throws IllegalArgumentException when the url is not a well-formed http or
        // https URL.
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.urlParams.entrySet()) {
                // addQueryParameter percent-encodes keys and values, so callers pass raw text; key
                // q with value x y becomes q=x%20y.
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        return new Request.Builder().url(urlBuilder.build()).get().build();
    }

    public static Request createPostRequest(String url, RequestParams params) {
        // Same form body, with no extra headers.
        return createPostRequest(url, params, null);
    }

    public static Request createPostRequest(String url, RequestParams params, RequestParams headers) {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.urlParams.entrySet()) {
                body.add(entry.getKey(), entry.getValue());
            }
        }
        return build(url, body.build(), headers, null);
    }

    public static Request createPostRequest(String url, String json, RequestParams headers) {
        // The json string is sent exactly as given, typed application/json in UTF-8; nothing here
        // checks that it is valid JSON.
        return build(url, RequestBody.create(JSON, json), headers, null);
    }

    public static Request createMultiPostRequest(String url, RequestParams params, RequestParams headers) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.urlParams.entrySet()) {
                // Text parts only, because a RequestParams map can carry only strings.
                body.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }
        return build(url, body.build(), headers, null);
    }

    /**
     * Each files[i] is sent under fileKeys[i], with the file's own name as the part filename, so
     * fileKeys must be at least as long as files. Text params are added before the file parts.
     */
    public static Request createMultiPostRequest(String url, File[] files, String[] fileKeys, Param[] params,
                                                 Object tag, RequestParams headers) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Param param : params) {
                body.addFormDataPart(param.key, param.value);
            }
        }
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                body.addFormDataPart(fileKeys[i], files[i].getName(), RequestBody.create(FILE, files[i]));
            }
        }
        return build(url, body.build(), headers, tag);
    }

    private static Request build(String url, RequestBody body, RequestParams headers, Object tag) {
        // A null tag leaves the request untagged. addHeader appends each pair rather than
        // replacing an existing header of that name.
        Request.Builder builder = new Request.Builder().url(url).post(body).tag(tag);
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.urlParams.entrySet()) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }
        return builder.build();
    }
}
