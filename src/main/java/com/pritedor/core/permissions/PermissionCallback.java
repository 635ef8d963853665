package com.pritedor.core.permissions;

/**
 * onFinished follows the outcome, the settings choice or the cancel. onComplete comes separately,
 * when the result stream completes.
 */
public interface PermissionCallback {
    /**
     * 全部授予
     */
    void onAllGranted();

    /**
     * 跳转到系统的设置
     */
    void onSettingsReturned();

    /**
     * 授予权限完成
     *
     * @param hasRequested 是否发起了权限申请
     */
    void onComplete(boolean hasRequested);

    /**
     * 弹框提醒
     */
    void onRationaleShown();

    /**
     * 有某个权限被拒绝
     */
    void onDenied();

    /**
     * 当前权限申请结束
     */
    void onFinished();

    /**
     * 用户取消向系统设置授权
     */
    void onUserCancelled();
}
