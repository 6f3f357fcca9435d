/*
 * Handles a page's request to save an image to the phone. The handler reads the address from the
 * message, then downloads and writes the picture on an IO thread. It sends {errno, path} back
 * through the callback on the main thread. The saved file is named after the MD5 of the address
 * plus ".jpg", so saving the same address twice targets the same file.
 */
package com.prirofen.sis.app_core.webview;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v4.app.FragmentManager;

import com.prirofen.fun.webui.bridge.WEBUICallback;
import com.prirofen.fun.webui.bridge.WEBUIHandler;
import com.prirofen.fun.webui.bridge.WEBUIMessage;
import com.prirofen.sis.app_core.utils.DigestUtils;
import com.github.galnobex.utils.BitmapUtils;
import com.tencent.smtt.sdk.WebView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * event.ddc.saveImage：把 {imageUrl|url} 指向的图片下载后存到图片目录，文件名为地址的 md5；
 * 回传 {errno, path}。
 */
public class DDCWEBUISaveImageToPhoneHandler implements WEBUIHandler {
    private final Context context;
    private final FragmentManager fragmentManager;

    public DDCWEBUISaveImageToPhoneHandler(Context context, FragmentManager fragmentManager) {
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public boolean handler(WebView view, WEBUIMessage message, final WEBUICallback callback) {
        // "imageUrl" wins over "url". When both are absent, or params is null, the address is ""
        // and the check below replies -1 without starting any work.
        final String url = message.params == null ? "" : message.params.optString("imageUrl", message.params.optString("url"));
        if (url.isEmpty()) {
            callback.send(result(-1, ""));
            return true;
        }
        // A null bitmap skips the save, and a null path becomes "". RxJava 2 rejects null
        // emissions, and the subscriber maps "" to errno -1. For example, a failed download
        // replies {errno:-1, path:""}.
        Observable.fromCallable(() -> {
            Bitmap bitmap = BitmapUtils.downloadBitmap(url);
            String path = bitmap == null ? null : BitmapUtils.saveBitmap(bitmap, DigestUtils.md5Digest(url) + ".jpg", getSaveDir());
            return path == null ? "" : path;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(path -> callback.send(result(path.isEmpty() ? -1 : 0, path)),
                        error -> callback.send(result(-1, "")));
        // Returns before the download finishes; the reply is sent later from the subscriber.
        return true;
    }

    private String getSaveDir() {
        // getExternalFilesDir can return null when external storage is unavailable. The app's
        // internal files directory is then used instead.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return (dir != null ? dir : context.getFilesDir()).getAbsolutePath();
    }

    private static String result(int errno, String path) {
        // A JSONException is only printed, so the caller still gets whatever fields were put.
        JSONObject json = new JSONObject();
        try {
            json.put("errno", errno);
            json.put("path", path);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
