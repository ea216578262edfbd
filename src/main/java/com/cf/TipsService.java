/*
 * Foreground service that posts a lasting "continue watching" notification for the last drama,
 * built from values saved under the "drama" preferences and copied into AppConfig. onCreate
 * returns early, without going to the foreground, when the "isNoti" flag in "flu" is false;
 * otherwise it creates the channel, picks an icon from the saved cover image or the launcher icon,
 * and links the notification to SelectorActivity with the drama id and title as extras.
 * onStartCommand stops the service when an intent arrives with isFinish set.
 */
package com.cf;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.cf.config.AppConfig;
import com.cf.utils.Seference;
import com.yf.xxyk.R;

import java.io.File;
import java.io.IOException;

public class TipsService extends Service {
    /**
     * Used both to create the channel on Android O and later and on the builder, so the two always
     * match.
     */
    public static final String CHANNEL_ID = "655789";
    public static final int NOTI_ID = 1661;

    @Override
    public IBinder onBind(Intent intent) {
        Log.d("TipsService", "前台服务  onBind");
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Defaults to true, so the notification appears unless the flag was saved as false.
        boolean isNoti = getSharedPreferences("flu", MODE_PRIVATE).getBoolean("isNoti", true);
        if (!isNoti) {
            return;
        }
        Log.d("TipsService", "前台服务  onCreate csjdjid=" + AppConfig.defaultIdx);
        Seference seference = new Seference(this);
        AppConfig.sort = seference.getPreferenceData("drama", "sort");
        AppConfig.title = seference.getPreferenceData("drama", "title");
        AppConfig.imgpath = seference.getPreferenceData("drama", "imgpath");
        AppConfig.dramaId = seference.getPreferenceData("drama", "dramaId");
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = "短剧";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, channelName, importance);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.GREEN);
            notificationChannel.setShowBadge(false);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        NotificationCompat.Builder notificationCompat = new NotificationCompat.Builder(this);
        if (!TextUtils.isEmpty(AppConfig.imgpath)) {
            // Bitmap-based small icons need Android M, so earlier versions use the launcher
            // mipmap.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Log.v("TipsService", "--------------------->" + AppConfig.imgpath);
                try {
                    // File2Bitmap returns null when decoding fails, and scaling null throws, so
                    // either failure ends in the catch that falls back to the launcher icon; a
                    // decoded cover is scaled to 100 by 100 pixels.
                    Bitmap newbmp = File2Bitmap(AppConfig.imgpath);
                    newbmp = Bitmap.createScaledBitmap(newbmp, 100, 100, true);
                    notificationCompat.setSmallIcon(IconCompat.createWithBitmap(newbmp));
                    notificationCompat.setLargeIcon(newbmp);
                } catch (Exception e) {
                    e.printStackTrace();
                    notificationCompat.setSmallIcon(R.mipmap.ic_launcher_jss);
                    notificationCompat.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher_jss));
                }
            } else {
                notificationCompat.setSmallIcon(R.mipmap.ic_launcher_jss);
                notificationCompat.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher_jss));
            }
        } else {
            notificationCompat.setSmallIcon(R.mipmap.ic_launcher_jss);
            notificationCompat.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher_jss));
        }
        notificationCompat.setContentTitle(!TextUtils.isEmpty(AppConfig.title) ? AppConfig.title : getAppName());
        // With sort saved as 5 the text reads 继续观看第5集; without it a generic prompt is shown. The
        // title falls back to the app label.
        notificationCompat.setContentText(!TextUtils.isEmpty(AppConfig.sort) ? "继续观看第" + AppConfig.sort + "集" : "观看精彩剧集");
        notificationCompat.setWhen(System.currentTimeMillis());
        notificationCompat.setChannelId(CHANNEL_ID);
        Intent intent = new Intent(this, SelectorActivity.class);
        Log.v("TipsService", "dramaId=" + AppConfig.dramaId);
        // Extras are added only when a drama id exists, so SelectorActivity otherwise reads the
        // drama from preferences.
        if (!TextUtils.isEmpty(AppConfig.dramaId)) {
            Bundle bundle = new Bundle();
            bundle.putString("dramaId", AppConfig.dramaId);
            bundle.putString("title", AppConfig.title);
            intent.putExtras(bundle);
        }
        notificationCompat.setContentIntent(
                PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
        Notification notific = notificationCompat.build();
        startForeground(NOTI_ID, notific);
    }

    /**
     * Loads the file through the content resolver as a file URI; an IOException is logged and null
     * is returned.
     */
    public Bitmap File2Bitmap(String path) {
        File file = new File(path);
        Uri uri = Uri.fromFile(file);
        Bitmap bitmap = null;
        try {
            bitmap = MediaStore.Images.Media
                    .getBitmap(getContentResolver(), uri);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Returns the application label, or an empty string if the lookup fails.
     */
    public String getAppName() {
        String app_name = "";
        try {
            ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            CharSequence title = applicationInfo.loadLabel(getPackageManager());
            app_name = title + "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return app_name;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("TipsService", "前台服务  onStartCommand");
        if (intent != null) {
            // An isFinish extra stops the service and returns START_NOT_STICKY so the system does
            // not restart it; any other intent, or a null one, gets the default result.
            boolean isFinish = intent.getBooleanExtra("isFinish", false);
            if (isFinish) {
                stopSelf();
                return START_NOT_STICKY;
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("TipsService", "前台服务  onDestroy");
    }
}
