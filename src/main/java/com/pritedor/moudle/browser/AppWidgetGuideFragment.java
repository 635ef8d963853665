/*
 * Shows a guide page for the browser home-screen widget and asks the launcher to pin it.
 * prepareView inflates the layout, wires the clicks in initViews and then calls the empty
 * onGuideLoaded hook. Both the add button and the content area lead to the same pin request
 * against BrowserAppWidgetProvider.
 */
package com.pritedor.moudle.browser;

import android.annotation.TargetApi;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pritedor.appbase.ui.BaseFragment;
import com.pritedor.moudle.browser.appwidget.BrowserAppWidgetProvider;

/**
 * 添加快捷小部件
 */
@Route(path = "/BrowserModule/F_BrowserAppWidgetGuideFragment")
public class AppWidgetGuideFragment extends BaseFragment {


    @Override
    protected void prepareView(Bundle savedInstanceState) {
        super.prepareView(savedInstanceState);
        inflateView(BrowserLayoutIds.browser_fragment_app_widget_guide);
        initViews();
        onGuideLoaded();
    }


    /**
     * 桌面安卓8以上，拉起添加小部件dialog
     */
    @TargetApi(26)
    public void addWidgetToScreen() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }

        AppWidgetManager appWidgetManager = activity.getSystemService(
                AppWidgetManager.class);
        ComponentName myProvider = new ComponentName(activity, BrowserAppWidgetProvider.class);

        // getSystemService can return null when the service is unavailable, and then the tap does
        // nothing. The null extras and null success callback mean no result is reported back to
        // this fragment.
        if (appWidgetManager != null) {
            appWidgetManager.requestPinAppWidget(myProvider, null, null);
        }
    }

    private TextView addToScreenView;

    /**
     * Empty hook, run at the end of prepareView after the views are wired.
     */
    public void onGuideLoaded() {
    }

    /**
     * 初始化视图
     */
    public void initViews() {

        addToScreenView = (TextView) findViewById(BrowserIds.tv_add_to_screen);
        addToScreenView.setOnClickListener(v -> {
            addWidgetToScreen();
        });

        findViewById(BrowserIds.rcl_content).setOnClickListener(v -> {
            addWidgetToScreen();
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
