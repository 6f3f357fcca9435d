package com.github.galnobex.utils;

import android.text.TextUtils;

/**
 * Text checks and masking for mobile numbers and ID cards.
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence str) {
        // True for null as well as for empty text.
        return TextUtils.isEmpty(str);
    }

    /** Mainland mobile: 11 digits starting with 1. */
    public static boolean isChinaMobile(String mobile) {
        return mobile != null && mobile.matches("^1\\d{10}$");
    }

    /** Numbers outside the mainland: digits only, 6 to 15 of them. */
    public static boolean isOverseasMobile(String mobile) {
        // No plus sign or country prefix is accepted, only the bare digits.
        return mobile != null && mobile.matches("^\\d{6,15}$");
    }

    /** 18-character resident ID (last may be X) or the old 15-digit one. */
    public static boolean isIdCard(String idCard) {
        return idCard != null && idCard.matches("^(\\d{15}|\\d{17}[\\dXx])$");
    }

    /** Hides the middle of a mobile number: 13812345678 becomes 138****5678. */
    public static String mobileSecurityChange(String mobile) {
        if (mobile == null || mobile.length() < 7) {
            // A number under 7 characters comes back unmasked, because the first 3 and last 4
            // would overlap.
            return mobile == null ? "" : mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
    }

    /** Mobile number as shown in summaries (masked). */
    public static String formatMobile(String mobile) {
        return mobileSecurityChange(mobile);
    }
}
