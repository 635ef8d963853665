/*
 * Renders every adapter item of a ListView, not just the visible rows, into one tall bitmap. The
 * first pass creates each item view with getView, measures it at the list width with unbounded
 * height, builds its drawing cache and sums the heights. The second pass paints the list
 * background, then each cached item with a divider between neighbours, freeing each cache after
 * drawing. The bitmap is passed to the listener and returned.
 */
package com.pritedor.appbase.view.capture.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.pritedor.appbase.view.capture.ViewCapture;

import java.util.ArrayList;
import java.util.List;

public class ListViewCapture extends ViewCapture<ListView> {

    @SuppressWarnings("deprecation")
    @Override
    public Bitmap capture(ListView view) {
        List<View> recyclables = new ArrayList<View>();
        try {
            ListView listView = view;
            ListAdapter adapter = listView.getAdapter();
            Drawable divider = listView.getDivider();
            Drawable background = listView.getBackground();
            int dividerHeight = listView.getDividerHeight();

            int measuredHeight = 0;
            int paddingHeight = 0;
            int measuredWidth = 0;
            // The adapter must be non-null; the list's measured width plus left and right padding
            // gives the bitmap width.
            int count = adapter.getCount();

            paddingHeight += listView.getPaddingTop();
            paddingHeight += listView.getPaddingBottom();
            measuredWidth += listView.getMeasuredWidth();
            measuredWidth += listView.getPaddingLeft();
            measuredWidth += listView.getPaddingRight();

            for (int i = 0; i < adapter.getCount(); i++) {
                // Passing null as convertView asks the adapter for a new view instead of a reused
                // row, so each item keeps its own drawing cache until it is drawn.
                View itemView = adapter.getView(i, null, listView);
                itemView.measure(
                        View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                );
                itemView.layout(0, 0, itemView.getMeasuredWidth(), itemView.getMeasuredHeight());
                itemView.setDrawingCacheEnabled(true);
                itemView.buildDrawingCache();

                recyclables.add(itemView);

                measuredHeight += itemView.getMeasuredHeight();
            }
            // Dividers sit only between items: 3 items, 2 px divider adds 4 px. An empty adapter
            // adds none here.
            measuredHeight += dividerHeight * Math.max(count - 1, 0);
            measuredHeight += paddingHeight;
            // createBitmap rejects a zero height, so an empty list without padding still yields a
            // 1-pixel-tall bitmap.
            measuredHeight = Math.max(measuredHeight, 1);

            Bitmap bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            // Items start below the top padding and are offset by the left padding.
            int startHeight = listView.getPaddingTop();
            Rect rect = new Rect();
            rect.set(0, 0, measuredWidth, measuredHeight);
            if (background != null) {
                background.setBounds(rect);
                background.draw(canvas);
            }

            for (int i = 0; i < recyclables.size(); i++) {
                View itemView = recyclables.get(i);
                Bitmap cacheBitmap = itemView.getDrawingCache();
                canvas.drawBitmap(cacheBitmap, listView.getPaddingLeft(), startHeight, paint);
                // Advances by the cached bitmap's height, which matches the item's measured height
                // summed in the first pass.
                startHeight += cacheBitmap.getHeight();

                // The last item gets no divider, matching the count minus one used when sizing the
                // bitmap.
                if (i < recyclables.size() - 1 && dividerHeight > 0 && divider != null) {
                    int divideHeight = startHeight + dividerHeight;
                    rect.set(0, startHeight, measuredWidth, divideHeight);
                    divider.setBounds(rect);
                    divider.draw(canvas);
                    startHeight = divideHeight;
                }

                itemView.setDrawingCacheEnabled(false);
                itemView.destroyDrawingCache();
                cacheBitmap.recycle();
            }
            notifyCaptured(bitmap);
            return bitmap;
        } finally {
            // Clears the list even when an item fails, dropping the references to the item views.
            recyclables.clear();
        }
    }
}
