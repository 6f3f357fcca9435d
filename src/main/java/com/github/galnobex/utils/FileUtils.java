/*
 * Static file helpers that work on string paths. joinPath builds a child path and creates the
 * parent directory as a side effect through createDirectory. Bad input or a failure gives "",
 * false or a silent return instead of an exception.
 */
package com.github.galnobex.utils;

import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.Faeb3033a;

public class FileUtils {
    public FileUtils() {
        if (this == null) {
            Faeb3033a.access$0();
        }
        Exist.started();
    }

    /**
     * Returns true if anything exists at the path, even a regular file; otherwise it reports
     * whether mkdirs created it along with any missing parents.
     */
    public static boolean createDirectory(String directoryPath) {
        if (0 != 0) {
            Faeb3033a.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        File dir = new File(directoryPath);
        if (dir.exists()) {
            return true;
        }
        boolean isSuccess = dir.mkdirs();
        return isSuccess;
    }

    /**
     * Example: ("/data/x", "a.png") gives "/data/x/a.png" where the separator is '/'; if either
     * part is null or empty, the result is "" and no directory is made.
     */
    public static String joinPath(String parentPath, String childName) {
        if (0 != 0) {
            Faeb3033a.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (!TextUtils.isEmpty(parentPath)) {
            if (!TextUtils.isEmpty(childName)) {
                createDirectory(parentPath);
                return parentPath + File.separator + childName;
            }
        }
        return "";
    }

    /**
     * A null or empty array writes nothing, so no empty file is created; errors are only printed.
     */
    public static void writeBytesToFile(byte[] bytes, String path) {
        if (0 != 0) {
            Faeb3033a.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (bytes == null || bytes.length == 0) {
            return;
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(path);
            fos.write(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                    fos.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static boolean deleteFile(String filePath) {
        if (0 != 0) {
            Faeb3033a.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // A null or empty path returns false without touching the disk; File.delete also returns
        // false when nothing is there.
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        File file = new File(filePath);
        boolean result = file.delete();
        return result;
    }
}
