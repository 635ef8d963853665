/*
 * Arranges child views, one inflated tag per string given to setData, into wrapped horizontal rows
 * capped at maxLines. onMeasure measures each visible child, packs the children into FlowLine rows
 * in the shared lines list and sizes the view to the stacked row heights. onLayout then asks each
 * row to place its views, centered unless alignByLeft is set. The lines list, currentLine and
 * currentLineWidth are rebuilt on every measure pass, so layout relies on the rows from the latest
 * measure.
 */
package com.pritedor.appbase.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritedor.appbase.IdRes;
import com.pritedor.appbase.LayoutRes;
import com.pritedor.appbase.utils.DensityUtils;
import com.pritedor.core.utils.UiThreadUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchFlowLayout extends ViewGroup {
    private OnLinesListener linesListener;
    private OnLabelClickListener labelClickListener;
    private int horizontalSpacing = 20;
    private int verticalSpacing = 20;
    /**
     * Set to false by the first onLayout call that goes on to place rows; while it is still true,
     * onLayout returns early for calls whose bounds did not change.
     */
    boolean needsLayout = true;
    /**
     * Running width of currentLine during onMeasure, counting each child's width plus one
     * horizontalSpacing after it.
     */
    private int currentLineWidth = 0;
    private final List<FlowLine> lines = new ArrayList<>();
    private FlowLine currentLine = null;
    private float textSize = 11;
    private int maxLines = Integer.MAX_VALUE;
    /**
     * Applied as a max ems value only when it is below Integer.MAX_VALUE - 1000, and read only
     * when setData inflates tags.
     */
    private int maxTextLength = Integer.MAX_VALUE;
    private int position = -1;
    private boolean isMyLabel = false;
    private boolean alignByLeft = false;
    private List<String> data = new ArrayList<>();
    private Context context;

    public SearchFlowLayout(Context context) {
        super(context);
        this.context = context;
    }

    public SearchFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public SearchFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    private void clearData() {
        data.clear();
    }

    /**
     * Stores currentLine in lines and returns false once lines reaches maxLines. In that case
     * currentLine still points at the row already stored, which is why the end of onMeasure checks
     * lines.contains.
     */
    private boolean startNewLine() {
        lines.add(currentLine);
        if (lines.size() < maxLines) {
            currentLine = new FlowLine();
            currentLineWidth = 0;
            return true;
        }
        return false;
    }

    private void requestLayoutSafely() {
        // Wraps requestLayout in a Runnable handed to UiThreadUtils.runOnUiThread; the setters
        // that change a layout value call this.
        UiThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                requestLayout();
            }
        });
    }

    private void resetLines() {
        lines.clear();
        currentLine = new FlowLine();
        currentLineWidth = 0;
    }

    public int getLineSize() {
        return lines.size();
    }

    public int getmMaxLinesCount() {
        return maxLines;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Unless skipped, rows are stacked down from the top padding, each one row height plus
        // verticalSpacing below the previous one.
        if (needsLayout && !changed) {
            return;
        }
        needsLayout = false;

        int paddingLeft = getPaddingLeft();
        int y = getPaddingTop();

        for (int i = 0, size = lines.size(); i < size; i++) {
            FlowLine line = lines.get(i);
            line.layoutViews(paddingLeft, y);
            y += line.height + verticalSpacing;
        }
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        int limitedWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingRight() - getPaddingLeft();
        int limitedHeight = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        resetLines();
        int childCount = getChildCount();
        for (int j = 0; j < childCount; j++) {
            View child = getChildAt(j);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Children get AT_MOST within the content area when the parent is EXACTLY, so they
            // wrap their content instead of filling the row.
            child.measure(MeasureSpec.makeMeasureSpec(limitedWidth, widthMode == MeasureSpec.EXACTLY ? MeasureSpec.AT_MOST : widthMode),
                    MeasureSpec.makeMeasureSpec(limitedHeight, heightMode == MeasureSpec.EXACTLY ? MeasureSpec.AT_MOST : heightMode));
            if (currentLine == null) {
                currentLine = new FlowLine();
            }
            int childWidth = child.getMeasuredWidth();
            currentLineWidth += childWidth;
            currentLineWidth += horizontalSpacing;
            // The trailing spacing is counted here. With limitedWidth 300 and spacing 20, two
            // children of 140 give 160 and then 320, so the second moves to a new row even though
            // 140+20+140 is exactly 300.
            if (currentLineWidth <= limitedWidth) { // No new line
                currentLine.addView2(child);
                // A row filled to or past the limit is closed at once, so the next child starts a
                // fresh row.
                if (currentLineWidth >= limitedWidth) {
                    if (!startNewLine()) {
                        // Once maxLines is reached, the remaining children belong to no row, so
                        // onLayout never positions them.
                        break;
                    }
                }
            } else {
                // New Line
                if (currentLine.getViewCount() == 0) {
                    // A child wider than the whole row still gets a row of its own rather than
                    // being dropped.
                    currentLine.addView2(child);
                    if (!startNewLine()) {
                        break;
                    }
                } else {
                    if (!startNewLine()) {
                        break;
                    }
                    // The overflowing child starts the new row, and the running width restarts at
                    // its width plus one spacing. For example, widths 100, 100, 100 in 300 give
                    // rows [100, 100] and [100], with running width 120.
                    currentLine.addView2(child);
                    currentLineWidth += horizontalSpacing + childWidth;
                }
            }
        }
        // Adds the unfinished last row; the contains check avoids a second copy when startNewLine
        // stored it before breaking.
        if (currentLine != null && currentLine.getViewCount() > 0 && !lines.contains(currentLine)) {
            lines.add(currentLine);
        }

        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int lineCount = lines.size();
        int height = 0;
        for (int i = 0; i < lineCount; i++) {
            height += lines.get(i).height;
        }

        // Gaps fall only between lines, hence lineCount - 1; with no lines no gap is counted.
        height += verticalSpacing * Math.max(lineCount - 1, 0) + (getPaddingTop() + getPaddingBottom());
        // Width always takes the full spec size, while height follows the content within the
        // spec's limits via resolveSize.
        setMeasuredDimension(widthSize,
                ViewGroup.resolveSize(height, heightMeasureSpec));
        // Reported after every measure pass, even when the count is unchanged.
        if (linesListener != null) {
            linesListener.onLinesChanged(lines.size());
        }
    }

    public void setAlignByLeft(boolean alignByLeft) {
        if (this.alignByLeft != alignByLeft) {
            this.alignByLeft = alignByLeft;
            requestLayoutSafely();
        }
    }

    /**
     * Rebuilds all tags from ls: earlier tags and data are dropped, and both spacings are reset to
     * 10dp, overriding any earlier spacing setter calls. A null or empty list leaves the layout
     * empty.
     */
    public void setData(List<String> ls) {
        clearData();
        removeAllViews();
        int horizontalSpacing = DensityUtils.dp2px(context, 10);
        int verticalSpacing = DensityUtils.dp2px(context, 10);
        setHorizontalSpacing(horizontalSpacing);
        setVerticalSpacing(verticalSpacing);

        if (ls != null && ls.size() > 0) {
            data.addAll(ls);

            for (int i = 0; i < ls.size(); i++) {

                final View root = LayoutInflater.from(context).inflate(LayoutRes.base_search_tag, null);
                final TextView tagView = root.findViewById(IdRes.tag_tv);
                final String text = ls.get(i);
                tagView.setText(text);
                // maxTextLength affects only tags inflated here, so it must be set before setData
                // to take effect.
                if (maxTextLength < Integer.MAX_VALUE - 1000) {
                    tagView.setMaxEms(this.maxTextLength);
                }
                // The callback receives the text captured for this item together with its
                // TextView.
                root.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (labelClickListener != null) {
                            labelClickListener.onLabelClick(text, tagView);
                        }
                    }
                });

                addView(root);
            }
        }
    }

    /**
     * setHorizontalSpacing
     *
     * @param pixel in px
     */
    public void setHorizontalSpacing(int pixel) {
        if (this.horizontalSpacing != pixel) {
            this.horizontalSpacing = pixel;
            requestLayoutSafely();
        }
    }

    public void setIsMyLabel(boolean isMyLabel) {
        if (this.isMyLabel != isMyLabel) {
            this.isMyLabel = isMyLabel;
            requestLayoutSafely();
        }
    }

    public void setMaxLines(int maxLines) {
        if (this.maxLines != maxLines) {
            this.maxLines = maxLines;
            requestLayoutSafely();
        }
    }

    /**
     * Unlike the other setters, this requests no layout, because tags that already exist are not
     * updated.
     */
    public void setMaxTextLength(int length) {
        if (this.maxTextLength != length) {
            this.maxTextLength = length;
        }
    }

    public void setOnLabelClickListener(OnLabelClickListener labelClickListener) {
        this.labelClickListener = labelClickListener;
    }

    public void setOnLinesListener(OnLinesListener linesListener) {
        this.linesListener = linesListener;
    }

    public void setPosition(int position) {
        if (this.position != position) {
            this.position = position;
            requestLayoutSafely();
        }
    }

    public void setTextSize(int sp) {
        if (this.textSize != sp) {
            this.textSize = sp;
            requestLayoutSafely();
        }
    }

    /**
     * setVerticalSpacing
     *
     * @param pixel in px
     */
    public void setVerticalSpacing(int pixel) {
        if (this.verticalSpacing != pixel) {
            this.verticalSpacing = pixel;
            requestLayoutSafely();
        }
    }

    public interface OnLabelClickListener {
        void onLabelClick(String strs, TextView tagView);
    }

    public interface OnLinesListener {
        void onLinesChanged(int lines);
    }

    /**
     * One row: width is the sum of its children's measured widths without spacing, and height is
     * the tallest child's height.
     */
    class FlowLine {
        int width = 0;
        int height = 0;
        List<View> views = new ArrayList<>();

        public int getViewCount() {
            return views.size();
        }

        public void layoutViews(int left, int top) {
            int childCount = getViewCount();
            // This is the free space left after the children and the gaps between them. With
            // content width 300, children 100 and 100 and spacing 20, 80 is left, and unless
            // alignByLeft is set the first child shifts right by 40 to center the row.
            int remainingWidth = (getMeasuredWidth() - getPaddingLeft() - getPaddingRight() - width - horizontalSpacing * (childCount - 1));

            if (remainingWidth >= 0) {
                // 减去间距因素后还有剩余空间
                int averageWidth = (int) (remainingWidth / childCount + 0.5);
                for (int i = 0; i < childCount; i++) {
                    View v = views.get(i);
                    int measuredWidth = v.getMeasuredWidth();
                    int measuredHeight = v.getMeasuredHeight();
                    // Centers each child vertically within the row height, rounding to the nearest
                    // pixel and never going above the row top.
                    int y = (int) ((height - measuredHeight) / 2.0 + 0.5);
                    if (y < 0) {
                        y = 0;
                    }

                    v.getLayoutParams().width = measuredWidth;
                    // averageWidth only decides whether the child is re-measured at its own
                    // measured size with EXACTLY specs; it never widens the child.
                    if (averageWidth > 0) {
                        v.measure(
                                MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
                                MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY));
                    }
                    if (i == 0 && !alignByLeft) {
                        left += remainingWidth / 2;
                    }
                    v.layout(left, top + y, left + measuredWidth, top + y + measuredHeight);
                    left += measuredWidth + horizontalSpacing;
                }
            } else if (childCount == 1) {
                // 剩余空间不够容纳单个控件直接，直接显示
                final View view = views.get(0);
                // A single child wider than the row is placed at the row start at its measured
                // size, running past the right edge.
                view.layout(left, top, left + view.getMeasuredWidth(), top + view.getMeasuredHeight());
            }
        }

        /**
         * Called in measure order, so views keeps the children left to right, and the row height
         * grows to the tallest child.
         */
        public void addView2(View view) {
            views.add(view);
            width += view.getMeasuredWidth();
            int measuredHeight = view.getMeasuredHeight();
            height = height < measuredHeight ? measuredHeight : height;
        }
    }
}
