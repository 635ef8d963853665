/*
 * Captures a horizontally scrolling view that is wider than its viewport as one bitmap. capture
 * records the scroll position, hides the horizontal scroll bar and fading edges, and scrolls to
 * the origin. captureHorizontally then takes the first page and repeatedly scrolls, snapshots and
 * stitches until the stitched width reaches the first child's measured width. A finally block
 * restores the scroll position and turns the scroll bar and fading edges back on whatever their
 * earlier state, so the view is put back even if capturing throws.
 */
package com.pritedor.appbase.view.capture.engine;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

public class HorizontalScrollCapturer<T extends View> implements ScrollCapturable<T> {

    /**
     * Builds a new bitmap width pixels wide and draws the newest page at the current scroll
     * offset, then the earlier result on top, so where the two overlap the earlier pixels are
     * kept.
     */
    private Bitmap stitchHorizontal(T view, Bitmap left, int width, Bitmap right, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(right, view.getScrollX(), 0, null);
        canvas.drawBitmap(left, 0, 0, null);
        canvas.save();
        canvas.restore();
        return bitmap;
    }

    /**
     * Forces measure and layout at the view's current size, then copies the drawing cache,
     * trimming the right padding when asked, and drops the cache.
     */
    private Bitmap captureView(View view, boolean ignoreRightPadding) {
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        view.measure(
                View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY)
        );
        view.layout(
                (int) view.getX(),
                (int) view.getY(),
                (int) view.getX() + view.getMeasuredWidth(),
                (int) view.getY() + view.getMeasuredHeight()
        );

        Bitmap drawingCache = view.getDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(drawingCache, 0, 0, view.getMeasuredWidth() -
                (ignoreRightPadding ? view.getPaddingRight() : 0), view.getMeasuredHeight());

        view.setDrawingCacheEnabled(false);
        view.destroyDrawingCache();
        return bitmap;
    }

    private void restoreScroll(T view, int scrollX, int scrollY) {
        view.scrollTo(scrollX, scrollY);
        view.setHorizontalFadingEdgeEnabled(true);
        view.setHorizontalScrollBarEnabled(true);
        view.setDrawingCacheEnabled(false);
        view.destroyDrawingCache();
    }

    private void prepareScroll(T view) {
        view.setHorizontalFadingEdgeEnabled(false);
        view.setHorizontalScrollBarEnabled(false);
        view.scrollTo(0, 0);
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache(true);
    }

    private Bitmap snapshotPlain(View view) {
        return captureView(view, false);
    }

    private Bitmap snapshotTrimmed(View view) {
        return captureView(view, true);
    }

    private Bitmap captureHorizontally(T view) {
        Bitmap bitmap = snapshotTrimmed(view);

        int viewWidth = view.getMeasuredWidth();
        // The view must be a ViewGroup whose first child holds the full content; that child's
        // measured width is the target width.
        int measuredWidth = ((ViewGroup) view).getChildAt(0).getMeasuredWidth();
        if (measuredWidth > viewWidth) {
            int viewHeight = view.getMeasuredHeight();
            int dx = viewWidth - view.getPaddingLeft() - view.getPaddingRight();

            int scrollXDuration = 0;
            int startScrollX = viewWidth;
            // scroll page by page and stitch each snapshot onto the previous result
            do {
                scrollXDuration++;
                // Example with width 500, no padding and content 1200: start is 500; pass one has
                // 700 left, scrolls 500 and start becomes 1000; pass two has 200 left, scrolls 200
                // to scrollX 700, start reaches 1200 and the loop ends.
                int lastLengthLeft = measuredWidth - startScrollX;
                if (lastLengthLeft <= dx) {
                    int lastDx;
                    if (scrollXDuration % 2 != 0) {
                        lastDx = lastLengthLeft - view.getPaddingLeft() - view.getPaddingRight();
                    } else {
                        lastDx = lastLengthLeft + view.getPaddingLeft() + view.getPaddingRight();
                    }
                    view.scrollBy(lastDx, 0);
                    startScrollX += lastDx;
                } else {
                    view.scrollBy(dx, 0);
                    if (scrollXDuration / 2 != 0) {
                        startScrollX += dx;
                    } else {
                        startScrollX += dx - view.getPaddingRight();
                    }
                }
                bitmap = stitchHorizontal(view, bitmap, startScrollX, snapshotPlain(view), viewHeight);
            } while (startScrollX < measuredWidth);
        }
        return bitmap;
    }

    public Bitmap capture(T view) {
        int lastScrollX = view.getScrollX();
        int lastScrollY = view.getScrollY();
        try {
            prepareScroll(view);
            return captureHorizontally(view);
        } finally {
            restoreScroll(view, lastScrollX, lastScrollY);
        }
    }
}
