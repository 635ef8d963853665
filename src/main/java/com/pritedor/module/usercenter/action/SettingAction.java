/*
 * Click handler that opens the settings screen through SettingActivity.start and ignores the view
 * and the position.
 */
package com.pritedor.module.usercenter.action;

import android.content.Context;
import android.view.View;

import com.pritedor.module.usercenter.SettingActivity;

public class SettingAction implements ItemAction {
    @Override
    public void perform(Context ctx, View view, int position) {
        SettingActivity.start(ctx);
    }
}
