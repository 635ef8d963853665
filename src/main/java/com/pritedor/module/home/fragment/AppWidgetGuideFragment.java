/*
 * Shows a guide screen whose add button and content area both ask the launcher to pin
 * HomeWidgetProvider's widget to the home screen. The class is reachable through the route path
 * declared on it. requestPinWidget uses the Android O pin API, so it must only run on API 26 or
 * later.
 */
package com.pritedor.module.home.fragment;

import android.annotation.TargetApi;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pritedor.appbase.ui.BaseFragment;
import com.pritedor.module.home.HomeLayoutRes;
import com.pritedor.module.home.HomeViewRes;
import com.pritedor.module.home.appwidget.HomeWidgetProvider;

@Route(path = "/HomeModule/F_HomeAppWidgetGuideFragment")
public class AppWidgetGuideFragment extends BaseFragment {
    private TextView addButton;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override protected void prepareView(Bundle savedInstanceState) {
        super.prepareView(savedInstanceState);

        // The layout must be inflated before initViews, which looks its views up in it.
        inflateView(HomeLayoutRes.home_fragment_app_widget_guide);
        initViews();
        initData();
    }

    public void initViews() {
        // 添加到桌面
        addButton = (TextView) findViewById(HomeViewRes.tv_add_to_screen);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                requestPinWidget();
            }
        });

        View rcl_content = findViewById(HomeViewRes.rcl_content);
        // Tapping the content area does the same as the add button, giving a larger target.
        rcl_content.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                requestPinWidget();
            }
        });
    }

    public void initData() {
    }

    @TargetApi(Build.VERSION_CODES.O)
    public void requestPinWidget() {
        AppWidgetManager mAppWidgetManager =
                activity.getSystemService(AppWidgetManager.class);
        ComponentName myProvider = new ComponentName(activity
                , HomeWidgetProvider.class);
        if (mAppWidgetManager != null) {
            // With null extras and a null callback, the launcher shows its own confirmation and
            // the app is never told whether the widget was added.
            mAppWidgetManager.requestPinAppWidget(myProvider, null, null);
        }
    }
}
