/*
 * Home-screen widget with today's habits. Every update, and the widget's own refresh button,
 * redraws through HabitWidgetUpdater.
 */
package com.caldalia.module.habit.appwidget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

public class HabitAppWidgetProvider extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Redraws every id the system passes, one at a time on the main thread.
        for (int appWidgetId : appWidgetIds) {
            HabitWidgetUpdater.updateWidget(context, appWidgetManager, appWidgetId);
        }
    }

    /**
     * super first lets AppWidgetProvider dispatch the standard widget broadcasts to onUpdate; the
     * refresh action then redraws every placed instance, not just the tapped one.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (HabitWidgetUpdater.ACTION_REFRESH.equals(intent.getAction())) {
            HabitWidgetUpdater.update();
        }
    }
}
