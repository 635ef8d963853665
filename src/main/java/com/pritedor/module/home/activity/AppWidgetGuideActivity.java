/*
 * Presents a full-screen ViewPager of six fragments, each created through a RouterHub router,
 * under a toolbar moved below the status bar. The close button and the up arrow both finish the
 * screen. onCreate prepares the window, preferences and views, then calls setupViewPager and
 * showGuide in that order. While the stored guide flag is true, a bouncing swipe hint covers the
 * pages, and the first touch on it clears the flag so later launches skip it.
 */
package com.pritedor.module.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pritedor.appbase.manager.PreferenceManager;
import com.pritedor.appbase.ui.BaseNoActionBarActivity;
import com.pritedor.appbase.utils.BarUtils;
import com.pritedor.core.utils.UiThreadUtils;
import com.pritedor.module.home.HomeLayoutRes;
import com.pritedor.module.home.ViewIds;
import app.route.router.RouterHub;

public class AppWidgetGuideActivity extends BaseNoActionBarActivity {
    private ViewPager viewPager;
    private ImageView closeButton;
    private PreferenceManager preferences;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AppWidgetGuideActivity.class));
    }

    private void setupViewPager() {
        // getCount and the switch must agree: positions 0 to 5 each map to one router, and default
        // falls back to the home router. A new RouterHub is built each time the adapter asks for a
        // page's fragment.
        viewPager.setAdapter(new FragmentPagerAdapter(this.getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return 6;
            }

            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return new RouterHub().getHomeRouter().createFragment();
                    case 1:
                        return new RouterHub().getDecDayRouter().createFragment();
                    case 2:
                        return new RouterHub().getMemoRouter().createFragment();
                    case 3:
                        return new RouterHub().getHabitRouter().createFragment();
                    case 4:
                        return new RouterHub().getItallyRouter().createFragment();
                    case 5:
                        return new RouterHub().getBrowserRouter().createFragment();
                    default:
                        return new RouterHub().getHomeRouter().createFragment();
                }
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // A limit of 6 keeps every other page alive on either side of the current one, so swiping
        // never destroys and recreates a router fragment.
        viewPager.setOffscreenPageLimit(6);
        viewPager.setCurrentItem(0, false);
    }

    private void showGuide() {
        // Does nothing once the flag is false, so the hint shows only until it has been touched.
        if (preferences.isAppWidgetGuide()) {
            View guideLayout = findViewById(ViewIds.ll_guide);
            TextView guideText = findViewById(ViewIds.tv_guide);
            guideLayout.setVisibility(View.VISIBLE);
            guideText.setText("    <<< 向左滑动看看");
            // 点击消失弹窗
            guideLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // Clears the flag at once and hides the hint 500 ms later. It returns false,
                    // so this listener does not consume the touch.
                    preferences.setAppWidgetGuide(false);
                    UiThreadUtils.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            guideLayout.setVisibility(View.INVISIBLE);
                        }
                    }, 500L);
                    return false;
                }
            });
            // 左右晃动特效
            TranslateAnimation two = new TranslateAnimation(0, -20, 0, 0);
            two.setInterpolator(new LinearInterpolator());
            two.setDuration(800);
            // Each pass moves the text 20 px left over 800 ms, and REVERSE brings it back. 1000
            // repeats give 1001 passes, about 800.8 seconds of motion.
            two.setRepeatCount(1000);
            two.setRepeatMode(Animation.REVERSE);

            guideText.startAnimation(two);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Has to come before setContentView; Android throws if a window feature is requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Created before showGuide, which reads and writes the guide flag through it.
        preferences = new PreferenceManager(activity);
        setContentView(HomeLayoutRes.home_activity_app_widget_guide);
        closeButton = findViewById(ViewIds.iv_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Toolbar toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        // Uses the status-bar height as the toolbar's top margin; the cast requires the toolbar's
        // parent to supply MarginLayoutParams, or it throws ClassCastException.
        int statusBarHeight = BarUtils.getStatusBarHeight(this);
        ((ViewGroup.MarginLayoutParams) toolbar.getLayoutParams()).topMargin = statusBarHeight;
        viewPager = findViewById(ViewIds.view_pager);
        setupViewPager();
        showGuide();
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow is handled; every other item returns false without reaching super.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return false;
        }
    }
}
