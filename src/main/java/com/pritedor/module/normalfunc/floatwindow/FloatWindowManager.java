/*
 * Keeps one floating overlay panel that shows the saved prompter text and scrolls it upwards by
 * itself. prepareWindow inflates the panel and wires its close button and drag handling, then
 * builds its window parameters. showWindow prepares the panel when none exists, checks the overlay
 * permission, adds the panel to the window manager and starts the scroll loop. closeWindow stops
 * the loop and detaches the panel but keeps it. A later showWindow therefore shows the same panel,
 * with the text read when it was prepared, unless prepareWindow runs again. The showing flag gates
 * scrolling, drag updates and removal.
 */
package com.pritedor.module.normalfunc.floatwindow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pritedor.core.utils.ToastUtils;
import com.pritedor.module.normalfunc.LayoutRes;
import com.pritedor.module.normalfunc.ViewIds;
import com.pritedor.module.normalfunc.manager.PreferenceManager;

/**
 * The teleprompter's floating window: the saved prompter text in a panel over other apps, scrolling
 * slowly upwards. The panel is dragged by touch and closed with its close button or closeWindow().
 * Showing it needs the "draw over other apps" permission; without it the settings page for it opens.
 */
public class FloatWindowManager {

    /**
     * Milliseconds between scroll steps. At one pixel per step this is 1000 / 40 = 25 pixels per
     * second.
     */
    private static final long SCROLL_DELAY = 40;

    /**
     * Created on the first getInstance call and shared by every caller after that.
     */
    private static FloatWindowManager instance;

    /**
     * Bound to the main looper, so every scroll step runs on the UI thread that owns the views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private View floatView;
    private ScrollView scrollView;
    /**
     * True from a successful addView in showWindow until closeWindow. It stops the scroll loop,
     * skips drag layout updates and decides whether removeView is needed.
     */
    private boolean showing;

    /**
     * Each run moves the text one pixel and posts itself again. The chain ends when showing is
     * false, or when closeWindow's removeCallbacks drops the pending post.
     */
    private final Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (showing && scrollView != null) {
                scrollView.scrollBy(0, 1);
                handler.postDelayed(this, SCROLL_DELAY);
            }
        }
    };

    /**
     * Synchronized, so two threads calling this for the first time still get one instance.
     */
    public static synchronized FloatWindowManager getInstance() {
        if (instance == null) {
            instance = new FloatWindowManager();
        }
        return instance;
    }

    /**
     * Builds the panel with the saved prompter text; a panel already on screen is closed first.
     */
    public void prepareWindow(Activity activity) {
        // The panel and the window manager come from the application context; the activity is used
        // for nothing else here.
        Context context = activity.getApplicationContext();
        // Detaches a panel that is still on screen before floatView is replaced. Otherwise the old
        // view would stay attached with no reference left to remove it.
        closeWindow();
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Inflated without a parent; its window size and position come from layoutParams when
        // showWindow adds it.
        floatView = LayoutInflater.from(context).inflate(LayoutRes.normal_func_float_prompter, null);
        scrollView = floatView.findViewById(ViewIds.scrollView);
        TextView contentText = floatView.findViewById(ViewIds.tv_content);
        contentText.setText(new PreferenceManager(context).getPrompterText());
        floatView.findViewById(ViewIds.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeWindow();
            }
        });
        // Dragging anywhere on the text moves the whole window. Raw screen coordinates are used
        // because the window itself moves under the finger. Example: a down at (100, 200) and a
        // move to (130, 190) add 30 to x and subtract 10 from y. Returning true consumes every
        // event, so the ScrollView never handles the finger and only the scroll loop moves the
        // text.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            private float lastX;
            private float lastY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastX = event.getRawX();
                        lastY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        layoutParams.x += (int) (event.getRawX() - lastX);
                        layoutParams.y += (int) (event.getRawY() - lastY);
                        lastX = event.getRawX();
                        lastY = event.getRawY();
                        // updateViewLayout needs an attached view. Before showing, the new
                        // position is only stored and takes effect at addView.
                        if (showing) {
                            windowManager.updateViewLayout(floatView, layoutParams);
                        }
                        break;
                }
                return true;
            }
        });

        // Rebuilt on each prepare, so the panel starts again at the top-left corner.
        layoutParams = new WindowManager.LayoutParams();
        // Overlay windows use TYPE_APPLICATION_OVERLAY from Android O; older versions use
        // TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        layoutParams.format = PixelFormat.TRANSLUCENT;
        // Not focusable, so the panel never takes key input and the app beneath keeps the keyboard
        // and the back key.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // With top-start gravity, x and y are offsets from the screen's top-left corner, which the
        // drag handler changes.
        layoutParams.gravity = Gravity.TOP | Gravity.START;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.x = 0;
        layoutParams.y = 0;
    }

    /**
     * Puts the prepared panel on screen, or opens the overlay permission page when it is missing.
     */
    public void showWindow(Activity activity) {
        if (floatView == null) {
            prepareWindow(activity);
        }
        // Returns early so the view is never added twice and no second scroll chain is started.
        if (showing) {
            return;
        }
        // Settings.canDrawOverlays exists from API 23 (M). On older versions the panel is added
        // without this check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(activity)) {
            ToastUtils.show("请允许显示在其他应用的上层，再开启提词器");
            // Opens the overlay setting for this package. showing stays false, so showWindow must
            // be called again once the permission is granted.
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName()));
            activity.startActivity(intent);
            return;
        }
        windowManager.addView(floatView, layoutParams);
        showing = true;
        // The first scroll step comes one delay after the panel appears; each later step is posted
        // by the runnable itself.
        handler.postDelayed(scrollRunnable, SCROLL_DELAY);
    }

    public void closeWindow() {
        // Pending steps are cleared even when nothing is showing.
        handler.removeCallbacks(scrollRunnable);
        // Removes the view only while it is attached. Repeated calls, or a call before any
        // prepare, just clear pending steps and reset the flag.
        if (showing && floatView != null) {
            windowManager.removeView(floatView);
        }
        showing = false;
    }
}
