/*
 * Builds a new APK off the main thread by applying the downloaded patch (at the service's
 * getApkPath) to the installed app's APK (its sourceDir) through BsPatcher. The output goes to a
 * fresh file from createOutputFile. On the main thread, the result is passed to the service's
 * installApk. The task keeps a strong reference to the service for its whole run.
 */
package com.welrerio.upgrade;

import android.os.AsyncTask;
import android.util.Log;

import java.io.File;

/**
 * 对本地应用进行补丁合并。
 * 注意此Task是一个内存泄露的源头,需要在使用时处理好。
 */
class PatchTask extends AsyncTask<Void, Void, File> {
    final AppUpgradeService upgradeService;

    PatchTask(AppUpgradeService service) {
        upgradeService = service;
    }

    @Override
    protected File doInBackground(Void... voids) {
        return createPatchedApk(voids);
    }

    @Override
    protected void onPostExecute(File file) {
        finishPatch(file);
    }

    /**
     * 在后台利用原包和补丁包合并为新包。
     */
    protected File createPatchedApk(final Void... voids) {
        final String oldApk = upgradeService.getApplicationInfo().sourceDir;
        Log.d("jeme====>", "oldApk=" + oldApk);
        String patch = upgradeService.getApkPath();
        Log.d("jeme====>", "patch=" + patch);
        File output = upgradeService.createOutputFile();
        final String outPath = output.getAbsolutePath();
        Log.d("jeme====>", "output=" + outPath);
        BsPatcher.bsPatch(oldApk, patch, outPath);
        return new File(outPath);
    }

    /**
     * 在主线程安装新包。
     */
    protected void finishPatch(final File apkFile) {
        // This calls AsyncTask's own onPostExecute, not this class's override, so it does not
        // recurse back into finishPatch.
        super.onPostExecute(apkFile);
        upgradeService.installApk(apkFile);
    }


}
