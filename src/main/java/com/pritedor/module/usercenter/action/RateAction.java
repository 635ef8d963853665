package com.pritedor.module.usercenter.action;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pritedor.core.utils.ContextActions;
import com.pritedor.core.utils.ServiceUtils;
import com.pritedor.core.utils.ToastUtils;

public class RateAction implements ItemAction {
    @Override
    public void perform(Context ctx, View view, int position) {
        Uri uri = Uri.parse("market://details?id=" + ServiceUtils.getPackageName(ctx));
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        try {
            // The toast below shows only if startActivitySafely lets an ActivityNotFoundException
            // escape, as when no store app is installed.
            ContextActions.startActivitySafely(ctx, it);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShort("无法打开应用市场");// 没有应用市场
        }
    }
}
