/*
 * Each branch returns what BitmapFactory decodes, and that is null when the bytes are not an
 * image. A null or empty path, an unreadable source or a missing file throws IOException instead.
 */
package com.github.galnobex.platform.wx;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.github.galnobex.controller.EnvironmentController;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 分享缩略图的加载：http(s) 地址从网络下载，android.resource:// 与 content:// 经 ContentResolver 读取，其余按本地文件路径读取。
 */
public class BitmapHelper {

    public static Bitmap loadBitmapFromServer(String path) throws IOException {
        if (path == null || path.isEmpty()) {
            throw new IOException("empty image path");
        }
        if (path.startsWith("http://") || path.startsWith("https://")) {
            HttpURLConnection connection = (HttpURLConnection) new URL(path).openConnection();
            // Waits up to 10 s to connect and 20 s between reads; a timeout surfaces as an
            // IOException.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            } finally {
                // Runs even when the read or the decode fails, so the connection is always
                // released.
                connection.disconnect();
            }
        }
        if (path.startsWith(ContentResolver.SCHEME_ANDROID_RESOURCE + "://")
                || path.startsWith(ContentResolver.SCHEME_CONTENT + "://")) {
            ContentResolver resolver = EnvironmentController.getInstance().getContext().getContentResolver();
            try (InputStream in = resolver.openInputStream(Uri.parse(path))) {
                return BitmapFactory.decodeStream(in);
            }
        }
        // This check turns a missing file into an IOException; decodeFile on its own would just
        // return null.
        if (!new File(path).isFile()) {
            throw new IOException("image not found: " + path);
        }
        return BitmapFactory.decodeFile(path);
    }
}
