/*
 * Screen that lists all habits by handing an AllHabitFragment and the containerCl view id to the
 * FragmentTransaction object obtained from the support fragment manager. The options menu opens
 * CompliteHabitActivity, and the home item finishes the screen.
 */
package com.caldalia.module.habit.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.FragmentTransaction;

import app.habit.ui.fragment.AllHabitFragment;
import app.res3.LayoutIds;
import app.res3.MenuIds;
import app.res3.ViewIds;

import com.pritedor.appbase.ui.BaseActivity;

public class AllHabitActivity extends BaseActivity {
    public static void start(Context context) {
        Intent intent = new Intent(context, AllHabitActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // This runs in initView, while the title is set separately in initData.
        if (savedInstanceState != null) {
            return;
        }
        FragmentTransaction fragmentManager = getSupportFragmentManager().beginTransaction();
        AllHabitFragment fragment = AllHabitFragment.newInstance();
        fragmentManager.add(ViewIds.containerCl, fragment);
        fragmentManager.commitAllowingStateLoss();
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.habit_activity_all_habit;
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        setTitle("全部习惯");
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(MenuIds.habit_menu_all_habit, menu);
        // Returns true without calling super, so only this menu's items appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else if (item.getItemId() == ViewIds.action_complite_habit) {
            // This branch does not return, so control falls through to
            // super.onOptionsItemSelected, and that result is returned.
            CompliteHabitActivity.start(activity);
        }
        return super.onOptionsItemSelected(item);
    }
}
