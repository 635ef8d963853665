/*
 * Shows a guide screen whose two tappable views both ask the launcher to pin the home-screen
 * widget provided by MemoWidgetProvider. prepareView inflates the layout, then initViews wires the
 * click listeners, then onViewsReady runs. The order matters because the listeners need the
 * inflated views.
 */
package com.pritedor.module.memo;

import android.annotation.TargetApi;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pritedor.appbase.ui.BaseFragment;
import com.pritedor.module.memo.appwidget.MemoWidgetProvider;

@Route(path = "/MemoModule/F_MemoAppWidgetGuideFragment")
public class MemoWidgetGuideFragment extends BaseFragment {

    private TextView addToScreenView;


    @Override
    protected void prepareView(Bundle savedInstanceState) {
        super.prepareView(savedInstanceState);
        inflateView(MemoLayouts.memo_fragment_app_widget_guide);
        initViews();
        onViewsReady();
    }

    /**
     * requestPinAppWidget is an API 26 platform call, which this annotation acknowledges.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public void requestPinWidget() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }

        AppWidgetManager appWidgetManager = activity.getSystemService(AppWidgetManager.class);
        ComponentName myProvider = new ComponentName(activity, MemoWidgetProvider.class);

        if (appWidgetManager != null) {
            // The two null arguments mean no extras and no success callback are supplied with the
            // request.
            appWidgetManager.requestPinAppWidget(myProvider, null, null);
        }

    }


    public void onViewsReady() {

    }

    public void initViews() {
        addToScreenView = (TextView) findViewById(MemoViewIds.tv_add_to_screen);
        addToScreenView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPinWidget();
            }
        });

        // The whole rcl_content view triggers the same request as the text button, so a tap
        // anywhere on it asks for the pin too.
        findViewById(MemoViewIds.rcl_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPinWidget();
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
