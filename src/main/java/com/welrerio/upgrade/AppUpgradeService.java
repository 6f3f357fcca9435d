/*
 * Downloads an APK or a binary patch through the system DownloadManager and installs the result
 * when the download completes. startDownload sends an intent to this service, and onStartCommand
 * passes the URL to downloadApk, which enqueues the request and stores its downloadId. The
 * receiver registered in onCreate calls checkDownloadStatus on completion. That method either
 * installs the downloaded file or, in patch mode, runs PatchTask to build a new APK that is then
 * installed. The static apkFileName and patchMode are shared by every instance, so setApkName must
 * run before startDownload for the download target and the later lookups to agree.
 */
package com.welrerio.upgrade;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

public class AppUpgradeService extends Service {
    /**
     * The broadcast fires for any completed download; checkDownloadStatus filters by downloadId,
     * so only this service's request leads to an install.
     */
    private final BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
                checkDownloadStatus();
            }
        }
    };
    // 下载ID
    private long downloadId;
    // 下载管理器
    private DownloadManager downloadManager;
    // 新包文件名称
    private static String apkFileName = "store_top.apk";
    // 合成补丁包
    private static boolean patchMode;


    /**
     * 设置下载文件名。
     * 如果不设置则根据当前时间戳生成文件名。
     *
     * @param filename 下载包文件名。
     * @param isApatch 补丁标志。 true表示要合成为新包。
     */
    public static void setApkName(String filename, boolean isApatch) {
        if (!TextUtils.isEmpty(filename)) {
            apkFileName = filename;
        } else {
            // With an empty name, the file is named after the current milliseconds, e.g. isApatch
            // true at 1000 ms gives "ddc-1000.patch".
            apkFileName = String.format("ddc-%s.%s", System.currentTimeMillis(), isApatch ? "patch" : "apk");
        }
        // Read later by checkDownloadStatus to choose between direct install and patching.
        patchMode = isApatch;
    }

    /**
     * 启动安装包下载
     *
     * @param packageUrl 下载地址
     */
    public static void startDownload(Context context, String packageUrl) {
        //检查传入参数
        if (TextUtils.isEmpty(packageUrl)) {
            // An empty URL is ignored silently and the service is not started.
            return;
        }

        Intent intent = new Intent(context, AppUpgradeService.class);
        intent.setAction("com.welrerio.upgrade.action.DOWNLOAD_APK");
        intent.putExtra("com.welrerio.extra.ApkUrl", packageUrl);
        context.startService(intent);
    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Paired with the unregister in onDestroy so the receiver lives exactly as long as the
        // service.
        registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(downloadReceiver);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        //下载安装包
        if (intent != null && "com.welrerio.upgrade.action.DOWNLOAD_APK".equals(intent.getAction())) {
            String apkUrl = intent.getStringExtra("com.welrerio.extra.ApkUrl");
            if (!TextUtils.isEmpty(apkUrl)) {
                try {
                    // Failures while building or enqueuing the request, such as a URL scheme
                    // DownloadManager rejects, are reported only as a toast.
                    downloadApk(apkUrl);
                } catch (Exception e) {
                    showToast("安装包下载失败");
                }
            } else {
                showToast("安装包下载地址无效");
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    protected void installApk(File apkFile) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean haveInstallPermission = getPackageManager().canRequestPackageInstalls();
            if (!haveInstallPermission) {
                // Opens this package's unknown-sources settings screen, then launches the
                // installer immediately without waiting for the user's choice.
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                openInstaller(apkFile);
            } else {
                openInstaller(apkFile);
            }
        } else {
            openInstaller(apkFile);
        }
    }

    protected void openInstaller(final File apkFile) {
        // If the file is absent, nothing is launched and the service is not stopped.
        if (!apkFile.exists()) {
            return;
        }

        // 通过Intent安装APK文件
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= 24) {
            Uri contentUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        startActivity(intent);
        // The service stops once the installer has been handed the file.
        stopSelf();
    }

    /**
     * 检查下载状态。下载完成后进行安装/合并包。
     * 需要{@link DownloadManager#ACTION_DOWNLOAD_COMPLETE}才能触发。
     */
    final void checkDownloadStatus() {
        // 拿到下载管理器
        DownloadManager.Query query = new DownloadManager.Query();
        // Matches only the request stored by the most recent downloadApk call on this instance.
        query.setFilterById(downloadId);
        // Fetched here as well, because this method can run on an instance where downloadApk has
        // not set the field.
        if (downloadManager == null) {
            downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        }
        Cursor cursor = downloadManager.query(query);
        // 取得下载状态，下载完毕时处理
        if (cursor.moveToFirst()
                && cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {
            String filePath = getApkPath();
            if (patchMode) {
                // PatchTask reads the downloaded patch from getApkPath itself, so filePath is used
                // only by the direct-install branch.
                runPatchTask();
            } else {
                installApk(new File(filePath));
            }
        }
        cursor.close();
    }

    /**
     * 获取APK文件路径。
     *
     * @return 返回下载的APK文件的完整路径。
     */
    final String getApkPath() {
        // This is the same app-specific Downloads directory that setDestinationInExternalFilesDir
        // targets, so the path matches where DownloadManager writes the file.
        File relPath = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        return relPath.getAbsolutePath() + File.separator + apkFileName;
    }

    /**
     * 启动更新下载。下载完成后触发{@link DownloadManager#ACTION_DOWNLOAD_COMPLETE}广播。
     *
     * @param appUrl 下载地址
     */
    private void downloadApk(String appUrl) {
        //文件准备
        File file = new File(getApkPath());
        // Removes any earlier file with the same name so the completed download sits at the path
        // getApkPath returns.
        if (file.exists()) {
            boolean suc = file.delete();
            Log.d("Upgrade_Service", "downloadAPK file delete[" + suc + "]");
        }

        //解析地址
        Uri uri = Uri.parse(appUrl);
        //创建下载请求
        DownloadManager.Request request = new DownloadManager.Request(uri);
        //设置允许使用的网络类型，这里是移动网络和wifi
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        //设置是否允许漫游
        request.setAllowedOverRoaming(false);

        // getAppName returns "" when the lookup fails, which leaves only the prefix as the title.
        request.setTitle("正在下载" + getAppName());
        //设置文件类型
        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
        // The type comes from the URL's extension, e.g. ".../app.apk" gives "apk" and the
        // package-archive MIME type; an unknown extension yields null.
        String mimeString = mimeTypeMap.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(appUrl));
        request.setMimeType(mimeString);

        // 设置为可见和可管理
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setVisibleInDownloadsUi(true);

        // sdcard/Android/data/<package_name>/files/Download 目录
        request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, apkFileName);

        //获取下载管理器
        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        //将下载请求加入下载队列，加入下载队列后会给该任务返回一个long型的id，通过该id可以取消任务，重启任务、获取下载的文件等等
        downloadId = downloadManager.enqueue(request);
        showToast("已开始下载安装包");
    }

    private void showToast(String toast) {
        Toast.makeText(getApplicationContext(), toast, Toast.LENGTH_SHORT).show();
    }


    private String getAppName() {
        try {
            Context context = getApplicationContext();
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(getPackageName(), 0);
            return (String) packageManager.getApplicationLabel(applicationInfo);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void runPatchTask() {
        // The AsyncTask runs the patching off the main thread and calls installApk back on the
        // main thread.
        new PatchTask(this).execute();
    }

    /**
     * 在 Android/data 目录创建合成后新包的输出文件。
     *
     * @return 新包文件。
     */
    final File createOutputFile() {
        File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // Each call creates a new file named with the current milliseconds, so earlier outputs are
        // not overwritten.
        File outputFile = new File(dir, String.format("ddc-%s.apk", System.currentTimeMillis()));
        outputFile.deleteOnExit();
        try {
            // A creation failure is only logged; the File is returned either way.
            outputFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return outputFile;
    }

}
