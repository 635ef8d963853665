/*
 * Feeds the widget's list one row per stored BrowserWeb. onCreate builds the repository and loads
 * every record synchronously, and onDataSetChanged reloads them, so the list follows the database
 * after each data-changed notification. Each row shows the site name and its first character over
 * a rounded square filled with the site's color. It also carries a fill-in intent whose extras,
 * the item and actionType 1, merge into the click template the widget set on the list.
 */
package com.pritedor.moudle.browser.appwidget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import app.data.repository.BrowserWebRepository;
import app.data.local.BrowserWebRepositoryImpl;

import com.pritedor.appbase.utils.BitmapFillet;
import com.pritedor.appbase.utils.DensityUtils;
import com.pritedor.data.dao.bean.BrowserWeb;
import com.pritedor.moudle.browser.BrowserIds;
import com.pritedor.moudle.browser.BrowserLayoutIds;

import java.util.ArrayList;
import java.util.List;

public class BrowserWidgetViewsFactory implements RemoteViewsService.RemoteViewsFactory {

    private BrowserWebRepository repository;
    private Context context;

    private List<BrowserWeb> browserList  = new ArrayList<>();

    public BrowserWidgetViewsFactory(Context context , Intent intent ) {
        this.context  = context ;
        // The widget id is read but not used; data is loaded in onCreate()
        int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID);
    }

    @Override
    public void onCreate() {
        repository = new BrowserWebRepositoryImpl();
        // onDataSetChanged reuses this repository, so it relies on onCreate having run first.
        browserList = repository.getAllSync();
    }

    @Override
    public void onDataSetChanged() {
        browserList = repository.getAllSync();
    }

    @Override
    public void onDestroy() {
        if (browserList != null){
            browserList.clear();
        }
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return browserList == null? 0 : browserList.size();
    }

    @Override
    public RemoteViews getViewAt(int position) {
        BrowserWeb browserItem = browserList.get(position);

        RemoteViews rv = new RemoteViews(context.getPackageName(), BrowserLayoutIds.browser_appwidget_item);
        rv.setTextViewText(BrowserIds.title, browserItem.getName());

        // Needs a non-empty name, because substring(0,1) throws on an empty one.
        rv.setTextViewText(BrowserIds.tv_center,browserItem.getName().substring(0,1));

        int width =  DensityUtils.dp2px(context,50.0F);

        Bitmap source = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        // Color.parseColor throws IllegalArgumentException if the stored color string is not in a
        // recognized format.
        source.eraseColor(Color.parseColor(browserItem.getColor()));
        // Passes half the bitmap's side as the rounding value.
        rv.setImageViewBitmap(BrowserIds.iv_icon,BitmapFillet.fillet(BitmapFillet.ALL, source,width/2));

        Bundle bundle = new Bundle();
        bundle.putSerializable("com.pritedor.moudle.browser.appwidget.EXTRA_ITEM", browserItem);
        bundle.putInt("actionType",1);
        Intent fillInIntent = new Intent();
        fillInIntent.putExtras(bundle);
        rv.setOnClickFillInIntent(BrowserIds.ll_main_container, fillInIntent);

        return rv;
    }

    @Override
    public RemoteViews getLoadingView() {
        return null;
    }


    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        // Ids are list positions, and hasStableIds returns false, so rows are not matched by id
        // across reloads.
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

}
