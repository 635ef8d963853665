/*
 * Shows a user-agreement prompt in a separate Dialog built with the dialogNoSoft style, and the
 * overridden show() displays that inner dialog instead of this one. Two text links open bundled
 * asset pages in WebViewActivity. Cancel and OK both report to the single listener given to the
 * constructor and then dismiss the inner dialog.
 */
package com.pritedor.module.home.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pritedor.module.home.HomeLayoutRes;
import com.pritedor.module.home.HomeStyleRes;
import com.pritedor.module.home.ViewIds;
import com.pritedor.module.home.activity.WebViewActivity;

public class UserAgreementDialog extends Dialog {
    private TextView cancelButton;
    private TextView okButton;
    private Context context;
    private View.OnClickListener listener;
    /**
     * The dialog that is actually shown; every view and click handler is attached to this one.
     */
    private Dialog dialog;

    public UserAgreementDialog(Context context, View.OnClickListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        init();
    }


    private void init() {
        dialog = new Dialog(context, HomeStyleRes.dialogNoSoft);
        dialog.setContentView(HomeLayoutRes.home_dialog_user_agreement);
        TextView privateTv = (TextView) dialog.findViewById(ViewIds.to_user_agreement_tv);
        TextView serviceTv = (TextView) dialog.findViewById(ViewIds.to_private_agreement_tv);
        cancelButton = (TextView) dialog.findViewById(ViewIds.cancelTv);
        okButton = (TextView) dialog.findViewById(ViewIds.OkTv);
        // The view read as privateTv (to_user_agreement_tv) opens service.html, and serviceTv
        // (to_private_agreement_tv) opens privacy.html.
        privateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.start(context, "用户协议", "file:///android_asset/service.html");


            }
        });
        serviceTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.start(context, "隐私政策", "file:///android_asset/privacy.html");


            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Cancel passes null and OK passes the clicked view, so the listener has to
                    // handle a null argument and can use it to tell the two apart.
                    listener.onClick(null);
                }
                dialog.dismiss();
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();


            }
        });

    }

    @Override
    public void show() {
        // Back presses and outside touches cannot close it; only the cancel and OK buttons call
        // dismiss.
        dialog.setCancelable(false);
        dialog.show();
    }


}
