/*
 * Renders every item of a RecyclerView's adapter into one tall bitmap. For each position it
 * creates and binds a new view holder, measures the item at the list width with unbounded height,
 * builds its drawing cache and stores it in an LruCache keyed by position. The item heights plus
 * vertical margins and padding size the bitmap. It then paints the background and draws the items
 * top to bottom. A failure while drawing discards the bitmap, and a null adapter likewise yields
 * null for both the listener and the caller.
 */
package com.pritedor.appbase.view.capture.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.LruCache;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pritedor.appbase.view.capture.ViewCapture;

public class RecyclerViewCapture extends ViewCapture<RecyclerView> {

    /**
     * The item's layout params must be MarginLayoutParams; returns the top margin, then the bottom
     * margin.
     */
    private int[] getItemMargins(View view) {
        ViewGroup.MarginLayoutParams marginLayoutParams =
                (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        int topMargin = marginLayoutParams.topMargin;
        int bottomMargin = marginLayoutParams.bottomMargin;
        return new int[]{topMargin, bottomMargin};
    }

    @Override
    public Bitmap capture(RecyclerView view) {
        RecyclerView recyclerView = view;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        Bitmap bitmap = null;
        if (adapter != null) {
            int itemCount = adapter.getItemCount();

            int measuredHeight = 0;
            int paddingHeight = 0;
            int measuredWidth = 0;

            paddingHeight += recyclerView.getPaddingTop();
            paddingHeight += recyclerView.getPaddingBottom();

            int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
            // LruCache counts each entry as one unless sizeOf is overridden, so this is a limit on
            // entries: a 256 MB heap gives 262144 KB and a limit of 32768 items.
            int cacheSize = maxMemory / 8;

            LruCache<String, View> cache = new LruCache<>(cacheSize);

            measuredWidth += recyclerView.getMeasuredWidth();
            measuredWidth += recyclerView.getPaddingLeft();
            measuredWidth += recyclerView.getPaddingRight();

            for (int i = 0; i < itemCount; i++) {
                // Holders are created directly rather than taken from the RecyclerView, so each
                // position gets its own item view.
                RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(i));
                adapter.onBindViewHolder(holder, i);
                holder.itemView.measure(
                        View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                );
                holder.itemView.layout(0, 0, holder.itemView.getMeasuredWidth(), holder.itemView.getMeasuredHeight());
                holder.itemView.setDrawingCacheEnabled(true);
                holder.itemView.buildDrawingCache();

                cache.put(String.valueOf(i), holder.itemView);

                measuredHeight += holder.itemView.getMeasuredHeight();

                int[] margins = getItemMargins(holder.itemView);
                measuredHeight += margins[0] + margins[1];
            }
            measuredHeight += paddingHeight;
            measuredHeight = Math.max(measuredHeight, 1);

            bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            Drawable background = recyclerView.getBackground();
            Rect rect = new Rect();
            rect.set(0, 0, measuredWidth, measuredHeight);
            if(background != null) {
                background.setBounds(rect);
                background.draw(canvas);
            }
            Paint paint = new Paint();
            int startHeight = recyclerView.getPaddingTop();

            for (int i = 0; i < itemCount; i++) {
                try {
                    View itemView = cache.get(String.valueOf(i));
                    int[] margins = getItemMargins(itemView);
                    int topMargin = margins[0];
                    int bottomMargin = margins[1];
                    Bitmap cacheBitmap = itemView.getDrawingCache();
                    // The top margin shifts the item down; the step then covers the item height
                    // and both margins, mirroring the sum from the first loop.
                    canvas.drawBitmap(cacheBitmap, recyclerView.getPaddingLeft(), startHeight + topMargin, paint);
                    startHeight += itemView.getHeight() + topMargin + bottomMargin;

                    itemView.setDrawingCacheEnabled(false);
                    itemView.destroyDrawingCache();
                    cacheBitmap.recycle();
                } catch (Exception e) {
                    e.printStackTrace();
                    bitmap.recycle();
                    bitmap = null;
                    break;
                }
            }
        }
        notifyCaptured(bitmap);
        return bitmap;
    }
}
