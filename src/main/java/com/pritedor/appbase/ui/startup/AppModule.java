/*
 * Implemented by a startup module to append its own lifecycle listeners and activity callbacks to
 * lists that the caller supplies and later registers.
 */
package com.pritedor.appbase.ui.startup;

import android.app.Application;
import android.content.Context;

import com.pritedor.appbase.ui.lifecycle.AppLifecycleListener;

import java.util.List;

public interface AppModule {
    void addListeners(Context context, List<AppLifecycleListener> listeners);

    void addActivityCallbacks(Context context, List<Application.ActivityLifecycleCallbacks> callbacks);
}
