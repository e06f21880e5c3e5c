package com.calronia.tree.utils;

import java.util.regex.Pattern;

public class StringUtil {

    private static final Pattern CHINESE = Pattern.compile("[\\u4e00-\\u9fa5]");

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * True when the text contains at least one Chinese character.
     */
    public static boolean isChinese(String str) {
        return str != null && CHINESE.matcher(str).find();
    }
}
