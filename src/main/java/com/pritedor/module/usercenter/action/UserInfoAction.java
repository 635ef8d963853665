/*
 * Opens the user detail screen when UserSession reports a login. Otherwise it routes to login and
 * shows a toast asking the user to log in first.
 */
package com.pritedor.module.usercenter.action;

import android.content.Context;
import android.view.View;

import com.pritedor.core.utils.ToastUtils;
import com.pritedor.module.usercenter.UserInfoDetailActivity;

import user.cache.UserSession;
import app.route.router.RouterHub;

public class UserInfoAction implements ItemAction {
    @Override
    public void perform(Context ctx, View view, int position) {
        if (UserSession.getUser().isUserLogin()) {
            UserInfoDetailActivity.start(ctx);
        } else {
            new RouterHub().getLoginRouter().openLogin(ctx);
            ToastUtils.showShort("请先登录");
        }
    }
}
