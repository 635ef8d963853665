/*
 * Runs one system permission request through RxPermissions and turns the answers for each
 * permission into PermissionCallback calls. The static requestPermissions converts PermissionItems
 * into parallel name and label arrays, then uses PermissionRequestBuilder, whose request builds an
 * instance and calls startRequest. startRequest sorts each answer as granted, denied, or denied
 * with no further prompts. After the last answer it reports all granted or denied, or opens a
 * dialog that sends the user to the app's system settings. responseCount, rationaleCount,
 * grantedCount and deniedNames are reset at each start.
 */
package com.pritedor.core.permissions;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.activity.StringIds;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * <Pre>
 * PermissionRequester 为权限申请工具类. </Pre>
 */
public class PermissionRequester {

    /**
     * 需要授予的权限列表
     */
    private String[] permissions;
    /**
     * 权限的显示名称
     */
    private String[] permissionLabels;
    /**
     * Label string resource ids, parallel to permissions. They are used only when permissionLabels
     * is absent.
     */
    private int[] labelResIds;
    /**
     * 回调监听
     */
    private PermissionCallback callback;
    /**
     * 是否在用户拒绝授予权限时再次进行询问
     */
    private boolean showRationale;
    /**
     * 拒绝授予权限时取消按钮是否显示为退出应用
     */
    private boolean exitOnDeny = false;
    /**
     * 必需的权限
     */
    private List<String> requiredPermissions;
    /**
     * 被忽略的权限，其结果不计入授权判断
     */
    private List<String> ignoredPermissions;
    /**
     * 所有拒绝过给予授权的权限的名称
     */
    private List<String> deniedNames;

    /**
     * 申请权限所在的上下文环境
     */
    private FragmentActivity context;

    /**
     * Becomes true once any answer arrives, and is passed to onComplete.
     */
    boolean hasRequested = false;
    /**
     * Counts answers in arrival order and doubles as the 1-based index into the label arrays.
     * rationaleCount counts permanent refusals, grantedCount counts granted permissions that count
     * toward the result, and deniedCount counts answers that do not count.
     */
    private int responseCount = 0;
    private int rationaleCount = 0;
    private int grantedCount = 0;
    private int deniedCount = 0;

    RxPermissions rxPermissions;

    private PermissionRequester(PermissionRequestBuilder builder, FragmentActivity context) {
        this.context = context;
        this.permissions = builder.permissions;
        this.permissionLabels = builder.labels;
        this.labelResIds = builder.labelResIds;
        this.callback = builder.callback;
        this.showRationale = builder.showRationale;
        this.exitOnDeny = builder.exitOnDeny;
        this.requiredPermissions = builder.requiredPermissions;
        this.ignoredPermissions = builder.ignoredPermissions;
        deniedNames = new ArrayList<>();
    }

    public static void requestPermissions(FragmentActivity context, List<PermissionItem> permissions, final PermissionGrantedCallback callback) {
        List<String> permissionNames = new ArrayList<>();
        List<Integer> labelResIds = new ArrayList<>();
        // Index i in both lists belongs to the same item. addDeniedLabel relies on this to map an
        // answer back to its title.
        for (PermissionItem pi : permissions) {
            permissionNames.add(pi.getPermission());
            labelResIds.add(pi.getTitleRes());
        }
        String[] permissionsNamesArray = new String[permissionNames.size()];
        permissionNames.toArray(permissionsNamesArray);
        int[] labelResIdsArray = new int[labelResIds.size()];
        for (int i = 0; i < labelResIds.size(); i++) {
            labelResIdsArray[i] = labelResIds.get(i);
        }
        // Only the names, labels, a fixed required list and the callback are set. showRationale
        // keeps its default of true and exitOnDeny stays false.
        new PermissionRequestBuilder()
                .setPermissions(permissionsNamesArray)
                .setLabelResIds(labelResIdsArray)
                .setRequiredPermissions(
                        "android.permission.READ_PHONE_STATE",
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.RECORD_AUDIO",
                        "android.permission.WRITE_CALENDAR")
                .setCallback(callback)
                .request(context);
    }

    /**
     * 当前权限是否计入授权结果，存在必需的权限时永远返回true
     *
     * @param permission 权限
     * @return 是否计入授权结果
     */
    private boolean shouldRequest(String permission) {
        // When the required list is non-empty, every permission counts; otherwise a permission
        // counts unless it is in ignoredPermissions.
        return (requiredPermissions != null && requiredPermissions.size() > 0) || !ignoredPermissions.contains(permission);
    }

    /**
     * 开始申请权限
     */
    private void startRequest() {

        responseCount = 0;
        rationaleCount = 0;
        grantedCount = 0;
        deniedNames.clear();

        rxPermissions = new RxPermissions(context);
        // requestEach emits one Permission per requested name, in the order requested, then
        // completes. The subscriber tallies each one and decides the outcome on the last.
        rxPermissions.requestEach(permissions)
                .subscribe(new io.reactivex.functions.Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) {

                        hasRequested = true;
                        responseCount++;

                        if (permission.granted) {
                            //已授权
                            if (shouldRequest(permission.name)) {
                                grantedCount++;
                            } else {
                                deniedCount++;
                            }
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            //第一次拒绝
                            if (shouldRequest(permission.name)) {
                                // shouldShowRequestPermissionRationale true means the permission
                                // was refused but the system may ask again. Only its label is
                                // recorded; no counter changes.
                                addDeniedLabel(responseCount);
                            } else {
                                deniedCount++;
                            }
                        } else {
                            //拒绝，并且不再提醒
                            if (shouldRequest(permission.name)) {
                                // Neither granted nor eligible for a rationale means the system
                                // will not prompt again, so only the settings screen can grant it.
                                rationaleCount++;
                                addDeniedLabel(responseCount);
                            } else {
                                deniedCount++;
                            }
                        }

                        // The outcome is decided once, on the answer for the last permission.
                        if (responseCount == permissions.length) {
                            // Holds when every counted permission was granted. For example, with
                            // three permissions, one uncounted (deniedCount 1) and two granted, 2
                            // >= 3 - 1 is true.
                            if (grantedCount >= permissions.length - deniedCount) {
                                if (requiredPermissions != null && requiredPermissions.size() > 0) {
                                    if (callback == null) {
                                        return;
                                    }
                                    callback.onAllGranted();
                                } else {
                                    if (allGranted(requiredPermissions)) {
                                        if (callback == null) {
                                            return;
                                        }
                                        callback.onAllGranted();
                                    } else {
                                        if (callback == null) {
                                            return;
                                        }
                                        callback.onDenied();
                                    }
                                }
                            } else if (rationaleCount > 0) {
                                if (callback != null) {
                                    callback.onRationaleShown();
                                }
                                if (callback != null && !showRationale) {
                                    callback.onFinished();
                                    return;
                                }
                                showSettingsDialog(context, getDeniedNames(), callback, exitOnDeny);
                                return;
                            } else {
                                if (callback == null) {
                                    return;
                                }
                                callback.onDenied();
                            }
                            // Reached after onAllGranted or onDenied; the rationale branch has
                            // already returned.
                            callback.onFinished();
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Errors are only printed. No callback method runs, and onComplete does
                        // not follow an error.
                        throwable.printStackTrace();
                    }
                }, new io.reactivex.functions.Action() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            // Runs once the stream completes, after the last answer has been
                            // handled.
                            callback.onComplete(hasRequested);
                        }
                    }
                });
    }

    /**
     * 添加请求被拒绝的权限
     *
     * @param index 权限请求顺序
     */
    private void addDeniedLabel(int index) {
        try {
            if (permissionLabels != null && permissionLabels.length > 0) {
                // index is 1-based; an index past the end of the array is ignored rather than
                // read.
                if (index - 1 > permissionLabels.length - 1) {
                    return;
                }
                deniedNames.add(permissionLabels[index - 1]);
            } else if (labelResIds != null && labelResIds.length > 0) {
                if (index - 1 > labelResIds.length - 1) {
                    return;
                }
                deniedNames.add(getStringById(labelResIds[index - 1]));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断是否已经全部授权
     *
     * @param allPermissions 授权列表
     * @return 是否全部授权
     */
    private boolean allGranted(List<String> allPermissions) {
        // Before startRequest creates rxPermissions there is nothing to check, and true is
        // returned.
        if (rxPermissions == null) {
            return true;
        }
        for (String permission : allPermissions) {
            if (!rxPermissions.isGranted(permission)) {
                return false;
            }
        }
        return true;
    }

    public String getDeniedNames() {
        if (deniedNames == null || deniedNames.size() <= 0) {
            return "";
        }
        return joinNames(deniedNames);
    }

    /**
     * 获取String资源
     *
     * @param resId 资源id
     * @return 字符串
     */
    public String getStringById(int resId) {
        return context.getString(resId);
    }

    /**
     * 连接所有拒绝过的名字
     *
     * @param allNames 字符串
     * @return 返回连接后的字符串
     */
    public String joinNames(List<String> allNames) {
        if (allNames == null || allNames.size() == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        int length = allNames.size();
        for (int i = 0; i < length; i++) {
            sb.append(allNames.get(i));
            // Names are joined with a full-width comma, and the suffix string follows the last
            // one. For example, ["Camera", "Storage"] gives "Camera，Storage" followed by the
            // suffix.
            sb.append(i == length - 1 ? getStringById(StringIds.common_permission_suffix) : "，");
        }
        return sb.toString();
    }

    public void showSettingsDialog(final Context context, String permissionsName,
                                   final PermissionCallback callback, boolean exitOnDeny) {
        // exitOnDeny changes only the negative button's text; the click does the same either way.
        int negativeTextId = exitOnDeny ? StringIds.common_request_permission_exit_app : StringIds.common_request_permission_cancle;
        new MaterialDialog.Builder(context)
                .title(StringIds.common_request_permission_title)
                .content(permissionsName)
                .positiveText(StringIds.common_request_permission_to_setting)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                        materialDialog.dismiss();
                        // The settings screen is launched, and onSettingsReturned and onFinished
                        // are called straight after, not when the user comes back.
                        new PermissionsSettingUtil(context).jumpToSettings();
                        if (callback != null) {
                            callback.onSettingsReturned();
                            callback.onFinished();
                        }
                    }
                })
                .negativeText(negativeTextId)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                        materialDialog.dismiss();
                        if (callback != null) {
                            // The negative button reports onUserCancelled, then onFinished.
                            callback.onUserCancelled();
                            callback.onFinished();
                        }
                    }
                }).show();
    }

    public static class PermissionRequestBuilder {

        private String[] permissions;
        private String[] labels;
        private int[] labelResIds;
        private PermissionCallback callback;
        /**
         * Defaults to true, so a permanent refusal opens the settings dialog unless this is
         * changed.
         */
        private boolean showRationale = true;
        private boolean exitOnDeny;

        private List<String> requiredPermissions;
        private List<String> ignoredPermissions;

        public PermissionRequestBuilder setCallback(PermissionCallback callback) {
            this.callback = callback;
            return this;
        }

        public PermissionRequestBuilder setLabelResIds(int... labelResIds) {
            this.labelResIds = labelResIds;
            return this;
        }

        public PermissionRequestBuilder setPermissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }


        /**
         * Each call builds a new requester from the builder's current values and starts the system
         * request at once.
         */
        public void request(FragmentActivity context) {
            new PermissionRequester(this, context).startRequest();
        }

        public PermissionRequestBuilder setRequiredPermissions(String... permissions) {
            // Arrays.asList gives a fixed-size list backed by the varargs array.
            this.requiredPermissions = Arrays.asList(permissions);
            return this;
        }
    }
}
