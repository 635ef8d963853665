/*
 * Runs briefly as a foreground service to redraw the home-screen widgets, then stops itself.
 * startWidgetService starts it only when it is not already running, using a foreground start on
 * Android O and later. onStartCommand posts the ongoing notification, promotes the service to the
 * foreground, refreshes widgets for the funcId extra through AppWidgetHelper, and calls stopSelf.
 * onDestroy then removes the notification.
 */
package com.pritedor.module.home.appwidget;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.pritedor.appbase.notification.NotificationUtils;
import com.pritedor.core.utils.ServiceUtils;

public class HomeAppWidgetService extends Service {
    private NotificationCompat.Builder notificationBuilder;
    private NotificationUtils notificationUtils;

    public static void startWidgetService(Context context) {
        if (!ServiceUtils.isServiceRunning(context,
                "com.pritedor.module.home.appwidget.HomeAppWidgetService")) {
            Intent service = new Intent(context, HomeAppWidgetService.class);
            // From API 26 a start from the background must be a foreground-service start, which in
            // turn requires onStartCommand to call startForeground promptly.
            if (Build.VERSION_CODES.O <= Build.VERSION.SDK_INT) {
                context.startForegroundService(service);
            } else {
                context.startService(service);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        stopForeground(true);
        notificationUtils.getNotificationManager().cancel(20014);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Created here rather than in onCreate; onDestroy uses it to cancel the update notification.
        notificationUtils = new NotificationUtils(this);
        notificationBuilder = notificationUtils.buildNotification("一个宝盒",
                "桌面组件更新中");
        notificationBuilder.setOngoing(true);
        notificationUtils.getNotificationManager().notify(20014, notificationBuilder.build());
        // The same id is used for notify and startForeground, so both calls refer to one
        // notification rather than posting two.
        startForeground(20014, notificationBuilder.build());

        // Defaults to -1 when the extra is absent, which makes updateWidgetsByFunction refresh
        // every widget record of type 2.
        long funcId = intent != null ? intent.getLongExtra("funcId", -1) : -1;
        AppWidgetHelper.updateWidgetsByFunction(this, funcId);

        // The widget updates above run synchronously, so the service can stop as soon as they
        // return.
        stopSelf();

        return super.onStartCommand(intent, flags, startId);
    }

}
