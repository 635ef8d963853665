/*
 * Runs timing as a foreground service. A background thread sends a message about once a second to
 * a handler on the main thread. The handler rebuilds the elapsed seconds from the saved start time
 * and paused total, updates the ongoing notification 30002 and posts a TimingTickEvent. For types
 * 1 and 2 it counts down against TimingDurationHelper's limit, then pauses the music and stops
 * itself when time runs out. Looping music, picked from the saved track index, plays only while
 * the saved status is 0. EventBus events restart the music, pause ticking or stop the service, and
 * onDestroy ends the thread and releases the player.
 */
package com.pritedor.module.normalfunc.service;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.pritedor.appbase.notification.NotificationUtils;
import com.pritedor.appbase.utils.DateHelper;
import com.pritedor.core.utils.ServiceUtils;
import com.pritedor.module.normalfunc.RawIds;
import com.pritedor.module.normalfunc.WhiteNoiseActivity;
import com.pritedor.module.normalfunc.event.TimingMusicChangeEvent;
import com.pritedor.module.normalfunc.event.TimingStatusChangeEvent;
import com.pritedor.module.normalfunc.event.TimingTickEvent;
import com.pritedor.module.normalfunc.manager.PreferenceManager;
import com.pritedor.module.normalfunc.sensor.TimingDurationHelper;

import java.lang.ref.WeakReference;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 白噪音读秒服务
 * 用作 读秒 计时 和音乐播放
 */
public class WhiteNoiseTimingService extends Service {


    /**
     * Created lazily by startMusic and set back to null after release, so null means no track is
     * loaded.
     */
    private MediaPlayer mediaPlayer;

    private PreferenceManager preferences;

    private TimingThread timingThread;

    private TimingHandler timingHandler;

    private NotificationUtils notificationUtils;

    private NotificationCompat.Builder builder;

    /**
     * Written by status events and read by the handler, both on the main thread. While it is true,
     * ticks are skipped but the thread keeps sending them.
     */
    public boolean isTimingStopped = false;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        preferences = new PreferenceManager(this);
        notificationUtils = new NotificationUtils(this);
        // This one builder is reused by onStartCommand and every tick, so all updates change the
        // same notification.
        builder = notificationUtils.buildNotification("一个宝盒", "正在计时中...");
        builder.setOngoing(true);

        // Registration comes before the investId check, so the unregister in onDestroy, which
        // always runs, is matched even when the service stops at once.
        EventBus.getDefault().register(this);

        long investId = preferences.getTimingInvestId();
        // Only an id of exactly 0 stops the service. startMusic only runs when timing starts.
        if (investId == 0) {
            this.stopSelf();
        } else {

            // Built on the main thread, so the handler uses the main looper and each tick runs
            // there alongside the MAIN EventBus subscribers.
            timingHandler = new TimingHandler(this);
            timingThread = new TimingThread();
            // Started only after timingHandler is assigned, because the loop uses that field
            // straight away.
            timingThread.start();
            startMusic();
        }
    }

    /**
     * Holds the service weakly so queued ticks do not keep a destroyed service alive. A tick that
     * arrives after the service is gone does nothing.
     */
    static class TimingHandler extends Handler {

        WeakReference<WhiteNoiseTimingService> serviceRef;

        public TimingHandler(WhiteNoiseTimingService service) {
            serviceRef = new WeakReference<>(service);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            WhiteNoiseTimingService service = serviceRef.get();
            if (service == null) {
                return;
            }
            PreferenceManager preferenceManager = new PreferenceManager(service);
            if (service.isTimingStopped) {
                return;
            }

            long startTime = preferenceManager.getTimingTime();
            long timedTime = preferenceManager.getTimedTime();
            // 0 is getTimingTime's default, meaning no start is stored, so nothing is shown or
            // posted.
            if (startTime == 0) {
                return;
            }
            // Elapsed seconds are the paused total plus whole seconds since the start. For
            // example, 60 stored and a start 30,500 ms ago give 60 + 30 = 90.
            long nowTime = Calendar.getInstance().getTimeInMillis();
            //所有计时时间
            long timer = timedTime + (nowTime - startTime) / 1000;

            //计时类型
            int type = preferenceManager.getTimingType();


            //读秒(1)和番茄钟(2) 都是倒计时 功能
            if (type == 1 ||
                    type == 2) {
                //总时长
                long limetime = TimingDurationHelper.getTimingDuration(service);

                //剩余计时时长
                long remainderTime = limetime - timer;
                //若 在时间限定范围内
                if (remainderTime >= 0) {
                    // With a limit of 1500 and 90 elapsed, the notification shows 1410 remaining
                    // while the event still carries 90 elapsed.
                    service.showNotification(remainderTime);
                    service.postTimingEvent(timer);
                } else {
                    // Past the limit the notification holds at 0 and the event reports the limit,
                    // so listeners never see more than the full duration.
                    service.showNotification(0);
                    service.postTimingEvent(limetime);
                }
                //计时结束
                if (remainderTime <= 0) {
                    // Also reached at exactly 0, after that tick's notification and event, so the
                    // final value is delivered before the service stops.
                    service.pauseMusic();
                    service.stopSelf();

                }
            } else {
                // Any other type counts up, and both the notification and the event show elapsed
                // seconds.
                service.showNotification(timer);
                service.postTimingEvent(timer);
            }
        }
    }

    /**
     * As an inner class it reads the service's timingHandler field directly.
     */
    class TimingThread extends Thread {

        /**
         * Written by onDestroy on the main thread and read by this thread; volatile, so the write
         * is seen by the loop.
         */
        private volatile Boolean isStop = false;

        public TimingThread() {
            this.isStop = false;
        }

        public void stopTiming() {

            isStop = true;

        }

        @Override
        public void run() {
            super.run();

            // A stop takes effect at the next check, so one more tick can be sent after
            // stopTiming. An interrupt only cuts one sleep short, and the loop goes on.
            while (!isStop) {
                Message msg = timingHandler.obtainMessage();
                timingHandler.sendMessage(msg);
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    public static void startService(Context context) {
        boolean alreadyRunning = ServiceUtils.isServiceRunning(context,
                WhiteNoiseTimingService.class.getName());
        // When ServiceUtils reports the service already running, nothing is sent, so
        // onStartCommand does not run again.
        if (!alreadyRunning) {
            Intent intent = new Intent(context, WhiteNoiseTimingService.class);

            if (Build.VERSION_CODES.O <= Build.VERSION.SDK_INT) {
                // From Android O on, a service started this way must call startForeground soon
                // after, and onStartCommand does so.
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Null when onCreate stopped early, so this guard is needed before stopping the thread.
        if (timingThread != null) {
            timingThread.stopTiming();
            timingThread = null;
        }
        pauseMusic();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        EventBus.getDefault().unregister(this);


        stopForeground(true);
        // Removes only the timing notification.
        notificationUtils.getNotificationManager().cancel(30002);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {


        //点击通知时打开白噪音页面。
        Intent clikNotificationIntent = new Intent(this, WhiteNoiseActivity.class);
        PendingIntent pendingIntent;
        // Adding the parent stack makes back from the activity opened by the notification go to
        // that activity's declared parent.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        // 在Stack 中添加 Activity
        stackBuilder.addParentStack(WhiteNoiseActivity.class);
        stackBuilder.addNextIntent(clikNotificationIntent);
        // FLAG_IMMUTABLE is required for PendingIntents from Android 12 on. FLAG_UPDATE_CURRENT
        // refreshes any existing one with request code 0.
        pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(pendingIntent);
        notificationUtils.getNotificationManager().notify(30002, builder.build());

        // Uses the same id 30002 as every tick update, so the ticks edit this foreground
        // notification.
        startForeground(30002, builder.build());

        return super.onStartCommand(intent, flags, startId);
    }

    private void showNotification(long timer) {
        builder.setContentTitle("白噪音");
        // timer holds the remaining seconds for countdown types and the elapsed seconds otherwise;
        // DateHelper formats it for display.
        builder.setContentText(DateHelper.getFormatTime(timer));
        notificationUtils.getNotificationManager().notify(30002, builder.build());
    }

    /**
     * 发送事件
     *
     * @param timer 已经计时的时间 单位秒
     */
    private void postTimingEvent(long timer) {

        TimingTickEvent timingTickEvent = new TimingTickEvent(timer);
        EventBus.getDefault().post(timingTickEvent);

    }

    /**
     * 开始播放 音乐
     */
    private void startMusic() {

        // 0 is also the default, so music plays unless some other status is saved.
        int status = preferences.getTimingStatus(0);
        // 计时开始状态
        if (status != 0) {
            return;
        }
        boolean isOpenMusic = preferences.isTimingMusic();
        if (isOpenMusic) {
            // An existing player is reused, so the track index is only read when none is loaded;
            // restartMusic releases the player to force a new pick.
            if (mediaPlayer == null) {
                int timingBGmusic = preferences.getTimingBgMusic();
                int audioId = RawIds.ocean;
                // Index 0 selects tick, 1 ocean and 2 night; any other value keeps the ocean
                // default set above.
                switch (timingBGmusic) {
                    case 0:
                        audioId = RawIds.tick;
                        break;
                    case 1:
                        audioId = RawIds.ocean;
                        break;
                    case 2:
                        audioId = RawIds.night;
                        break;
                }

                mediaPlayer = MediaPlayer.create(this, audioId);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // Starting again on completion loops the track until it is paused or released.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.start();
                    }
                });
            }
            if (!mediaPlayer.isPlaying()) {
                mediaPlayer.start();
            }
        }
    }

    /**
     * 暂停播放音乐
     */
    private void pauseMusic() {
        // Pausing rather than stopping lets startMusic resume the same player with start().
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    private void restartMusic() {
        // Any existing player is released, so the newly chosen track is used on the next start.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        startMusic();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimingMusicChange(TimingMusicChangeEvent event) {
        restartMusic();

    }

    ;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimingStatusChangeEvent(TimingStatusChangeEvent event) {

        // The cases follow their comments: 0 starts, 2 pauses and 1 stops, while any other value
        // does nothing.
        int status = preferences.getTimingStatus(0);
        switch (status) {
            // 开始
            case 0:
                isTimingStopped = false;
                startMusic();
                break;
            // 暂停
            case 2:
                // A pause keeps the thread and service alive, and ticks are skipped until status 0
                // clears the flag.
                pauseMusic();
                isTimingStopped = true;
                break;
            // 停止
            case 1:
                pauseMusic();
                isTimingStopped = true;
                // stopSelf leads to onDestroy, which ends the thread, releases the player and
                // removes the notification.
                this.stopSelf();
                break;
        }
    }

    ;
}
