/*
 * Short-lived foreground service that redraws day-count home screen widgets. The static starters
 * do nothing if the service is already running, and from API 26 they use startForegroundService.
 * onStartCommand posts a notification, enters the foreground with it, updates widgets through
 * WidgetHelper for the decdayId extra, then stops itself. onDestroy leaves the foreground and
 * cancels its own notification, so it needs onStartCommand to have set notificationUtils first.
 */
package com.pritedor.module.decday.widget;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.pritedor.appbase.notification.NotificationUtils;
import com.pritedor.core.utils.ServiceUtils;

public class DayAppWidgetService extends Service {
    private NotificationCompat.Builder notificationBuilder;
    private NotificationUtils notificationUtils;

    public static void startService(Context context) {
        if (ServiceUtils.isServiceRunning(context, "com.pritedor.module.decday.widget.DayAppWidgetService")) {
            return;
        }
        Intent service = new Intent(context, DayAppWidgetService.class);

        // From API 26 a background start must use startForegroundService, and the service must
        // then call startForeground promptly, which onStartCommand does.
        if (Build.VERSION_CODES.O <= Build.VERSION.SDK_INT) {
            context.startForegroundService(service);
        } else {
            context.startService(service);
        }
    }

    /**
     * The decDayId extra limits the refresh to widgets of that item; without it, onStartCommand
     * reads -1, which updateWidgetsForDecDay treats as all widgets.
     */
    public static void startServiceForDecDay(Context context, Long decDayId) {
        if (ServiceUtils.isServiceRunning(context, "com.pritedor.module.decday.widget.DayAppWidgetService")) {
            return;
        }
        Intent service = new Intent(context, DayAppWidgetService.class);
        service.putExtra("decdayId", decDayId);

        if (Build.VERSION_CODES.O <= Build.VERSION.SDK_INT) {
            context.startForegroundService(service);
        } else {
            context.startService(service);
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
        notificationUtils.getNotificationManager().cancel(20012);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Starts foreground service
        notificationUtils = new NotificationUtils(this);
        notificationBuilder = notificationUtils.buildNotification("一个宝盒", "桌面组件更新中");
        notificationBuilder.setOngoing(true);
        notificationUtils.getNotificationManager().notify(20012, notificationBuilder.build());

        // Uses the same id 20012 as the notification just posted, so the foreground notification
        // replaces it rather than adding a second one.
        startForeground(20012, notificationBuilder.build());

        // The update runs before stopSelf within the same call, so all selected widgets are
        // redrawn before the service asks to end.
        WidgetHelper.updateWidgetsForDecDay(this, intent.getLongExtra("decdayId", -1));

        // Just stop right now
        stopSelf();
        return super.onStartCommand(intent, flags, startId);
    }
}
