/*
 * Downloads an APK on the IntentService worker thread from the URL in the DOWNLOAD_URL extra.
 * Progress is shown as a percentage in notification id 0. The bytes go to a timestamped .tmp file
 * in the external cache directory, which is then renamed to .apk. The file name is stored through
 * SpUtil, and the installer opens both at once and from the finished notification. Callers build
 * the start intent with createIntent. Any failure replaces the notification with a failure
 * message.
 */
package com.pelvenix.operation.helper;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.pelvenix.operation.R;
import com.pelvenix.operation.sp.SpUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class APKDownloadService extends IntentService {

    public static final String DOWNLOAD_URL = "DOWNLOAD_URL";
    public static final String TAG = APKDownloadService.class.getSimpleName();
    public Context mContext;
    private NotificationManager mNotifyManager;
    private NotificationCompat.Builder mBuilder;
    /**
     * Counts intents handled since the service was created; onDestroy resets it, so a start after
     * the service has stopped downloads again.
     */
    private int count = 0;

    public APKDownloadService() {
        super(TAG);
        // DO NOT REMOVE THE DEFAULT EMPTY CONSTRUCTOR.
        // THIS CONSTRUCTOR SHOULD BE EXPLICITLY OVERRIDE.
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // If necessary, add some code to execute when the
        // IntentService is created, before the onHandleIntent method is called
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        count = 0;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Counted on the worker thread as each start is handled: a start that comes while a download
        // runs is dropped, and the first of two quick starts still downloads.
        if (++count > 1) return;
        mNotifyManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
        mBuilder = new NotificationCompat.Builder(this);
        // Uses the application label as the notification title for every state.
        final String appName = getString(getApplicationInfo().labelRes);
        mBuilder.setContentTitle(appName).setSmallIcon(R.drawable.ic_download);
        updateProgress(0);

        String downloadUrl = intent.getStringExtra(DOWNLOAD_URL);
        HttpURLConnection con = null;
        InputStream stream = null;
        FileOutputStream outputStream = null;
        try {
            URL url = new URL(downloadUrl);
            con = (HttpURLConnection) url.openConnection();
            con.setRequestMethod("GET");
            con.setDoOutput(false);//这句可有可无，没有影响
            con.setConnectTimeout(30 * 1000);
            con.setReadTimeout(30 * 1000);
            con.setRequestProperty("Connection", "Keep-Alive");// 维持长连接
            con.setRequestProperty("Charset", "UTF-8");
            // The APK is saved byte for byte as the server sends it, so it is asked for uncompressed.
            con.setRequestProperty("Accept-Encoding", "identity");
            con.connect();
            {
                // Returns -1 when the server sends no length, which the fileLength > 0 test below
                // handles.
                long fileLength = con.getContentLength();
                stream = con.getInputStream();
                // If no external cache directory is available, the null result throws here and
                // ends in the failure notification.
                final File targetLocation = getExternalCacheDir().getAbsoluteFile();
                File apkFile = new File(targetLocation, getString(R.string.app_name)+System.currentTimeMillis() + ".apk");
                // Only the .tmp file receives bytes; it is renamed to the .apk name once the
                // stream ends.
                File tmpFile = new File(targetLocation, getString(R.string.app_name)+System.currentTimeMillis() + ".tmp");
                if (tmpFile.exists()) {
                    tmpFile.delete();
                }
                outputStream = new FileOutputStream(tmpFile);
                byte[] buffer = new byte[6 * 1024];
                int len = -1;
                long currentProgress = 0;
                int percent = 0;
                while ((len = stream.read(buffer)) != -1) {
                    currentProgress += len;
                    outputStream.write(buffer, 0, len);
                    // Without a content length the progress stays at 0 until the download finishes.
                    int newPercent = fileLength > 0 ? (int) ((currentProgress * 100) / fileLength) : 0;
                    // Notifies only when the whole percent changes, so at most about 101 updates:
                    // with fileLength 1,000,000, after 12,288 bytes newPercent is 1,228,800 /
                    // 1,000,000 = 1.
                    if (percent != newPercent) {
                        updateProgress(newPercent);
                    }
                    percent = newPercent;
                }
                if (apkFile.exists()) {
                    apkFile.delete();
                }
                tmpFile.renameTo(apkFile);
                // Stores just the file name, prefixed with a slash, not the full path.
                SpUtil.putApkInfoString("/"+apkFile.getName());
                // When the download finishes, open the installer for users
                final Intent installIntent = new Intent(Intent.ACTION_VIEW);
                // chmod 644 gives everyone read access to the file that the installer opens
                // through its file URI; the process is started and not waited for.
                String[] command = {"chmod", "644", apkFile.toString()};
                ProcessBuilder builder = new ProcessBuilder(command);
                builder.start();
                installIntent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
                installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                installIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivity(installIntent);
                // Reuses the install intent as the tap action, so tapping the finished
                // notification opens the installer again.
                PendingIntent contentIntent = PendingIntent.getActivity(this, 0, installIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                mBuilder.setContentText(getString(R.string.download_finish)).setProgress(0, 0, false);
                mBuilder.setContentIntent(contentIntent);
                Notification notification = mBuilder.build();
                // Tapping dismisses the notification.
                notification.flags = Notification.FLAG_AUTO_CANCEL;
                mNotifyManager.notify(0, notification);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mBuilder.setContentText(getString(R.string.update_failure)).setProgress(0, 0, false);
            // The content intent wraps an empty Intent, the same as during progress.
            PendingIntent contentIntent = PendingIntent.getActivity(this, 0, new Intent(), PendingIntent.FLAG_CANCEL_CURRENT);
            mBuilder.setContentIntent(contentIntent);
            Notification notification = mBuilder.build();
            mNotifyManager.notify(0, notification);
        } finally {
            // Both streams are closed on every path, including after a failure.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Takes a percent from 0 to 100 and formats it into the progress text; reusing id 0 replaces
     * the one notification each time.
     */
    private void updateProgress(int progress) {
        mBuilder.setContentText(getString(R.string.downloading_apk_withprogress, progress))
                .setProgress(100, progress, false);

        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, new Intent(), PendingIntent.FLAG_CANCEL_CURRENT);
        mBuilder.setContentIntent(contentIntent);

        mNotifyManager.notify(0, mBuilder.build());
    }

    /**
     * Builds an explicit intent for this service carrying the URL; the caller must still start the
     * service with it.
     */
    public static Intent createIntent(Context context, String downloadUrl) {
        Intent intent = new Intent();
        intent.setClass(context, APKDownloadService.class);
        intent.putExtra(APKDownloadService.DOWNLOAD_URL, downloadUrl);
        return intent;
    }
}
