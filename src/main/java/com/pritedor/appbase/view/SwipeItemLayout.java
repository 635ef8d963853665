/*
 * Lets a list row slide left to show menu buttons: onLayout puts the first child at the padding
 * origin and the menu children side by side past the right edge, and the row's scrollX, kept
 * between 0 and the menu width, sets how much menu shows. OnSwipeItemTouchListener, added to a
 * RecyclerView, finds the row under a touch, claims a mostly horizontal drag, moves the row with
 * dragBy and, on release, calls settle, which animates through the Scroller to fully open or fully
 * closed. It remembers the last released row so that touching another row closes it.
 */
package com.pritedor.appbase.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Scroller;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row whose first child is the content and whose other children are menu buttons laid out
 * to the right of it, off screen. Dragging the row left reveals the menu; OnSwipeItemTouchListener
 * does the dragging for rows of a RecyclerView.
 */
public class SwipeItemLayout extends FrameLayout {

    private final Scroller scroller;

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        int height = bottom - top;
        View main = getChildAt(0);
        main.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + main.getMeasuredWidth(), getPaddingTop() + main.getMeasuredHeight());
        // Menus start at the view's own width, just beyond the visible area, and take the full row
        // height without padding.
        int x = right - left;
        for (int i = 1; i < count; i++) {
            View menu = getChildAt(i);
            // GONE menus take no space here or in getMenuWidth, so hiding a button shortens how
            // far the row can slide.
            if (menu.getVisibility() == GONE) {
                continue;
            }
            menu.layout(x, 0, x + menu.getMeasuredWidth(), height);
            x += menu.getMeasuredWidth();
        }
    }

    /**
     * Total width of the visible menu children.
     */
    public int getMenuWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() != GONE) {
                // Uses laid-out widths, so the result is 0 before the first layout and a drag then
                // cannot move the row.
                width += menu.getWidth();
            }
        }
        return width;
    }

    public boolean isOpen() {
        // Any offset counts as open, including a row caught part way through a drag or animation.
        return getScrollX() > 0;
    }

    void dragBy(int dx) {
        // Clamped to the menu: with a menu 160 wide and scrollX 150, a dx of 30 stops at 160, and
        // a dx that would go below 0 stops at 0.
        int x = Math.max(0, Math.min(getMenuWidth(), getScrollX() + dx));
        scrollTo(x, 0);
    }

    void settle() {
        // More than half the menu shown opens it: with a 160 menu, scrollX 81 opens and 80 closes.
        if (getScrollX() > getMenuWidth() / 2) {
            open();
        } else {
            close();
        }
    }

    public void open() {
        smoothScrollTo(getMenuWidth());
    }

    /**
     * Hides the menu again with a short scroll.
     */
    public void close() {
        smoothScrollTo(0);
    }

    private void smoothScrollTo(int x) {
        // Dropping any running animation first makes the new one start from the current scrollX
        // rather than from a stale target.
        scroller.abortAnimation();
        scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 200);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        // Called while drawing; each frame moves to the Scroller's current x and asks for another
        // frame until the 200 ms scroll is done.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    /**
     * Drags the SwipeItemLayout rows of a RecyclerView horizontally; an open row closes when
     * another row is touched.
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {

        private final int touchSlop;
        /**
         * captured is the row under the current gesture; openItem is the row last released after a
         * drag, whether settle opened or closed it.
         */
        private SwipeItemLayout captured;
        private SwipeItemLayout openItem;
        private float downX;
        private float downY;
        private float lastX;
        private boolean dragging;

        public OnSwipeItemTouchListener(Context context) {
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        /**
         * Depth-first search that returns the view itself or its first SwipeItemLayout descendant,
         * or null when there is none.
         */
        private static SwipeItemLayout findSwipeItem(View view) {
            if (view instanceof SwipeItemLayout) {
                return (SwipeItemLayout) view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    SwipeItemLayout found = findSwipeItem(group.getChildAt(i));
                    if (found != null) {
                        return found;
                    }
                }
            }
            return null;
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = lastX = e.getX();
                    downY = e.getY();
                    dragging = false;
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    captured = child == null ? null : findSwipeItem(child);
                    // A touch on any other place closes the open row and intercepts, so the rest
                    // of this gesture comes to onTouchEvent, where dragging stays false and
                    // nothing moves.
                    if (openItem != null && openItem != captured && openItem.isOpen()) {
                        openItem.close();
                        openItem = null;
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (captured != null && !dragging) {
                        float dx = e.getX() - downX;
                        float dy = e.getY() - downY;
                        // A drag starts only once horizontal travel passes the touch slop and
                        // beats vertical travel, leaving vertical gestures to the RecyclerView's
                        // own scrolling.
                        if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                            dragging = true;
                            // Resetting lastX here makes the first dragBy measure from the point
                            // the drag was claimed, not from the down point.
                            lastX = e.getX();
                            rv.getParent().requestDisallowInterceptTouchEvent(true);
                            return true;
                        }
                    }
                    break;
                default:
                    break;
            }
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    if (dragging && captured != null) {
                        // Moving the finger left makes lastX minus x positive, which raises
                        // scrollX and reveals more menu.
                        captured.dragBy((int) (lastX - e.getX()));
                        lastX = e.getX();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (dragging && captured != null) {
                        // Runs on cancel as well as on release, so an interrupted drag still snaps
                        // to open or closed.
                        captured.settle();
                        openItem = captured;
                    }
                    dragging = false;
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
