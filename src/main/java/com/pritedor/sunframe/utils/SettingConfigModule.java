/*
 * Startup module that adds an AppInitializer to the listener list it is given, which is how
 * AppConfig gets set up. It adds no activity lifecycle callbacks.
 */
package com.pritedor.sunframe.utils;

import android.app.Application;
import android.content.Context;

import com.pritedor.appbase.ui.lifecycle.AppLifecycleListener;
import com.pritedor.appbase.ui.startup.AppModule;

import java.util.List;

public class SettingConfigModule implements AppModule {
    @Override
    public void addListeners(Context context, List<AppLifecycleListener> listeners) {
        // Each call adds a new AppInitializer, so calling this twice registers two of them.
        listeners.add(new AppInitializer());
    }

    @Override
    public void addActivityCallbacks(Context context, List<Application.ActivityLifecycleCallbacks> callbacks) {

    }
}
