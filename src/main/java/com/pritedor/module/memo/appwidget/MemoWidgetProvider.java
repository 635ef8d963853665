/*
 * Receives the system's widget callbacks for memo widgets and forwards them. onUpdate has
 * AppWidgetUpdater redraw all widgets, onAppWidgetOptionsChanged redraws the one whose options
 * changed, and onDeleted removes each deleted id's SunWidgetRepository record. Every callback is
 * logged with the tag MemoWidgetProvider.
 */
package com.pritedor.module.memo.appwidget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.log.LogUtil;
import app.data.repository.SunAppWidgetRepository;
import app.data.local.SunWidgetRepositoryImpl;

public class MemoWidgetProvider extends AppWidgetProvider {

  @Override
  public void onUpdate(Context context, AppWidgetManager appWidgetManager,
      int[] appWidgetIds) {
    super.onUpdate(context, appWidgetManager, appWidgetIds);
    LogUtil.logWithTag("MemoWidgetProvider", "onUpdate");
    // The appWidgetIds are not passed on; updateAllWidgets receives only the context.
    AppWidgetUpdater.updateAllWidgets(context);
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    LogUtil.logWithTag("MemoWidgetProvider", "onReceive");
    // AppWidgetProvider.onReceive dispatches to the other callbacks, so this log line comes before
    // each callback's own log.
    super.onReceive(context, intent);
  }

  @Override
  public void onDeleted(Context context, int[] appWidgetIds) {
    LogUtil.logWithTag("MemoWidgetProvider", "onDeleted");
    super.onDeleted(context, appWidgetIds);
    int len = appWidgetIds.length;
    SunAppWidgetRepository removeWidget =
        new SunWidgetRepositoryImpl();
    // remove the records of all deleted widget ids
    for (int i = 0; i < len; i++) {
      removeWidget.delete(appWidgetIds[i]);
    }
  }

  @Override
  public void onAppWidgetOptionsChanged(Context context,
      AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
    LogUtil.logWithTag("MemoWidgetProvider", "onAppWidgetOptionsChanged");
    super.onAppWidgetOptionsChanged(
        context, appWidgetManager, appWidgetId, newOptions
    );
    AppWidgetUpdater.updateWidget(context, appWidgetManager, appWidgetId);
  }
}
