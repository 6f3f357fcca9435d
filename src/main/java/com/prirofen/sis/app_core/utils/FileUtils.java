package com.prirofen.sis.app_core.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Where the app saves pictures (shared images, QR codes).
 */
public class FileUtils {

    /** The app's picture folder on external storage, or its private files folder when there is none; created if missing. */
    public static String getSaveDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when external storage is not available.
        if (dir == null) {
            dir = new File(context.getFilesDir(), "pictures");
        }
        if (!dir.exists()) {
            // The result of mkdirs is not checked. The path is returned even if the folder could
            // not be created.
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
