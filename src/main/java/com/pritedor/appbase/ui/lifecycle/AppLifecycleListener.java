/*
 * Callbacks a module receives as the application attaches its context and is created.
 */
package com.pritedor.appbase.ui.lifecycle;

import android.app.Application;
import android.content.Context;

public interface AppLifecycleListener {
    void onAttachBaseContext(Context base);
    void onAppCreate(Application application);
}
