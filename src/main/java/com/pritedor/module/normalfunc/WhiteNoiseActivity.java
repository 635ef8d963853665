/*
 * Runs the white-noise focus timer screen. The user picks the kind of timing on a tab switch, sets
 * a count-down length on two wheels, starts, pauses, resumes or stops the timer, and picks
 * background music. The activity keeps no timing state in fields: each action writes to
 * PreferenceManager, and refresh() redraws labels, wheels and buttons from what is stored. Start
 * and resume also launch WhiteNoiseTimingService, and start, pause, resume and stop post
 * TimingStatusChangeEvent. While running, TimingTickEvent updates the clock, and when a
 * count-down's duration is reached, finishTiming() ends the run and moves a pomodoro to its next
 * phase.
 */
package com.pritedor.module.normalfunc;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.aigestudio.wheelpicker.WheelPicker;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.pritedor.appbase.ui.BaseActivity;
import com.pritedor.appbase.utils.DateHelper;
import com.pritedor.appbase.utils.StringUtil;
import com.pritedor.appbase.view.SwitchMultiButton;
import com.pritedor.core.utils.ToastUtils;
import com.pritedor.module.normalfunc.event.TimingMusicChangeEvent;
import com.pritedor.module.normalfunc.event.TimingStatusChangeEvent;
import com.pritedor.module.normalfunc.event.TimingTickEvent;
import com.pritedor.module.normalfunc.manager.PreferenceManager;
import com.pritedor.module.normalfunc.sensor.TimingDurationHelper;
import com.pritedor.module.normalfunc.service.WhiteNoiseTimingService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/*
 * 白噪音 / 专注计时
 * The timing state lives in PreferenceManager, which WhiteNoiseTimingService reads each second:
 * type 1 count-down, 2 pomodoro, 3 count-up; status 0 running, 1 stopped, 2 paused. Elapsed seconds
 * are timedTime plus the time since timingTime while running.
 * */
@Route(path = "/NormalFuncModule/A_WhiteNoiseMainActivity")
public class WhiteNoiseActivity extends BaseActivity {

    /**
     * These codes are what get stored as the timing status. STATUS_STOP is also the argument
     * getStatus hands to getTimingStatus.
     */
    private static final int STATUS_PLAY = 0;
    private static final int STATUS_STOP = 1;
    private static final int STATUS_PAUSE = 2;

    private SwitchMultiButton typeSwitch;
    private TextView tipText;
    private TextView timingText;
    private View timeSelectContainer;
    private WheelPicker hourPicker;
    private WheelPicker minutePicker;
    private ImageView startButton;
    private View stopButton;
    private View musicButton;
    /**
     * Created in initData. refresh(), getStatus() and every listener dereference it and the view
     * fields above, so they rely on initData having run first.
     */
    private PreferenceManager preferences;

    /**
     * onTimingTick is an EventBus subscriber, so this activity asks for EventBus.
     */
    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("白噪音");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow only closes the screen. The stored timing state is left
        // untouched, so a running timer goes on being tracked in preferences.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initData() {
        preferences = new PreferenceManager(activity);
        typeSwitch = findViewById(ViewIds.switchmultibutton);
        tipText = findViewById(ViewIds.tv_tip);
        timingText = findViewById(ViewIds.tv_timing);
        timeSelectContainer = findViewById(ViewIds.ll_time_select_container);
        hourPicker = findViewById(ViewIds.wp_time_hour);
        minutePicker = findViewById(ViewIds.wp_time_minute);
        startButton = findViewById(ViewIds.iv_start);
        stopButton = findViewById(ViewIds.btn_stop);
        musicButton = findViewById(ViewIds.iv_music);

        // Positions equal values: hours run 0 to 23 and minutes 0 to 59, so a wheel position
        // converts straight to seconds.
        List<String> hours = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            hours.add(i + "小时");
        }
        List<String> minutes = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            minutes.add(i + "分钟");
        }
        hourPicker.setData(hours);
        minutePicker.setData(minutes);
        // The stored length is split back into wheel positions. For example, 5400 seconds gives
        // hour 5400/3600 = 1 and minute 5400%3600/60 = 30.
        long countDown = preferences.getTimingCountDown();
        hourPicker.setSelectedItemPosition((int) (countDown / 3600));
        minutePicker.setSelectedItemPosition((int) (countDown % 3600 / 60));
        // Types 1 to 3 map to tabs 0 to 2.
        typeSwitch.setSelectedTab(preferences.getTimingType() - 1);
    }

    @Override
    protected void initListener() {
        typeSwitch.setOnSwitchListener(new SwitchMultiButton.OnSwitchListener() {
            @Override
            public void onSwitch(int position, String tabText) {
                int type = preferences.getTimingType();
                // Tapping the tab of the type already stored does nothing.
                if (position + 1 == type) {
                    return;
                }
                if (getStatus() != STATUS_STOP) {
                    // the kind of timing can only change while nothing is timed
                    ToastUtils.show("请先停止计时");
                    // The highlighted tab is put back to the stored type, so the switch keeps
                    // matching preferences.
                    typeSwitch.setSelectedTab(type - 1);
                    return;
                }
                preferences.setTimingType(position + 1);
                refresh();
            }
        });
        // One listener serves both wheels and always recomputes from both positions. For example,
        // hour 2 and minute 15 give 2*3600 + 15*60 = 8100 seconds. refresh() shows the wheels only
        // for a stopped count-down.
        WheelPicker.OnItemSelectedListener durationListener = new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                long seconds = hourPicker.getCurrentItemPosition() * 3600L + minutePicker.getCurrentItemPosition() * 60L;
                preferences.setTimingCountDown(seconds);
                refresh();
            }
        };
        hourPicker.setOnItemSelectedListener(durationListener);
        minutePicker.setOnItemSelectedListener(durationListener);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A stored status outside the three codes leaves the button doing nothing.
                switch (getStatus()) {
                    case STATUS_STOP:
                        startTiming();
                        break;
                    case STATUS_PLAY:
                        pauseTiming();
                        break;
                    case STATUS_PAUSE:
                        resumeTiming();
                        break;
                }
            }
        });
        stopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopTiming();
            }
        });
        musicButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseMusic();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.normal_func_activity_white_noise;
    }

    /**
     * The status is read from preferences on each call, never cached in a field.
     */
    private int getStatus() {
        return preferences.getTimingStatus(STATUS_STOP);
    }

    private static boolean isCountDown(int type) {
        // Types 1 and 2 both run towards the fixed length from TimingDurationHelper, while type 3
        // counts up with no end.
        return type == 1 || type == 2;
    }

    /**
     * Seconds timed so far: the seconds stored at the last pause plus, while running, the seconds since
     * the run started.
     */
    private long elapsedSeconds() {
        // Pause and stop set timingTime to 0, and the guard below relies on that. For example, 90
        // seconds stored at a pause followed by 30 seconds of running after resume gives 120.
        // Milliseconds are truncated by the integer division.
        long timed = preferences.getTimedTime();
        long startTime = preferences.getTimingTime();
        if (getStatus() == STATUS_PLAY && startTime != 0) {
            timed += (Calendar.getInstance().getTimeInMillis() - startTime) / 1000;
        }
        return timed;
    }

    private void refresh() {
        int type = preferences.getTimingType();
        int status = getStatus();
        long elapsed = elapsedSeconds();
        // Because finishTiming sets the status to stopped before it calls refresh() again, that
        // call skips this branch and cannot loop.
        if (status != STATUS_STOP && isCountDown(type) && elapsed >= TimingDurationHelper.getTimingDuration(this)) {
            // the count-down ran out while this screen was away
            finishTiming();
            return;
        }
        showTime(elapsed);
        // The length wheels are shown only for a stopped plain count-down. A pomodoro takes its
        // length from TimingDurationHelper instead.
        timeSelectContainer.setVisibility(type == 1 && status == STATUS_STOP ? View.VISIBLE : View.GONE);
        startButton.setImageResource(status == STATUS_PLAY ? DrawableIds.common_icon_pause : DrawableIds.common_icon_play);
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when a
        // run starts.
        stopButton.setVisibility(status == STATUS_STOP ? View.INVISIBLE : View.VISIBLE);
        if (type == 2) {
            int session = preferences.getTomatoCurrentSession();
            // A pomodoro status of 0 is a work session, and any other value is a break. The break
            // after the session whose number equals getTomatoWorkSessionsUntilBigBreak is the long
            // one: with 4, the break after session 4 is long and breaks after sessions 1 to 3 are
            // short.
            if (preferences.getTomatoCurrentStatus() == 0) {
                tipText.setText("专注中 · 第" + session + "轮");
            } else {
                tipText.setText(session == preferences.getTomatoWorkSessionsUntilBigBreak() ? "长休息" : "短休息");
            }
        } else {
            tipText.setText(type == 1 ? "倒计时" : "正计时");
        }
    }

    /**
     * Count-down and pomodoro show the seconds left, count-up the seconds timed.
     */
    private void showTime(long elapsed) {
        int type = preferences.getTimingType();
        if (isCountDown(type)) {
            // The clamp keeps a late tick from showing a negative time. For example, a length of
            // 1500 and elapsed 1502 show 0.
            long remainder = TimingDurationHelper.getTimingDuration(this) - elapsed;
            timingText.setText(DateHelper.getFormatTime(Math.max(0, remainder)));
        } else {
            timingText.setText(DateHelper.getFormatTime(elapsed));
        }
    }

    private void startTiming() {
        // Only a plain count-down with a zero length is refused. A pomodoro's length is not
        // checked here.
        if (preferences.getTimingType() == 1 && preferences.getTimingCountDown() == 0) {
            ToastUtils.show("请选择计时时长");
            return;
        }
        long now = Calendar.getInstance().getTimeInMillis();
        // The one start timestamp is stored three ways: as the invest id, as the start date string
        // and as timingTime. timedTime is reset so each run counts from zero.
        preferences.setTimingInvestId(now);
        preferences.setTimingStartDate(StringUtil.converToString(new Date(now)));
        preferences.setTimedTime(0);
        preferences.setTimingTime(now);
        preferences.setTimingStatus(STATUS_PLAY);
        WhiteNoiseTimingService.startService(this);
        EventBus.getDefault().post(new TimingStatusChangeEvent());
        refresh();
    }

    private void pauseTiming() {
        // Elapsed time must be captured before timingTime and the status are cleared, because
        // elapsedSeconds() adds the running part only while the status is play and timingTime is
        // non-zero.
        preferences.setTimedTime(elapsedSeconds());
        preferences.setTimingTime(0);
        preferences.setTimingStatus(STATUS_PAUSE);
        EventBus.getDefault().post(new TimingStatusChangeEvent());
        refresh();
    }

    private void resumeTiming() {
        // timedTime is kept, so counting continues from the stored pause value with a fresh start
        // timestamp.
        preferences.setTimingTime(Calendar.getInstance().getTimeInMillis());
        preferences.setTimingStatus(STATUS_PLAY);
        WhiteNoiseTimingService.startService(this);
        EventBus.getDefault().post(new TimingStatusChangeEvent());
        refresh();
    }

    /**
     * Stopping by hand ends the session; a pomodoro starts over at its first work session.
     */
    private void stopTiming() {
        endTiming();
        if (preferences.getTimingType() == 2) {
            preferences.setTomatoCurrentStatus(0);
            preferences.setTomatoCurrentSession(1);
        }
        EventBus.getDefault().post(new TimingStatusChangeEvent());
        refresh();
    }

    private void endTiming() {
        // Both counters are cleared, so the next elapsedSeconds() returns 0. This method posts no
        // event and leaves pomodoro state alone; its callers handle those.
        preferences.setTimingEndDate(StringUtil.converToString(new Date()));
        preferences.setTimingStatus(STATUS_STOP);
        preferences.setTimedTime(0);
        preferences.setTimingTime(0);
    }

    /**
     * The count-down reached zero (the service stops itself then). A pomodoro goes on to its break
     * after work, and to the next work session after a break (back to the first after the long one).
     */
    private void finishTiming() {
        // The next phase is only prepared, not started: the status stays stopped until the user
        // presses start again.
        endTiming();
        String tips = "计时结束";
        if (preferences.getTimingType() == 2) {
            int session = preferences.getTomatoCurrentSession();
            if (preferences.getTomatoCurrentStatus() == 0) {
                preferences.setTomatoCurrentStatus(1);
                tips = "专注结束，休息一下";
            } else {
                preferences.setTomatoCurrentStatus(0);
                // For example, with 4 sessions until the big break, ending the break after session
                // 2 leads to session 3, while ending the break after session 4 returns to session
                // 1.
                preferences.setTomatoCurrentSession(session >= preferences.getTomatoWorkSessionsUntilBigBreak() ? 1 : session + 1);
                tips = "休息结束，开始专注";
            }
        }
        ToastUtils.show(tips);
        refresh();
    }

    private void chooseMusic() {
        // The stored music index is preselected. In MaterialDialogs, returning true from the
        // single-choice callback accepts the tapped item.
        new MaterialDialog.Builder(activity)
                .title("背景音乐")
                .items(ArrayResourceIds.normal_func_bg_music_array)
                .itemsCallbackSingleChoice(preferences.getTimingBgMusic(), new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        preferences.setTimingBgMusic(which);
                        EventBus.getDefault().post(new TimingMusicChangeEvent());
                        return true;
                    }
                })
                .show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimingTick(TimingTickEvent event) {
        // Ticks are ignored unless running, so a tick arriving after a pause or stop cannot
        // overwrite the clock that refresh() drew.
        if (getStatus() != STATUS_PLAY) {
            return;
        }
        // This uses the seconds carried by the event rather than elapsedSeconds(), so the screen
        // shows exactly what the tick reports.
        if (isCountDown(preferences.getTimingType()) && event.elapsedSeconds >= TimingDurationHelper.getTimingDuration(this)) {
            finishTiming();
            return;
        }
        showTime(event.elapsedSeconds);
    }
}
