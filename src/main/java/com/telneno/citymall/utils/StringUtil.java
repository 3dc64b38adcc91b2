/*
 * Null-safe string checks for emptiness and for 11-digit mobile numbers.
 */
package com.telneno.citymall.utils;

import java.util.regex.Pattern;

public class StringUtil {
    /**
     * Accepts exactly 11 digits: a 1, then 3 to 9, then nine more digits, as in 13812345678.
     * Spaces or a +86 prefix fail.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    // 手机号格式
    public static boolean isPhoneNum(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }
}
