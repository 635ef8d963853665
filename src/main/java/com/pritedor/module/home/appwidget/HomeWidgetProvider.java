/*
 * Keeps the stored widget records in step with the widget host. Deleted widget ids have their
 * SunAppWidget rows removed, and each update broadcast starts the refresh service when any type-2
 * records remain.
 */
package com.pritedor.module.home.appwidget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

import app.data.repository.SunAppWidgetRepository;
import app.data.local.SunWidgetRepositoryImpl;

public class HomeWidgetProvider extends AppWidgetProvider {

    @Override public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        // Each id is deleted one by one; an empty array deletes nothing.
        final int N = appWidgetIds.length;
        SunAppWidgetRepository repository = new SunWidgetRepositoryImpl();
        for (int i = 0; i < N; i++) {
            repository.delete(appWidgetIds[i]);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] widgetIds) {
        super.onUpdate(context, appWidgetManager, widgetIds);
        // The redraw is left to HomeAppWidgetService, which reloads the stored records rather than
        // using the widgetIds passed in here.
        AppWidgetHelper.startServiceIfWidgetsExist(context);
    }
}
