package com.calronia.ui;

import java.util.regex.Pattern;

public class RegexUtils {
    private static final Pattern MOBILE_PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * Mainland China mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean validateMobilePhone(String phone) {
        return phone != null && MOBILE_PHONE.matcher(phone).matches();
    }
}
