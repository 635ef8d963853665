/*
 * Lifecycle listener whose only work is calling AppConfig.init with the base context in
 * onAttachBaseContext, so that AppConstants gets its values; onAppCreate is empty.
 */
package com.pritedor.sunframe.utils;

import android.app.Application;
import android.content.Context;

import com.pritedor.appbase.ui.lifecycle.AppLifecycleListener;
import com.pritedor.sunframe.config.AppConfig;

/**
 * <p>类的功能描述：初始化设置配置文件</p>
 */
public class AppInitializer implements AppLifecycleListener {

    @Override
    public void onAppCreate(Application app) {

    }

    @Override
    public void onAttachBaseContext(Context base) {
        AppConfig.init(base);
    }
}
