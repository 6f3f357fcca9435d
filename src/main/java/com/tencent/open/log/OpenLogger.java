/*
 * Holds a single process-wide logger. It sends each record to ConsoleLogger and, when the file
 * level allows it, to a LogWriter. The file settings are fixed once, at class load, in
 * sFileConfig. getInstance creates the instance lazily and marks that a version header is still
 * owed. Static level methods such as verbose and error pass their level code to printLog. release
 * flushes and stops the writer and drops the instance, so the next call builds a fresh logger with
 * a new writer and writes the header again.
 */
package com.tencent.open.log;

import android.os.Environment;
import android.text.TextUtils;

import com.tencent.open.utils.Global;

import java.io.File;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.AccessGuard;

public class OpenLogger {
    private static boolean sNeedVersionLog;
    protected static final LogFileConfig sFileConfig;

    static {
        if (0 != 0) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Built once per class load, so the storage choice made by getLogFile stays in place until
        // the class is reloaded.
        sFileConfig = new LogFileConfig(
                getLogFile(),
                LogSettings.TRACE_LEVEL,
                LogSettings.THREAD_NAME,
                LogSettings.BUFFER_SIZE,
                LogSettings.FILE_NAME,
                LogSettings.FLUSH_INTERVAL,
                10,
                LogSettings.FILE_EXT,
                LogSettings.KEEP_PERIOD);
    }

    /**
     * Checks sInstance before and after taking the class lock, so that two racing threads create
     * only one logger. Each new instance also turns the header flag back on.
     */
    public static OpenLogger getInstance() {
        if (0 != 0) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (sInstance == null) {
            synchronized (OpenLogger.class) {
                if (sInstance == null) {
                    sInstance = new OpenLogger();
                    sNeedVersionLog = true;
                }
            }
        }
        return sInstance;
    }

    /**
     * Picks external storage only when diagnostics return a result whose free space is above
     * MIN_EXTERNAL_SPACE. If there is no result, or the space is equal or smaller, it uses the
     * app's files directory.
     */
    protected static File getLogFile() {
        if (0 != 0) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        String dirName = LogSettings.LOG_DIR_NAME;
        LogDiagnostics.DiagnosisResult diagnosisResult = LogDiagnostics.Storage.getExternalStorageInfo();
        // Use external storage only when it reports more than the minimum space
        if (diagnosisResult == null || diagnosisResult.getAvailableSize() <= LogSettings.MIN_EXTERNAL_SPACE) {
            return new File(Global.getFilesDir(), dirName);
        } else {
            return new File(Environment.getExternalStorageDirectory(), dirName);
        }
    }

    private OpenLogger() {
        if (this == null) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        mWriter = new LogWriter(sFileConfig);
    }

    /**
     * Once this runs, mWriter is null, so later printLog calls on this instance skip the header
     * and any file writing. release uses this to shut the logger down.
     */
    protected void flush() {
        if (this == null) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (mWriter != null) {
            mWriter.flush();
            mWriter.quit();
            mWriter = null;
        }
    }

    /**
     * The level is a code from 1 to 32, as LogFormatter's getLevelTag maps it. The console always
     * gets the message. The file gets it only if LogDiagnostics.Levels.isEnabled approves the
     * level against FILE_LOG_LEVEL.
     */
    protected void printLog(int level, String tag, String msg, Throwable t) {
        if (this == null) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The header line is written once, before the first message
        if (sNeedVersionLog) {
            String head = Global.getHeaderInfo();
            if (!TextUtils.isEmpty(head)) {
                head += " SDK_VERSION:3.2.0";
                // If the writer is gone, this return also skips the console output for the current
                // message, not just the header.
                if (mWriter == null) {
                    return;
                }
                // The header is logged at level 32, which formats as "A".
                ConsoleLogger.INSTANCE.trace(32, Thread.currentThread(), System.currentTimeMillis(), "openSDK_LOG", head, null);
                mWriter.trace(32, Thread.currentThread(), System.currentTimeMillis(), "openSDK_LOG", head, null);
                sNeedVersionLog = false;
            }
        }
        ConsoleLogger.INSTANCE.trace(level, Thread.currentThread(), System.currentTimeMillis(), tag, msg, t);
        boolean shouldLog = LogDiagnostics.Levels.isEnabled(LogSettings.FILE_LOG_LEVEL, level);
        if (shouldLog) {
            if (mWriter == null) {
                return;
            }
            mWriter.trace(level, Thread.currentThread(), System.currentTimeMillis(), tag, msg, t);
        }
    }

    public static final void verbose(String tag, String msg) {
        if (0 != 0) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        getInstance().printLog(1, tag, msg, null);
    }

    public static final void debug(String tag, String msg) {
        if (0 != 0) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        getInstance().printLog(2, tag, msg, null);
    }

    public static final void debugWithException(String tag, String msg, Throwable t) {
        if (0 != 0) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        getInstance().printLog(2, tag, msg, t);
    }

    public static final void info(String tag, String msg) {
        if (0 != 0) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        getInstance().printLog(4, tag, msg, null);
    }

    public static final void warn(String tag, String msg) {
        if (0 != 0) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        getInstance().printLog(8, tag, msg, null);
    }

    public static final void error(String tag, String msg) {
        if (0 != 0) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        getInstance().printLog(16, tag, msg, null);
    }

    public static final void errorWithException(String tag, String msg, Throwable t) {
        if (0 != 0) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        getInstance().printLog(16, tag, msg, t);
    }

    /**
     * Takes the class lock so that flushing and clearing cannot interleave with lazy creation.
     * getInstance creates a logger first if there is none, and that new writer is flushed and quit
     * right away.
     */
    public static void release() {
        if (0 != 0) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        synchronized (OpenLogger.class) {
            getInstance().flush();
            if (sInstance != null) {
                sInstance = null;
            }
        }
    }

    /**
     * Shared by getInstance and release under the class lock. A null value means the next access
     * builds a new logger.
     */
    public static OpenLogger sInstance;

    /**
     * Owned by this instance. It is set to null by flush, and from then on only console output
     * happens.
     */
    protected LogWriter mWriter;
}
