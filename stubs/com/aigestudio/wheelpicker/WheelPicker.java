// Stand-in for WheelPicker (com.aigestudio.wheelpicker 1.1.x, not served): a vertical wheel that draws its items, scrolls and flings by touch, snaps to one item and reports it as selected.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private VelocityTracker velocityTracker;
    private OnItemSelectedListener listener;

    private List data = new ArrayList();
    private int currentPosition;
    /** Scroll offset in pixels: item n sits in the centre when scrollY == n * itemHeight. */
    private int scrollY;
    private int itemHeight;
    private float textSize;
    private int visibleItemCount = 7;
    private int itemTextColor = Color.GRAY;
    private int selectedItemTextColor = Color.BLACK;
    private boolean cyclic;
    private boolean curved;
    private float lastY;
    private boolean userScroll;

    public WheelPicker(Context context) {
        this(context, null);
    }

    /**
     * In this stub attrs only reaches View: the wheel attributes the library's WheelPicker reads
     * from XML, such as item text size, cyclic and curved, are ignored here, so they take effect
     * only through the setters.
     */
    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        paint.setTextAlign(Paint.Align.CENTER);
        setItemTextSize((int) (18 * context.getResources().getDisplayMetrics().scaledDensity));
    }

    public void setData(List data) {
        this.data = data == null ? new ArrayList() : data;
        if (currentPosition > this.data.size() - 1) {
            currentPosition = Math.max(0, this.data.size() - 1);
        }
        scroller.forceFinished(true);
        scrollY = currentPosition * itemHeight;
        requestLayout();
        invalidate();
    }

    public void setSelectedItemPosition(int position) {
        position = Math.max(0, Math.min(position, data.size() - 1));
        currentPosition = position;
        scroller.forceFinished(true);
        scrollY = position * itemHeight;
        invalidate();
    }

    public int getCurrentItemPosition() {
        return currentPosition;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setCurved(boolean curved) {
        this.curved = curved;
        invalidate();
    }

    public void setItemTextSize(int size) {
        textSize = size;
        paint.setTextSize(size);
        itemHeight = Math.max(1, (int) (size * 1.8f));
        scrollY = currentPosition * itemHeight;
        requestLayout();
        invalidate();
    }

    public void setItemTextColor(int color) {
        itemTextColor = color;
        invalidate();
    }

    public void setSelectedItemTextColor(int color) {
        selectedItemTextColor = color;
        invalidate();
    }

    public void setVisibleItemCount(int count) {
        visibleItemCount = Math.max(1, count);
        requestLayout();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float maxWidth = 0;
        for (Object item : data) {
            maxWidth = Math.max(maxWidth, paint.measureText(String.valueOf(item)));
        }
        int w = (int) maxWidth + getPaddingLeft() + getPaddingRight() + itemHeight;
        int h = itemHeight * visibleItemCount + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = data.size();
        if (size == 0) {
            return;
        }
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        float halfHeight = Math.max(1f, itemHeight * visibleItemCount / 2f);
        int base = Math.floorDiv(scrollY, itemHeight);
        int half = visibleItemCount / 2 + 1;
        for (int i = base - half; i <= base + half + 1; i++) {
            int index = i;
            if (cyclic) {
                index = Math.floorMod(i, size);
            } else if (i < 0 || i >= size) {
                continue;
            }
            float itemCenter = centerY + i * itemHeight - scrollY;
            float distance = Math.abs(itemCenter - centerY);
            if (distance > halfHeight + itemHeight) {
                continue;
            }
            float scale = 1f;
            if (curved) {
                scale = (float) Math.max(0.2, Math.cos(Math.min(distance / halfHeight, 1f) * Math.PI / 2));
            }
            paint.setTextSize(textSize * scale);
            paint.setColor(distance < itemHeight / 2f ? selectedItemTextColor : itemTextColor);
            float baseline = itemCenter - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(String.valueOf(data.get(index)), centerX, baseline, paint);
        }
        paint.setTextSize(textSize);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty() || !isEnabled()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                scroller.forceFinished(true);
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollY = clamp(scrollY - (int) (event.getY() - lastY));
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                // The fling is projected a fifth of a second ahead and snapped to the nearest item.
                int target = clamp(Math.round((scrollY - velocity * 0.2f) / itemHeight) * itemHeight);
                userScroll = true;
                scroller.startScroll(0, scrollY, 0, target - scrollY, 300);
                invalidate();
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollY = scroller.getCurrY();
            invalidate();
            if (!scroller.isFinished()) {
                return;
            }
        }
        if (userScroll && scroller.isFinished()) {
            userScroll = false;
            settle();
        }
    }

    private int clamp(int y) {
        if (cyclic) {
            return y;
        }
        return Math.max(0, Math.min(y, (data.size() - 1) * itemHeight));
    }

    private void settle() {
        int size = data.size();
        if (size == 0) {
            return;
        }
        int index = Math.round((float) scrollY / itemHeight);
        int position = cyclic ? Math.floorMod(index, size) : Math.max(0, Math.min(index, size - 1));
        currentPosition = position;
        scrollY = position * itemHeight;
        invalidate();
        if (listener != null) {
            listener.onItemSelected(this, data.get(position), position);
        }
    }
}
