/*
 * Runs the base application's startup first, then makes UMConfigure logging follow LogUtil's
 * switch and calls UMConfigure.preInit with the application context.
 */
package com.pritedor.module.home;

import app.log.LogUtil;
import com.pritedor.appbase.BaseApplication;
import com.umeng.commonsdk.UMConfigure;

public class ADApplication extends BaseApplication {

    @Override
    public void onCreate() {

        super.onCreate();
        UMConfigure.setLogEnabled(LogUtil.isEnabled());


        UMConfigure.preInit(getApplicationContext(),"YOUR_UMENG_APP_KEY","T0000");

    }
}
