package com.calronia.tree.api;

import android.net.Uri;

public class HttpURL {

    public static final boolean EXTERNAL_RELEASE = true;
    public static String URL ;

    /**
     * Read on every request call, so reassigning it redirects all later requests.
     */
    public static String ROOT_URL = "https://api.example";

    public static String whId = "";

    public static String ROOT_H5 = "https://web.example";

    /** Whether the page at this url is one of the app's own (same scheme, host and port as ROOT_H5). */
    public static boolean isOwnPage(String url) {
        Uri page = Uri.parse(url == null ? "" : url);
        Uri own = Uri.parse(ROOT_H5);
        return own.getScheme().equals(page.getScheme()) && own.getHost().equals(page.getHost()) && own.getPort() == page.getPort();
    }

}
