/*
 * Screen for finished habits: initData sets the title and hands a HistoryHabitFragment and the
 * container view id to the FragmentTransaction object from the support fragment manager. The home item finishes
 * the screen.
 */
package com.caldalia.module.habit.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.FragmentTransaction;

import app.habit.ui.fragment.HistoryHabitFragment;
import app.res3.LayoutIds;
import app.res3.ViewIds;

import com.pritedor.appbase.ui.BaseActivity;

public class CompliteHabitActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, CompliteHabitActivity.class));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return LayoutIds.habit_activity_complite_habit;
    }

    @Override
    protected void initListener() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    protected void initData() {
        setTitle("已完成的习惯");
        // The fragment is set up in initData rather than in initView, which is left empty here.
        if (getSupportFragmentManager().findFragmentById(ViewIds.container) != null) {
            return;
        }
        FragmentTransaction fragmentManager = getSupportFragmentManager().beginTransaction();
        HistoryHabitFragment fragment = HistoryHabitFragment.newInstance();
        fragmentManager.add(ViewIds.container, fragment);
        fragmentManager.commit();
    }
}
