/*
 * Click handler that opens CloudBackUpActivity only when UserSession reports a logged-in user.
 */
package com.pritedor.module.usercenter.action;

import android.content.Context;
import android.view.View;

import com.pritedor.core.utils.ContextActions;
import com.pritedor.core.utils.ToastUtils;
import com.pritedor.module.usercenter.CloudBackUpActivity;

import user.cache.UserSession;
import app.route.router.RouterHub;

public class CloudBackupAction implements ItemAction {
    @Override
    public void perform(Context ctx, View view, int position) {
        if (UserSession.getUser().isUserLogin()) {
            ContextActions.startActivityByClass(ctx, CloudBackUpActivity.class);
        } else {
            // Otherwise the login screen opens first and the toast follows; the backup screen does
            // not open afterward, so the row must be tapped again.
            new RouterHub().getLoginRouter().openLogin(ctx);
            ToastUtils.showShort("请先登录");
        }
    }
}
