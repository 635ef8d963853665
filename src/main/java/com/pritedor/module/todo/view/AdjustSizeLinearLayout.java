/*
 * Reports the soft keyboard showing and hiding from changes in this layout's height. A shrink of
 * more than threshold pixels counts as shown and a growth of more than threshold counts as hidden,
 * and each call passes the size of the change.
 */
package com.pritedor.module.todo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AdjustSizeLinearLayout extends LinearLayout {

    /**
     * In pixels; height changes of 200 or less are ignored.
     */
    private int threshold = 200;


    public AdjustSizeLinearLayout(Context context) {
        super(context);
    }

    public AdjustSizeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdjustSizeLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface SoftKeyBoardListener {

        /**
         * 显示
         *
         * @param height 移动的高度
         */
        void onKeyboardShown(int height);

        /**
         * 隐藏
         *
         * @param height 移动的高度
         */
        void onKeyboardHidden(int height);
    }

    SoftKeyBoardListener keyboardListener;

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The first sizing has no old size to compare against, so it reports nothing.
        if (oldh == 0 || oldw == 0)
            return;
        if (keyboardListener != null) {
            if (oldh != 0) {
                // A height falling from 1800 to 1000 gives -800, which is below -200, so
                // onKeyboardShown receives 800.
                if (h - oldh < -threshold) {
                    int moveY = Math.abs(h - oldh);
                    keyboardListener.onKeyboardShown(moveY);
                }
            }

            if (oldh != 0) {
                if (h - oldh > threshold) {
                    int moveY = Math.abs(h - oldh);
                    keyboardListener.onKeyboardHidden(moveY);
                }
            }
        }
        super.onSizeChanged(w, h, oldw, oldh);
    }


    public void setSoftKeyBoardListener(SoftKeyBoardListener listener) {
        keyboardListener = listener;
    }

}
