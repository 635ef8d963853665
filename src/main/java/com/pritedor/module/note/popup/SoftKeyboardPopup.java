/*
 * Measures the soft keyboard by showing a popup that resizes with the input method. On every
 * global layout of the popup's view, it subtracts the bottom of the visible window frame from the
 * display height. The result and the configuration orientation go to the listener set by
 * setListener. show must be called once the activity's content frame has a window token, and
 * release clears the listener and dismisses the popup.
 */
package com.pritedor.module.note.popup;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.pritedor.module.note.LayoutResources;

/**
 * Zero-width, full-height popup used to measure the soft keyboard height.
 */
public class SoftKeyboardPopup extends PopupWindow {
    private View popupView;
    private Activity activity;
    private View contentView;
    private FrameLayout contentFrame;
    private boolean firstLayout = true;
    private int fullHeight;
    private int portraitKeyboardHeight;
    private int landscapeKeyboardHeight;
    private OnKeyboardChangeListener listener;


    public SoftKeyboardPopup(Activity activity) {
        super(activity);
        this.activity = activity;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(activity.LAYOUT_INFLATER_SERVICE);
        popupView = inflater.inflate(LayoutResources.note_popupwindow, null, false);
        setContentView(popupView);
        // Adjust-resize lets the popup window shrink when the keyboard opens, which moves the
        // bottom of the visible frame that checkKeyboardHeight reads.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // Declares that the popup must work with the input method, so its layout reacts to the
        // keyboard.
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

        // Reads the activity's content root and its first child, so the activity must have set its
        // content view before this popup is built.
        contentFrame = (FrameLayout) activity.findViewById(android.R.id.content);
        contentView = contentFrame.getChildAt(0);
        // Zero width keeps the popup from covering anything, while full height lets its visible
        // frame follow the keyboard's top edge.
        setWidth(0);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // Each layout pass of the popup view, including passes caused by the keyboard opening or
        // closing, triggers a fresh measurement.
        popupView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (popupView != null) {
                    if (firstLayout) {
                        // Height is captured once, on the first layout, when the keyboard is
                        // assumed closed.
                        fullHeight = contentView.getHeight();
                        firstLayout = false;
                    }
                    checkKeyboardHeight();
                }
            }
        });
    }


    private int getOrientation() {
        return activity.getResources().getConfiguration().orientation;
    }

    private void checkKeyboardHeight() {
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        Rect rect = new Rect();
        popupView.getWindowVisibleDisplayFrame(rect);
        int orientation = getOrientation();
        // Example: screen height 1800 and visible bottom 1100 give a 700 px keyboard; equal values
        // give 0.
        int keyboardHeight = size.y - rect.bottom;
        // A zero height is passed through unchanged; any other value is first stored in the field
        // for its orientation, then dispatched.
        if (keyboardHeight == 0) {
            keyboardHeight = 0;
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            portraitKeyboardHeight = keyboardHeight;
            keyboardHeight = portraitKeyboardHeight;
        } else {
            landscapeKeyboardHeight = keyboardHeight;
            keyboardHeight = landscapeKeyboardHeight;
        }
        // The listener is called on every layout, even when the height has not changed since the
        // last call.
        dispatchKeyboardChange(keyboardHeight, orientation);
    }

    private void dispatchKeyboardChange(int keyboardHeight, int orientation) {
        if (listener != null)
            listener.onKeyboardChanged(keyboardHeight, orientation);
    }

    /**
     * Clears the listener before dismissing, so no further measurements reach it.
     */
    public void release() {
        listener = null;
        dismiss();
    }

    public void setListener(OnKeyboardChangeListener listener) {
        this.listener = listener;
    }

    public void show() {
        // Does nothing when the popup is already showing or the content frame has no window yet,
        // so an early call must be repeated later.
        if (!isShowing() && contentFrame.getWindowToken() != null) {
            // ColorDrawable(0) is fully transparent, so the popup draws nothing visible.
            setBackgroundDrawable(new ColorDrawable(0));
            showAtLocation(contentFrame, Gravity.NO_GRAVITY, 0, 0);
        }
    }
}
