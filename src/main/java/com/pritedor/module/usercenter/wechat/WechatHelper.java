package com.pritedor.module.usercenter.wechat;

import android.app.Activity;
import android.content.Intent;

import com.pritedor.core.utils.ToastUtils;

/**
 * Opens the WeChat app, so the user can paste the copied id there.
 */
public class WechatHelper {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    private static WechatHelper instance;

    public static synchronized WechatHelper getInstance() {
        if (instance == null) {
            instance = new WechatHelper();
        }
        return instance;
    }

    /**
     * Starts WeChat's launcher screen; without WeChat installed a toast says so.
     */
    public void openWechat(Activity activity) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(WECHAT_PACKAGE);
        if (intent == null) {
            ToastUtils.show("未安装微信");
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
