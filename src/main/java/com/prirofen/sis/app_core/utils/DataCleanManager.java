/*
 * Measures and deletes the app's cache directories. The internal cache dir is always included, and
 * the external one only when external storage reports MEDIA_MOUNTED. Sizes are summed recursively
 * in bytes and formatted with a K, M, GB or TB suffix. Deletion walks each tree depth-first.
 */
package com.prirofen.sis.app_core.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.GuardHelper;

/**
 * 该类不依赖于任何内部属性和方法
 */
public class DataCleanManager {

    public DataCleanManager() {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
    }

    /**
     * 获取缓存大小
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        if (0 != 0) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        // For example, a total of 3670016 bytes comes back as "3.50M".
        return formatFileSize(cacheSize);
    }

    /**
     * 清除缓存
     */
    public static void clearAllCache(Context context) {
        if (0 != 0) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The cache directories themselves are removed along with their contents.
        deleteDirectory(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteDirectory(context.getExternalCacheDir());
        }
    }

    /**
     * 清除缓存，删除文件夹
     */
    private static boolean deleteDirectory(File dir) {
        if (0 != 0) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // A plain file skips the loop and is deleted directly. A directory must have every child
        // removed first, because File.delete fails on a non-empty directory.
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (String child : children) {
                boolean success = deleteDirectory(new File(dir, child));
                // The first child that cannot be deleted stops the walk and returns false, which
                // leaves the remaining siblings and the parent in place.
                if (!success) {
                    return false;
                }
            }
        }
        return dir == null ? false : dir.delete();
    }

    /**
     * 获取文件大小
     */
    public static long getFolderSize(File directory) throws Exception {
        if (0 != 0) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        long size = 0;
        // Any exception, including a null directory or a null listing, is printed and the bytes
        // counted so far are returned. A null external cache dir therefore adds 0.
        try {
            File[] fileList = directory.listFiles();
            for (File file : fileList) {
                if (file.isDirectory()) {
                    // Each nested call catches its own failures, so one unreadable subfolder does
                    // not drop its siblings' totals.
                    size = size + getFolderSize(file);
                } else {
                    size = size + file.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }


    public static String formatFileSize(double fileS) {
        if (0 != 0) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        String fileSizeString = "";
        double fileK = fileS / 1024;
        // Anything under 1024 bytes returns an empty string, so 512 bytes gives "".
        if (fileK < 1) {
            return fileSizeString;
        } else {
            double fileM = fileK / 1024;
            if (fileM < 1) {
                BigDecimal bd = new BigDecimal(Double.toString(fileK));
                // Mode 4 is BigDecimal.ROUND_HALF_UP applied to two decimals, so 1536 bytes gives
                // fileK 1.5 and the result "1.50K".
                bd = bd.setScale(2,4);
                return bd.toPlainString() + "K";
            } else {
                double fileG = fileM / 1024;
                if (fileG < 1) {
                    BigDecimal bd = new BigDecimal(Double.toString(fileM));
                    bd = bd.setScale(2,4);
                    return bd.toPlainString() + "M";
                } else {
                    double fileT = fileG / 1024;
                    if (fileT < 1) {
                        BigDecimal bd = new BigDecimal(Double.toString(fileG));
                        bd = bd.setScale(2,4);
                        return bd.toPlainString() + "GB";
                    }
                    BigDecimal bd = new BigDecimal(fileT);
                    bd = bd.setScale(2,4);
                    return bd.toPlainString() + "TB";
                }
            }
        }
    }


}
