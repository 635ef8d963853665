/*
 * Captures a vertically scrolling view that is taller than its viewport as one bitmap. capture
 * saves the scroll position, hides the vertical scroll bar and fading edges, and scrolls to the
 * top. captureVertically snapshots the first page, then scrolls page by page, snapshotting and
 * stitching each page onto the growing result until its height reaches the first child's measured
 * height. The finally block scrolls back and turns the scroll bar and fading edges on again
 * regardless of their earlier state.
 */
package com.pritedor.appbase.view.capture.engine;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

public class VerticalScrollCapturer<T extends View> implements ScrollCapturable<T> {

    /**
     * Allocates a bitmap height pixels tall and draws the new page at the current vertical scroll
     * offset, then the earlier result over it, so overlapping rows keep the earlier pixels.
     */
    private Bitmap stitchVertical(T view, Bitmap upper, int height, Bitmap below, int width) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(below, 0, view.getScrollY(), null);
        canvas.drawBitmap(upper, 0, 0, null);
        canvas.save();
        canvas.restore();
        return bitmap;
    }

    /**
     * Measures and lays the view out at its current size, copies the drawing cache, optionally
     * cutting off the bottom padding, then discards the cache.
     */
    private Bitmap captureView(View view, boolean ignoreBottomPadding) {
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
        Bitmap bitmap = Bitmap.createBitmap(drawingCache, 0, 0, view.getMeasuredWidth(), view.getMeasuredHeight() -
                (ignoreBottomPadding ? view.getPaddingBottom() : 0));

        view.setDrawingCacheEnabled(false);
        view.destroyDrawingCache();
        return bitmap;
    }

    private void restoreScroll(T view, int scrollX, int scrollY) {
        view.scrollTo(scrollX, scrollY);
        view.setVerticalScrollBarEnabled(true);
        view.setVerticalFadingEdgeEnabled(true);
        view.setDrawingCacheEnabled(false);
        view.destroyDrawingCache();
    }

    /**
     * Drawing with the scroll bar and fading edge off keeps them out of every snapshot, and
     * scrolling to zero makes the first snapshot the top page.
     */
    private void prepareScroll(T view) {
        view.setVerticalScrollBarEnabled(false);
        view.setVerticalFadingEdgeEnabled(false);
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

    private Bitmap captureVertically(T view) {
        Bitmap bitmap = snapshotTrimmed(view);

        ViewGroup contentViewGroup = (ViewGroup) view;
        // The cast requires a ViewGroup with at least one child; that child's measured height is
        // the full content height.
        int measuredHeight = contentViewGroup.getChildAt(0).getMeasuredHeight();
        int viewHeight = view.getMeasuredHeight();
        if (measuredHeight > viewHeight) {
            int viewWidth = view.getMeasuredWidth();
            int dy = viewHeight - view.getPaddingTop() - view.getPaddingBottom();

            int scrollYDuration = 0;
            int startScrollY = viewHeight;
            // scroll page by page and stitch each snapshot onto the previous result
            do {
                scrollYDuration++;
                // Example with height 800, no padding and content 2000: start is 800; pass one has
                // 1200 left, scrolls 800 and start becomes 1600; pass two has 400 left, scrolls
                // 400 to scrollY 1200, start reaches 2000 and the loop ends.
                int lastLengthLeft = measuredHeight - startScrollY;
                if (lastLengthLeft <= dy) {
                    int lastDy;
                    if (scrollYDuration % 2 != 0) {
                        lastDy = lastLengthLeft - view.getPaddingTop() - view.getPaddingBottom();
                    } else {
                        lastDy = lastLengthLeft + view.getPaddingTop() + view.getPaddingBottom();
                    }
                    view.scrollBy(0, lastDy);
                    startScrollY += lastDy;
                } else {
                    view.scrollBy(0, dy);
                    if (scrollYDuration / 2 != 0) {
                        startScrollY += dy;
                    } else {
                        startScrollY += dy - view.getPaddingBottom();
                    }
                }
                bitmap = stitchVertical(view, bitmap, startScrollY, snapshotPlain(view), viewWidth);
            } while (startScrollY < measuredHeight);
        }
        return bitmap;
    }

    public Bitmap capture(T view) {
        int lastScrollX = view.getScrollX();
        int lastScrollY = view.getScrollY();
        try {
            prepareScroll(view);
            return captureVertically(view);
        } finally {
            restoreScroll(view, lastScrollX, lastScrollY);
        }
    }
}
