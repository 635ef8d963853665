/*
 * Startup module that adds a BrowserSdkInitializer to the app lifecycle listener list, so X5 setup
 * runs with the app's lifecycle events.
 */
package com.pritedor.moudle.browser.utils;

import android.app.Application;
import android.content.Context;

import com.pritedor.appbase.ui.lifecycle.AppLifecycleListener;
import com.pritedor.appbase.ui.startup.AppModule;

import java.util.List;

public class BrowserConfigModule implements AppModule {
    @Override
    public void addListeners(Context context, List<AppLifecycleListener> listeners) {
        listeners.add(new BrowserSdkInitializer());
    }

    /**
     * Left empty, so this module adds no activity lifecycle callbacks to the list.
     */
    @Override
    public void addActivityCallbacks(Context context, List<Application.ActivityLifecycleCallbacks> callbacks) {
    }
}
