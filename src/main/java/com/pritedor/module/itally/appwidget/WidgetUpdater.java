/*
 * Rebuilds the itally home-screen widget from the current month's money totals. updateAllWidgets
 * finds every placed instance of ItallyAppWidgetProvider and calls updateWidget on each.
 * updateWidget reads this month's expense and income from a new repository and derives the
 * remaining budget and the balance. It writes each value as an integer part and a two-digit
 * fraction. It then attaches two click PendingIntents that start ItallyWidgetActionActivity with
 * different actionType extras. Nothing is cached between calls, so each call reflects the
 * repository and settings at that moment.
 */
package com.pritedor.module.itally.appwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import app.activity.ActivityTracker;
import app.data.repository.MoneyRepository;
import app.data.local.MoneyRepositoryImpl;

import com.pritedor.module.itally.ItallyLayout;
import com.pritedor.module.itally.ItallyViewIds;
import com.pritedor.module.itally.settings.ItallySettings;

import java.util.Calendar;

public class WidgetUpdater {
    public static void updateAllWidgets() {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(ActivityTracker.getApplication());
        ComponentName componentName = new ComponentName(ActivityTracker.getContext(), ItallyAppWidgetProvider.class);
        int appWidgetIds[] = appWidgetManager.getAppWidgetIds(componentName);
        for (int i = 0; i < appWidgetIds.length; i++) {
            updateWidget(ActivityTracker.getApplication(), appWidgetManager, appWidgetIds[i]);
        }
    }

    public static void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        Calendar calendar = Calendar.getInstance();

        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so January reads 0 and becomes 1, giving the range 1 to 12
        // that is passed to the repository.
        int month = calendar.get(Calendar.MONTH) + 1;

        // 0: expense, 1: income
        MoneyRepository moneyRepository = new MoneyRepositoryImpl();
        // The results are later split at hundredths by formatInteger and formatDecimal, so they
        // are handled as amounts in hundredths rather than as record counts.
        int monthExpand = moneyRepository.sumMoney(0, year, month);
        int monthIncome = moneyRepository.sumMoney(1, year, month);

        int monthBudget = ItallySettings.getTotalBudget();
        // This goes negative when expense exceeds the budget, e.g. 50000 - 61234 = -11234, shown
        // as "-112" and ".34".
        int budget = monthBudget - monthExpand;

        int balance = monthIncome - monthExpand;


        RemoteViews views = new RemoteViews(context.getPackageName(), ItallyLayout.itally_app_widget_layout);
        views.setTextViewText(ItallyViewIds.expandZsTv, formatInteger(monthExpand));
        views.setTextViewText(ItallyViewIds.expandXsTv, formatDecimal(monthExpand));

        views.setTextViewText(ItallyViewIds.incomeZsTv, formatInteger(monthIncome));
        views.setTextViewText(ItallyViewIds.incomeXsTv, formatDecimal(monthIncome));

        views.setTextViewText(ItallyViewIds.budgetZsTv, formatInteger(budget));
        views.setTextViewText(ItallyViewIds.budgetXsTv, formatDecimal(budget));

        views.setTextViewText(ItallyViewIds.balanceZsTv, formatInteger(balance));
        views.setTextViewText(ItallyViewIds.balanceXsTv, formatDecimal(balance));


        Intent mainIntent = new Intent(context, ItallyWidgetActionActivity.class);
        mainIntent.setPackage(context.getPackageName());
        mainIntent.putExtra("actionType", 1);
        // The request codes 200 and 201 must differ. The two intents differ only in their extras,
        // so with the same code FLAG_UPDATE_CURRENT would make both buttons share one
        // PendingIntent.
        PendingIntent mainPendingIntent = PendingIntent.getActivity(context, 200, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(ItallyViewIds.rl_main, mainPendingIntent);

        Intent addIntent = new Intent(context, ItallyWidgetActionActivity.class);
        addIntent.setPackage(context.getPackageName());
        addIntent.putExtra("actionType", 0);
        PendingIntent addPendingIntent = PendingIntent.getActivity(context, 201, addIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(ItallyViewIds.tv_add, addPendingIntent);

        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    // Amounts are in cents; the sign is carried by the integer part
    public static String formatInteger(int i) {
        // Integer division truncates toward zero, so -50 / 100 gives 0 and would lose its sign.
        // The explicit "-" restores it for -99 to -1, e.g. -50 gives "-0", while -150 gives "-1"
        // on its own and 0 gives "0".
        return (i < 0 && i > -100 ? "-" : "") + (i / 100) + "";
    }

    /**
     * The fraction is always two unsigned digits: 1234 gives ".34", -5 gives ".05" and 7 gives
     * ".07". Paired with formatInteger, -5 reads "-0.05".
     */
    public static String formatDecimal(int i) {
        String decimal;
        int remainder = Math.abs(i % 100);
        if (remainder < 10) {
            decimal = "0" + Math.abs(i % 100);
        } else {
            decimal = Math.abs(i % 100) + "";
        }
        return "." + decimal;
    }
}
