/*
 * Draws and refreshes day-count home screen widgets from stored SunAppWidget records, each linking
 * a host widget id to a DecDay through sourceId and a type, with type 0 used throughout.
 * updateWidget is the full renderer: it loads the DecDay and builds RemoteViews with a coloured
 * title strip, the day count, a title suffix, the target date and two click targets, then pushes
 * them to the host. The other methods pick which records to redraw or decide when to start
 * DayAppWidgetService, which calls back into updateWidgetsForDecDay. refreshIfDayChanged keeps the
 * last refresh date in DecDayPrefs so a day change triggers this once.
 */
package com.pritedor.module.decday.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.nlf.calendar.Lunar;

import app.log.LogUtil;
import com.pritedor.appbase.utils.BitmapFillet;
import com.pritedor.appbase.utils.DateHelper;
import com.pritedor.appbase.utils.DensityUtils;
import com.pritedor.data.dao.bean.DecDay;
import com.pritedor.data.dao.bean.SunAppWidget;
import app.data.repository.DecDayRepository;
import app.data.repository.SunAppWidgetRepository;
import app.data.local.DecDayRepositoryImpl;
import app.data.local.SunWidgetRepositoryImpl;
import com.pritedor.module.decday.DecDayDetailActivity;
import com.pritedor.module.decday.DecDayIds;
import com.pritedor.module.decday.DecDayLayouts;
import app.calendar.DateUtils;
import com.pritedor.module.decday.ui.DecDayPrefs;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class WidgetHelper {

    /**
     * Broadcast action attached to the day count view; the provider's onReceive matches it to
     * redraw one widget.
     */
    public static final String ACTION_REFRESH = "com.pritedor.module.decday.widget.action.refresh";

    /**
     * Placing a widget only triggers the day-change check; the new widget itself is drawn by the
     * caller.
     */
    public static void addWidget(Context context) {
        LogUtil.logWithTag("WidgetHelper", "addWidget");
        WidgetHelper.refreshIfDayChanged(context);
    }

    public static void updateWidgetById(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        SunAppWidgetRepository sunWidgetRepository = new SunWidgetRepositoryImpl();
        SunAppWidget appWidget = sunWidgetRepository.getById(appWidgetId);
        if (appWidget == null) {
            return;
        }
        Bundle options = appWidgetManager.getAppWidgetOptions(appWidgetId);
        // The strip is sized from the host's maximum width and height options, which are in dp and
        // converted to pixels here.
        int minWidth = DensityUtils.dp2px(context, options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH));

        int minHeight = DensityUtils.dp2px(context, options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT));

        LogUtil.logWithTag("WidgetHelper", "1 width:" + minWidth + ",height:" + minHeight);

        DecDayRepository decDayRepository = new DecDayRepositoryImpl();
        DecDay decDay = decDayRepository.getById(appWidget.getSourceId());
        if (decDay == null) {
            return;
        }
        RemoteViews views = new RemoteViews(context.getPackageName(),
                DecDayLayouts.decday_appwidget_provider);

        // The options can be 0 before the host reports a size, and Bitmap.createBitmap rejects
        // zero sizes, so the strip is skipped then.
        if (minWidth > 0 && minHeight > 0) {
            // The strip is a fifth of the height; for example, 500 px gives a 100 px strip. It is
            // filled with the item's background colour, then passed to BitmapFillet.fillet with 12
            // dp in pixels.
            Bitmap bitmap = Bitmap.createBitmap(minWidth, minHeight / 5, Bitmap.Config.ARGB_8888);
            int color = Color.parseColor(decDay.getBgColor());
            bitmap.eraseColor(color);
            views.setImageViewBitmap(DecDayIds.iv_title, BitmapFillet.fillet(BitmapFillet.TOP, bitmap, DensityUtils.dp2px(context, 12)));
        }

        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views);
    }

    public static void updateWidget(Context context, AppWidgetManager appWidgetManager, SunAppWidget appWidget) {
        DecDayRepository decDayRepository = new DecDayRepositoryImpl();
        // Null records are ignored, and so are records whose DecDay no longer exists.
        if (appWidget == null) {
            return;
        }
        DecDay decDay = decDayRepository.getById(appWidget.getSourceId());
        if (decDay == null) {
            return;
        }

        RemoteViews views = new RemoteViews(context.getPackageName(),
                DecDayLayouts.decday_appwidget_provider);
        views.setViewVisibility(DecDayIds.tv_tip, View.INVISIBLE);
        views.setViewVisibility(DecDayIds.ll_content, View.VISIBLE);

        Bundle options = appWidgetManager.getAppWidgetOptions(appWidget.getWidgetId());
        int minWidth = DensityUtils.dp2px(context, options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH));

        int minHeight = DensityUtils.dp2px(context, options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT));

        LogUtil.logWithTag("WidgetHelper", "2 width:" + minWidth + ",height:" + minHeight);

        if (minWidth > 0 && minHeight > 0) {
            Bitmap bitmap = Bitmap.createBitmap(minWidth, minHeight / 5, Bitmap.Config.ARGB_8888);
            int color = Color.parseColor(decDay.getBgColor());
            bitmap.eraseColor(color);
            views.setImageViewBitmap(DecDayIds.iv_title, BitmapFillet.fillet(BitmapFillet.TOP, bitmap, DensityUtils.dp2px(context, 12)));
        } else {
            Bitmap bitmap = Bitmap.createBitmap(new int[]{Color.parseColor(decDay.getBgColor())}, 1, 1, Bitmap.Config.ARGB_8888);
            views.setImageViewBitmap(DecDayIds.iv_title, bitmap);
        }

        // The shown date is recomputed from targetDate, cardType and repeatType on every render,
        // so the count is only as current as the last redraw.
        Date targetDate = DateHelper.createNewDate(decDay.cardType == 0,
                DateUtils.parseDateTime(decDay.targetDate), decDay.repeatType);
        int dayInterval = DateHelper.dayInterval(DateHelper.millisecondInterval(targetDate));

        String dayStr;

        // The count is shown without its sign, and the sign picks the suffix below instead: -3
        // shows 3 with 已经, 5 shows 5 with 还有, and 0 shows 今天 with 就是.
        dayStr = String.valueOf(Math.abs(dayInterval));
        if (dayInterval == 0) {
            dayStr = "今天";
        }
        views.setTextViewText(DecDayIds.tv_day, dayStr);

        StringBuilder title = new StringBuilder(decDay.title);
        String titleSuffix = "就是";

        if (dayInterval < 0) {
            titleSuffix = "已经";
        } else if (dayInterval > 0) {
            titleSuffix = "还有";
        }

        title.append(titleSuffix);

        if (decDay.cardType == 0) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
            String dateStr = dateFormat.format(targetDate);
            views.setTextViewText(DecDayIds.tv_date, "目标日:" + dateStr);
        } else {
            Lunar c = DateHelper.toLunar(targetDate);
            String lunarDate = c.getYear() + "年" + c.getMonthInChinese() + "月" + c.getDayInChinese();
            views.setTextViewText(DecDayIds.tv_date, "目标日:" + lunarDate);
        }

        views.setTextViewText(DecDayIds.tv_title, title.toString());
        Intent intent = new Intent(context, DecDayDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("decdayId", decDay.getId());
        intent.putExtra("widgetId", appWidget.getWidgetId());
        // The request code is the widget id, so each widget keeps its own PendingIntent; with a
        // shared code, FLAG_UPDATE_CURRENT would overwrite every widget's extras with the last
        // widget's.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, appWidget.widgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(DecDayIds.tv_title, pendingIntent);

        Intent clickIntent = new Intent(WidgetHelper.ACTION_REFRESH);
        // Restricting the implicit broadcast to this package lets it reach the manifest receiver,
        // which from API 26 does not receive implicit broadcasts otherwise.
        clickIntent.setPackage(context.getPackageName());
        clickIntent.putExtra("widgetId", appWidget.getWidgetId());
        PendingIntent clickPI = PendingIntent.getBroadcast(context, appWidget.getWidgetId(), clickIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(DecDayIds.tv_day, clickPI);

        appWidgetManager.updateAppWidget(appWidget.getWidgetId(), views);
        LogUtil.logWithTag("WidgetHelper", "updateAppWidget");
    }

    public static void startServiceIfDecDayWidgets(Context context, Long decDayId) {
        // Starts the service only when some type 0 widget shows this item, and passes the id so
        // only those widgets are redrawn.
        List<SunAppWidget> widgetList = new SunWidgetRepositoryImpl().getByParentAndType(decDayId, 0);
        if (widgetList.size() > 0) {
            DayAppWidgetService.startServiceForDecDay(context, decDayId);
        }
    }

    public static void refreshIfDayChanged(Context context) {
        String lastRefreshDate = DecDayPrefs.getRefreshDate();
        // The first call only records today's date; later calls compare the stored date with now.
        if (!TextUtils.isEmpty(lastRefreshDate)) {
            try {
                int dayInterval = DateHelper.dayInterval(DateHelper.millisecondInterval(DateHelper.converToDate(lastRefreshDate)));
                // A difference of at least one whole day, in either direction, triggers a refresh.
                // The date is saved even when no widget exists, so the next check measures from
                // now.
                if (Math.abs(dayInterval) >= 1) {
                    SunAppWidgetRepository repository = new SunWidgetRepositoryImpl();
                    if (repository.getAllByType(0).size() > 0) {
                        DayAppWidgetService.startService(context);
                    }
                    DecDayPrefs.setRefreshDate(DateUtils.formatDay(new Date()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            DecDayPrefs.setRefreshDate(DateUtils.formatDay(new Date()));
        }
    }

    public static void updateWidgetsForDecDay(Context context, Long decDayId) {
        SunAppWidgetRepository repository = new SunWidgetRepositoryImpl();
        List<SunAppWidget> widgets;
        // -1 is the value DayAppWidgetService passes when no decdayId extra was given, and it
        // selects every type 0 widget.
        if (decDayId == -1) {
            widgets = repository.getAllByType(0);
        } else {
            widgets = repository.getByParentAndType(decDayId, 0);
        }

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        for (int i = 0; i < widgets.size(); i++) {
            WidgetHelper.updateWidget(context, appWidgetManager, widgets.get(i));
        }
    }

    /**
     * Only checks that some type 0 record exists; the service itself redraws all of them.
     */
    public static void startServiceIfWidgetsExist(Context context) {
        SunAppWidgetRepository repository = new SunWidgetRepositoryImpl();
        if (repository.getAllByType(0).size() > 0) {
            DayAppWidgetService.startService(context);
        }
    }
}
