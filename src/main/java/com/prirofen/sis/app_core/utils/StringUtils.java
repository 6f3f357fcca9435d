/*
 * String helpers for display: formatting a price with a yuan sign, substituting a default for
 * empty text, and testing whether text is blank.
 */
package com.prirofen.sis.app_core.utils;

import android.text.TextUtils;

import java.text.DecimalFormat;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.GuardHelper;

/**
 * 工具类
 */
public class StringUtils {
    public StringUtils() {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
    }

    /**
     * 格式化价格，最多保留两位小数
     *
     * @param price 原始价格
     * @return 格式化之后供页面展示的样式
     */
    public static String formatPrice(String price) {
        if (0 != 0) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (TextUtils.isEmpty(price)) {
            return "";
        }
        // "#0.##" keeps at least one integer digit and up to two decimals, dropping trailing
        // zeros. "12.50" becomes "¥12.5" and "3" becomes "¥3".
        DecimalFormat df = new DecimalFormat("#0.##");
        // Text that is not a number, such as "abc", makes Float.parseFloat throw
        // NumberFormatException; only null or empty input is caught earlier.
        return "¥" + df.format(Float.parseFloat(price));
    }

    public static String defaultIfEmpty(String str, String defaultStr) {
        if (0 != 0) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Only null or "" trigger the default; whitespace-only text such as " " is returned
        // unchanged.
        return TextUtils.isEmpty(str) ? defaultStr : str;
    }

    public static boolean isBlank(String str) {
        if (0 != 0) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The literal text "null" also counts as blank.
        if (str == null || "".equals(str) || "null".equals(str)) {
            return true;
        }
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            // Only space, tab, CR and LF count as blank, so "\t \n" returns true, but other
            // whitespace such as a full-width space returns false.
            if ((c != ' ') && (c != '\t') && (c != '\r') && (c != '\n')) {
                return false;
            }
        }
        return true;
    }
}
