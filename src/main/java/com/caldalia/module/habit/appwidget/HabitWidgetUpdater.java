/*
 * Redraws the habit home-screen widget: today's due habits of the first group with their check-in
 * state. update() finds every placed HabitAppWidgetProvider instance; the HabitFragment calls it
 * after each check-in and after habits change. Tapping the widget opens the habit module, the
 * refresh button asks the provider to redraw.
 */
package com.caldalia.module.habit.appwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import app.activity.ActivityTracker;
import app.data.local.HabitHitRepositoryImpl;
import app.res3.LayoutIds;
import app.res3.ViewIds;

import com.caldalia.module.habit.ui.activity.HabitMainActivity;
import com.pritedor.data.dao.bean.HabitHit;
import com.pritedor.data.dao.bean.HabitHitGroup;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HabitWidgetUpdater {
    /**
     * Action of the refresh button's broadcast; HabitAppWidgetProvider.onReceive compares against
     * it, so both must stay equal.
     */
    public static final String ACTION_REFRESH = "com.caldalia.module.habit.appwidget.ACTION_REFRESH";

    /**
     * Uses the application from ActivityTracker, not a caller's context, and redraws each instance
     * of the provider on the home screen; with none placed the loop does nothing.
     */
    public static void update() {
        Context context = ActivityTracker.getApplication();
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, HabitAppWidgetProvider.class));
        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId);
        }
    }

    public static void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        // A fresh repository is read on each call; only the first group from getAllGroups is
        // shown, and with no groups the empty message appears.
        HabitHitRepositoryImpl repository = new HabitHitRepositoryImpl();
        List<HabitHitGroup> groups = repository.getAllGroups();
        // isHitDue sets each habit's status for today: 1 checked in, 0 not yet
        List<HabitHit> habits = groups.isEmpty() ? new ArrayList<HabitHit>()
                : repository.getHitsForDate(context, Calendar.getInstance(), groups.get(0).id, false);
        // done counts habits with status 1: three habits, two checked in, give the title count
        // 2/3.
        int done = 0;
        StringBuilder lines = new StringBuilder();
        for (HabitHit habit : habits) {
            if (habit.status == 1) {
                done++;
            }
            lines.append(habit.status == 1 ? "✓ " : "○ ").append(habit.content).append('\n');
        }

        RemoteViews views = new RemoteViews(context.getPackageName(), LayoutIds.habit_app_widget_layout);
        views.setTextViewText(ViewIds.title, "今日习惯 " + done + "/" + habits.size());
        // trim drops the newline after the last habit line; with no habits a fixed message
        // replaces the list.
        views.setTextViewText(ViewIds.tv_habits, habits.isEmpty() ? "今天没有要打卡的习惯" : lines.toString().trim());

        Intent mainIntent = new Intent(context, HabitMainActivity.class);
        // NEW_TASK is needed to start an activity from the widget's non-activity context;
        // CLEAR_TOP clears activities above an existing HabitMainActivity.
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request codes 300 and 301 keep the two PendingIntents apart; an explicit mutability flag
        // is required from Android 12, and FLAG_UPDATE_CURRENT refreshes an existing intent's
        // extras.
        PendingIntent mainPendingIntent = PendingIntent.getActivity(context, 300, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(ViewIds.ll_main, mainPendingIntent);

        Intent refreshIntent = new Intent(context, HabitAppWidgetProvider.class);
        refreshIntent.setAction(ACTION_REFRESH);
        PendingIntent refreshPendingIntent = PendingIntent.getBroadcast(context, 301, refreshIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(ViewIds.refresh, refreshPendingIntent);

        // Replaces the widget's whole view with these RemoteViews.
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }
}
