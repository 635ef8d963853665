/*
 * Lays out and paints a divider strip beside each visible RecyclerView child. The orientation
 * checked at construction controls both parts of the work. VERTICAL makes getItemOffsets reserve
 * dividerSize pixels on each child's right edge, and onDraw then paints a column there spanning
 * the parent's padded height. HORIZONTAL reserves the strip below each child, and onDraw paints a
 * row there spanning the padded width. Each strip gets the theme's listDivider drawable when one
 * exists, and with the four-argument constructor also a filled rectangle in the given color drawn
 * on top of it.
 */
package com.pritedor.module.todo.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分割线
 */
public class ListDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * A single theme attribute, read back at index 0 in the constructor.
     */
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    /**
     * Strip thickness in pixels, shared by the offsets and the drawing; it stays 2 unless the
     * custom constructor sets it.
     */
    private int dividerSize = 2;
    /**
     * Stays null unless the custom constructor runs; when null, no colored rectangle is drawn.
     */
    private Paint dividerPaint;
    /**
     * Null when the theme defines no listDivider, in which case only the paint, if set, draws
     * anything.
     */
    private Drawable divider;
    private int orientation;

    public ListDividerDecoration(Context context, int orientation) {
        // Any int other than the two LinearLayoutManager constants throws before any field is set.
        if (orientation != LinearLayoutManager.VERTICAL && orientation !=
                LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        this.orientation = orientation;
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        // The TypedArray is recycled only after the drawable has been read from it.
        a.recycle();
    }

    /**
     * 自定义分割线
     *
     * @param orientation  列表方向
     * @param dividerSize  分割线尺寸
     * @param dividerColor 分割线颜色
     */
    public ListDividerDecoration(Context context, int orientation, int dividerSize, int
            dividerColor) {
        // Chaining keeps the theme drawable loaded, so both it and the paint rectangle can draw in
        // the same strip.
        this(context, orientation);
        this.dividerSize = dividerSize;
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(dividerColor);
        dividerPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * 绘制横向 item 分割线
     */
    private void drawHorizontalDividers(Canvas canvas, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            // The strip starts just below the child's bottom margin; for example, bottom 100,
            // margin 4 and size 2 give a strip from 104 to 106.
            final int top = child.getBottom() + layoutParams.bottomMargin;
            final int bottom = top + dividerSize;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }
            if (dividerPaint != null) {
                // Drawn after the drawable, so the solid color covers it.
                canvas.drawRect(left, top, right, bottom, dividerPaint);
            }
        }
    }

    /**
     * 绘制纵向 item 分割线
     */
    private void drawVerticalDividers(Canvas canvas, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight()
                - parent.getPaddingBottom();
        final int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            // Mirrors the horizontal case on the x axis: right 200, margin 0 and size 2 give a
            // strip from 200 to 202.
            final int left = child.getRight() + layoutParams.rightMargin;
            final int right = left + dividerSize;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }
            if (dividerPaint != null) {
                canvas.drawRect(left, top, right, bottom, dividerPaint);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (orientation == LinearLayoutManager.VERTICAL) {
            // The space reserved here must sit on the same side that drawVerticalDividers paints,
            // or dividers would overlap the children.
            outRect.set(0, 0, dividerSize, 0);
        } else {
            outRect.set(0, 0, 0, dividerSize);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        // The same orientation test as in getItemOffsets picks the drawing routine, keeping
        // offsets and painting consistent.
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawVerticalDividers(canvas, parent);
        } else {
            drawHorizontalDividers(canvas, parent);
        }
    }

}
