package com.calronia.update.update.constant;

public class Constants {
    private static final String ROOT_URL = "http://imooc.com/api";

    /**
     * Not final, so the check can be pointed at another host.
     */
    public static String CHECK_UPDATE = ROOT_URL + "/config/check_update.php";

    /**
     * Where the new APK is downloaded from (UpdateInfo carries no download URL); settable too.
     */
    public static String APK_DOWNLOAD = ROOT_URL + "/config/download_apk.php";


}
