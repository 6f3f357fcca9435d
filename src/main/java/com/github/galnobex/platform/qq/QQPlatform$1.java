package com.github.galnobex.platform.qq;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;

import com.github.galnobex.platform.R;
import com.github.galnobex.utils.FileUtils;

/**
 * Writes the image bytes to a file in the background, then starts the QQ share from the UI thread.
 */
class QQPlatform$1 extends AsyncTask<byte[], Void, String> {
   QQPlatform platform;
   Activity activity;
   String savePath;

   @Override
   protected String doInBackground(byte[]... params) {
      return saveImage(params);
   }

   @Override
   protected void onPostExecute(String result) {
      shareToQQ(result);
   }

   protected String saveImage(byte[]... params) {//保存图片
      // The timestamp keeps file names unique for shares started at different milliseconds.
      String localImageName = ("rabbit_sahre_" + System.currentTimeMillis());//图片名称
      String path = FileUtils.joinPath(savePath, localImageName);
      // Only the first byte array is written; any others are ignored.
      FileUtils.writeBytesToFile(params[0], path);
      return path;
   }

   protected void shareToQQ(String imageLocalUrl) {
      Bundle params = new Bundle();
      params.putString("imageLocalUrl", imageLocalUrl);
      params.putString("appName", activity.getResources().getString(R.string.app_name));
      // The value 5 is the request type for this share.
      params.putInt("req_type", 5);
      // The listener deletes this file once the share ends.
      platform.tencent.shareToQQ(activity, params, platform.createShareListener(imageLocalUrl));
   }
}
