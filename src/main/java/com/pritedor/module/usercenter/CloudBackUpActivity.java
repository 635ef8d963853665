/*
 * Runs a cloud backup of the local data that the user starts. A tap on the start button first asks
 * the database how many images still wait for upload; if any do, the user may upload them, cancel
 * or skip. Each path that continues passes through a confirmation dialog, then through a
 * once-a-day gate backed by a date stored in preferences. When the gate lets a backup through, a
 * progress dialog keyed "cloudBackUp" is shown and the backup service is started, and an EventBus
 * handler closes that dialog by the same key. A second button opens the list of earlier cloud
 * backups.
 */
package com.pritedor.module.usercenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import com.pritedor.appbase.manager.PreferenceManager;
import com.pritedor.appbase.ui.BaseActivity;
import com.pritedor.appbase.utils.DateHelper;
import com.pritedor.appbase.utils.StringUtil;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;
import com.pritedor.core.utils.ToastUtils;
import com.pritedor.data.dao.db.DBManager;
import com.pritedor.module.usercenter.service.CloudBackupService;
import com.pritedor.module.usercenter.service.UploadImageService;
import com.pritedor.module.usercenter.event.BackUpStartEvent;
import app.net.observer.BaseObserver;
import ui.dialog.ProgressDialogManager;

import java.util.Date;

import org.greenrobot.eventbus.Subscribe;

public class CloudBackUpActivity extends BaseActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    /**
     * Closes the progress dialog opened in backUpOncePerDay; the key must match the one used
     * there, or the dialog stays open.
     */
    @Subscribe
    public void onBackupSuccess(BackUpStartEvent event) {
        ProgressDialogManager.getInstance().closeDialog("cloudBackUp");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        setTitle("数据云备份");
        findViewById(R.id.tv_start_backup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the flow: pending-image check, then confirmation, then the once-a-day
                // gate in backUpOncePerDay.
                checkPendingImages();
            }
        });
        findViewById(R.id.ll_show_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the history screen, where a past cloud backup can be picked for restore.
                CloudBackUpHistoryActivity.start(activity);
            }
        });
    }

    /**
     * Reads the last backup date string from preferences; with none stored, as on a first backup,
     * the backup starts at once, otherwise the date is parsed and compared. The new date is
     * written right after the service is started, not when the backup finishes, so a started
     * backup counts for the day either way. If parsing or comparing throws, the exception is only
     * printed, and neither a backup nor a dialog follows.
     */
    private void backUpOncePerDay() {
        PreferenceManager manager = new PreferenceManager(getApplicationContext());
        String latestBackDateStr = manager.getCloudBackDate();
        if (!TextUtils.isEmpty(latestBackDateStr)) {
            try {
                // At most one cloud backup per day: the last one must be from before today's midnight
                if (DateHelper.millisecondInterval(StringUtil.stringToDate(latestBackDateStr)) < 0) {
                    ProgressDialogManager.getInstance().createDialog(activity, "cloudBackUp", "备份数据到云端中...").show();
                    CloudBackupService.startCloudBackup(activity);
                    manager.setCloudBackDate(StringUtil.converToString(new Date()));
                } else {
                    // The last backup is from today, so only an information dialog is shown and
                    // nothing is started.
                    new MaterialDialog.Builder(activity)
                            .title("提示")
                            .content("今日已经云备份过了，无需过于频繁备份~（应用本身会进行每日数据本地备份避免数据丢失）")
                            .positiveText("知道了")
                            .show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ProgressDialogManager.getInstance().createDialog(activity, "cloudBackUp", "备份数据到云端中...").show();
            CloudBackupService.startCloudBackup(activity);
            manager.setCloudBackDate(StringUtil.converToString(new Date()));
        }
    }

    /**
     * Confirming goes on to backUpOncePerDay; cancelling does nothing.
     */
    private void showBackupConfirmDialog() {
        new MaterialDialog.Builder(activity)
                .title("数据备份到云端")
                .content("即将备份数据到云端，是否继续？")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                        backUpOncePerDay();
                    }
                })
                .positiveText("立即备份")
                .negativeText("取消")
                .show();
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }


    @Override
    public int getLayoutId() {
        return R.layout.usercenter_activity_cloudbackup;
    }

    /**
     * Counts the images not yet uploaded and picks the next dialog from that count: above zero it
     * offers upload, cancel or skip, and zero goes straight to the backup confirmation.
     * bindToLifecycle ties the subscription to this activity, so a result that arrives after the
     * activity is gone is not delivered.
     */
    public void checkPendingImages() {
        DBManager.getInstance().getNeedUploadImageNums()
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<Long>() {
                    @Override
                    protected void onData(Long data, int tryCount) {
                        // Images that are not yet uploaded have to be backed up first
                        if (data > 0L) {
                            new MaterialDialog.Builder(activity)
                                    .title("提示")
                                    .content("发现有未备份到云端的图片，需要先进行图片备份。")
                                    .positiveText("立即备份图片")
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog, DialogAction which) {
                                            dialog.dismiss();
                                            ToastUtils.showShort("图片后台备份中...");
                                            // Only the image upload starts here and the data
                                            // backup does not continue, so the user has to tap
                                            // start again afterwards.
                                            UploadImageService.startImageUpload(activity);
                                        }
                                    })
                                    .negativeText("取消")
                                    .neutralText("跳过")
                                    .onNeutral(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog, DialogAction which) {
                                            // Skip continues with the data backup even though
                                            // images are still pending.
                                            showBackupConfirmDialog();
                                            dialog.dismiss();
                                        }
                                    })
                                    .show();
                        } else {
                            showBackupConfirmDialog();
                        }

                    }
                });
    }
}
