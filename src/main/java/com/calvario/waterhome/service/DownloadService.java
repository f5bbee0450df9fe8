/*
 * Downloads an APK from the URL in its start intent and shows progress in one notification. It
 * writes the file as water.apk under CommonConstant.PATH_SAVE and, if its package name and
 * signatures match the running app, opens the system installer. onCreate builds the notification
 * before onStartCommand starts the download, since the progress callback, the error paths and
 * installApk all reuse builder and manager under notification id 0. A download error, an
 * IOException while saving, or a package mismatch each clears the notification and stops the
 * service.
 */
package com.calvario.waterhome.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.content.FileProvider;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.calvario.waterhome.R;
import com.calvario.waterhome.app.constant.CommonConstant;
import com.calvario.waterhome.mvp.model.api.service.SettingsService;
import com.calvario.waterhome.retrofit.DownloadFileRetrofit;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.Okio;

public class DownloadService extends Service {

    private NotificationManager manager;
    private NotificationCompat.Builder builder;
    private String title = "正在下载" + AppUtils.getAppName() + "...";
    /**
     * Time of the last progress notification in milliseconds; starting at 0 lets the first
     * callback through.
     */
    private long lastTime = 0;
    String downloadUrl;
    /**
     * Authority passed to FileProvider.getUriForFile; it has to name a FileProvider configured to
     * cover the save folder.
     */
    private static final String AUTHORITY = "com.calvario.waterhome.fileProvider";
    @Override
    public IBinder onBind(Intent intent) {
        // TODO: Return the communication channel to the service.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        createNotification();

    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The URL comes from the KEY_CONTENT extra and has to be set before reallyDownload,
        // because the request reads it.
        downloadUrl = intent.getExtras().getString("KEY_CONTENT");
        reallyDownload();
        // If the process is killed, the system restarts the service with the same intent, which
        // starts the download again.
        return START_REDELIVER_INTENT;
    }

    private void createNotification() {
        // Builder and manager are kept as fields, and every later update reposts notification id
        // 0, which replaces the same entry.
        builder = new NotificationCompat.Builder(this);
        builder.setContentTitle(title)
                .setContentText("0%")
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setSmallIcon(R.mipmap.ic_launcher);
        manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        manager.notify(0, builder.build());
    }

    private void reallyDownload() {
        DownloadFileRetrofit.getInstance().createDownRetrofit("https://update.example", (bytesRead, contentLength, done) -> {
                    // Multiplying as long before dividing keeps precision, e.g. 5242880 * 100 /
                    // 10485760 = 50. An unknown (-1) or zero length shows 0.
                    int progress = contentLength > 0 ? (int) (bytesRead * 100L / contentLength) : 0;
                    long curTime = System.currentTimeMillis();
                    // Updates at most once per second, except that 100% is always shown so the
                    // final value appears. For example, after an update, callbacks at 400 ms and
                    // 900 ms are skipped and one at 1100 ms is shown.
                    if (curTime - lastTime > 1000 || progress == 100) {
                        builder.setContentText(progress + "%");

                        builder.setProgress(100, progress, false);
                        manager.notify(0, builder.build());
                        lastTime = curTime;
                    }
                }).create(SettingsService.class)
                .downloadApk(downloadUrl)
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableSubscriber<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        saveApk(responseBody);

                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failed download clears its notification and ends the service.
                        manager.cancel(0);
                        stopSelf();
                        if (t == null || TextUtils.isEmpty(t.getMessage())) {
                            return;
                        }
                        Log.d("DownloadService", "onError - t:" + t);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void saveApk(ResponseBody responseBody) {
        try {
            String filePath = CommonConstant.PATH_SAVE;
            String fileName = "water.apk";
            //判断存放路径的文件夹是否存在
            File dir = new File(filePath);
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IllegalStateException("Unable to create directory: "
                        + dir.getAbsolutePath());
            }
            //在文件夹里创建Apk文件
            File apkFile = new File(filePath, fileName);
            // createNewFile is tried only when water.apk does not exist yet; an existing file is
            // reused and overwritten below.
            if (!apkFile.exists() && !apkFile.createNewFile()) {
                throw new IllegalStateException("Unable to create directory: "
                        + apkFile.getAbsolutePath());
            }
            //开始写数据
            // The whole body is read into memory and then written. Opening the sink overwrites any
            // earlier water.apk. The try closes the sink, also when reading or writing fails.
            try (BufferedSink bufferedSink = Okio.buffer(Okio.sink(apkFile))) {
                bufferedSink.write(responseBody.bytes());
                //最后记得刷新,关闭流
                bufferedSink.flush();
            }

            // Installation starts only after the write has completed and the sink is closed.
            installApk();
        } catch (IOException e) {
            e.printStackTrace();
            // Nothing to install: the notification is cleared and the service ends.
            manager.cancel(0);
            stopSelf();
        }

    }

    /**
     * True only when the archive parses, carries signatures, has the same package name as this
     * app, and its signature array equals the installed app's element by element.
     * getPackageArchiveInfo returns null for a file it cannot parse, and a missing installed
     * package also gives false.
     */
    private boolean matchesInstalledApp(File apkFile) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.signatures != null && Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void installApk() {
        File apkFile = new File(CommonConstant.PATH_SAVE, "water.apk");
        // A mismatching file is deleted, the notification is cleared and the service ends without
        // offering an install.
        if (!matchesInstalledApp(apkFile)) {
            Log.d("DownloadService", "installApk - package or signature mismatch: " + apkFile.getAbsolutePath());
            apkFile.delete();
            manager.cancel(0);
            stopSelf();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //android 7.0会奔溃，需要做兼容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri apkUri = FileProvider.getUriForFile(this, AUTHORITY, apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(apkFile),
                    "application/vnd.android.package-archive");
        }
        // Tapping the finished notification opens the installer once (FLAG_ONE_SHOT), and
        // auto-cancel removes the notification on that tap.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        builder.setContentIntent(pendingIntent);
        builder.setContentTitle("下载完成");
        builder.setAutoCancel(true);
        manager.notify(0, builder.build());
        // The installer is also launched right away; FLAG_ACTIVITY_NEW_TASK is required to start
        // an activity from a service context.
        startActivity(intent);
        stopSelf();

    }
}
