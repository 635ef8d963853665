/*
 * Shows a full-screen flip clock with hour, minute and optional second cards plus the date, and
 * keeps the screen on. onCreate chooses fullscreen for non-portrait before calling super, then
 * finds views, binds listeners and starts the clock. An RxJava interval ticks once a second on the
 * main thread. Each tick realigns the cards to the recorded time fields, flips any card whose
 * field has changed, and counts down the auto-hide of the settings group. onDestroy disables the
 * orientation listener and disposes the ticker.
 */
package com.pritedor.module.normalfunc;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pritedor.appbase.ui.BaseNoActionBarActivity;
import com.pritedor.appbase.utils.DateHelper;
import com.pritedor.module.normalfunc.clock.FlipClockView;
import com.pritedor.module.normalfunc.data.ClockDigits;
import com.pritedor.module.normalfunc.sensor.OrientationListener;
import com.pritedor.module.normalfunc.manager.PreferenceManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

@Route(path = "/NormalFuncModule/A_FlipClockMainActivity")
public class FlipClockActivity extends BaseNoActionBarActivity {

    private TextView dateText;
    private ConstraintLayout clockRoot;
    private FlipClockView hourView;
    private FlipClockView minuteView;
    private FlipClockView secondView;
    /**
     * These hold the last drawn time fields. startClock and the ticker update them, and the ticker
     * compares the clock against them to decide when to flip.
     */
    private int lastHour = 0;
    private int lastMinute = 0;
    private int lastSecond = 0;
    private ImageView closeButton;
    private Group secondGroup;
    /**
     * Counts the ticks left before the settings group hides; it is reset to 5 on show or on a
     * switch change. It keeps decreasing past zero, and only the tick where it reaches exactly 0
     * hides the group.
     */
    private int hideCountdown = 5;
    private Switch secondSwitch;
    private PreferenceManager preferences;

    private CompositeDisposable disposables;
    private OrientationListener shakeSensor;

    /**
     * Adds or clears FLAG_KEEP_SCREEN_ON on the given activity's window.
     */
    public static void setKeepScreenOn(Activity activity, boolean isKeep) {
        Window window = activity.getWindow();
        if (isKeep) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setKeepScreenOn(this, true);
        // 非竖屏时隐藏标题栏并全屏显示
        int orientation = getResources().getConfiguration().orientation;
        if (orientation != Configuration.ORIENTATION_PORTRAIT) {
            // Window features must be requested before content is set. This is why this branch
            // runs ahead of super.onCreate and setContentView.
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        super.onCreate(savedInstanceState);
        preferences = new PreferenceManager(activity);
        setContentView(LayoutRes.normal_func_activity_flip_clock);
        // Created before startClock, because startTicker adds its subscription to it.
        disposables = new CompositeDisposable();
        initViews();
        bindListeners();
        startClock();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // shakeSensor is created in initViews, so it exists here. disable is called whether or not
        // the sensor was ever enabled.
        shakeSensor.disable();
        // Disposing stops the interval, so no further ticks touch the views after destroy.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Draws the date and the current time once, then starts the per-second
     * ticker. The date is only set here, so it is not updated past midnight while open.
     */
    protected void startClock() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        String nowdate = sdf.format(calendar.getTime());
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 gives an index from 0 to 6. For
        // example, Monday is 2 and gives index 1.
        String week = DateHelper.getDayOfWeekString(calendar.get(Calendar.DAY_OF_WEEK) - 1);
        dateText.setText(nowdate + "    " + week);
        lastHour = calendar.get(Calendar.HOUR_OF_DAY);
        lastMinute =calendar.get(Calendar.MINUTE);
        lastSecond =calendar.get(Calendar.SECOND);
        hourView.setClockTime(ClockDigits.hourDigits[lastHour]);
        minuteView.setClockTime(ClockDigits.minuteDigits[lastMinute]);
        // Seconds reuse the minute table because both run from 0 to 59.
        secondView.setClockTime(ClockDigits.minuteDigits[lastSecond]);
        startTicker();
    }

    protected void bindListeners() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FlipClockActivity.this.finish();
            }
        });
        clockRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding is immediate, while showing also restarts the 5-tick auto-hide.
                if (secondGroup.getVisibility() == View.VISIBLE) {
                    secondGroup.setVisibility(View.GONE);
                } else {
                    secondGroup.setVisibility(View.VISIBLE);
                    hideCountdown = 5;
                }
            }
        });
        secondSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Any switch change keeps the group visible for 5 more ticks.
                hideCountdown = 5;
                preferences.setClockShowSecond(isChecked);
                if (isChecked) {
                    Calendar calendar = Calendar.getInstance();
                    // The second is read fresh on enable, because the ticker stops updating
                    // lastSecond while the card is hidden.
                    lastSecond =calendar.get(Calendar.SECOND);
                    secondView.setVisibility(View.VISIBLE);
                    secondView.setClockTime(ClockDigits.minuteDigits[lastSecond]);
                }else{
                    secondView.setVisibility(View.GONE);
                }
            }
        });
    }

    protected void initViews() {
        shakeSensor = new OrientationListener(this);
        // The orientation listener is enabled only when the system auto-rotate setting is 1.
        if (android.provider.Settings.System.getInt(getContentResolver(),
                Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {
            shakeSensor.enable();
        }
        dateText = findViewById(ViewIds.tv_date);

        clockRoot = findViewById(ViewIds.cl_root);
        secondGroup = findViewById(ViewIds.group);
        secondSwitch = findViewById(ViewIds.switch_show_second);
        closeButton = findViewById(ViewIds.iv_close);
        hourView = findViewById(ViewIds.fcv_hour);
        secondView = findViewById(ViewIds.fcv_second);
        minuteView = findViewById(ViewIds.fcv_minute);
        hourView.setClockBackground(getResources().getDrawable(DrawableIds.normal_func_time_bg));
        minuteView.setClockBackground(getResources().getDrawable(DrawableIds.normal_func_time_bg));
        secondView.setClockBackground(getResources().getDrawable(DrawableIds.normal_func_time_second_bg));
        // 24 and 60 are the counts of values for hours and for minutes or seconds.
        hourView.setMaxValue(24);
        minuteView.setMaxValue(60);
        secondView.setMaxValue(60);
        // This runs before bindListeners, so restoring the saved state here does not trigger the
        // listener that writes it back.
        secondSwitch.setChecked(preferences.isClockShowSecond());
        secondView.setVisibility(secondSwitch.isChecked() ? View.VISIBLE : View.GONE);
    }

    public void startTicker() {
        // Zero initial delay, then one tick every 1000 ms. Results are observed on the main thread
        // because each tick touches views.
        Observable.interval(0L, 1000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // The subscription is stored so that onDestroy can dispose it, which requires
                // disposables to be non-null at this point.
                disposables.add(disposable);
            }

            @Override
            public void onNext(Long aLong) {
                int nowHour =  hourView.getCurrentValue();
                int nowMinute =  minuteView.getCurrentValue();
                int nowSecond =  secondView.getCurrentValue();
                // A card whose shown value differs from the recorded field is reset to that field
                // before any flip is considered.
                if(nowHour!=lastHour) {
                    hourView.setClockTime(ClockDigits.hourDigits[lastHour]);
                }
                if(nowMinute!=lastMinute){
                    minuteView.setClockTime(ClockDigits.minuteDigits[lastMinute]);
                }
                if(nowSecond!=lastSecond){
                    secondView.setClockTime(ClockDigits.minuteDigits[lastSecond]);
                }
                Calendar calendar = Calendar.getInstance();
                // A field that no longer matches the clock is recorded and its card flips. For
                // example, at 10:59:59 → 11:00:00, the hour, minute and second cards all flip in
                // the same tick.
                if(lastHour!= calendar.get(Calendar.HOUR_OF_DAY)) {
                    lastHour = calendar.get(Calendar.HOUR_OF_DAY);
                    hourView.flip();
                }
                if(lastMinute !=calendar.get(Calendar.MINUTE)){
                    lastMinute =calendar.get(Calendar.MINUTE);
                    minuteView.flip();
                }

                // Seconds are tracked only while their card is visible, so lastSecond stays frozen
                // while the card is hidden.
                if(secondView.getVisibility()==View.VISIBLE&&lastSecond !=calendar.get(Calendar.SECOND)){
                    lastSecond =calendar.get(Calendar.SECOND);
                    secondView.flip();
                }
                hideCountdown = hideCountdown - 1;
                // Hides the group only on the tick the countdown reaches exactly 0.
                if (hideCountdown == 0 && (secondGroup.getVisibility() == View.VISIBLE)) {
                    secondGroup.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onComplete() {
            }
        });
    }


}
