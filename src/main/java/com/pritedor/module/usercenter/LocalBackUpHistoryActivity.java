/*
 * Lists the local backup files found in a fixed folder on external storage and lets the user
 * restore from one, delete them all, or back up first. loadBackupList scans the folder for names
 * ending in box, sorts them and refills the list the adapter shows, or shows an empty tip. Backups
 * run through LocalBackupService with a progress dialog, and the EventBus handler for
 * BackUpSuccessEvent closes it, reloads the list and, if a restore was queued in restorePath,
 * opens the restore screen. The options menu deletes the whole folder, with a fresh backup after
 * it if the user picks that.
 */
package com.pritedor.module.usercenter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritedor.appbase.ui.BaseActivity;
import com.pritedor.appbase.utils.DensityUtils;
import com.pritedor.appbase.utils.FileUtils;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;
import com.pritedor.core.utils.ToastUtils;
import com.pritedor.module.usercenter.adapter.BackupHistoryProvider;
import com.pritedor.module.usercenter.adapter.DividerItemDecoration;
import com.pritedor.module.usercenter.event.BackUpSuccessEvent;
import com.pritedor.module.usercenter.model.BackUpEntry;
import com.pritedor.module.usercenter.service.LocalBackupService;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class LocalBackUpHistoryActivity extends BaseActivity {

    /**
     * Set by backUpNow; the success handler dismisses it and shows the toast only while it is
     * still showing.
     */
    private ProgressDialog progressDialog;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private MultiTypeAdapter backupAdapter;
    private Items backupItems;
    private TextView emptyTipView;
    /**
     * Holds the file picked for "back up first, then restore"; when it is non-empty, the next
     * backup success opens the restore screen with it and clears it.
     */
    private String restorePath = "";
    /**
     * Folder scanned by loadBackupList; the delete menu removes this same path, so it stays empty
     * until the list has been loaded once.
     */
    private String backupDirPath = "";


    public static void start(Context context) {
        Intent starter = new Intent(context, LocalBackUpHistoryActivity.class);
        context.startActivity(starter);
    }


    /**
     * Rebuilds the folder path on each call and treats null (no folder, or one that can't be
     * listed) and an empty result alike as no backups. It needs the backupItems, adapter and views
     * that initData creates. It runs at start, after each backup success and after a plain delete.
     */
    private void loadBackupList() {
        backupDirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/OneBox/backup/";
        List<BackUpEntry> entries = scanBackupFiles(backupDirPath,
                "box");
        if (entries != null && entries.size() > 0) {
            backupItems.clear();
            backupItems.addAll(entries);
            backupAdapter.notifyDataSetChanged();
            emptyTipView.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        } else {
            emptyTipView.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
            ToastUtils.showShort("你还没有备份过");
        }
    }

    /**
     * Returns null when the folder is missing or can't be listed, otherwise a list, possibly
     * empty. Only plain files whose names end in reservedExt are kept, and subfolders are skipped.
     * Each entry gets the trimmed name and the absolute path, and that path later becomes the
     * restore path.
     */
    public List<BackUpEntry> scanBackupFiles(String path, String reservedExt) {
        List<BackUpEntry> entryList = null;
        File dirFile = new File(path);
        if (!dirFile.exists()) return null;

        File[] files = dirFile.listFiles();
        if (files == null) return null;

        entryList = new ArrayList<>();

        for (File file : files) {
            if (file.isFile()) {
                if (file.getName().endsWith(reservedExt)) {
                    String fullFileName = file.getName();
                    String fullFilePath = file.getAbsolutePath();
                    String[] fileNameArray = new String[2];
                    // File name without the separator and extension
                    String folderName = file.getName().substring(0, fullFileName.length() - reservedExt.length() - 1);
                    fileNameArray[0] = (folderName);
                    fileNameArray[1] = (fullFilePath);
                    try {
                        BackUpEntry entry = new BackUpEntry();
                        entry.name = fileNameArray[0];
                        entry.url = fileNameArray[1];
                        entryList.add(entry);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // Sort by name, descending
        Collections.sort(entryList, new Comparator<BackUpEntry>() {
            public int compare(BackUpEntry a, BackUpEntry b) {
                // Comparing b to a reverses the natural String order, so "b" sorts ahead of "a"
                // and the largest name is at the top of the list.
                return b.name.compareTo(a.name);
            }
        });

        return entryList;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    /**
     * Nothing here checks where the backup was started, so any BackUpSuccessEvent reloads the list
     * and the new file appears.
     */
    @Subscribe
    public void onBackupSuccess(BackUpSuccessEvent event) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            ToastUtils.showShort("备份成功");
        }
        loadBackupList();
        // restorePath is cleared once used, so only the backup chosen as "back up first" leads
        // to a restore.
        if (!TextUtils.isEmpty(restorePath)) {
            ResumeDataActivity.start(activity, 1, restorePath);
            restorePath = "";
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.usercenter_menu_local_backup, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else if (menuItem.getItemId() == R.id.menu_clear_backup) {
            new MaterialDialog.Builder(activity)
                    .title("删除所有备份记录")
                    .content("备份数据记录会占用一些手机存储空间，可以定期进行删除；删除后，建议立即进行一次数据备份。")
                    .positiveText("删除后立即备份")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            FileUtils.deleteDirectory(backupDirPath);
                            ToastUtils.showShort("删除成功");
                            backUpNow();
                            dialog.dismiss();
                        }
                    })
                    .negativeText("直接删除")
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            FileUtils.deleteDirectory(backupDirPath);
                            loadBackupList();
                            ToastUtils.showShort("删除成功");
                            dialog.dismiss();
                        }
                    })
                    .show();
            return true;
        }

        return false;
    }

    @Override
    protected void initListener() {
        loadBackupList();
    }

    @Override
    protected void initData() {
        setTitle("备份记录");
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.rv_backup);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration divider = new DividerItemDecoration(
                this, 0,
                DensityUtils.dp2px(this, 0.5f),
                ContextCompat.getColor(this, R.color.light_divider_color));
        recyclerView.addItemDecoration(divider);

        // The adapter is given this same list instance; loadBackupList refills it in place and
        // notifies.
        backupItems = new Items();

        backupAdapter = new MultiTypeAdapter();
        BackupHistoryProvider provider = new BackupHistoryProvider();
        // Back up first hands the restore to onBackupSuccess, so the current data is saved before
        // the restore clears it; restore directly opens ResumeDataActivity with the entry's path
        // at once.
        provider.setListener(new BackupHistoryProvider.OnHistoryClickListener() {
            @Override
            public void onItemClick(int position, BackUpEntry entry) {
                new MaterialDialog.Builder(activity)
                        .title("从本地分恢复数据")
                        .content("本地数据恢复将会先清除所有数据，然后恢复到之前的备份数据，所以在恢复之前最好先进行一次本地数据备份")
                        .positiveText("先备份再恢复")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // Set before backUpNow so it is already in place when the success
                                // event arrives.
                                restorePath = entry.url;
                                backUpNow();
                                dialog.dismiss();
                            }
                        })
                        .negativeText("直接恢复")
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                ResumeDataActivity.start(activity, 1, entry.url);
                                dialog.dismiss();
                            }
                        })
                        .neutralText("取消")
                        .onNeutral(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        });
        backupAdapter.register(BackUpEntry.class, provider);
        backupAdapter.setItems(backupItems);
        recyclerView.setAdapter(backupAdapter);
        backupAdapter.notifyDataSetChanged();

        emptyTipView = findViewById(R.id.tv_empty_tip);
    }

    /**
     * Opts this activity in to EventBus delivery; onBackupSuccess depends on it both for closing
     * the dialog and for the queued restore.
     */
    @Override
    protected boolean needEventBus() {
        return true;
    }


    @Override
    public int getLayoutId() {
        return R.layout.usercenter_activity_local_backup_history;
    }

    /**
     * Shows a progress dialog and starts the local backup; the dialog stays up until
     * onBackupSuccess dismisses it. The delete menu and the back-up-first restore both use it.
     */
    public void backUpNow() {
        progressDialog = ProgressDialog.show(activity, null, "备份数据中...");
        LocalBackupService.startLocalBackup(activity);
    }
}
