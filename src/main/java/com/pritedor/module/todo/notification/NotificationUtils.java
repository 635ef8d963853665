/*
 * Wraps a Context to build notifications that use one channel, whose id is "default". On API 26
 * and later the constructor registers that channel before any builder is made, and
 * buildNotification then targets it by the same id. Before API 26 no channel exists, and the
 * builder is created without one. The NotificationManager is fetched lazily and kept in a field,
 * so createChannel and later callers share one instance.
 */
package com.pritedor.module.todo.notification;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.pritedor.module.todo.DrawableRes;

public class NotificationUtils extends ContextWrapper {

    /**
     * Stays null until the first getNotificationManager() call, so always read it through that
     * method.
     */
    private NotificationManager notificationManager;

    /**
     * Registers notification channels, which can be used later by individual notifications.
     *
     * @param ctx The context
     */
    public NotificationUtils(Context ctx) {
        super(ctx);
        // Notification channels exist only from API 26 (O), and NotificationChannel cannot be used
        // below that level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel();
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    private void createChannel() {
        NotificationChannel mChannel;
        mChannel = new NotificationChannel("default", "Default Channel",
                NotificationManager.IMPORTANCE_DEFAULT);
        mChannel.canBypassDnd();
        mChannel.enableLights(true);
        mChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
        //Sets the notification light color for notifications posted to this channel
        mChannel.setLightColor(Color.RED);
        //Returns whether or not notifications posted to this channel can appear as application icon badodes in a Launcher.
        mChannel.canShowBadge();
        mChannel.enableVibration(true);

        mChannel.getAudioAttributes();
        mChannel.getGroup();
        mChannel.setBypassDnd(true);
        //Set the vibration pattern for notifications. Pattern is in milliseconds with the format: { delay, vibrate, sleep, vibrate, sleep }
        mChannel.setVibrationPattern(new long[]{100, 100, 200});

        mChannel.shouldShowLights();

        // Registering an id that already exists adds no second channel. Its importance, lights and
        // vibration keep the values from first creation, so edits above do not reach existing
        // installs.
        getNotificationManager().createNotificationChannel(mChannel);
    }

    /**
     * Get NotificationManager system service
     *
     * @return NotificationManager
     */
    public NotificationManager getNotificationManager() {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    /**
     * 统一构建Notification的地方
     */
    public NotificationCompat.Builder buildNotification(String title, String message) {
        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id must match the one registered in createChannel. On API 26+ a
            // notification whose channel does not exist is not shown.
            builder = new NotificationCompat.Builder(getApplicationContext(), "default");
        } else {
            // Before API 26 there are no channels, so the builder gets no channel id and is passed
            // Notification.PRIORITY_DEFAULT instead.
            builder = new NotificationCompat.Builder(getApplicationContext());
            builder.setPriority(Notification.PRIORITY_DEFAULT);
        }
        builder.setContentTitle(title);
        builder.setContentText(message);
        builder.setSmallIcon(DrawableRes.ic_app_icon);
        builder.setAutoCancel(true);
        // The builder is returned unbuilt, so callers can add further settings before calling
        // build() and posting the notification.
        return builder;
    }

}
