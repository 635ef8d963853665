/*
 * Click handler that hands the context to QAActivity.start; the view and the position are unused.
 */
package com.pritedor.module.usercenter.action;

import android.content.Context;
import android.view.View;

import com.pritedor.module.usercenter.QAActivity;

public class QaAction implements ItemAction {
    @Override
    public void perform(Context ctx, View view, int position) {
        QAActivity.start(ctx);
    }
}
