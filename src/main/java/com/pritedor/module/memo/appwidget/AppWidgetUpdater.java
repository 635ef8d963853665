/*
 * Draws home-screen widgets that each show one memo. A widget record is looked up and its memo is
 * loaded by sourceId. A background bitmap is then built and RemoteViews are pushed to
 * AppWidgetManager. For memos with a wallpaper value and under two rendered characters, Glide
 * loads the wallpaper, which is centre-cropped to the widget's aspect ratio and rounded; if
 * loading fails, a white card is used. Other memos get a background chosen from their colour
 * string and the stored view type. refreshWidgets redraws directly, while updateAllWidgets and
 * updateWidgetsForMemo hand off to MemoAppWidgetService only when a matching type-1 widget exists.
 */
package com.pritedor.module.memo.appwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import app.data.local.MemoRepositoryImpl;
import app.data.repository.SunAppWidgetRepository;
import app.data.local.SunWidgetRepositoryImpl;
import app.log.LogUtil;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.pritedor.appbase.manager.PreferenceManager;
import com.pritedor.appbase.utils.BitmapFillet;
import com.pritedor.appbase.utils.DateHelper;
import com.pritedor.appbase.utils.DensityUtils;
import com.pritedor.data.dao.bean.Memo;
import com.pritedor.data.dao.bean.SunAppWidget;
import com.pritedor.module.memo.MemoActivity;
import com.pritedor.module.memo.MemoLayouts;
import com.pritedor.module.memo.MemoViewIds;

import java.util.List;

public class AppWidgetUpdater {
    /**
     * Builds a 1x1 bitmap of a single colour; renderWidget uses it whenever the widget reports a
     * zero size.
     */
    public static  Bitmap createSolidBitmap(int color) {
        int[] pixels = {color};
        return Bitmap.createBitmap(pixels, 1, 1, Bitmap.Config.ARGB_8888);
    }
    //位图切角
    public static Bitmap createRoundedBitmap(int width, int height, int color, int rdp) {
        // Fills a width x height bitmap with the colour, then BitmapFillet rounds all four corners
        // by rdp pixels.
        LogUtil.i("MemoWidgetHelper", "getRoundBitmap");
        Bitmap bm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bm.eraseColor(color);
        bm = BitmapFillet.fillet(BitmapFillet.ALL, bm, rdp); //有色背景切圆角
        return bm;
    }

    /**
     * Does nothing when no widget record exists for widgetId.
     */
    public static void updateWidget(Context context, AppWidgetManager appWidgetManager, int widgetId) {
        SunWidgetRepositoryImpl appWidgetRepository = new SunWidgetRepositoryImpl();
        SunAppWidget currentWidget = appWidgetRepository.getById(widgetId);
        if (currentWidget != null) {
            renderWidget(context, appWidgetManager, currentWidget);
        }
    }

    public static void renderWidget(Context context, AppWidgetManager appWidgetManager, final SunAppWidget currentWidget) {
        MemoRepositoryImpl memoRepository = new MemoRepositoryImpl();
        PreferenceManager preferenceManager = new PreferenceManager(context);
        // A widget finds its memo through sourceId; if the memo no longer exists, the widget is
        // left unchanged.
        final Memo currentMemo = memoRepository.getById(currentWidget.sourceId);
        if (currentMemo == null) {
            return;
        }
        // The corner radius is 8dp in pixels, for example 24px at density 3.
        final int radius = DensityUtils.dp2px(context, 8);

        // The options report the minimum size in dp, and a missing key gives 0. A zero width or
        // height later selects 1x1 solid bitmaps instead of sized, rounded ones.
        Bundle option = appWidgetManager.getAppWidgetOptions(currentWidget.getWidgetId());
        final int width = DensityUtils.dp2px(context, option.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 0));
        final int height = DensityUtils.dp2px(context, option.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, 0));
        LogUtil.i("MemoWidgetHelper", "width:" + width + ",height:" + height);
        // This uses the same rule as the list adapters: a wallpaper value plus empty content, or
        // content that renders to fewer than two characters.
        if (!TextUtils.isEmpty(currentMemo.getMWallId()) && (TextUtils.isEmpty(currentMemo.getMContent()) || Html.fromHtml(currentMemo.getMContent()).length() < 2)) {
            // submit() starts the load without a view target, so the widget is drawn inside these
            // callbacks after renderWidget has returned. Both callbacks return false, which leaves
            // Glide's own result handling unchanged.
            Glide.with(context).asBitmap().listener(new RequestListener<Bitmap>() {
                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    Bitmap bitmapBackground = resource;
                    // The image is cropped and rounded only when the widget size is known;
                    // otherwise the full image is used as loaded.
                    if (width > 0 && height > 0) {
                        bitmapBackground = cropToAspect(resource, width, height);
                        bitmapBackground = BitmapFillet.fillet(BitmapFillet.ALL, bitmapBackground, radius); //有色背景切圆角
                    }
                    applyWidgetViews(context, true, bitmapBackground, null, appWidgetManager, currentMemo, currentWidget);
                    return false;
                }

                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    Bitmap bitmapBackground;
                    if (width > 0 && height > 0) {
                        bitmapBackground = createRoundedBitmap(width, height, 0xFFFFFFFF, radius);
                    } else {
                        bitmapBackground = createSolidBitmap(0xFFFFFFFF);
                    }
                    // Passing false selects the grey text and tv_date slot, for the white fallback
                    // card.
                    applyWidgetViews(context, false, bitmapBackground, null, appWidgetManager, currentMemo, currentWidget);
                    return false;
                }
            }).load(currentMemo.getMWallId()).submit();
        } else {
            Bitmap bitmapBackground, bitmapDot;
            boolean isWallpaper;
            // With a colour and a non-zero view type, the card is white with only its bottom
            // corners rounded, and the colour appears as a 1x1 dot. With view type 0, the whole
            // card is painted in the colour and white text is used.
            if (!TextUtils.isEmpty(currentMemo.getMAttributes())) {
                if (preferenceManager.getMemoViewType() != 0) {
                    isWallpaper = false;
                    bitmapDot = createSolidBitmap(Color.parseColor(currentMemo.getMAttributes()));
                    if (width > 0 && height > 0) {
                        bitmapBackground = createRoundedBitmapAlt(width, height, 0xFFFFFFFF, radius);//无色镂空切圆角
                    } else {
                        bitmapBackground = createSolidBitmap(0xFFFFFFFF);
                    }

                } else {
                    isWallpaper = true;
                    bitmapDot = null;
                    if (width > 0 && height > 0) {
                        bitmapBackground = createRoundedBitmap(width, height, Color.parseColor(currentMemo.getMAttributes()), radius);
                    } else {
                        bitmapBackground = createSolidBitmap(Color.parseColor(currentMemo.getMAttributes()));
                    }
                }
            } else {
                // Without a colour, the widget gets a plain white card and no dot.
                isWallpaper = false;
                bitmapDot = null;
                if (width > 0 && height > 0) {
                    bitmapBackground = createRoundedBitmap(width, height, 0xFFFFFFFF, radius);
                } else {
                    bitmapBackground = createSolidBitmap(0xFFFFFFFF);
                }
            }
            applyWidgetViews(context, isWallpaper, bitmapBackground, bitmapDot, appWidgetManager, currentMemo, currentWidget);
        }
    }

    /**
     * 裁剪到指定分辨率对应的图片尺寸
     */
    public static Bitmap cropToAspect(Bitmap bitmap, int newWidth, int newHeight) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        float cRatio = w * 1.0f / h;
        float nRatio = newWidth * 1.0f / newHeight;
        LogUtil.i("MemoWidgetHelper", "w:" + w + ",h:" + h + "，newWidth：" + newWidth + ",newHeight" + newHeight + ",cRatio:" + cRatio + ",nRatio" + nRatio);
        // Crops the centre to the target ratio without scaling. A 1000x500 image (ratio 2.0) for a
        // 300x300 widget (ratio 1.0) takes this branch: cropWidth = 1.0 * 500 = 500, starting at x
        // = (1000 - 500) / 2 = 250. A 500x1000 image goes to the else branch, with cropHeight =
        // 500 / 1.0 = 500 starting at y = 250.
        if (cRatio > nRatio) {
            int cropWidth = (int) (nRatio * h);
            LogUtil.i("MemoWidgetHelper", "cropWidth:" + cropWidth);
            Bitmap _bitmap = Bitmap.createBitmap(bitmap, (w - cropWidth) / 2, 0, cropWidth, h, null, false);
            return _bitmap;
        } else {
            int cropHeight = (int) (w / nRatio);
            LogUtil.i("MemoWidgetHelper", "cropHeight:" + cropHeight);
            Bitmap _bitmap = Bitmap.createBitmap(bitmap, 0, (h - cropHeight) / 2, w, cropHeight, null, false);
            return _bitmap;
        }
    }

    public static void applyWidgetViews(Context context, boolean isWallpaper,
                                         Bitmap bitmapBackground, Bitmap bitmapDot,
                                         AppWidgetManager appWidgetManager, Memo currentMemo,
                                         SunAppWidget currentWidget) {
        // A new RemoteViews is built on each call and replaces the whole widget, so every
        // visibility, colour and text has to be set here.
        RemoteViews widgetView = new RemoteViews(context.getPackageName(), MemoLayouts.memo_appwidget_provider);
        // Hides the tip view and shows the memo block.
        widgetView.setViewVisibility(MemoViewIds.tv_tip, View.INVISIBLE);
        widgetView.setViewVisibility(MemoViewIds.ll_show, View.VISIBLE);
        widgetView.setTextViewText(MemoViewIds.tv_content, Html.fromHtml(currentMemo.getMContent()));
        // Wallpaper and full-colour backgrounds use white text and the tv_date2 slot; the other
        // backgrounds use grey text and tv_date.
        if (isWallpaper) {
            widgetView.setTextColor(MemoViewIds.tv_content, 0xFFFFFFFF);
            widgetView.setViewVisibility(MemoViewIds.tv_date, View.GONE);
            widgetView.setViewVisibility(MemoViewIds.tv_date2, View.VISIBLE);
            widgetView.setTextColor(MemoViewIds.tv_date2, 0xFFFFFFFF);
            // getMCreatedTime must be a numeric string, since Long.parseLong throws otherwise.
            widgetView.setTextViewText(MemoViewIds.tv_date2, DateHelper.getGridDate(context, Long.parseLong(currentMemo.getMCreatedTime())));
        } else {
            widgetView.setTextColor(MemoViewIds.tv_content, 0xFF666666);
            widgetView.setTextColor(MemoViewIds.tv_date, 0xFFB3B3B3);
            widgetView.setViewVisibility(MemoViewIds.tv_date2, View.GONE);
            widgetView.setViewVisibility(MemoViewIds.tv_date, View.VISIBLE);
            widgetView.setTextViewText(MemoViewIds.tv_date, DateHelper.getGridDate(context, Long.parseLong(currentMemo.getMCreatedTime())));
        }
        widgetView.setImageViewBitmap(MemoViewIds.iv_bg, bitmapBackground);
        // The dot is shown only when a dot bitmap was built, which happens only for a coloured
        // memo with a non-zero view type.
        if (bitmapDot == null) {
            widgetView.setViewVisibility(MemoViewIds.view_dot, View.GONE);
        } else {
            widgetView.setViewVisibility(MemoViewIds.view_dot, View.VISIBLE);
            widgetView.setImageViewBitmap(MemoViewIds.view_dot, bitmapDot);
        }
        // Tapping the widget opens MemoActivity with the memo id in the "memo" extra; SINGLE_TOP
        // reuses the activity if it is already on top.
        Intent memoActivityIntent = new Intent(context, MemoActivity.class);
        memoActivityIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        memoActivityIntent.putExtra("memo", currentMemo.id);
        // Using the widget id as the request code gives each widget its own PendingIntent, so
        // FLAG_UPDATE_CURRENT only refreshes the extras of that widget's intent.
        PendingIntent pIntent = PendingIntent.getActivity(context, currentWidget.widgetId, memoActivityIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        widgetView.setOnClickPendingIntent(MemoViewIds.fl_container, pIntent);
        appWidgetManager.updateAppWidget(currentWidget.widgetId, widgetView);
    }

    public static Bitmap createRoundedBitmapAlt(int width, int height, int color, int rdp) {
        // Same as createRoundedBitmap except that BitmapFillet rounds only the bottom corners.
        Bitmap bm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bm.eraseColor(color);
        bm = BitmapFillet.fillet(BitmapFillet.BOTTOM, bm, rdp); //镂空切圆角
        return bm;
    }

    public static void refreshWidgets(Context context, final Long memoId) {
        SunAppWidgetRepository appWidgetRepository = new SunWidgetRepositoryImpl();
        List<SunAppWidget> widgetList;
        // A memoId of -1 redraws every type-1 widget; any other id redraws only the widgets whose
        // parent is that memo. memoId must not be null, because comparing it with -1 unboxes it.
        if (memoId == -1) {
            widgetList = appWidgetRepository.getAllByType(1);
        } else {
            widgetList = appWidgetRepository.getByParentAndType(memoId, 1);
        }
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        for (int appWidgetId = 0; appWidgetId < widgetList.size(); appWidgetId++) {
            SunAppWidget currentWidget = widgetList.get(appWidgetId);
            renderWidget(context, appWidgetManager, currentWidget);
        }
    }

    public static void updateAllWidgets(Context context) {
        SunAppWidgetRepository appWidgetRepository = new SunWidgetRepositoryImpl();
        List<SunAppWidget> widgetList = appWidgetRepository.getAllByType(1);
        // Starts MemoAppWidgetService only when at least one type-1 widget is stored.
        if (widgetList.size() > 0) {
            MemoAppWidgetService.launchUpdate(context);
        }
    }

    public static void updateWidgetsForMemo(Context context, final Long memoId) {
        SunAppWidgetRepository appWidgetRepository = new SunWidgetRepositoryImpl();
        List<SunAppWidget> widgetList = appWidgetRepository.getByParentAndType(memoId, 1);
        // Starts the per-memo service update only when a type-1 widget is linked to this memo.
        if (widgetList.size() > 0) {
            MemoAppWidgetService.launchUpdateForMemo(context, memoId);
        }
    }
}
