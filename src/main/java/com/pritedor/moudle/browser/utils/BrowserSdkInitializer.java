/*
 * Lifecycle listener that starts the Tencent X5 web core when the app is created. It is gated on a
 * boolean in the APPConfig preferences that defaults to false, so a fresh install skips it.
 */
package com.pritedor.moudle.browser.utils;

import android.app.Application;
import android.content.Context;

import com.pritedor.appbase.ui.lifecycle.AppLifecycleListener;
import com.pritedor.core.utils.SharedPrefsUtils;
import com.tencent.smtt.sdk.QbSdk;

public class BrowserSdkInitializer implements AppLifecycleListener {

    private void initX5Environment(Application app) {
        // Both init callbacks are empty, so whether the X5 core or the system WebView ends up in
        // use is not recorded here.
        QbSdk.initX5Environment(app, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
            }
            @Override
            public void onViewInitFinished(boolean isX5) {
            }
        });
    }

    @Override
    public void onAttachBaseContext(Context base) {
    }

    @Override
    public void onAppCreate(Application app) {
        // The X5 core is only initialised once the user agreement has been shown
        if (SharedPrefsUtils.getBooleanPrefOr("APPConfig" , "isUserAgreementDialogShow" , false)) {
            initX5Environment(app);
        }
    }
}
