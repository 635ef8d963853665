/*
 * A dialog that shows a loading progress bar. The bar is made visible after the dialog shows and
 * hidden before it dismisses, and a touch outside the dialog dismisses it.
 */
package com.pritedor.appbase.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.pritedor.appbase.IdRes;
import com.pritedor.appbase.LayoutRes;
import com.pritedor.appbase.StyleRes;
import com.pritedor.appbase.view.LoadingProgressBar;

public class LoadingDialog extends Dialog {

    private LoadingProgressBar progressBar;

    public LoadingDialog(Context context) {
        super(context, StyleRes.LoadingDialog);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with a null root means the root element's layout parameters are ignored.
        View contentView = LayoutInflater.from(context).inflate(LayoutRes.dialog_loading, null);
        progressBar = contentView.findViewById(IdRes.loading_gv);
        setContentView(contentView);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void dismiss() {
        // Dialog.cancel ends in dismiss, so an outside touch also hides the bar through this
        // override.
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }
}
