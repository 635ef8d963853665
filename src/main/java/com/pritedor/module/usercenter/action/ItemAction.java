/*
 * Contract for a row's click: the context, the clicked view and its position.
 */
package com.pritedor.module.usercenter.action;

import android.content.Context;
import android.view.View;

public interface ItemAction {
    void perform(Context ctx, View view, int position);
}
