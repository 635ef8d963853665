package com.pritedor.module.todo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritedor.appbase.ui.BaseActivity;
import com.pritedor.appbase.utils.DateHelper;
import com.pritedor.data.dao.bean.MemoTodo;
import com.pritedor.data.dao.bean.MemoTodoRecord;
import com.pritedor.module.todo.manager.PreferenceManager;
import com.pritedor.module.todo.q.TodoIdEvent;
import com.pritedor.module.todo.q.TodoLoadEvent;
import com.pritedor.module.todo.q.TodoResetEvent;
import com.pritedor.module.todo.q.TodoSaveEvent;
import com.pritedor.module.todo.repeat.TimingCalculator;
import com.pritedor.module.todo.service.TimingService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Calendar;
import java.util.Date;

import app.calendar.CalendarUtils;
import app.calendar.DateUtils;
import app.data.local.DaoMemoRepository;

/**
 * Timing of one to-do: a fixed countdown (timing type 1), a pomodoro (type 2) or a count-up (type 0). The state
 * lives in the to-do preferences, TimingService ticks and posts TodoIdEvent with the seconds to show; this screen
 * starts, stops and switches music through TodoSaveEvent / TodoLoadEvent. When a countdown ends the service
 * reopens it with ring=true: a finished countdown or pomodoro work session is written to the to-do's records
 * with its minutes, and the pomodoro moves from work to break and back.
 */
public class TimingActivity extends BaseActivity {

    private static final int STATUS_RUNNING = 0;
    private static final int STATUS_STOPPED = 1;
    private static final int STATUS_FINISHED = 2;

    private PreferenceManager prefs;
    private long todoId;
    private MemoTodo todo;
    private TextView tvTiming;
    private TextView tvType;
    private ImageView ivStart;
    private ImageView ivMusic;
    private ImageView ivTomato;

    public static void start(Context context, long todoId, boolean ring) {
        Intent intent = new Intent(context, TimingActivity.class);
        intent.putExtra("todoId", todoId);
        intent.putExtra("ring", ring);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.todo_activity_timing;
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTiming = (TextView) findViewById(TodoIdRes.tv_timing);
        tvType = (TextView) findViewById(TodoIdRes.tv_tip);
        ivStart = (ImageView) findViewById(TodoIdRes.iv_start);
        ivMusic = (ImageView) findViewById(TodoIdRes.iv_music);
        ivTomato = (ImageView) findViewById(TodoIdRes.iv_tomato);
    }

    @Override
    protected void initData() {
        prefs = new PreferenceManager(this);
        todoId = getIntent().getLongExtra("todoId", -1);
        todo = new DaoMemoRepository().getById(todoId);
        if (todo != null) {
            setTitle(todo.content);
        }
        // While running, the service's next tick replaces the time with what is left.
        showDuration();
        if (isRunning()) {
            // The service may have been stopped with the process: start it again, it resumes from the prefs.
            TimingService.launch(this);
        }
        if (getIntent().getBooleanExtra("ring", false) && isRunning()) {
            finishTiming();
        }
        updateButtons();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getBooleanExtra("ring", false) && isRunning()) {
            finishTiming();
            updateButtons();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.todo_menu_timing, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_tomato_setting) {
            TomatoSettingActivity.start(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initListener() {
        ivStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isRunning()) {
                    stopTiming();
                } else {
                    startTiming();
                }
                updateButtons();
            }
        });
        ivMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefs.setTimingMusic(!prefs.isTimingMusic());
                EventBus.getDefault().post(new TodoLoadEvent());
                updateButtons();
            }
        });
        ivTomato.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isRunning()) {
                    return;
                }
                // countdown (1), pomodoro (2), count-up (0), and round again
                prefs.setTimingType((prefs.getTimingType() + 1) % 3);
                showDuration();
                updateButtons();
            }
        });
    }

    /** A timing of this to-do is on: running, or finished and ringing until the next one starts. */
    private boolean isTiming() {
        return prefs.getTimingInvestId() == todoId && prefs.getTimingTime() != 0;
    }

    private boolean isRunning() {
        return isTiming() && prefs.getTimingStatus(STATUS_RUNNING) == STATUS_RUNNING;
    }

    private void showDuration() {
        tvTiming.setText(DateHelper.getFormatTime(TimingCalculator.getRemindDuration(this)));
        int type = prefs.getTimingType();
        String phase = prefs.getTomatoCurrentStatus() == 0 ? "工作"
                : prefs.getTomatoCurrentSettion() == prefs.getTomatoWorkSettionsUntilBigBreak() ? "长休息" : "短休息";
        tvType.setText(type == 0 ? "正计时" : type == 1 ? "倒计时" : "番茄钟 · " + phase);
    }

    /** Starts a timing, or after a ring the next countdown or pomodoro phase. */
    private void startTiming() {
        prefs.setTimingInvestId(todoId);
        prefs.setTimedTime(0);
        prefs.setTimingTime(Calendar.getInstance().getTimeInMillis());
        prefs.setTimingStatus(STATUS_RUNNING);
        TimingCalculator.recordStartDate(prefs);
        TimingService.launch(this);
        EventBus.getDefault().post(new TodoSaveEvent());
    }

    private void finishTiming() {
        prefs.setTimingStatus(STATUS_FINISHED);
        TimingCalculator.recordCheckIn(prefs);
        boolean work = prefs.getTimingType() == 1 || prefs.getTomatoCurrentStatus() == 0;
        if (todo != null && work) {
            MemoTodoRecord record = new MemoTodoRecord();
            record.todoId = todo.id;
            record.content = todo.content;
            record.createDate = DateUtils.formatDateTime(new Date());
            record.excuteDate = CalendarUtils.dateFormat.format(new Date());
            record.minites = (int) (TimingCalculator.getRemindDuration(this) / 60);
            new DaoMemoRepository().insertRecord(record);
        }
        if (prefs.getTimingType() == 2) {
            if (work) {
                // to the break, the big one after the last work session
                prefs.setTomatoCurrentStatus(1);
            } else {
                int settion = prefs.getTomatoCurrentSettion();
                prefs.setTomatoCurrentStatus(0);
                prefs.setTomatoCurrentSettion(settion >= prefs.getTomatoWorkSettionsUntilBigBreak() ? 1 : settion + 1);
            }
        }
        EventBus.getDefault().post(new TodoSaveEvent());
        showDuration();
    }

    private void stopTiming() {
        prefs.setTimingStatus(STATUS_STOPPED);
        EventBus.getDefault().post(new TodoSaveEvent());
        prefs.setTimingInvestId(-1);
        prefs.setTimingTime(0);
        // a stopped pomodoro starts again with work
        prefs.setTomatoCurrentStatus(0);
        stopService(new Intent(this, TimingService.class));
        showDuration();
    }

    private void updateButtons() {
        ivStart.setSelected(isRunning());
        ivMusic.setSelected(prefs.isTimingMusic());
        ivTomato.setSelected(prefs.getTimingType() == 2);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeEvent(TodoIdEvent event) {
        long shown = event.id;
        if (prefs.getTimingType() == 1 || prefs.getTimingType() == 2) {
            shown = Math.max(0, TimingCalculator.getRemindDuration(this) - event.id);
        }
        tvTiming.setText(DateHelper.getFormatTime(shown));
    }

    /** The pomodoro settings changed: show the new length while nothing runs. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSettingsEvent(TodoResetEvent event) {
        if (!isRunning()) {
            showDuration();
        }
    }
}
