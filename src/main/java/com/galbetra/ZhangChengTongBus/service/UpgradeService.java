/*
 * Handles one download at a time. onStartCommand records the address and starts a thread running
 * run(), which connects, streams the file to update.apk and reports to UpgradeHandler by message
 * code. The static handleProgress and onDownloadDone give other classes access to the private
 * steps that save the percentage and open the installer. downloading is set before the thread
 * starts and cleared only by stop(), so a new address is accepted only after stop() has run.
 */
package com.galbetra.ZhangChengTongBus.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;

import com.galbetra.androidapi.util.SharedPreUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import unnamed.UpgradeHandler;

/**
 * Downloads the new APK from the extra "intent_updata" on a worker thread and opens the
 * installer. Progress and outcome go to UpgradeHandler: 1 progress (arg1 bytes read, arg2 total),
 * 2 done, 3 failure while downloading, 5 no connection, 6 the server did not answer 200. The
 * percentage is kept in pref "download" (-1 once the download is done).
 */
public class UpgradeService extends Service implements Runnable {

    private Handler handler;
    private String url;
    private File apkFile;
    /**
     * Written on the main thread; checked in onStartCommand and reset by stop().
     */
    private boolean downloading;

    @Override
    public void onCreate() {
        super.onCreate();
        handler = new UpgradeHandler(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start while a download is running is ignored.
        if (intent != null && !downloading) {
            url = intent.getStringExtra("intent_updata");
            downloading = true;
            new Thread(this).start();
        }
        return START_NOT_STICKY;
    }

    @Override
    public void run() {
        // getResponseCode sends the request. A bad address, no network or a timeout there all
        // throw IOException and give message 5.
        HttpURLConnection conn;
        int code;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            // Connecting and each read may take up to 20 s before the attempt fails.
            conn.setConnectTimeout(20 * 1000);
            conn.setReadTimeout(20 * 1000);
            code = conn.getResponseCode();
        } catch (IOException e) {
            handler.sendEmptyMessage(5);
            return;
        }
        if (code != HttpURLConnection.HTTP_OK) {
            handler.sendEmptyMessage(6);
            return;
        }
        try {
            // This is -1 when the server gives no length. percent() then stays at 0, so only the
            // first progress message is sent.
            int total = conn.getContentLength();
            File dir = getExternalFilesDir(null);
            // Falls back to internal storage when external storage is unavailable. The same name
            // is overwritten on each download.
            apkFile = new File(dir != null ? dir : getFilesDir(), "update.apk");
            InputStream in = conn.getInputStream();
            OutputStream out;
            // If the output file cannot be opened, the input is closed first and the IOException
            // is rethrown, which gives message 3.
            try {
                out = new FileOutputStream(apkFile);
            } catch (IOException e) {
                in.close();
                throw e;
            }
            try {
                byte[] buffer = new byte[8192];
                int done = 0;
                int lastPercent = -1;
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    done += len;
                    int percent = percent(done, total);
                    // Progress goes out only when the whole percentage changes. A known-size file
                    // therefore sends about 101 messages at most, not one per 8 KB read.
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        handler.obtainMessage(1, done, total).sendToTarget();
                    }
                }
            } finally {
                // The streams are closed even when a read or write fails, before the outer catch
                // reports 3.
                out.close();
                in.close();
            }
            // Sent only after both streams are closed, so the file is complete when the installer
            // opens it.
            handler.sendEmptyMessage(2);
        } catch (IOException e) {
            e.printStackTrace();
            handler.sendEmptyMessage(3);
        }
    }

    /**
     * The multiplication is done in long because 30 000 000 bytes × 100 overflows int. Example: 5
     * 242 880 of 10 485 760 bytes gives 50.
     */
    private static int percent(int done, int total) {
        return total > 0 ? (int) (done * 100L / total) : 0;
    }

    public void EditCommit(String key, int value) {
        SharedPreUtil.putIntValue(this, key, value);
    }

    /**
     * Saves the whole percentage under "download"; an unknown total saves 0.
     */
    private void onProgress(int done, int total) {
        EditCommit("download", percent(done, total));
    }

    /**
     * Opens the package installer for the downloaded file and stops.
     */
    private void installApk() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        // Starting an activity from a Service context requires FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // The service ends once the installer is launched; the install itself continues outside
        // it.
        stop();
    }

    public void stop() {
        // Clearing the flag lets the next start download again.
        downloading = false;
        stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static void handleProgress(UpgradeService service, int done, int total) { service.onProgress(done, total); }

    public static void onDownloadDone(UpgradeService service) { service.installApk(); }
}
