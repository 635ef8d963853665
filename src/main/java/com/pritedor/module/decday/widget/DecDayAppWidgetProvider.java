/*
 * Broadcast receiver for the day-count widget. Host callbacks and the custom refresh broadcast are
 * routed to WidgetHelper, and deletions remove the stored SunAppWidget records. onUpdate does not
 * draw anything itself; it starts DayAppWidgetService whenever a type 0 record exists, and that
 * service redraws every widget. The refresh action built in WidgetHelper.updateWidget carries the
 * widget id, which onReceive uses to redraw that one widget and show a toast.
 */
package com.pritedor.module.decday.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import app.log.LogUtil;
import com.pritedor.core.utils.ToastUtils;
import com.pritedor.data.dao.bean.SunAppWidget;
import app.data.repository.SunAppWidgetRepository;
import app.data.local.SunWidgetRepositoryImpl;

public class DecDayAppWidgetProvider extends AppWidgetProvider {

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager,
                                          int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
        LogUtil.logWithTag("DecDayAppWidgetProvider", "onAppWidgetOptionsChanged");
        // updateWidgetById rebuilds only the title strip bitmap, sized from the widget's current
        // size options.
        WidgetHelper.updateWidgetById(context, appWidgetManager, appWidgetId);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        LogUtil.logWithTag("DecDayAppWidgetProvider", "onDeleted");
        super.onDeleted(context, appWidgetIds);
        // Each id's record is deleted so later type 0 lookups stop redrawing widgets that no
        // longer exist.
        final int N = appWidgetIds.length;
        SunAppWidgetRepository repository = new SunWidgetRepositoryImpl();
        for (int i = 0; i < N; i++) {
            repository.delete(appWidgetIds[i]);
        }
    }

    @Override
    public void onDisabled(Context context) {
        LogUtil.logWithTag("DecDayAppWidgetProvider", "onDisabled");
        super.onDisabled(context);

    }

    @Override
    public void onEnabled(Context context) {
        LogUtil.logWithTag("DecDayAppWidgetProvider", "onEnabled");
        super.onEnabled(context);

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // super dispatches the standard widget broadcasts to onUpdate, onDeleted and the other
        // callbacks; the custom refresh action is not one of them and is handled below.
        super.onReceive(context, intent);
        LogUtil.logWithTag("DecDayAppWidgetProvider", "onReceive");
        if (TextUtils.equals(WidgetHelper.ACTION_REFRESH, intent.getAction())) {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            // A missing extra yields -1; a null lookup result is skipped, so no toast appears.
            int widgetId = intent.getIntExtra("widgetId", -1);
            SunAppWidget sunAppWidget = new SunWidgetRepositoryImpl().getById(widgetId);
            if (sunAppWidget != null) {
                WidgetHelper.updateWidget(context, appWidgetManager, sunAppWidget);
                ToastUtils.show("更新成功");
            }
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        LogUtil.logWithTag("DecDayAppWidgetProvider", "onUpdate");
        WidgetHelper.startServiceIfWidgetsExist(context);
    }
}
