/*
 * Draws the box-function widgets from stored records. Each SunAppWidget pairs a widget id with a
 * BoxFunction id held in sourceId. updateWidget looks that function up and pushes RemoteViews with
 * its name, its initial, a coloured icon and a tap intent to HomeWidgetActionActivity.
 * updateWidgetsByFunction redraws every type-2 record or only those matching one function.
 * startServiceIfWidgetsExist starts HomeAppWidgetService only when at least one type-2 record
 * exists.
 */
package com.pritedor.module.home.appwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.RemoteViews;

import app.data.repository.BoxFunctionRepository;
import app.data.repository.SunAppWidgetRepository;
import app.data.local.BoxFunctionRepositoryImpl;
import app.data.local.SunWidgetRepositoryImpl;

import com.pritedor.appbase.utils.BitmapFillet;
import com.pritedor.appbase.utils.DensityUtils;
import com.pritedor.data.dao.bean.BoxFunction;
import com.pritedor.data.dao.bean.SunAppWidget;
import com.pritedor.module.home.HomeLayoutRes;
import com.pritedor.module.home.HomeViewRes;

import java.util.List;

public class AppWidgetHelper {
    public static void startServiceIfWidgetsExist(Context context) {
        SunAppWidgetRepository repository = new SunWidgetRepositoryImpl();
        List<SunAppWidget> appWidgets = repository.getAllByType(2);
        if (appWidgets.size() > 0) {
            HomeAppWidgetService.startWidgetService(context);
        }
    }

    public static void updateWidget(Context context,
                                    AppWidgetManager appWidgetManager,
                                    SunAppWidget appWidget) {
        BoxFunctionRepository boxFunctionRepository = new BoxFunctionRepositoryImpl();
        // A null record does nothing. A record whose function no longer exists is also skipped,
        // leaving that widget as it was last drawn.
        if (appWidget == null) {
            return;
        }
        BoxFunction boxFunction =
                boxFunctionRepository.getById(appWidget.sourceId);
        if (null != boxFunction) {
            RemoteViews remoteViews =
                    new RemoteViews(context.getPackageName(),
                            HomeLayoutRes.home_appwidget_provider);
            remoteViews.setTextViewText(HomeViewRes.title,
                    boxFunction.getName());

            // Shows the first character of the name, so "Water" gives "W". The name must be
            // non-empty, because substring(0, 1) throws on an empty string.
            remoteViews.setTextViewText(HomeViewRes.tv_center, boxFunction.getName().substring(0, 1));

            int iconSize = DensityUtils.dp2px(context, 50.0F);
            Bitmap bitmap =
                    Bitmap.createBitmap(iconSize, iconSize, Bitmap.Config.ARGB_8888);
            // getColor must return a string Color.parseColor accepts, such as "#FF5722"; otherwise
            // parsing throws and the widget is not updated.
            bitmap.eraseColor(Color.parseColor(boxFunction.getColor()));

            // Half the bitmap size is passed as the last argument: if dp2px returns 100 for 50 dp,
            // that argument is 50.
            remoteViews.setImageViewBitmap(HomeViewRes.iv_icon,
                    BitmapFillet.fillet(
                            BitmapFillet.ALL,
                            bitmap, iconSize / 2));

            Intent intent = new Intent(context,
                    HomeWidgetActionActivity.class);
            intent.setPackage(context.getPackageName());
            // actionType 0 is the only value HomeWidgetActionActivity acts on, and boxFunType is
            // the function it launches.
            intent.putExtra("actionType", 0);
            intent.putExtra("boxFunType", boxFunction.getType());
            // The widget id is used as the request code so each widget gets its own PendingIntent.
            // With one shared code, FLAG_UPDATE_CURRENT would overwrite the extras and every
            // widget would open the last function drawn.
            PendingIntent pendingAppIntent =
                    PendingIntent.getActivity(context, appWidget.widgetId,
                            intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            remoteViews.setOnClickPendingIntent(HomeViewRes.fl_container
                    , pendingAppIntent);
            appWidgetManager.updateAppWidget(appWidget.widgetId
                    , remoteViews);
        }
    }

    public static void updateWidgetsByFunction(Context context, Long funcId) {
        SunAppWidgetRepository repository = new SunWidgetRepositoryImpl();

        List<SunAppWidget> appWidgets;
        // funcId -1 means no specific function and redraws all type-2 widgets; any other value
        // redraws only the records that getByParentAndType matches to funcId. The Long is unboxed
        // for this comparison, so a null funcId would throw.
        if (funcId == -1) {
            appWidgets = repository.getAllByType(2);
        } else {
            appWidgets = repository.getByParentAndType(funcId, 2);
        }

        AppWidgetManager appWidgetManager =
                AppWidgetManager.getInstance(context);
        for (int i = 0; i < appWidgets.size(); i++) {
            updateWidget(context, appWidgetManager, appWidgets.get(i));
        }
    }
}
