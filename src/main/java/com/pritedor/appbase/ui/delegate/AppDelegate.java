/*
 * Forwards the application's lifecycle to pluggable modules. The constructor asks each module
 * found by ManifestParser to append its listeners and activity callbacks to shared lists.
 * onAppCreate then runs the core initialization, registers the activity tracker, the module
 * callbacks and the component callbacks, and finally forwards creation to every listener.
 */
package com.pritedor.appbase.ui.delegate;

import android.app.Application;
import android.content.Context;

import com.pritedor.appbase.ui.lifecycle.ActivityTracker;
import com.pritedor.appbase.ui.lifecycle.AppComponentCallbacks;
import com.pritedor.appbase.ui.lifecycle.AppLifecycleListener;
import com.pritedor.appbase.ui.startup.AppModule;
import com.pritedor.appbase.utils.ManifestParser;


import java.util.ArrayList;
import java.util.List;

public class AppDelegate implements AppLifecycleListener {

    private List<AppLifecycleListener> lifecycleListeners = new ArrayList<>();
    private List<Application.ActivityLifecycleCallbacks> activityCallbacks = new ArrayList<>();
    private ActivityTracker activityTracker = new ActivityTracker();

    public AppDelegate(Context context) {
        List<AppModule> modules = new ManifestParser(context).parse();
        for (AppModule module : modules) {
            module.addListeners(context, lifecycleListeners);
            module.addActivityCallbacks(context, activityCallbacks);
        }
    }

    @Override
    public void onAppCreate(Application application) {
        // Hands the application to the static activity store before any other step runs.
        app.activity.ActivityTracker.setApplication(application);
        //各AppModule直接的初始化逻辑在ModuleInitializer实现。
        new ModuleInitializer().init2(application);
        // The tracker is registered ahead of the module callbacks, so it records an activity
        // before their callbacks see it.
        application.registerActivityLifecycleCallbacks(activityTracker);
        for (Application.ActivityLifecycleCallbacks callbacks : activityCallbacks) {
            application.registerActivityLifecycleCallbacks(callbacks);
        }

        application.registerComponentCallbacks(new AppComponentCallbacks());
        // Listeners run after the core initialization above, so they can rely on the router and
        // database already being set up.
        for (AppLifecycleListener lifecycleListener : lifecycleListeners) {
            lifecycleListener.onAppCreate(application);
        }
    }

    @Override
    public void onAttachBaseContext(Context base) {
        for (AppLifecycleListener lifecycleListener : lifecycleListeners) {
            lifecycleListener.onAttachBaseContext(base);
        }
    }
}
