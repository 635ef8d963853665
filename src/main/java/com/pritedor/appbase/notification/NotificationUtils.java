/*
 * Builds notifications for the app. On API 26 and above, the constructor first registers a
 * low-importance, silent channel with id "default", and buildNotification then targets that id. On
 * older versions it uses the channel-less builder with default priority instead. The
 * NotificationManager is fetched lazily and cached. The returned builder has a title, text, the
 * app icon and auto-cancel set, and the caller still has to build and post it.
 */
package com.pritedor.appbase.notification;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.pritedor.appbase.DrawableRes;

public class NotificationUtils extends ContextWrapper {
    /**
     * Filled on first use by getNotificationManager; null until then.
     */
    private NotificationManager notificationManager;

    public NotificationUtils(Context base) {
        super(base);

        //8.0以上需要创建渠道
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createDefaultChannel();
        }

    }

    /**
     * Runs on every construction; creating a channel whose id already exists updates that channel
     * instead of adding a second one.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private void createDefaultChannel() {
        //8.0以上的通知需要渠道id
        NotificationChannel notificationChannel = new NotificationChannel("default", "Default Channel", NotificationManager.IMPORTANCE_LOW);

        notificationChannel.canBypassDnd(); //是否绕过免打扰模式
        notificationChannel.enableLights(true);  //闪光
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET); //锁屏不显示通知
        notificationChannel.setLightColor(Color.RED);  //指定闪光是的灯光颜色
        notificationChannel.canShowBadge();  //桌面launcher消息角标
        notificationChannel.getAudioAttributes(); //获取系统通知响铃声音配置
        notificationChannel.getGroup(); //获取通知渠道组
        notificationChannel.setBypassDnd(true);  //设置可以绕过，免打扰模式
        notificationChannel.setSound(null, null); //没有声音
        notificationChannel.enableVibration(false);  //不启用震动
        notificationChannel.setVibrationPattern(new long[]{100, 100, 200});  //震动的模式，震3次，第一次100，第二次100，第三次200毫秒
        notificationChannel.shouldShowLights(); //是否会闪光

        // 创建通知渠道
        getNotificationManager().createNotificationChannel(notificationChannel);
    }

    public NotificationManager getNotificationManager() {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    public NotificationCompat.Builder buildNotification(String title, String content) {

        NotificationCompat.Builder builder;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This id must match the one registered in createDefaultChannel, because from API 26 a
            // notification on an unregistered channel is not shown.
            builder = new NotificationCompat.Builder(getApplicationContext(), "default");
        } else {
            //noinspection deprecation
            builder = new NotificationCompat.Builder(getApplicationContext());
            // Priority only takes effect below API 26; from 26 on, the channel importance decides.
            builder.setPriority(Notification.PRIORITY_DEFAULT);
        }
        builder.setContentTitle(title);
        builder.setContentText(content);
        builder.setSmallIcon(DrawableRes.ic_app_icon);

        // The notification is removed when the user taps it.
        builder.setAutoCancel(true);


        return builder;

    }
}
