/*
 * Click handler that opens AboutActivity through ContextActions.startActivityByClass and ignores
 * the view and position.
 */
package com.pritedor.module.usercenter.action;

import android.content.Context;
import android.view.View;

import com.pritedor.core.utils.ContextActions;
import com.pritedor.module.usercenter.AboutActivity;

public class AboutAction implements ItemAction {

    @Override
    public void perform(Context ctx, View view, int position) {
        ContextActions.startActivityByClass(ctx, AboutActivity.class);
    }
}
