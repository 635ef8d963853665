/*
 * Lists the user's cloud backups fetched from the server and restores one on request. initData
 * builds the list with a MultiTypeAdapter bound to a shared Items list, initView creates the API
 * object, and initListener triggers the fetch, which fills that list in place or shows an empty
 * tip. Tapping a row stores its URL in backupUrl and opens a confirmation dialog. Confirming
 * downloads the archive into a local cloudBackup directory and hands the downloaded path to
 * ResumeDataActivity.
 */
package com.pritedor.module.usercenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritedor.appbase.ui.BaseActivity;
import com.pritedor.appbase.utils.DensityUtils;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;
import com.pritedor.core.utils.StorageDirs;
import com.pritedor.core.utils.ToastUtils;
import com.pritedor.data.bean.ResponseBean;
import com.pritedor.module.usercenter.adapter.BackupItemProvider;
import com.pritedor.module.usercenter.adapter.DividerItemDecoration;
import com.pritedor.module.usercenter.model.BackUpUrlItem;
import com.pritedor.module.usercenter.model.BackUpUrlResponse;
import com.pritedor.module.usercenter.repository.UserCenterApi;
import com.pritedor.module.usercenter.repository.impl.UserCenterApiImpl;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import app.activity.ActivityTracker;
import app.net.observer.BaseObserver;
import oss.upload.OssUploader;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import java.io.File;

public class CloudBackUpHistoryActivity extends BaseActivity {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private MultiTypeAdapter backupAdapter;
    private Items backupItems;
    private TextView emptyTipView;
    private UserCenterApi presenter;

    /**
     * URL of the row last tapped; the item listener sets it just before confirmRestore, which
     * reads it once the user confirms.
     */
    private String backupUrl = "";

    /**
     * Static launcher used by the cloud backup screen.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, CloudBackUpHistoryActivity.class);
        context.startActivity(starter);
    }

    /**
     * Fetches the backup list and replaces the whole content of backupItems, which is the
     * adapter's own list, so a notify is enough to redraw it. The list counts as empty unless the
     * call succeeded and returned a non-null, non-empty userBackUpList; a failed response
     * therefore also shows the empty tip and the toast. It uses presenter, the adapter and the
     * views, so initView and initData must have run first.
     */
    private void loadBackupList() {
        presenter.fetchBackUpUrls(20)
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<ResponseBean<BackUpUrlResponse>>() {
                    @Override
                    protected void onData(ResponseBean<BackUpUrlResponse> data, int tryCount) {
                        if (data.isSuccess()
                                && data.getData() != null
                                && data.getData().userBackUpList != null
                                && data.getData().userBackUpList.size() > 0) {
                            backupItems.clear();
                            backupItems.addAll(data.getData().userBackUpList);
                            backupAdapter.notifyDataSetChanged();
                            emptyTipView.setVisibility(View.GONE);
                            refreshLayout.setVisibility(View.VISIBLE);
                        } else {
                            emptyTipView.setVisibility(View.VISIBLE);
                            refreshLayout.setVisibility(View.GONE);
                            ToastUtils.showShort("你还没有备份过");
                        }
                    }
                });
    }


    private void confirmRestore() {
        new MaterialDialog.Builder(activity)
                .title("恢复数据")
                .content("数据恢复将会先清除本地所有数据，然后恢复到之前的备份数据，所以在恢复之前最好先进行一次数据备份")
                .positiveText("恢复")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // The download target is OneBox.json.zip inside the app's cloudBackup
                        // directory, which is created if missing; the restore screen gets whatever
                        // local path the downloader reports back.
                        String filePath = StorageDirs.getOrCreateDir(ActivityTracker.getContext(), "cloudBackup").getPath() + File.separator + "OneBox.json";
                        String zipPath = filePath + ".zip";

                        // Download the selected backup, then restore from the local copy
                        OssUploader.getInstance()
                                .downloadTo(backupUrl, zipPath, new OssUploader.Callback() {
                                    @Override
                                    public void onSuccess(String localPath) {
                                        ResumeDataActivity.start(activity, 1, localPath);
                                    }

                                    @Override
                                    public void onFailure() {
                                    }
                                });

                        // The dialog closes as soon as the download is started, not when it ends;
                        // the result arrives only through the callback.
                        dialog.dismiss();
                    }
                })
                .negativeText("取消")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // loadBackupList calls presenter directly, so this must be set before the list is fetched.
        presenter = new UserCenterApiImpl();
    }


    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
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
        setTitle("云备份记录");
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.rv_backup);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Adds a 0.5 dp line, converted to pixels by DensityUtils, in the light divider color.
        DividerItemDecoration divider = new DividerItemDecoration(
                this, 0,
                DensityUtils.dp2px(this, 0.5f),
                ContextCompat.getColor(this, R.color.light_divider_color));
        recyclerView.addItemDecoration(divider);

        backupItems = new Items();

        backupAdapter = new MultiTypeAdapter();
        BackupItemProvider provider = new BackupItemProvider();
        // A row tap only records the URL and asks for confirmation; nothing is downloaded until
        // the positive button is pressed.
        provider.setListener(new BackupItemProvider.OnBackupClickListener() {
            @Override
            public void onItemClick(int position, BackUpUrlItem item) {
                backupUrl = item.getBackUpUrl();
                confirmRestore();
            }
        });
        // BackupItemProvider renders the rows because the fetched items are BackUpUrlItem
        // instances; any other type added to backupItems would have no registered binder.
        backupAdapter.register(BackUpUrlItem.class, provider);
        backupAdapter.setItems(backupItems);
        recyclerView.setAdapter(backupAdapter);
        backupAdapter.notifyDataSetChanged();

        emptyTipView = findViewById(R.id.tv_empty_tip);
    }

    @Override
    public int getLayoutId() {
        return R.layout.usercenter_activity_cloud_backup_history;
    }
}
