/*
 * Guide screen that lets the user pin the itally widget to the home screen. It is registered with
 * ARouter under a path, so other modules open it by route rather than by class. prepareView
 * inflates the layout and then wires clicks on both the add button and the content area to
 * requestPinWidget. That method asks the system AppWidgetManager to pin ItallyAppWidgetProvider.
 */
package com.pritedor.module.itally.fragment;

import android.annotation.TargetApi;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pritedor.appbase.ui.BaseFragment;
import com.pritedor.module.itally.ItallyLayout;
import com.pritedor.module.itally.ItallyViewIds;
import com.pritedor.module.itally.appwidget.ItallyAppWidgetProvider;

@Route(path = "/ItallyModule/F_ItallyAppWidgetGuideFragment")
public class AppWidgetGuideFragment extends BaseFragment {

    private TextView addToScreenTv;

    @Override
    protected void prepareView(Bundle savedInstanceState) {
        super.prepareView(savedInstanceState);
        // The layout must be inflated before initViews, because initViews looks its views up by
        // id.
        inflateView(ItallyLayout.itally_fragment_app_widget_guide);
        initViews();
        setupData();
    }

    @TargetApi(26)
    public void requestPinWidget() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            return;
        AppWidgetManager mAppWidgetManager = activity.getSystemService(AppWidgetManager.class);
        ComponentName myProvider = new ComponentName(activity, ItallyAppWidgetProvider.class);
        // getSystemService can return null, so the request is skipped in that case. The null
        // extras and null callback mean the result of the pin request is never reported back here.
        if (mAppWidgetManager != null)
            mAppWidgetManager.requestPinAppWidget(myProvider, null, null);
    }

    public void setupData() {
    }

    public void initViews() {

        addToScreenTv = (TextView) findViewById(ItallyViewIds.tv_add_to_screen);
        addToScreenTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPinWidget();
            }
        });

        // Clicks on the whole content area lead to the same pin request as the add button.
        View rcl_content = findViewById(ItallyViewIds.rcl_content);
        rcl_content.setOnClickListener(new View.OnClickListener() {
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
