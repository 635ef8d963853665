/*
 * Performs the app's startup work in a fixed order. It clears the pending flag, seeds and starts
 * the ARouter router, then sets up the database, the connectivity receiver, sound playback and the
 * OSS uploader. After that it checks the age of the cached session, installs the token refresher
 * and, if a stored preference allows it, starts crash reporting. The session check navigates
 * through the router, so the router has to be initialized first.
 */
package com.pritedor.appbase.ui.delegate;

import android.app.Application;
import android.content.Context;

import app.log.LogUtil;
import app.calendar.TokenManager;
import oss.upload.OssUploader;
import user.cache.UserSession;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.Consts;
import com.alibaba.android.arouter.utils.PackageUtils;
import com.pritedor.appbase.ui.startup.InitState;
import com.pritedor.appbase.utils.SoundPlayUtils;
import com.pritedor.appbase.utils.TokenExpiredAction;
import com.pritedor.core.utils.NetworkUtils;
import com.pritedor.core.utils.SharedPrefsUtils;
import com.pritedor.data.dao.db.DBManager;
import com.pritedor.router.service.LoginService;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

public class ModuleInitializer {


    public void init2(final Application application) {
        LogUtil.d("ModuleInitializer", "初始化 start");
        initModules(application);
    }


    private void initModules(Application application) {
        // The shared flag is cleared before any step runs, so it already reads false even if a
        // later step throws.
        InitState.initPending = false;
        //路由初始化
        // ARouter looks for its generated tables in the APK's dex, which this host has none of: hand it their names
        if (PackageUtils.isNewVersion(application)) {
            PackageUtils.updateVersion(application);
        }
        // Each of the four table names is the router's root package plus "ARouter$$" and a fixed
        // suffix.
        Set<String> tables = new HashSet<>();
        for (String name : new String[]{"Root$$app", "Providers$$app", "Root$$arouterapi", "Providers$$arouterapi"}) {
            tables.add(Consts.ROUTE_ROOT_PAKCAGE + ".ARouter$$" + name);
        }
        // apply() updates the in-memory preferences at once and writes to disk later, so
        // ARouter.init on the next line already reads these names.
        application.getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, Context.MODE_PRIVATE).edit()
                .putStringSet(Consts.AROUTER_SP_KEY_MAP, tables).apply();
        ARouter.init(application);
        // Router debug and log modes are switched on after ARouter.init: in debug mode init rescans
        // the dex for its tables, finds none here and would drop the tables handed to it above.
        if (LogUtil.isEnabled()) {
            ARouter.openDebug();
            ARouter.openLog();
        }
        //数据库初始化
        DBManager.getInstance().init(application);
        //网络监听
        NetworkUtils.registerConnectivityReceiver(application);
        //声音播放初始化
        SoundPlayUtils.init(application);
        //OSS上传初始化
        OssUploader.getInstance().init();
        //用户会话相关检查，如是否会话过期等
        checkSessionExpired(UserSession.restoreFromCache());
        TokenManager.getInstance().setTokenRefresher(new TokenExpiredAction(application));
        // A missing preference counts as false, so crash reporting starts only after the flag has
        // been stored as true.
        boolean isUserAgreementDialogShow = SharedPrefsUtils.getBooleanPrefOr("APPConfig", "isUserAgreementDialogShow", false);
        if (isUserAgreementDialogShow){
            CrashReport.initCrashReport(application,"YOUR_BUGLY_APP_ID", false);
        }
    }


    private void checkSessionExpired(long time) {
        // A non-positive time means there is no cached login, so nothing is checked. For example,
        // a last login six days ago lies before the five-days-ago mark, so cd.after returns true
        // and the login service is called.
        if (time > 0) {
            // 最后登录时间与5天前做比较
            Calendar cd = Calendar.getInstance();
            cd.add(Calendar.DAY_OF_MONTH, -5);
            Calendar lastLoginCal = Calendar.getInstance();
            lastLoginCal.setTimeInMillis(time);
            if (cd.after(lastLoginCal)) {
                // 超过5天没有登录
                ARouter.getInstance()
                        .navigation(LoginService.class)
                        .login();
            }
        }
    }

}
