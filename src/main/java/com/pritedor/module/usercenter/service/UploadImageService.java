/*
 * Foreground service that uploads the local image files of NoteItem, DecDay and MemoItem records
 * and replaces their stored paths with the returned URLs. queueUploads combines three database
 * queries, keeps the records whose file exists, and hands the list to uploadNext. uploadNext
 * uploads one item at a time and starts the next from the previous callback, with pendingUploads
 * and uploadIndex as shared cursor state. The service stops when the list is empty or the index
 * passes its end. The repositories and notification 20016 are set up in onStartCommand before the
 * queue is built.
 */
package com.pritedor.module.usercenter.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import app.log.LogUtil;
import app.data.repository.DecDayRepository;
import app.data.repository.MemoRepository;
import app.data.repository.NoteRepository;
import app.data.local.DecDayRepositoryImpl;
import app.data.local.MemoRepositoryImpl;
import app.data.local.NoteRepositoryImpl;
import oss.upload.OssUploader;

import com.pritedor.appbase.notification.NotificationUtils;
import com.pritedor.appbase.utils.FileUtils;
import com.pritedor.core.utils.ServiceUtils;
import com.pritedor.core.utils.ToastUtils;
import com.pritedor.data.dao.bean.DecDay;
import com.pritedor.data.dao.bean.MemoItem;
import com.pritedor.data.dao.bean.NoteItem;
import com.pritedor.data.dao.db.DBManager;
import com.pritedor.module.usercenter.model.BackUpData;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function3;

import java.util.ArrayList;
import java.util.List;

public class UploadImageService extends Service {
    private DecDayRepository decDayDao;
    private NoteRepository noteItemDao;
    private MemoRepository memoDao;
    private CompositeDisposable disposables;
    /**
     * Index of the item being uploaded; it only advances in upload callbacks, and reaching the
     * list size ends the run.
     */
    private int uploadIndex = 0;
    /**
     * Set once by queueUploads and read by uploadNext and its callbacks; it is never empty once
     * set, because an empty result stops the service first.
     */
    private List<BackUpData> pendingUploads;
    private NotificationUtils notificationUtils;
    private NotificationCompat.Builder notificationBuilder;

    public static void startImageUpload(Context context) {
        if (!ServiceUtils.isServiceRunning(context, "com.pritedor.module.usercenter.service.UploadImageService")) {
            Intent intent = new Intent(context, UploadImageService.class);
            if (Build.VERSION_CODES.O <= Build.VERSION.SDK_INT) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        }
    }

    /**
     * Observable.zip feeds apply one list from each of the three queries. apply also writes to the
     * repositories, so onStartCommand must create them before this call.
     */
    public void queueUploads() {
        Observable.zip(
                DBManager.getInstance().getNeedUploadNoteItems(),
                DBManager.getInstance().getNeedUploadDecDays(),
                DBManager.getInstance().getNeedUploadMemoItem(),
                new Function3<List<NoteItem>, List<DecDay>, List<MemoItem>, List<BackUpData>>() {
            @Override
            public List<BackUpData> apply(List<NoteItem> noteItems, List<DecDay> decDays, List<MemoItem> memoItems) {
                List<BackUpData> backUpDataList = new ArrayList<>();
                // Null and empty lists are skipped, so any of the three queries may return
                // nothing.
                if (noteItems != null && noteItems.size() > 0) {
                    for (int i = 0; i < noteItems.size(); i++) {
                        NoteItem noteItem = noteItems.get(i);
                        // Only records whose file exists are queued. Records whose file is missing
                        // get sync = 1 and go straight to their repository with no upload:
                        // deleteItem for notes, update or updateItem for the other types.
                        if (FileUtils.fileIsExists(noteItem.content)) {
                            BackUpData data = new BackUpData();
                            data.noteItem = noteItem;
                            data.path = noteItem.content;
                            // The type codes 0, 1 and 2 choose the record field that onSuccess in
                            // uploadNext updates, so the two places must agree.
                            data.type = 0;
                            backUpDataList.add(data);
                        } else {
                            noteItem.sync = 1;
                            UploadImageService.this.noteItemDao.deleteItem(noteItem);
                        }
                    }
                }
                if (decDays != null && decDays.size() > 0) {
                    for (DecDay decDay : decDays) {
                        if (FileUtils.fileIsExists(decDay.bgContent)) {
                            BackUpData backUpData = new BackUpData();
                            backUpData.decDay = decDay;
                            backUpData.path = decDay.bgContent;
                            backUpData.type = 1;
                            backUpDataList.add(backUpData);
                        } else {
                            decDay.sync = 1;
                            UploadImageService.this.decDayDao.update(decDay);
                        }
                    }
                }
                if (memoItems != null && memoItems.size() > 0) {
                    for (MemoItem memoItem : memoItems) {
                        if (FileUtils.fileIsExists(memoItem.content)) {
                            BackUpData backUpData = new BackUpData();
                            backUpData.memoItem = memoItem;
                            backUpData.path = memoItem.content;
                            backUpData.type = 2;
                            backUpDataList.add(backUpData);
                        } else {
                            memoItem.sync = 1;
                            UploadImageService.this.memoDao.updateItem(memoItem);
                        }
                    }
                }
                // Order is notes, then DecDay records, then memo items, which is also the order in
                // which the uploads run.
                return backUpDataList;
            }
        }).subscribe(new Observer<List<BackUpData>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                UploadImageService.this.disposables.add(disposable);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(List<BackUpData> pendingUploads) {
                // With nothing to upload the service ends here; otherwise the list is stored and
                // the first upload starts at index 0.
                if (pendingUploads == null || pendingUploads.size() <= 0) {
                    UploadImageService.this.stopSelf();
                    return;
                }
                UploadImageService.this.pendingUploads = pendingUploads;
                UploadImageService.this.uploadNext();
            }
        });
    }

    /**
     * Precondition: uploadIndex < pendingUploads.size(). Each call starts one upload, and the next
     * call comes from that upload's callback, so uploads run strictly one after another.
     */
    public void uploadNext() {
        String path = this.pendingUploads.get(this.uploadIndex).path;
        LogUtil.log(path);
        OssUploader.getInstance().uploadBookCover(path, new OssUploader.Callback() {
            @Override
            public void onSuccess(String url) {
                // Reads the item again through the shared index, which stays unchanged until the
                // increment below.
                BackUpData backUpData = UploadImageService.this.pendingUploads.get(UploadImageService.this.uploadIndex);
                if (backUpData.type == 0) {
                    NoteItem noteItem = backUpData.noteItem;
                    // The uploaded URL replaces the local path and sync = 1 is set. Notes then go
                    // to deleteItem, and the other types go to update or updateItem.
                    noteItem.content = url;
                    noteItem.sync = 1;
                    UploadImageService.this.noteItemDao.deleteItem(noteItem);
                } else if (backUpData.type == 1) {
                    DecDay decDay = backUpData.decDay;
                    decDay.bgContent = url;
                    decDay.sync = 1;
                    UploadImageService.this.decDayDao.update(decDay);
                } else if (backUpData.type == 2) {
                    MemoItem memoItem = backUpData.memoItem;
                    memoItem.content = url;
                    memoItem.sync = 1;
                    UploadImageService.this.memoDao.updateItem(memoItem);
                }
                UploadImageService.this.uploadIndex++;
                // Example: with 3 items, successes raise the index to 1, 2 and 3. At 3 it equals
                // the size, so the service stops and shows the success toast.
                if (UploadImageService.this.uploadIndex == UploadImageService.this.pendingUploads.size()) {
                    UploadImageService.this.stopSelf();
                    ToastUtils.show("图片备份成功");
                    return;
                }
                UploadImageService.this.uploadNext();
            }

            @Override
            public void onFailure() {
                // The failed item stays unsynced and is picked up again on a later run.
                UploadImageService.this.uploadIndex++;
                // A failure also advances the index, and if it was the last item the service stops
                // without the success toast. Example: with 2 items, the first succeeds and the
                // second fails, so the index becomes 2 and the run ends with no toast.
                if (UploadImageService.this.uploadIndex >= UploadImageService.this.pendingUploads.size()) {
                    UploadImageService.this.stopSelf();
                    return;
                }
                UploadImageService.this.uploadNext();
            }
        });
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
        // Same id 20016 as in onStartCommand.
        this.notificationUtils.getNotificationManager().cancel(20016);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        this.disposables = new CompositeDisposable();
        this.notificationUtils = new NotificationUtils(this);
        this.notificationBuilder = this.notificationUtils.buildNotification("一个宝盒", "图片上传中...");
        this.notificationBuilder.setOngoing(true);
        this.notificationUtils.getNotificationManager().notify(20016, this.notificationBuilder.build());
        // The repositories are created before queueUploads, whose apply and upload callbacks call
        // them.
        this.noteItemDao = new NoteRepositoryImpl();
        this.decDayDao = new DecDayRepositoryImpl();
        this.memoDao = new MemoRepositoryImpl();
        // Comes after the notification is posted and is required soon after startForegroundService
        // on API 26 and up.
        startForeground(20016, this.notificationBuilder.build());
        queueUploads();
        return super.onStartCommand(intent, flags, startId);
    }
}
