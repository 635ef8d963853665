/*
 * Entry screen for the countdown cards: it inflates its layout, hands a DecDayListFragment to a
 * fragment transaction on the container, then calls WidgetHelper.refreshIfDayChanged.
 */
package com.pritedor.module.decday;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pritedor.appbase.ui.BaseNoActionBarActivity;
import com.pritedor.module.decday.widget.WidgetHelper;

/**
 * 倒数日/卡片 首页
 */
@Route(path = "/DecDayModule/A_DecDayMAINActivity")
public class DecDayMainActivity extends BaseNoActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(DecDayLayouts.decday_main);

        addListFragment();

        WidgetHelper.refreshIfDayChanged(activity);
    }

    @Override
    public boolean isStatusBarDarkFont() {
        return true;
    }

    protected void addListFragment() {

        if (getSupportFragmentManager().findFragmentById(DecDayIds.container) != null) return;
        FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
        // A missing userTimes extra becomes -1, which never equals 0, so the list fragment's
        // first-use birthday prompt shows only when a caller passes 0.
        tx.add(DecDayIds.container, DecDayListFragment.newInstance(getIntent().getIntExtra("userTimes", -1)));
        tx.commit();
    }

}
