/*
 * Invites the user to pin the countdown widget to the home screen. Tapping either the add button
 * or the content area calls requestAddWidget, which asks AppWidgetManager to pin
 * DecDayAppWidgetProvider.
 */
package com.pritedor.module.decday;

import android.annotation.TargetApi;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pritedor.appbase.ui.BaseFragment;
import com.pritedor.module.decday.widget.DecDayAppWidgetProvider;

/**
 * 引导用户添加Widget到桌面窗口的新窗口
 */
@Route(path = "/DecDayModule/F_DecDayAppWidgetGuideFragment")
public class DecDayWidgetGuideFragment extends BaseFragment {

    private TextView addToScreenView;

    public DecDayWidgetGuideFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void prepareView(Bundle savedInstanceState) {
        super.prepareView(savedInstanceState);

        // The layout must be inflated before initViews looks up its views.
        inflateView(DecDayLayouts.decday_fragment_app_widget_guide);

        initViews();
        initData();
    }

    /**
     * requestPinAppWidget exists from API 26 on. Null extras and a null callback mean no result
     * comes back to this fragment, and a missing AppWidgetManager makes the tap do nothing.
     */
    @TargetApi(26)
    public void requestAddWidget() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        AppWidgetManager mAppWidgetManager = activity.getSystemService(AppWidgetManager.class);
        ComponentName myProvider = new ComponentName(activity, DecDayAppWidgetProvider.class);

        if (mAppWidgetManager != null) {
            mAppWidgetManager.requestPinAppWidget(myProvider, null, null);
        }
    }

    public void initData() {
    }

    public void initViews() {


        addToScreenView = (TextView) findViewById(DecDayIds.tv_add_to_screen);
        addToScreenView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestAddWidget();
            }
        });

        // The whole content area is a second tap target for the same pin request.
        findViewById(DecDayIds.rcl_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestAddWidget();
            }
        });
    }

}
