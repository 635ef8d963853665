/*
 * Foreground service that writes the database to a dated local archive. runLocalBackup dumps it to
 * JSON under OneBox/backup on external storage on the io scheduler, zips the JSON into a .box file
 * and deletes the JSON. Then, on the main thread, it posts BackUpSuccessEvent and stops. A failure
 * only stops the service, with no event or toast. Notification 20011 is posted and held in the
 * foreground from onStartCommand until onDestroy cancels it.
 */
package com.pritedor.module.usercenter.service;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.pritedor.appbase.notification.NotificationUtils;
import com.pritedor.appbase.utils.FileUtils;
import com.pritedor.appbase.utils.StringUtil;
import com.pritedor.core.utils.ServiceUtils;
import com.pritedor.data.dao.db.DBManager;
import com.pritedor.module.usercenter.AboutActivity;
import com.pritedor.module.usercenter.event.BackUpSuccessEvent;
import com.pritedor.module.usercenter.writer.BackUpReader;
import com.pritedor.module.usercenter.writer.BackUpWriter;
import com.pritedor.module.usercenter.writer.JsonBackUpWriter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class LocalBackupService extends Service {
    private CompositeDisposable disposables;
    private NotificationUtils notificationUtils;
    private NotificationCompat.Builder notificationBuilder;

    private void runLocalBackup() {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) {
                // Absolute path with a trailing slash, so the file names below are appended
                // without a separator: for storage root R this gives R/OneBox/backup/.
                String backupFilesDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "OneBox" + "/" + "backup" + "/";
                File backupDirectory = new File(backupFilesDir);
                BackUpReader backUpReader = new BackUpReader(
                        DBManager.getInstance().getSQLiteDatabase(),
                        "OneBox",
                        backupDirectory,
                        BackUpReader.ReaderFormat.JSON
                );
                BackUpWriter writer = new JsonBackUpWriter(backUpReader.getDatabase(), backUpReader.getFile());
                try {
                    writer.write(backUpReader);
                } catch (Exception e) {
                    // Failures are reported and end the run before zipping and deleting.
                    emitter.onError(e);
                    return;
                } finally {
                    writer.close();
                }
                // Must name the file the writer produced from this directory and the name OneBox
                // given to the reader, because zip reads it.
                String json = backupFilesDir + "OneBox" + ".json";
                // The archive name is StringUtil.converToString of the current date plus the .box
                // extension.
                String zip = backupFilesDir + StringUtil.converToString(new Date()) + ".box";
                FileUtils.zip(json, zip);
                // The JSON is removed after zipping, so only the .box archive remains; an
                // exception thrown by zip or delete reaches onError.
                FileUtils.delete(json);
                emitter.onNext(zip);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                LocalBackupService.this.disposables.add(disposable);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                // The failure path stops the service without posting an event, so listeners only
                // hear about successful backups.
                LocalBackupService.this.stopSelf();
            }

            @Override
            public void onNext(String s) {
                // Posted on the main thread just before the service stops.
                EventBus.getDefault().post(new BackUpSuccessEvent());
                LocalBackupService.this.stopSelf();
            }
        });
    }

    /**
     * Starts the service only when it isn't running. On API 26 and up it must be a foreground
     * start, which onStartCommand answers with startForeground.
     */
    public static void startLocalBackup(Context context) {
        if (!ServiceUtils.isServiceRunning(context, "com.pritedor.module.usercenter.service.LocalBackupService")) {
            Intent intent = new Intent(context, LocalBackupService.class);
            if (Build.VERSION_CODES.O <= Build.VERSION.SDK_INT) {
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
    public void onDestroy() {
        if (!(this.disposables == null || this.disposables.isDisposed())) {
            this.disposables.dispose();
        }
        stopForeground(true);
        // Same id 20011 as in onStartCommand, so the ongoing notification is removed when the
        // service ends.
        this.notificationUtils.getNotificationManager().cancel(20011);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        this.disposables = new CompositeDisposable();
        this.notificationUtils = new NotificationUtils(this);
        PendingIntent.getBroadcast(this, 2004, new Intent(this, AboutActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
        this.notificationBuilder = this.notificationUtils.buildNotification("一个宝盒", "备份数据到本地中...");
        this.notificationBuilder.setOngoing(true);
        this.notificationUtils.getNotificationManager().notify(20011, this.notificationBuilder.build());
        // Required soon after startForegroundService on API 26 and up; runLocalBackup then
        // continues off the main thread.
        startForeground(20011, this.notificationBuilder.build());
        runLocalBackup();
        return super.onStartCommand(intent, flags, startId);
    }
}
