package com.pritedor.moudle.browser.appwidget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

/**
 * The browser list widget: every update rebuilds each instance through BrowserAppWidgetUpdater.
 */
public class BrowserAppWidgetProvider extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            BrowserAppWidgetUpdater.updateWidget(context, appWidgetManager, appWidgetId);
        }
    }
}
