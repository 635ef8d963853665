/*
 * Explains missing runtime permissions in a dialog before any system prompt. The constructor keeps
 * only the given items whose permission is not yet granted. showPermissionDialog then either
 * reports onNoPermissionsNeeded or shows a non-cancelable list of those items. Tapping a row or
 * the positive button passes the required subset to onPermissionsMissing, while the negative
 * button reports onCancelled. The static getters build the fixed item lists that callers pass in.
 */
package com.pritedor.core.permissions;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import app.activity.DrawableIds;
import app.activity.StringIds;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限请求
 */
public class PermissionRequest {

    private PermissionRequestListener listener;
    private PermissionAdapter adapter;
    /**
     * Filled once in the constructor and shared by reference with the adapter. The dialog rows and
     * the list that notifyRequiredPermissions filters are therefore the same items.
     */
    private List<PermissionItem> missingPermissions;
    private MaterialDialog dialog;
    private FragmentActivity activity;
    private RxPermissions permissionChecker;

    public PermissionRequest(FragmentActivity activity, List<PermissionItem> permissions, PermissionRequestListener listener) {
        this.activity = activity;
        // Created before filterMissing runs, because that method needs it for isGranted.
        permissionChecker = new RxPermissions(activity);
        missingPermissions = new ArrayList<>();
        this.listener = listener;
        filterMissing(permissions);
    }

    private void filterMissing(List<PermissionItem> permissions) {
        if (permissions == null || permissions.size() == 0) {
            return;
        }
        for (PermissionItem item : permissions) {
            // Items with a null or empty permission name are dropped, as are ones already granted.
            // For example, calendar items with WRITE granted and READ not leave only READ.
            if (!TextUtils.isEmpty(item.permission)
                    && !permissionChecker.isGranted(item.permission)) {
                missingPermissions.add(item);
            }
        }
    }

    /**
     * 照片权限
     */
    public static List<PermissionItem> getPhotoPermissions() {
        // Each call builds new items, so a caller can change one, such as its required flag,
        // without affecting other lists.
        List<PermissionItem> list = new ArrayList<>();
        PermissionItem save = new PermissionItem();
        save.withIcon(DrawableIds.ic_permissions_save);
        save.withPermission("android.permission.WRITE_EXTERNAL_STORAGE");
        save.withTitle(StringIds.permission_save_title);
        save.withTip(StringIds.permission_save_image_tip);
        list.add(save);
        PermissionItem camera = new PermissionItem();
        camera.withIcon(DrawableIds.ic_permissions_camera);
        camera.withPermission("android.permission.CAMERA");
        camera.withTitle(StringIds.permission_camera_title);
        camera.withTip(StringIds.permission_camera_tip);
        list.add(camera);
        return list;
    }

    /**
     * 日历权限
     */
    public static List<PermissionItem> getCalendarPermissions() {
        List<PermissionItem> list = new ArrayList<>();
        PermissionItem save = new PermissionItem();
        save.withIcon(DrawableIds.ic_permission_daily);
        save.withPermission("android.permission.WRITE_CALENDAR");
        save.withTitle(StringIds.permission_calendar_write_title);
        save.withTip(StringIds.permission_calendar_write_tip);
        list.add(save);
        PermissionItem read = new PermissionItem();
        read.withIcon(DrawableIds.ic_permission_daily);
        read.withPermission("android.permission.READ_CALENDAR");
        read.withTitle(StringIds.permission_calendar_read_title);
        read.withTip(StringIds.permission_calendar_read_tip);
        list.add(read);
        return list;
    }

    /**
     * 存储权限
     */
    public static List<PermissionItem> getSavePermissions() {
        List<PermissionItem> list = new ArrayList<>();
        PermissionItem save = new PermissionItem();
        save.withIcon(DrawableIds.ic_permissions_save);
        save.withPermission("android.permission.WRITE_EXTERNAL_STORAGE");
        save.withTitle(StringIds.permission_save_title);
        // Same permission, icon and title as the storage entry in getPhotoPermissions; only the
        // tip text differs.
        save.withTip(StringIds.permission_save_tip);
        list.add(save);
        return list;
    }

    /**
     * 语音权限
     */
    public static List<PermissionItem> getVoicePermissions() {
        List<PermissionItem> list = new ArrayList<>();
        PermissionItem audio = new PermissionItem();
        audio.withIcon(DrawableIds.ic_permissions_voice);
        audio.withPermission("android.permission.RECORD_AUDIO");
        audio.withTitle(StringIds.permission_audio_title);
        audio.withTip(StringIds.permission_audio_tip);
        list.add(audio);
        return list;
    }

    public MaterialDialog showPermissionDialog() {
        // An empty list means everything is already granted. The listener is told right away and
        // null is returned, so callers cannot count on a dialog.
        if (missingPermissions == null || missingPermissions.size() == 0) {
            if (listener != null) {
                listener.onNoPermissionsNeeded();
            }
            return null;
        }
        // A repeat call shows the dialog built earlier instead of building another adapter and
        // dialog.
        if (dialog != null) {
            dialog.show();
        } else {
            adapter = new PermissionAdapter(activity, missingPermissions);
            adapter.setOnItemClickListener(new PermissionAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Tapping a row acts like the positive button.
                    notifyRequiredPermissions();
                    // dialog is already assigned by the time a row can be clicked, because rows
                    // exist only once the dialog is shown.
                    dialog.dismiss();
                }
            });
            // With autoDismiss false, buttons do not close the dialog themselves, so each callback
            // dismisses it. Turning off cancelable and canceledOnTouchOutside leaves the buttons
            // and rows as the only way to leave.
            dialog = new MaterialDialog.Builder(activity)
                    .title("需要以下权限才能使用哦~")
                    .adapter(adapter, null)
                    .autoDismiss(false)
                    .positiveText("立即授权")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                            notifyRequiredPermissions();
                            materialDialog.dismiss();
                        }
                    })
                    .negativeText("取消")
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                            if (listener != null) {
                                listener.onCancelled();
                            }
                            materialDialog.dismiss();
                        }
                    })
                    .canceledOnTouchOutside(false)
                    .cancelable(false)
                    .show();
        }
        return dialog;
    }

    private void notifyRequiredPermissions() {
        // Reads the list back from the adapter and forwards only items whose required flag is
        // true. For example, two missing items with one not required give a list of one. The list
        // can be empty if none are required.
        List<PermissionItem> permissions = adapter.getItems();
        List<PermissionItem> requiredPermissions = new ArrayList<>();
        for (PermissionItem item : permissions) {
            if (item.isRequired()) {
                requiredPermissions.add(item);
            }
        }
        if (listener != null) {
            listener.onPermissionsMissing(requiredPermissions);
        }
    }

    public interface PermissionRequestListener {

        void onPermissionsMissing(List<PermissionItem> permissions);

        void onCancelled();

        void onNoPermissionsNeeded();
    }
}
