package com.github.galnobex.utils;

/**
 * Format checks by regular expression.
 */
public class RegexUtil {

    /** A birthday as the date picker writes it: yyyy-M-d or yyyy-MM-dd. */
    public static boolean isBirthday(String text) {
        // Years 1900 to 2099; month 1-12 and day 1-31, each with an optional leading zero.
        return text != null && text.matches("^(19|20)\\d{2}-(0?[1-9]|1[0-2])-(0?[1-9]|[12]\\d|3[01])$");
    }
}
