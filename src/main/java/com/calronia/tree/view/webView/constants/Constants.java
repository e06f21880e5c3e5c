/*
 * Shared string keys for a title, a message, a color filter, an animation style, a dialog style id
 * and permission entries, plus the ".jpg" suffix for picture file names.
 */
package com.calronia.tree.view.webView.constants;

public class Constants {
    /**
     * 标题
     */
    public static final String DATA_TITLE = "data_title";
    /**
     * 图片后缀名
     */
    public static final String PICTURE_NAME = ".jpg";
    /**
     * 信息
     */
    public static final String DATA_MSG = "data_msg";
    /**
     * 颜色
     */
    public static final String DATA_FILTER_COLOR = "data_color_filter";
    /**
     * 动画样式
     */
    public static final String DATA_ANIM_STYLE = "data_anim_style";
    /**
     * 弹出框的样式
     */
    public static final String DATA_STYLE_ID = "data_style_id";
    /**
     * 权限数组
     */
    public static final String DATA_PERMISSIONS = "data_permissions";
    /**
     * 权限枚举
     */
    public static final String DATA_PERMISSION_TYPE = "data_permission_type";
    /**
     * 权限标题
     */
    public static final String DATA_PERMISSION_TITLE_NAME = "data_permission_title_name";

}
