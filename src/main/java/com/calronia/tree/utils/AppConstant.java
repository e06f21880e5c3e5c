/*
 * Defines storage constants: a production bucket name, note image and voice folder paths built by
 * appending to it, and a public host.
 */
package com.calronia.tree.utils;

public class AppConstant {

    public static final String QINIU_OAK_PRODUCTION = "xiaoxiangshu-static-production";

    public static final String QINIU_NOTE_IMAGE_PATH = QINIU_OAK_PRODUCTION + "/app_educ_area_note/content_img/";

    public static final String QINIU_NOTE_VOICE_PATH = QINIU_OAK_PRODUCTION + "/app_educ_area_note/content_voice/";

    public static final String QINU_OAK_PRODUCTION_HOST = "https://cdn.app.example/";

}
