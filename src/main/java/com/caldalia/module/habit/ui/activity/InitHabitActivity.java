/*
 * Hosts HabitLabFragment inside containerFl after setting its layout; start opens it with no
 * extras.
 */
package com.caldalia.module.habit.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import app.res3.LayoutIds;
import app.res3.ViewIds;
import app.habit.ui.fragment.HabitLabFragment;

import com.pritedor.appbase.ui.BaseNoActionBarActivity;

public class InitHabitActivity extends BaseNoActionBarActivity {

    /**
     * Needs only a Context; nothing is passed in the intent.
     */
    public static void start(final Context context) {
        Intent intent = new Intent(context, InitHabitActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.habit_activity_init_habit);

        // Runs after setContentView because the fragment goes into the containerFl view from that
        // layout.
        if (savedInstanceState == null) {
            addLabFragment();
        }

    }

    protected void addLabFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(ViewIds.containerFl, HabitLabFragment.newInstance());
        transaction.commit();
    }


}
