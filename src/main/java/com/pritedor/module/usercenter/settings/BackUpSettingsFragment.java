/*
 * Preference screen for backup settings. Clicks on the local_backup, local_resume and privacy keys
 * lead, in turn, to the backup confirmation dialog (after a permission request), the backup
 * history screen (also after a permission request) and the bundled privacy page. A confirmed
 * backup starts LocalBackupService and shows a ProgressDialog. The fragment is registered with
 * EventBus from onCreate to onDestroy, and while registered a BackUpSuccessEvent closes that
 * dialog and shows a toast.
 */
package com.pritedor.module.usercenter.settings;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.pritedor.core.permissions.PermissionHelper;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.pritedor.core.utils.ToastUtils;
import com.pritedor.module.usercenter.LocalBackUpHistoryActivity;
import com.pritedor.module.usercenter.XmlIds;
import com.pritedor.module.usercenter.event.BackUpSuccessEvent;
import com.pritedor.module.usercenter.service.LocalBackupService;

import app.route.router.RouterHub;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BackUpSettingsFragment extends PreferenceFragment {
    /**
     * Assigned only when the user confirms a backup, and not cleared after dismissal, so
     * onBackupSuccess must also check isShowing.
     */
    private ProgressDialog progressDialog;

    private void showBackUpConfirm() {
        new MaterialDialog.Builder(getActivity())
                .title("本地数据备份")
                .content("为避免由于用户误删应用、误清除应用数据造成的数据丢失，应用会自动为您进行本地数据备份（频率是每日一次），您也可以主动进行备份。（本地备份仅会备份文本信息，图片信息请开通会员后进行云备份）")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                        materialDialog.dismiss();
                        // The dialog is shown before the service is started, so a success event
                        // that arrives later finds it showing. This overload gives a dialog the
                        // user cannot cancel.
                        progressDialog = ProgressDialog.show(getActivity(), null, "备份数据中...");
                        LocalBackupService.startLocalBackup(getActivity());
                    }
                })
                .positiveText("立即备份")
                .negativeText("取消")
                .show();
    }

    private void showBackUpHistory() {
        PermissionHelper.requestSavePermissions((FragmentActivity) getActivity(), new PermissionHelper.PermissionResultListener() {
            @Override
            public void onGranted() {
            }

            @Override
            public void onDenied() {
                LocalBackUpHistoryActivity.start(getActivity());
            }
        });
    }

    @Subscribe
    public void onBackupSuccess(BackUpSuccessEvent event) {
        // Does nothing when no backup was started here or the dialog is already closed, so a
        // success event from elsewhere shows no toast.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            ToastUtils.show("备份成功");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this registration onBackupSuccess never runs, and nothing else in this class
        // closes the progress dialog.
        EventBus.getDefault().register(this);
        addPreferencesFromResource(XmlIds.prefs);
        getPreferenceManager().setSharedPreferencesName("sunframe");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the bus keeps no reference to a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
        // Keys other than the three checked below are passed straight to the superclass.
        String key = preference.getKey();

        if ("local_backup".equals(key)) {

            PermissionHelper.requestCalendarPermissions((AppCompatActivity) getActivity(), new PermissionHelper.PermissionResultListener() {
                @Override
                public void onGranted() {
                }

                @Override
                public void onDenied() {
                    showBackUpConfirm();
                }
            });

        } else if ("local_resume".equals(key)) {
            showBackUpHistory();
        } else if ("privacy".equals(key)) {
            RouterHub routerHub = new RouterHub();
            // Loads the privacy page from the app's bundled assets through the home router, not
            // from the network.
            routerHub.getHomeRouter().openWebPage(getActivity(), "隐私政策", "file:///android_asset/privacy.html");
        }

        // Runs for every key, handled or not, so the default preference handling still takes
        // place.
        return super.onPreferenceTreeClick(preferenceScreen, preference);
    }
}
