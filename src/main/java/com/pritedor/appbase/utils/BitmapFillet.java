/*
 * Rounds some or all corners of a bitmap. fillet draws an opaque black mask of the wanted shape on
 * a transparent canvas the size of the source, picking one clip helper by the rule value. It then
 * draws the source over the mask in SRC_IN mode, so only pixels under the mask survive. Each
 * helper builds its mask from plain rectangles covering the square areas, plus a rounded rectangle
 * whose unwanted curves those rectangles hide.
 */
package com.pritedor.appbase.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * 对图片进行圆角处理。
 */
public class BitmapFillet {
    /**
     * The rule values are compared only by equality; a value that matches none of the checked
     * ones, ALL included, rounds all four corners.
     */
    public static final int TOP = 547120;
    public static final int LEFT = 647120;
    public static final int RIGHT = 747120;
    public static final int BOTTOM = 847120;
    public static final int ALL = 347120;
    public static final int LEFT_BOTTOM = 1247120;
    public static final int RIGHT_BOTTOM = 1347120;
    public static final int LEFT_TOP = 1047120;
    public static final int RIGHT_TOP = 1147120;

    /**
     * @param inter     规则
     * @param srcBitmap 原图片
     * @param fillet    圆角大小
     * @return 转出后的圆角
     */
    public static Bitmap fillet(int inter, Bitmap srcBitmap, int fillet) {
        // On any exception the source is returned unchanged, for example when createBitmap rejects
        // a zero width or height; a null source comes back as null.
        try {

            int srcWidth = srcBitmap.getWidth();
            int srcHeight = srcBitmap.getHeight();
            Bitmap dstBitmap = Bitmap.createBitmap(srcWidth, srcHeight,
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(dstBitmap);

            // Clears the new bitmap to fully transparent, so areas outside the mask stay
            // transparent after the SRC_IN draw.
            canvas.drawARGB(0, 0, 0, 0);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            // Only the alpha of this opaque black matters, since it marks where the source will
            // show.
            paint.setColor(0xff000000);

            if (TOP == inter) {// 上面圆角
                clipTop(canvas, paint, fillet, srcWidth, srcHeight);
            } else if (LEFT == inter) {// 左边圆角
                clipLeft(canvas, paint, fillet, srcWidth, srcHeight);
            } else if (RIGHT == inter) {// 右边圆角
                clipRight(canvas, paint, fillet, srcWidth, srcHeight);
            } else if (BOTTOM == inter) {// 下面圆角
                clipBottom(canvas, paint, fillet, srcWidth, srcHeight);
            }else if(LEFT_BOTTOM == inter){// 左下
                clipLeftBottom(canvas, paint, fillet, srcWidth, srcHeight);
            }else if(RIGHT_BOTTOM == inter){// 右下
                clipRightBottom(canvas, paint, fillet, srcWidth, srcHeight);
            }else if(RIGHT_TOP == inter){// 右上
                clipRightTop(canvas, paint, fillet, srcWidth, srcHeight);
            }else if(LEFT_TOP == inter){// 左上
                clipLeftTop(canvas, paint, fillet, srcWidth, srcHeight);
            } else {// 全面圆角
                clipAll(canvas, paint, fillet, srcWidth, srcHeight);
            }

            // SRC_IN keeps a source pixel only where the mask has alpha and scales it by the
            // mask's coverage, which softens the anti-aliased curves.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            Rect rect = new Rect(0, 0, srcWidth, srcHeight);
            canvas.drawBitmap(srcBitmap, rect, rect, paint);
            return dstBitmap;
        } catch (Exception e) {
            return srcBitmap;
        }
    }

    /**
     * 顶部圆角
     */
    private static void clipTop(Canvas canvas, Paint paint, int fillet,
                                int srcWidth, int srcHeight) {
        // For a 100x60 bitmap with fillet 10, this rectangle fills rows 10 to 60 and the rounded
        // one spans rows 0 to 20. Its lower curves fall inside the rectangle, so only the two top
        // corners stay round.
        Rect topRect = new Rect(0, fillet, srcWidth, srcHeight);
        canvas.drawRect(topRect, paint);

        RectF topOval = new RectF(0, 0, srcWidth, fillet * 2);
        canvas.drawRoundRect(topOval, (float) fillet, (float) fillet, paint);
    }

    /**
     * 左边圆角
     */
    private static void clipLeft(Canvas canvas, Paint paint, int fillet,
                                 int srcWidth, int srcHeight) {
        // The same approach turned sideways: the rectangle starts at x = fillet and the rounded
        // rectangle is 2*fillet wide, so only the two left corners stay curved.
        Rect lefttRect = new Rect(fillet, 0, srcWidth, srcHeight);
        canvas.drawRect(lefttRect, paint);

        RectF leftOval = new RectF(0, 0, fillet * 2, srcHeight);
        canvas.drawRoundRect(leftOval, (float) fillet, (float) fillet, paint);
    }

    /**
     * 右边圆角
     */
    private static void clipRight(Canvas canvas, Paint paint, int fillet,
                                  int srcWidth, int srcHeight) {
        // Mirrors clipLeft: the rectangle stops fillet short of the right edge, and the rounded
        // rectangle covers the last 2*fillet columns.
        Rect rightRect = new Rect(0, 0, srcWidth - fillet, srcHeight);
        canvas.drawRect(rightRect, paint);

        RectF rightOval = new RectF(srcWidth - fillet * 2, 0, srcWidth,
                srcHeight);
        canvas.drawRoundRect(rightOval, (float) fillet, (float) fillet, paint);
    }

    /**
     * 底部圆角
     */
    private static void clipBottom(Canvas canvas, Paint paint, int fillet,
                                   int srcWidth, int srcHeight) {
        // Mirrors clipTop: the rectangle stops fillet above the bottom, and the rounded rectangle
        // covers the last 2*fillet rows.
        Rect bottomRect = new Rect(0, 0, srcWidth, srcHeight - fillet);
        canvas.drawRect(bottomRect, paint);

        RectF bottomOval = new RectF(0, srcHeight - fillet * 2, srcWidth,
                srcHeight);
        canvas.drawRoundRect(bottomOval, (float) fillet, (float) fillet, paint);
    }

    /**
     * 左下圆角
     */
    private static void clipLeftBottom(Canvas canvas, Paint paint, int fillet,
                                   int srcWidth, int srcHeight) {
        // At 100x60 with fillet 10, this rectangle covers rows 0 to 50 and the rounded rectangle
        // spans x 0 to 50 over rows 40 to 60. The last rectangle fills x 30 to 100 over rows 40 to
        // 60, covering the rounded shape's right-hand curves so only the bottom-left corner is
        // round.
        Rect bottomRect = new Rect(0, 0, srcWidth, srcHeight - fillet);
        canvas.drawRect(bottomRect, paint);

        int doubleFillet = fillet * 2;

        RectF bottomOval = new RectF(0, srcHeight - doubleFillet, srcWidth/2, srcHeight);
        canvas.drawRoundRect(bottomOval, (float) fillet, (float) fillet, paint);

        Rect nCircle = new Rect(srcWidth/2 - doubleFillet, srcHeight - doubleFillet, srcWidth, srcHeight);
        canvas.drawRect(nCircle, paint);
    }

    /** 左上圆角
     */
    private static void clipLeftTop(Canvas canvas, Paint paint, int fillet,
                                       int srcWidth, int srcHeight) {
        // Rows from fillet down are filled, and the rounded rectangle sits in the left half of the
        // top strip. The last rectangle fills the full height from srcWidth/2 - 2*fillet to the
        // right edge, hiding the rounded shape's top-right curve.
        Rect bottomRect = new Rect(0, fillet, srcWidth, srcHeight);
        canvas.drawRect(bottomRect, paint);

        int doubleFillet = fillet * 2;

        RectF bottomOval = new RectF(0, 0, srcWidth/2, doubleFillet);
        canvas.drawRoundRect(bottomOval, (float) fillet, (float) fillet, paint);

        Rect nCircle = new Rect(srcWidth/2 - doubleFillet, 0, srcWidth, srcHeight);
        canvas.drawRect(nCircle, paint);
    }

    /**
     * 右下圆角
     */
    private static void clipRightBottom(Canvas canvas, Paint paint, int fillet,
                                   int srcWidth, int srcHeight) {
        // At 100x60 with fillet 10, the rounded rectangle spans x 50 to 100 at the bottom. The
        // last rectangle fills x 0 to 70 over rows 40 to 60, covering the rounded shape's
        // bottom-left curve.
        Rect bottomRect = new Rect(0, 0, srcWidth, srcHeight - fillet);
        canvas.drawRect(bottomRect, paint);

        int doubleFillet = fillet * 2;

        RectF bottomOval = new RectF(srcWidth/2, srcHeight - doubleFillet, srcWidth, srcHeight);
        canvas.drawRoundRect(bottomOval, (float) fillet, (float) fillet, paint);

        Rect nCircle = new Rect(0, srcHeight - doubleFillet, srcWidth/2 + doubleFillet, srcHeight);
        canvas.drawRect(nCircle, paint);
    }

    /**
     * 右上圆角
     */
    private static void clipRightTop(Canvas canvas, Paint paint, int fillet,
                                          int srcWidth, int srcHeight) {
        // The last rectangle fills the left half at full height, covering the rounded rectangle's
        // left curves, which begin at srcWidth/2 - 2*fillet.
        Rect bottomRect = new Rect(0, fillet, srcWidth, srcHeight);
        canvas.drawRect(bottomRect, paint);

        int doubleFillet = fillet * 2;

        RectF bottomOval = new RectF(srcWidth/2 - doubleFillet, 0, srcWidth, doubleFillet);
        canvas.drawRoundRect(bottomOval, (float) fillet, (float) fillet, paint);

        Rect nCircle = new Rect(0, 0, srcWidth/2, srcHeight);
        canvas.drawRect(nCircle, paint);
    }

    /**
     * 全部圆角
     */
    private static void clipAll(Canvas canvas, Paint paint, int fillet,
                                int srcWidth, int srcHeight) {

        // A single rounded rectangle over the whole bitmap rounds all four corners with the same
        // radius.
        RectF allOval = new RectF(0, 0, srcWidth, srcHeight);
        canvas.drawRoundRect(allOval, (float) fillet, (float) fillet, paint);

    }
}
