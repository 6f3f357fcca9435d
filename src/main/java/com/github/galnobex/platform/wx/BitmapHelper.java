package com.github.galnobex.platform.wx;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 分享缩略图的加载：http(s) 地址从网络下载，其余按本地文件路径读取。
 */
public class BitmapHelper {

    public static Bitmap loadBitmapFromServer(String path) throws IOException {
        if (path == null || path.isEmpty()) {
            throw new IOException("empty image path");
        }
        if (path.startsWith("http://") || path.startsWith("https://")) {
            HttpURLConnection connection = (HttpURLConnection) new URL(path).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            } finally {
                connection.disconnect();
            }
        }
        if (!new File(path).isFile()) {
            throw new IOException("image not found: " + path);
        }
        return BitmapFactory.decodeFile(path);
    }
}
