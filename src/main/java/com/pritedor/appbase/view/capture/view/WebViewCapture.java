/*
 * Captures a WebView's full content as a bitmap. Up to KitKat it replays the view's Picture. On
 * later versions it measures the view with unbounded specs and draws it into a bitmap of that
 * size, falling back to RGB_565 and then to a scaled content height when memory runs out. The
 * result, possibly null, is sent to the listener and returned.
 */
package com.pritedor.appbase.view.capture.view;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Picture;
import android.os.Build;
import android.view.View;
import android.webkit.WebView;

import com.pritedor.appbase.view.capture.ViewCapture;

public class WebViewCapture extends ViewCapture<WebView> {

    @SuppressWarnings("deprecation")
    private Bitmap captureByPicture(WebView view) {
        Picture capturePicture = view.capturePicture();
        int width = capturePicture.getWidth();
        int height = capturePicture.getHeight();
        // An empty picture gives null instead of a zero-sized bitmap, which createBitmap would
        // reject.
        if (width > 0 && height > 0) {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            capturePicture.draw(canvas);
            return bitmap;
        } else {
            return null;
        }
    }

    @SuppressLint("WrongCall")
    private Bitmap captureByMeasure(WebView view) {
        prepareDrawingCache(view);
        // Measuring with UNSPECIFIED in both directions lets the view report the size it wants,
        // which then sets the bitmap size.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);

        if (view.getMeasuredWidth() > 0 && view.getMeasuredHeight() > 0) {
            Bitmap bitmap;
            try {
                bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            } catch (OutOfMemoryError e) {
                // RGB_565 uses 2 bytes per pixel against 4, halving the memory for the retry at
                // the cost of transparency.
                System.gc();
                try {
                    bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.RGB_565);
                } catch (OutOfMemoryError e1) {
                    // The cache is released here because captureByScale prepares and releases its
                    // own.
                    releaseDrawingCache(view);
                    return captureByScale(view);
                }
            }

            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            canvas.drawBitmap(bitmap, 0, bitmap.getHeight(), paint);
            view.draw(canvas);
            releaseDrawingCache(view);
            return bitmap;
        } else {
            releaseDrawingCache(view);
            return null;
        }
    }

    private Bitmap captureByScale(WebView view) {
        try {
            float scale = view.getScale();
            // Content height is scaled to pixels and rounded: 1001 at scale 1.5 gives 1501.5, and
            // adding 0.5 before truncating gives 1502.
            int webHeight = (int) (view.getContentHeight() * scale + 0.5);
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), webHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            return bitmap;
        } catch (Exception e) {
            // Last fallback returns a copy of the drawing cache, which is destroyed in finally right after.
            try {
                prepareDrawingCache(view);
                Bitmap cache = view.getDrawingCache();
                return cache == null ? null : cache.copy(cache.getConfig(), false);
            } finally {
                releaseDrawingCache(view);
            }
        }
    }

    /**
     * Paired with prepareDrawingCache on each return path of captureByMeasure.
     */
    private void releaseDrawingCache(WebView view) {
        view.setDrawingCacheEnabled(false);
        view.destroyDrawingCache();
    }

    private void prepareDrawingCache(WebView view) {
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
    }


    @Override
    public Bitmap capture(WebView view) {
        Bitmap bitmap;
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            bitmap = captureByPicture(view);
        } else {
            bitmap = captureByMeasure(view);
        }
        // A null result from either path is still reported to the listener.
        notifyCaptured(bitmap);
        return bitmap;
    }
}
