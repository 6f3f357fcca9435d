package com.prirofen.sis.app_core.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers for the shopping screens; server times are "yyyy-MM-dd HH:mm:ss".
 */
public class DateUtils {
    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    /** Formats a millisecond timestamp as "yyyy-MM-dd HH:mm". */
    public static String formatTimestamp(long timestamp) {
        // A new SimpleDateFormat is made on each call because SimpleDateFormat is not thread-safe.
        // The device's default time zone is used.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(timestamp));
    }

    /** Parses a server time; an empty or malformed value gives null. */
    public static Date parse(String time) {
        if (time == null || time.isEmpty()) {
            return null;
        }
        try {
            // Parsing starts at the beginning of the string, and trailing text after a full match
            // is ignored.
            return new SimpleDateFormat(PATTERN, Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    /** Like parse, but an unreadable value gives the epoch instead of null. */
    public static Date parseDate(String time) {
        Date date = parse(time);
        // new Date(0) is the epoch in UTC.
        return date == null ? new Date(0) : date;
    }
}
