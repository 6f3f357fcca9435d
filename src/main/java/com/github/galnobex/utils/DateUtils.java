/*
 * Converts epoch seconds or milliseconds to Date and formats or parses them with shared
 * SimpleDateFormat instances. Every method that touches a formatter is static synchronized, so the
 * calls lock on the class, because SimpleDateFormat keeps mutable state and is not safe across
 * threads. Output uses the device's default time zone.
 */
package com.github.galnobex.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * Shared by the format methods and parseDate; only touch it under the class lock, as they do.
     */
    private static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * No zero padding: month 3 day 5 prints as 3-5, not 03-05.
     */
    private static SimpleDateFormat shortDateFormat = new SimpleDateFormat("yyyy-M-d", Locale.getDefault());
    private static SimpleDateFormat dotDateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());

    private static SimpleDateFormat dotDateTimeFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault());
    private static SimpleDateFormat monthDayTimeFormat = new SimpleDateFormat("MM月dd日 HH:mm", Locale.getDefault());

    private static SimpleDateFormat dayFormat = new SimpleDateFormat("dd", Locale.getDefault());
    private static SimpleDateFormat monthFormat = new SimpleDateFormat("MM", Locale.getDefault());
    private static SimpleDateFormat dotMonthDayFormat = new SimpleDateFormat("MM.dd", Locale.getDefault());

    private static SimpleDateFormat dotYearMonthFormat = new SimpleDateFormat("yyyy.MM", Locale.getDefault());
    private static SimpleDateFormat fullLocalDateFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
    private static SimpleDateFormat localMonthDayFormat = new SimpleDateFormat("MM月dd日", Locale.getDefault());
    private static SimpleDateFormat slashMonthDayFormat = new SimpleDateFormat("MM/dd", Locale.getDefault());

    private static SimpleDateFormat slashDayMonthFormat = new SimpleDateFormat("dd/MM", Locale.getDefault());
    private static SimpleDateFormat slashMonthDaySuffixFormat = new SimpleDateFormat("MM/dd日", Locale.getDefault());
    private static SimpleDateFormat monthDayDashFormat = new SimpleDateFormat("M-d", Locale.getDefault());

    private static SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy", Locale.getDefault());
    private static SimpleDateFormat slashMonthDayTimeFormat = new SimpleDateFormat("MM/dd   HH:mm", Locale.CHINA);
    private static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    private static SimpleDateFormat shortDateTimeFormat = new SimpleDateFormat("yyyy-M-d  H:mm", Locale.getDefault());

    private static SimpleDateFormat slashDateTimeFormat = new SimpleDateFormat("yyyy/MM/d  H:mm", Locale.getDefault());

    private static SimpleDateFormat englishMonthDayYearFormat = new SimpleDateFormat("MMMd.yyyy", Locale.ENGLISH);
    private static SimpleDateFormat englishMonthYearFormat = new SimpleDateFormat("MMM yyyy", Locale.ENGLISH);
    private static SimpleDateFormat englishMonthDayFormat = new SimpleDateFormat("MMM d", Locale.ENGLISH);


    private static final String[] signNames = new String[]{
            "水瓶座", "双鱼座", "牡羊座",
            "金牛座", "双子座", "巨蟹座",
            "狮子座", "处女座", "天秤座",
            "天蝎座", "射手座", "魔羯座"};

    private final static int[] signBoundaryDays = new int[]{
            20, 19, 21, 21, 21, 22,
            23, 23, 23, 23, 22, 22};

    public static Date secondsToDate(int seconds) {
        // Widening to long before multiplying avoids int overflow: 3,000,000 seconds would be
        // 3,000,000,000 ms, past the int maximum of 2,147,483,647.
        return new Date(((long) seconds) * 1000);
    }

    public static Date secondsToDateLong(long seconds) {
        return new Date(seconds * 1000);
    }

    public static synchronized String formatShortDate(long millis) {
        return shortDateFormat.format(new Date(millis));
    }

    public static synchronized String formatMillis(long millis) {
        return dateTimeFormat.format(new Date(millis));
    }

    public static synchronized String formatSeconds(long seconds) {
        // Scales to milliseconds first, so formatSeconds(s) gives the same text as formatMillis(s
        // * 1000).
        return dateTimeFormat.format(secondsToDateLong(seconds));
    }

    /**
     * Reads "yyyy-MM-dd HH:mm:ss". An empty or unreadable time counts as no expiry: the latest
     * possible date.
     */
    public static synchronized Date parseDate(String dateTime) {
        try {
            // The formatter is lenient by default, so an out-of-range field such as month 13 rolls
            // into the next year instead of failing, and text after the seconds field is ignored.
            return dateTimeFormat.parse(dateTime);
        } catch (ParseException | NullPointerException e) {
            return new Date(Long.MAX_VALUE);
        }
    }

    public static synchronized String formatDateTimeFromSeconds(int seconds) {
        // The int goes through secondsToDate, which widens before scaling, so the full int range
        // formats without overflow.
        Date date = secondsToDate(seconds);
        return dateTimeFormat.format(date);
    }
}
