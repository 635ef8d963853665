/*
 * Hosts HabitFragment as the habit module's main screen, adding it to the container view once the
 * layout is set.
 */
package com.caldalia.module.habit.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import app.res3.LayoutIds;
import app.res3.ViewIds;
import app.habit.ui.fragment.HabitFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pritedor.appbase.ui.BaseNoActionBarActivity;

/**
 * Registered with ARouter under this path, so other modules can open it by path.
 */
@Route(path = "/HabitModule/A_HabitMainActivity")
public class HabitMainActivity extends BaseNoActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.habit_main);
        if (savedInstanceState == null) {
            addHabitFragment();
        }

    }

    @Override
    public boolean isStatusBarDarkFont() {
        return true;
    }

    //加载Fragment
    protected void addHabitFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The fragment receives the caller's userTimes extra, or -1 when the intent carries none.
        transaction.add(ViewIds.container, HabitFragment.newInstance(getIntent().getIntExtra("userTimes", -1)));
        transaction.commit();
    }



}
