/*
 * Turns a single log record into one text line: a one-letter level tag, the timestamp with
 * zero-padded milliseconds, the thread name and the tag in brackets, then the message. When a
 * throwable is given, its stack trace follows on extra lines. The shared INSTANCE carries no
 * state, so any caller can use it.
 */
package com.tencent.open.log;

import android.text.format.Time;
import android.util.Log;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.AccessGuard;

public final class LogFormatter {
    public static final LogFormatter INSTANCE;

    static {
        if (0 != 0) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        INSTANCE = new LogFormatter();
    }

    /**
     * The level goes through getLevelTag and the time is read as epoch milliseconds. Every record
     * ends with a newline, so callers can join records directly.
     */
    public String format(int level, Thread thread, long time, String tag, String msg, Throwable t) {
        if (this == null) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Despite the name, this is the millisecond remainder from 0 to 999, since time is in
        // milliseconds.
        long micros = time % 1000;
        Time timeObj = new Time();
        timeObj.set(time);
        StringBuilder builder = new StringBuilder();
        builder.append(getLevelTag(level)).append('/');
        builder.append(timeObj.format("%Y-%m-%d %H:%M:%S"));
        builder.append('.');
        // Pads the milliseconds to three digits: 7 becomes "007", 45 becomes "045" and 312 stays
        // "312".
        if (micros < 10) {
            builder.append("00");
        } else if (micros < 100) {
            builder.append('0');
        }
        builder.append(micros);
        builder.append(' ');
        builder.append('[');
        // A null thread is logged as "N/A" instead of throwing.
        if (thread == null) {
            builder.append("N/A");
        } else {
            builder.append(thread.getName());
        }
        builder.append(']');
        builder.append('[').append(tag).append(']');
        builder.append(' ');
        builder.append(msg);
        builder.append('\n');
        if (t != null) {
            builder.append("* Exception : \n");
            builder.append(Log.getStackTraceString(t));
            builder.append('\n');
        }
        return builder.toString();
    }

    public LogFormatter() {
        if (this == null) {
            AccessGuard.access$0();
        }
        Exist.started();
    }

    /**
     * Maps the power-of-two level codes to letters: 1 is V, 2 is D, 4 is I, 8 is W, 16 is E and 32
     * is A. Any other value, such as 3 or 0, yields "-".
     */
    public final String getLevelTag(int level) {
        if (this == null) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        String level_tag = null;
        switch (level) {
            case 1: {
                level_tag = "V";
                break;
            }
            case 2: {
                level_tag = "D";
                break;
            }
            case 4: {
                level_tag = "I";
                break;
            }
            case 8: {
                level_tag = "W";
                break;
            }
            case 16: {
                level_tag = "E";
                break;
            }
            case 32: {
                level_tag = "A";
                break;
            }
            default: {
                level_tag = "-";
                break;
            }
        }
        return level_tag;
    }
}
