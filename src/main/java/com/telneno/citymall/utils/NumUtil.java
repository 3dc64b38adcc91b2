package com.telneno.citymall.utils;

import java.util.Locale;

public class NumUtil {

    /**
     * Rounds half-up in the default locale, e.g. (2.5f, 0) gives "3".
     */
    public static String NumberFormat(float number, int dian) {
        return String.format("%."+dian+"f",number);
    }
    /**
     * Example: (3.14159f, 2) gives 3.14.
     */
    public static float NumberFormatFloat(float number,int dian){
        // Fixed locale so the decimal separator is always parseable
        return Float.parseFloat(String.format(Locale.US, "%."+dian+"f", number));
    }
}
