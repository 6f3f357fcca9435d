/*
 * Keeps string settings in a private shared-preferences file named ubt_info, and stores a client
 * id as JSON in a file under external storage. All preference calls go through one static handle.
 * init sets the handle once from the given context. getPrefs falls back to the application from
 * EnvironmentController if init was never called. saveClientId serialises a model with Gson and
 * passes the text to writeFile, which replaces the file. getClientId reads the file back through
 * readFile and parses it, returning null when the file is missing, empty or unparseable.
 */
package com.github.galnobex.ubt.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.text.TextUtils;

import com.github.galnobex.controller.EnvironmentController;
import com.github.galnobex.ubt.model.UBTClientIdModel;
import com.github.galnobex.utils.kt.LoggerKt;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class UBTSPUtil {
    /**
     * Set by the first init call and never replaced; a later init with another context leaves it
     * as it is.
     */
    private static SharedPreferences prefs;

    public UBTSPUtil() {
    }

    private static SharedPreferences getPrefs() {
        if (prefs == null) {
            init(EnvironmentController.getInstance().getApplication());
        }
        return prefs;
    }

    public static void init(Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("ubt_info", Context.MODE_PRIVATE);
        }
    }

    /**
     * A null or empty key is silently ignored. apply() commits asynchronously, so the value may
     * not yet be on disk when this returns.
     */
    public static void putString2(String key, String value) {
        if (!TextUtils.isEmpty(key)) {
            getPrefs().edit().putString(key, value).apply();
        }
    }

    public static String getString2(String key) {
        return getStringOrDefault(key, "");
    }

    /**
     * An empty key returns an empty string, not defaultValue; for a non-empty key that is absent,
     * defaultValue is returned.
     */
    public static String getStringOrDefault(String key, String defaultValue) {
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        return getPrefs().getString(key, defaultValue);
    }

    public static void saveClientId(String clientId) {
        UBTClientIdModel model = new UBTClientIdModel();
        model.setClientId(clientId);
        writeFile(new Gson().toJson(model), "/ubt/data", "local.json");
    }

    public static String getClientId() {
        String client = null;
        String json = readFile("/ubt/data", "local.json");
        if (json.isEmpty()) {
            return client;
        }

        try {
            UBTClientIdModel model = new Gson().fromJson(json, UBTClientIdModel.class);
            if (model != null) {
                client = model.getClientId();
            }
        } catch (Exception ignored) {
        }

        return client;
    }


    /**
     * Any existing file is deleted first, so the content is replaced rather than appended, and is
     * written with the platform default charset. Exceptions are only printed, so saveClientId
     * returns normally even when nothing was written.
     */
    private static void writeFile(String json, String path, String fileName) {
        try {
            File file = new File(getDirPath(path), fileName);
            if (file.exists()) {
                if (file.delete()) LoggerKt.d("file [" + fileName + "] del succsess");
            }
            if (file.createNewFile()) LoggerKt.d("file  [" + fileName + "] create success");
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(json.getBytes());
            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String getDirPath(String path) {
        // The path is appended directly to the storage root, so it needs a leading separator:
        // "/ubt/data" gives <root>/ubt/data. A null or empty path yields the root itself.
        String dirPath = Environment.getExternalStorageDirectory() + ((path == null || TextUtils.isEmpty(path)) ? "" : path);
        File baseDir = new File(dirPath);
        // A failed mkdirs is not reported here; the file operations that follow then throw inside
        // the callers' catch blocks.
        if (!baseDir.exists()) {
            if (baseDir.mkdirs()) LoggerKt.d("dir [" + path + "] create success");
        }
        return dirPath;
    }

    private static String readFile(String path, String fileName) {
        try {
            File file = new File(getDirPath(path), fileName);
            FileInputStream in = new FileInputStream(file);
            // Reads 1024-byte chunks until read returns -1, collecting them in memory so the whole
            // file becomes one string.
            byte[] buffer = new byte[1024];
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int len;
            while ((len = in.read(buffer)) != -1) {
                baos.write(buffer, 0, len);
            }
            byte[] byteArray = baos.toByteArray();
            baos.close();
            in.close();
            String json = new String(byteArray);
            return TextUtils.isEmpty(json) ? "" : json;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

}
