/*
 * Draws the WebView into a bitmap the size of the view and writes it to the app's cache directory.
 * It answers the page whether or not this succeeds.
 */
package com.prirofen.fun.webui.bridge;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 截屏：把当前网页可见区域存成 PNG，回传 {errno, path}。
 */
public class WEBUIScreenHandler implements WEBUIHandler {
    private Context context;
    private IWEBUIView view;

    public WEBUIScreenHandler(Context context, IWEBUIView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public boolean handler(WebView webView, WEBUIMessage message, WEBUICallback callback) {
        String path = "";
        int errno = -1;
        // A view that has not been laid out has zero size, and createBitmap would throw on it; so
        // errno stays -1 and path stays empty.
        if (webView.getWidth() > 0 && webView.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(webView.getWidth(), webView.getHeight(), Bitmap.Config.ARGB_8888);
            webView.draw(new Canvas(bitmap));
            // The millisecond timestamp in the name keeps captures taken at different times apart.
            // This code never deletes the files.
            File file = new File(context.getCacheDir(), "webui_capture_" + System.currentTimeMillis() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                path = file.getAbsolutePath();
                errno = 0;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The bitmap is freed in finally, whether or not the write succeeded.
                bitmap.recycle();
            }
        }
        JSONObject result = new JSONObject();
        try {
            result.put("errno", errno);
            result.put("path", path);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callback.send(result.toString());
        // Returns true even on failure, so WEBUIBridgeHandler stops its search here.
        return true;
    }
}
