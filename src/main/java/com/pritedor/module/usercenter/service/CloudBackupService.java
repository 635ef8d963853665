/*
 * Foreground service that backs up the database to the cloud in stages. runCloudBackup writes a
 * JSON dump and zips it on the io scheduler, then passes the zip path on the main thread to
 * uploadToCloud. uploadToCloud uploads the zip for the signed-in user and records the returned URL
 * with the server. Each ending shown here, success or failure, shows a toast, posts
 * BackUpStartEvent and stops the service. onDestroy then disposes pending work and clears
 * notification 20014.
 */
package com.pritedor.module.usercenter.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import app.activity.ActivityTracker;
import app.error.AppException;
import app.net.observer.BaseObserver;
import oss.upload.OssUploader;
import user.cache.UserSession;

import com.pritedor.appbase.notification.NotificationUtils;
import com.pritedor.appbase.utils.FileUtils;
import com.pritedor.core.utils.ServiceUtils;
import com.pritedor.core.utils.StorageDirs;
import com.pritedor.core.utils.ToastUtils;
import com.pritedor.data.bean.ResponseBean;
import com.pritedor.data.bean.UserInfo;
import com.pritedor.data.dao.db.DBManager;
import com.pritedor.module.usercenter.event.BackUpStartEvent;
import com.pritedor.module.usercenter.repository.UserCenterApi;
import com.pritedor.module.usercenter.repository.impl.UserCenterApiImpl;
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

import org.greenrobot.eventbus.EventBus;

public class CloudBackupService extends Service {
    /**
     * Holds the backup pipeline's subscription so onDestroy can cancel it; it is recreated on
     * every onStartCommand.
     */
    private CompositeDisposable disposables;
    private UserCenterApi api;
    private NotificationUtils notificationUtils;
    private NotificationCompat.Builder notificationBuilder;

    private void runCloudBackup() {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) {
                // StorageDirs creates the cloudBackup directory if needed, and its path is reused
                // below to rebuild the JSON file name.
                String backupFilesDir = StorageDirs.getOrCreateDir(ActivityTracker.getContext(), "cloudBackup").getPath();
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
                    // A write failure ends the backup here, so nothing is zipped and the error
                    // reaches onError.
                    emitter.onError(e);
                    return;
                } finally {
                    // The writer is closed even after a failure; after a successful write this
                    // flushes the JSON file before zipping.
                    writer.close();
                }
                // Rebuilt from the directory and the name OneBox given to the reader, and zip
                // reads this path, so it has to name the file the writer produced. Example: with
                // directory D the input is D/OneBox.json and the archive is D/OneBox.json.zip.
                String json = backupFilesDir + File.separator + "OneBox" + ".json";
                String zip = json + ".zip";
                FileUtils.zip(json, zip);

                // Only the zip path goes downstream; the JSON file stays on disk beside it.
                emitter.onNext(zip);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // Registered so that disposing the container in onDestroy stops the pipeline's
                // remaining callbacks from being delivered.
                CloudBackupService.this.disposables.add(disposable);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                // Failures from the write step and exceptions thrown outside it, such as from
                // zipping, arrive here.
                CloudBackupService.this.onBackupFailed();
            }

            @Override
            public void onNext(String path) {
                CloudBackupService.this.uploadToCloud(path);
            }
        });
    }

    /**
     * Static entry point that only starts the service when ServiceUtils reports it is not already
     * running, so a backup in progress is not started again.
     */
    public static void startCloudBackup(Context context) {
        if (!ServiceUtils.isServiceRunning(context, "com.pritedor.module.usercenter.service.CloudBackupService")) {
            Intent intent = new Intent(context, CloudBackupService.class);
            // On API 26 and up this start must use startForegroundService, which obliges the
            // service to call startForeground soon; onStartCommand does that.
            if (Build.VERSION_CODES.O <= Build.VERSION.SDK_INT) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        }
    }

    /**
     * The paths here end in stopSelf: directly once the URL is saved, or through onBackupFailed
     * when there is no signed-in user, the upload fails, the server answers without success, or
     * BaseObserver reports a retry.
     */
    private void uploadToCloud(String path) {
        UserInfo userInfo = UserSession.getUser();
        if (userInfo != null) {
            OssUploader.getInstance().uploadBackup(userInfo.getUserId(), path, new OssUploader.Callback() {
                @Override
                public void onSuccess(String url) {
                    // saveBackupUrl already delivers on the main thread, so the toast and stopSelf
                    // below run there.
                    CloudBackupService.this.api.saveBackupUrl(url).subscribe(new BaseObserver<ResponseBean>() {
                        @Override
                        protected void onData(ResponseBean responseBean, int tryCount) {
                            if (responseBean.isSuccess()) {
                                ToastUtils.show("云备份成功");
                                EventBus.getDefault().post(new BackUpStartEvent());
                                CloudBackupService.this.stopSelf();
                            } else {
                                CloudBackupService.this.onBackupFailed();
                            }
                        }

                        @Override
                        protected void onRetry(AppException e, int tryCount, int errorCount) {
                            super.onRetry(e, tryCount, errorCount);
                            // A retry signal counts as a failure once the base handling has run,
                            // and the service stops.
                            CloudBackupService.this.onBackupFailed();
                        }
                    });
                }

                @Override
                public void onFailure() {
                    CloudBackupService.this.onBackupFailed();
                }
            });
            // Returns so that the failure below is reached only when no user is signed in.
            return;
        }
        onBackupFailed();
    }

    /**
     * Shared failure ending; it posts the same BackUpStartEvent as the success path, so the event
     * tells listeners the run is over but not how it ended.
     */
    private void onBackupFailed() {
        ToastUtils.show("云备份失败");
        EventBus.getDefault().post(new BackUpStartEvent());
        stopSelf();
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
        // Uses the same id 20014 as notify and startForeground in onStartCommand; changing one
        // without the others leaves the notification behind.
        this.notificationUtils.getNotificationManager().cancel(20014);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        this.disposables = new CompositeDisposable();
        this.notificationUtils = new NotificationUtils(this);
        this.api = new UserCenterApiImpl();
        this.notificationBuilder = this.notificationUtils.buildNotification("一个宝盒", "备份数据到云端中...");
        this.notificationBuilder.setOngoing(true);
        this.notificationUtils.getNotificationManager().notify(20014, this.notificationBuilder.build());
        // Needed soon after startForegroundService on API 26 and up; the same builder and id back
        // both the posted notification and the foreground one.
        startForeground(20014, this.notificationBuilder.build());
        runCloudBackup();
        return super.onStartCommand(intent, flags, startId);
    }
}
