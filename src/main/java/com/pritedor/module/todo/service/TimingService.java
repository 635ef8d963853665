package com.pritedor.module.todo.service;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import androidx.core.app.NotificationCompat;

import app.data.local.DaoMemoRepository;

import com.pritedor.appbase.utils.DateHelper;
import com.pritedor.core.utils.ServiceUtils;
import com.pritedor.data.dao.bean.MemoTodo;
import com.pritedor.module.todo.TimingActivity;
import com.pritedor.module.todo.TodoMainActivity;
import com.pritedor.module.todo.TodoRawRes;
import com.pritedor.module.todo.manager.PreferenceManager;
import com.pritedor.module.todo.notification.NotificationUtils;
import com.pritedor.module.todo.q.TodoDeleteEvent;
import com.pritedor.module.todo.q.TodoIdEvent;
import com.pritedor.module.todo.q.TodoLoadEvent;
import com.pritedor.module.todo.q.TodoSaveEvent;
import com.pritedor.module.todo.repeat.TimingCalculator;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Calendar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TimingService extends Service {

    private PreferenceManager preferenceManager;
    private MediaPlayer musicPlayer;
    private MediaPlayer ringtonePlayer;
    private NotificationUtils notificationUtils;
    private NotificationCompat.Builder notificationBuilder;
    private MemoTodo todo;
    private TimingHandler timingHandler;
    private TimerThread timerThread;

    /**
     * Set by status events; while it is true, TimingHandler ignores ticks, so the notification and
     * the posted time stay frozen.
     */
    public boolean finished = false;

    private Uri getRingtoneUri() {
        return RingtoneManager.getActualDefaultRingtoneUri(this, RingtoneManager.TYPE_ALARM);
    }

    /**
     * Reuses the builder made in onStartCommand and reposts it under id 20002, which replaces the
     * foreground notification rather than adding another.
     */
    private void updateNotification(long finalTime) {
        notificationBuilder.setContentTitle(todo.content);
        notificationBuilder.setContentText(DateHelper.getFormatTime(finalTime));
        notificationUtils.getNotificationManager().notify(20002, notificationBuilder.build());
    }

    /**
     * Starts the service only when ServiceUtils reports that it is not already running, so
     * repeated calls do not restart it. From Android O on it must be started as a foreground
     * service, which onStartCommand satisfies by calling startForeground.
     */
    public static void launch(Context context) {
        if (!ServiceUtils.isServiceRunning(context, "com.pritedor.module.todo.service.TimingService")) {
            Intent intent = new Intent(context, TimingService.class);
            if (android.os.Build.VERSION_CODES.O <= android.os.Build.VERSION.SDK_INT) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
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
        preferenceManager = new PreferenceManager(this);
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        long investId = preferenceManager.getTimingInvestId();
        if (investId == -1) {
            stopSelf();
        } else {
            DaoMemoRepository memoTodoDbUtils = new DaoMemoRepository();
            todo = memoTodoDbUtils.getById(investId);
            // Created here on the main thread, so its messages are handled on the main looper
            // while TimerThread only paces them.
            timingHandler = new TimingHandler(this);
            timerThread = new TimerThread();
            timerThread.start();
        }
        // Runs on both branches; playMusic itself returns early unless the stored status is 0 and
        // music is enabled.
        playMusic();
    }

    @Override
    public void onDestroy() {

        // The thread is stopped first so that it queues no more ticks while the players and the
        // notification are torn down.
        if (timerThread != null) {
            timerThread.requestStop();
            timerThread = null;
        }

        pauseMusic();
        pauseRingtone();
        if (musicPlayer != null) {
            musicPlayer.release();
            musicPlayer = null;
        }
        if (ringtonePlayer != null) {
            ringtonePlayer.release();
            ringtonePlayer = null;
        }

        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);

        // Passing true removes the foreground notification as well.
        stopForeground(true);

        if (notificationUtils != null) {
            notificationUtils.getNotificationManager().cancel(20002);
        }

        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMusic(TodoLoadEvent musicEvent) {
        if (preferenceManager.isTimingMusic()) {
            playMusic();
        } else {
            pauseMusic();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        notificationUtils = new NotificationUtils(this);
        notificationBuilder = notificationUtils.buildNotification("一个宝盒", "正在计时中...");
        notificationBuilder.setOngoing(true);
        Intent todoNotificationIntent = new Intent(this, TodoMainActivity.class);
        androidx.core.app.TaskStackBuilder stackBuilder = androidx.core.app.TaskStackBuilder.create(this);
        stackBuilder.addParentStack(TodoMainActivity.class);
        stackBuilder.addNextIntent(todoNotificationIntent);
        PendingIntent parentIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        notificationBuilder.setContentIntent(parentIntent);
        notificationUtils.getNotificationManager().notify(20002, notificationBuilder.build());
        startForeground(20002, notificationBuilder.build());

        return super.onStartCommand(intent, flags, startId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimingMusicChange(TodoDeleteEvent event) {
        restartMusic();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimingStatusChangeEvent(TodoSaveEvent statusEvent) {
        // Status 0 resumes music, stops the ringtone and re-enables ticks. Status 1 stops the
        // whole service. Status 2 pauses music and sets finished, so ticks are skipped while the
        // service stays alive. Any other value changes nothing.
        int status = preferenceManager.getTimingStatus(0);
        switch (status) {
            case 0:
                playMusic();
                pauseRingtone();
                finished = false;
                break;
            case 1:
                pauseMusic();
                finished = true;
                stopSelf();
                break;
            case 2:
                pauseMusic();
                finished = true;
                break;
        }
    }

    /**
     * Silences the background track and replaces any earlier ringtone player with a new looping
     * one for the default alarm sound; if no player can be created, nothing plays.
     */
    private void playRingtone() {
        pauseMusic();
        if (ringtonePlayer != null) {
            ringtonePlayer.release();
        }
        ringtonePlayer = MediaPlayer.create(this, getRingtoneUri());
        if (ringtonePlayer != null) {
            ringtonePlayer.setLooping(true);
            try {
                ringtonePlayer.prepare();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            ringtonePlayer.start();
        }
    }

    private void postTimeEvent(long time) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new TodoIdEvent(time));
    }

    private void playMusic() {
        // Music plays only while the stored status is 0 and the music preference is on.
        if (preferenceManager.getTimingStatus(0) != 0) {
            return;
        }
        if (preferenceManager.isTimingMusic()) {
            if (musicPlayer == null) {
                // Track index 0, 1 and 2 pick tick, ocean and night; any other index falls back to
                // ocean.
                switch (preferenceManager.getTimingBgMusic()) {
                    case 0:
                        musicPlayer = MediaPlayer.create(this, TodoRawRes.tick);
                        break;
                    case 1:
                        musicPlayer = MediaPlayer.create(this, TodoRawRes.ocean);
                        break;
                    case 2:
                        musicPlayer = MediaPlayer.create(this, TodoRawRes.night);
                        break;
                    default:
                        musicPlayer = MediaPlayer.create(this, TodoRawRes.ocean);
                }

                musicPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // Restarting on completion makes the track loop until it is paused or released.
                musicPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.start();
                    }
                });
            }

            // The guard keeps a call made during playback from restarting the track.
            if (!musicPlayer.isPlaying()) {
                musicPlayer.start();
            }
        }
    }

    private void pauseRingtone() {
        if (ringtonePlayer != null && ringtonePlayer.isPlaying()) {
            ringtonePlayer.pause();
        }
    }

    private void pauseMusic() {
        if (musicPlayer != null && musicPlayer.isPlaying()) {
            musicPlayer.pause();
        }
    }

    /**
     * Releases the current player, playing or paused, so playMusic builds a new one for the
     * chosen track.
     */
    private void restartMusic() {
        if (musicPlayer != null) {
            musicPlayer.pause();
            musicPlayer.release();
            musicPlayer = null;
        }
        playMusic();
    }


    /**
     * Static and holding the service through a weak reference, so queued ticks do not keep a
     * destroyed service reachable; once the service has been collected, each message is dropped.
     */
    static class TimingHandler extends Handler {

        WeakReference<TimingService> serviceRef;

        /**
         * The remainder seen on the previous tick. Starting at Long.MIN_VALUE means a countdown
         * that is already negative when the service starts never triggers the alarm, while one at
         * exactly 0 still does.
         */
        private long lastRemainderTime = Long.MIN_VALUE;

        public TimingHandler(TimingService service) {
            serviceRef = new WeakReference<>(service);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            TimingService timingService = serviceRef.get();
            if (timingService == null) {
                return;
            }

            // Preferences are read afresh on each tick, so changes made elsewhere take effect
            // within a second.
            PreferenceManager preferenceManager = new PreferenceManager(timingService);
            if (timingService.finished) {
                return;
            }
            // The stored timing time is a start instant in milliseconds; a value of 0 means timing
            // has not started, so nothing is updated.
            long time = preferenceManager.getTimingTime();
            if (time == 0) {
                return;
            }

            long timedTime = preferenceManager.getTimedTime();

            // Elapsed seconds are rebuilt from the wall clock on every tick and added to the
            // seconds already accumulated, so late or lost messages never make the count drift.
            // For example, a start 10,000 ms ago with 50 timed seconds gives 10 + 50 = 60.
            time = (Calendar.getInstance().getTimeInMillis() - time) / 1000;

            time += timedTime;

            int type = preferenceManager.getTimingType();
            if (type == 1 || type == 2) {
                    // With a reminder duration of 1500 and 60 elapsed, the remainder is 1440 and
                    // the notification shows 1440; it then falls by one on each tick.
                    long remainderTime = TimingCalculator.getRemindDuration(timingService) - time;
                    // The alarm triggers once, on the first tick where the remainder reaches 0
                    // or passes below it.
                    if ((remainderTime == 0 && lastRemainderTime != 0)
                            || (remainderTime < 0 && lastRemainderTime > 0)) {
                        timingService.playRingtone();
                        long localInvestId = preferenceManager.getTimingInvestId();
                        if (localInvestId != -1) {
                            if (preferenceManager.isMainActivityAlive()) {
                                TimingActivity.start(timingService, localInvestId, true);
                            } else {
                                Intent intent = new Intent(timingService, TodoMainActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                timingService.startActivity(intent);
                            }
                        }
                    }
                    lastRemainderTime = remainderTime;
                    // Once the reminder has passed, the notification shows 0 and subscribers
                    // receive the full duration instead of the elapsed time, through the early
                    // return.
                    if (remainderTime < 0) {
                        timingService.updateNotification(0);
                        timingService.postTimeEvent(TimingCalculator.getRemindDuration(timingService));
                        return;
                    } else {
                        timingService.updateNotification(remainderTime);
                    }
                } else {
                    // All other types count up and show the elapsed seconds.
                    timingService.updateNotification(time);
            }
            timingService.postTimeEvent(time);
        }
    }

    class TimerThread extends Thread {

        /**
         * Polled once per loop, so after requestStop at most one more tick is sent before the
         * thread exits.
         */
        private Boolean stoped;

        public TimerThread() {
            stoped = false;
        }

        public void requestStop() {
            stoped = true;
        }

        @Override
        public void run() {
            super.run();

            // Sends one empty message per second, and the handler does all the work on the main
            // thread. An interrupt only cuts the sleep short, and the loop continues.
            while (!stoped) {
                Message message = timingHandler.obtainMessage();
                timingHandler.sendMessage(message);
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
