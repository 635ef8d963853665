/*
 * Hosts the browser screen. It sets the layout, applies Tencent X5 (TBS) loader settings through
 * QbSdk, then places a BrowserMainFragment into BrowserIds.container. The launching intent's
 * userTimes extra is forwarded to that fragment, which uses it to decide whether default sites are
 * inserted.
 */
package com.pritedor.moudle.browser;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pritedor.appbase.ui.BaseNoActionBarActivity;
import com.tencent.smtt.sdk.QbSdk;

import java.util.HashMap;

@Route(path = "/BrowserModule/A_BrowserMainActivity")
public class BrowserMainActivity extends BaseNoActionBarActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(BrowserLayoutIds.browser_activity_browser_main);

        // X5 内核设置：开启快速类加载与 dex 加载服务
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);

        addMainFragment();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public boolean isStatusBarDarkFont() {
        return true;
    }


    protected void addMainFragment() {

        if (getSupportFragmentManager().findFragmentById(BrowserIds.container) != null) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // A missing userTimes extra becomes -1, so only an explicit 0 makes the fragment seed the
        // default sites.
        BrowserMainFragment fragment = BrowserMainFragment.newInstance(getIntent().getIntExtra("userTimes", -1));
        transaction.add(BrowserIds.container, fragment);

        transaction.commit();
    }
}
