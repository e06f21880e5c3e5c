package com.calronia.network.okhttp.request;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Ordered string key/value pairs: form fields or query parameters, or request headers.
 */
public class RequestParams {

    final Map<String, String> urlParams = new LinkedHashMap<>();

    public void put(String key, String value) {
        urlParams.put(key, value);
    }
}
