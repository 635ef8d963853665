package com.pritedor.appbase.ui.lifecycle;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

/**
 * Registered by AppDelegate for the application's memory and configuration callbacks; the app
 * takes no action on them.
 */
public class AppComponentCallbacks implements ComponentCallbacks2 {

    @Override
    public void onTrimMemory(int level) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
    }
}
