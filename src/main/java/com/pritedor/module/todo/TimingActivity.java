package com.pritedor.module.todo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritedor.appbase.ui.BaseActivity;
import com.pritedor.appbase.utils.DateHelper;
import com.pritedor.data.dao.bean.MemoTodo;
import com.pritedor.module.todo.manager.PreferenceManager;
import com.pritedor.module.todo.q.TodoIdEvent;
import com.pritedor.module.todo.q.TodoLoadEvent;
import com.pritedor.module.todo.q.TodoSaveEvent;
import com.pritedor.module.todo.repeat.TimingCalculator;
import com.pritedor.module.todo.service.TimingService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Calendar;

import app.data.local.DaoMemoRepository;

/**
 * Timing of one to-do: a pomodoro countdown (timing type 2) or a count-up (type 0). The state lives in the
 * to-do preferences, TimingService ticks and posts TodoIdEvent with the seconds to show; this screen starts,
 * stops and switches music through TodoSaveEvent / TodoLoadEvent.
 */
public class TimingActivity extends BaseActivity {

    private static final int STATUS_RUNNING = 0;
    private static final int STATUS_STOPPED = 1;
    private static final int STATUS_FINISHED = 2;

    private PreferenceManager prefs;
    private long todoId;
    private MemoTodo todo;
    private TextView tvTiming;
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
    protected void initView2(Bundle savedInstanceState) {
        tvTiming = (TextView) findViewById(TodoIdRes.tv_timing);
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
        if (isRunning()) {
            // The service may have been stopped with the process: start it again, it resumes from the prefs.
            TimingService.launch(this);
        } else {
            tvTiming.setText(DateHelper.getFormatTime(prefs.getTimingType() == 2 ? TimingCalculator.getRemindDuration(this) : 0));
        }
        if (getIntent().getBooleanExtra("ring", false)) {
            finishTiming();
        }
        updateButtons();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getBooleanExtra("ring", false)) {
            finishTiming();
            updateButtons();
        }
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
                prefs.setTimingType(prefs.getTimingType() == 2 ? 0 : 2);
                tvTiming.setText(DateHelper.getFormatTime(prefs.getTimingType() == 2 ? TimingCalculator.getRemindDuration(TimingActivity.this) : 0));
                updateButtons();
            }
        });
    }

    private boolean isRunning() {
        return prefs.getTimingInvestId() == todoId && prefs.getTimingTime() != 0;
    }

    private void startTiming() {
        prefs.setTimingInvestId(todoId);
        prefs.setTomatoCurrentStatus(0);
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
        EventBus.getDefault().post(new TodoSaveEvent());
    }

    private void stopTiming() {
        prefs.setTimingStatus(STATUS_STOPPED);
        EventBus.getDefault().post(new TodoSaveEvent());
        prefs.setTimingInvestId(-1);
        prefs.setTimingTime(0);
        stopService(new Intent(this, TimingService.class));
        tvTiming.setText(DateHelper.getFormatTime(prefs.getTimingType() == 2 ? TimingCalculator.getRemindDuration(this) : 0));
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
}
