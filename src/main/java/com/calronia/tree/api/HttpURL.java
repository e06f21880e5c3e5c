package com.calronia.tree.api;

public class HttpURL {

    public static final boolean EXTERNAL_RELEASE = true;
    public static String URL ;

    /**
     * Read on every request call, so reassigning it redirects all later requests.
     */
    public static String ROOT_URL = "https://api.example";

    public static String whId = "";

    public static String ROOT_H5 = "https://web.example";

}
