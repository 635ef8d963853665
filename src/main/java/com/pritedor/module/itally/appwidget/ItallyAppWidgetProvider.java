/*
 * Home-screen widget with this month's expense, income, budget left and balance. Every update
 * redraws each placed instance through WidgetUpdater.
 */
package com.pritedor.module.itally.appwidget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

public class ItallyAppWidgetProvider extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            WidgetUpdater.updateWidget(context, appWidgetManager, appWidgetId);
        }
    }
}
