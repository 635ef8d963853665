/*
 * Opens a full-screen, title-less screen that keeps the display awake and configures a
 * ScrollTextView from the text, speed, size and color stored in PreferenceManager; start is the
 * entry point used by other screens.
 */
package com.pritedor.module.normalfunc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.pritedor.appbase.ui.BaseNoActionBarActivity;
import com.pritedor.module.normalfunc.manager.PreferenceManager;
import com.pritedor.module.normalfunc.view.ScrollTextView;

/**
 * Full-screen display of the scrolling subtitle with the saved settings.
 */
public class ScrollTextActivity extends BaseNoActionBarActivity {

    /**
     * Adds or clears FLAG_KEEP_SCREEN_ON on the activity's window, so the screen stays on only
     * while that window is visible.
     */
    public static void setKeepScreenOn(Activity activity, boolean isKeep) {
        final Window win = activity.getWindow();
        if (isKeep) {
            win.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            win.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, ScrollTextActivity.class);
        context.startActivity(starter);
    }

    private ScrollTextView scrollTextView;
    private PreferenceManager preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature and full-screen flag are requested before super.onCreate and
        // setContentView, since Android rejects feature requests after content is set.
        setKeepScreenOn(this,true);
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.normal_func_activity_scrolltext);
        preferences =new PreferenceManager(activity);
        initViews(savedInstanceState);

    }


    protected void initViews(Bundle savedInstanceState) {
        scrollTextView = (ScrollTextView) findViewById(R.id.stv);
        scrollTextView.setText(preferences.getScrollText());
        scrollTextView.setSpeed(preferences.getScrollTextSpeed());
        scrollTextView.setTextSize(preferences.getScrollTextSize());
        // Color.parseColor throws IllegalArgumentException if the stored color string is not a
        // recognised color.
        scrollTextView.setTextColor(Color.parseColor(preferences.getScrollTextColor()));

    }
}
