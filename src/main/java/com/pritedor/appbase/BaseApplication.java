package com.pritedor.appbase;

import android.app.Application;
import android.content.Context;

import com.pritedor.appbase.ui.delegate.AppDelegate;

/**
 * Hands the application lifecycle to AppDelegate, which relays it to the modules declared in the
 * manifest.
 */
public class BaseApplication extends Application {

    private AppDelegate delegate;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // The delegate parses the manifest modules here, so they are known before onCreate.
        delegate = new AppDelegate(base);
        delegate.onAttachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        delegate.onAppCreate(this);
    }
}
