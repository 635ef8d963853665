package com.pritedor.moudle.browser.appwidget;

import android.app.Application;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;

import app.activity.ActivityTracker;

import com.pritedor.moudle.browser.BrowserIds;
import com.pritedor.moudle.browser.BrowserLayoutIds;

/**
 * Static helpers that rebuild and refresh every instance of the browser widget.
 */
public class BrowserAppWidgetUpdater {

    /**
     * Only asks the hosts to re-query the list; the layout and click intents set in updateWidget
     * are kept.
     */
    public static void refreshAllWidgets() {

        Application app = ActivityTracker.getApplication();
        Context context = ActivityTracker.getContext();
        // Widget ids are looked up per provider class, so only browser widgets are refreshed.
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(app);

        /* aim to notify the datalistview data changed*/
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, BrowserAppWidgetProvider.class));

        /*通知listview更新*/
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, BrowserIds.lv_test);
    }

    /**
     * Builds the full widget layout for one widget id; each widget gets its own adapter intent.
     */
    public static void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {

        Intent intent = new Intent(context, BrowserRemoteViewsService.class);
        // Add the app widget ID to the intent extras.
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        // Make the intent unique per widget so the adapter intents are not merged
        intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
        // The list, empty view and search button ids used below must all exist in this layout.
        RemoteViews rv = new RemoteViews(context.getPackageName(), BrowserLayoutIds.browser_app_widget_layout);

        /*3.  set listview data*/
        rv.setRemoteAdapter(BrowserIds.lv_test, intent);

        // set empty view
        rv.setEmptyView(BrowserIds.lv_test, BrowserIds.empty);

        /*相当于onTouchListener的功能，当某个条目被点击之后，会触发相应的响应*/
        /// - Create a template for the details intent
        Intent detailsIntent = new Intent(context, BrowserWidgetActionActivity.class);
        // Item clicks carry no actionType here; it comes only from each row's fill-in intent.
        detailsIntent.setAction("com.pritedor.moudle.browser.appwidget.action.itemclick");
        // CLEAR_TASK with NEW_TASK starts the activity in a fresh task, because a widget click has
        // no activity context.
        detailsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        detailsIntent.setPackage(context.getPackageName());

        // set the pendingintent template, which is used to set every item data
        PendingIntent detailsPendingIntent = PendingIntent.getActivity(context,200, detailsIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        rv.setPendingIntentTemplate(BrowserIds.lv_test, detailsPendingIntent);

        Intent addBrowserIntent = new Intent(context, BrowserWidgetActionActivity.class);
        addBrowserIntent.setPackage(context.getPackageName());
        addBrowserIntent.putExtra("actionType",0);
        // A distinct request code stops this intent from being treated as the item template, whose
        // extras would otherwise be overwritten.
        PendingIntent addBrowserPendingIntent = PendingIntent.getActivity(context, 201, addBrowserIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        rv.setOnClickPendingIntent(BrowserIds.tv_search, addBrowserPendingIntent);

        // ** Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, rv);
    }


}
