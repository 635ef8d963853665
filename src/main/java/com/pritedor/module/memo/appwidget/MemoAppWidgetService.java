/*
 * Foreground service that refreshes the memo home-screen widgets. launchUpdate or
 * launchUpdateForMemo start it unless a service under the given class name is already running.
 * onStartCommand posts notification 20013, enters the foreground, passes the intent's memoId (-1L
 * when absent) to AppWidgetUpdater.refreshWidgets and then calls stopSelf. onDestroy leaves the
 * foreground and cancels notification 20013.
 */
package com.pritedor.module.memo.appwidget;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.pritedor.appbase.notification.NotificationUtils;
import com.pritedor.core.utils.ServiceUtils;

public class MemoAppWidgetService extends Service {
  private NotificationUtils notificationUtils;

  private NotificationCompat.Builder notificationBuilder;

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
    notificationUtils.getNotificationManager().cancel(20013);
    super.onDestroy();
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    notificationUtils = new NotificationUtils(this);
    notificationBuilder = notificationUtils
        .buildNotification("一个宝盒", "桌面组件更新中");
    notificationBuilder.setOngoing(true);
    notificationUtils.getNotificationManager()
        .notify(20013, notificationBuilder.build());
    // On API 26 and above the service was started with startForegroundService, which requires this
    // startForeground call.
    startForeground(20013, notificationBuilder.build());
    // launchUpdate puts no memoId extra, so refreshWidgets receives -1L.
    AppWidgetUpdater.refreshWidgets(this, intent.getLongExtra("memoId", -1L));
    stopSelf();
    return super.onStartCommand(intent, flags, startId);
  }

  public static void launchUpdate(Context context) {
    if (!ServiceUtils.isServiceRunning(
        context, "com.pritedor.module.memo.appwidget.MemoAppWidgetService"
    )) {
      Intent intent = new Intent(context, MemoAppWidgetService.class);
      // startForegroundService exists only from API 26 (Android O); older devices use
      // startService.
      if (Build.VERSION_CODES.O <= Build.VERSION.SDK_INT) {
        context.startForegroundService(intent);
      } else {
        context.startService(intent);
      }
    }
  }

  public static void launchUpdateForMemo(Context context, Long memoId) {
    if (!ServiceUtils.isServiceRunning(
        context, "com.pritedor.module.memo.appwidget.MemoAppWidgetService"
    )) {
      Intent intent = new Intent(context, MemoAppWidgetService.class);
      intent.putExtra("memoId", memoId);
      if (Build.VERSION_CODES.O <= Build.VERSION.SDK_INT) {
        context.startForegroundService(intent);
      } else {
        context.startService(intent);
      }
    }
  }
}
