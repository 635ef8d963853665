/*
 * Runs one Schulte grid training screen, reading the grid size and the cumulative statistics from
 * the launching intent and handing a GameState built from them to SchulteView. The game's listener
 * drives everything else. onStart stamps the start time and starts a 50 ms timer for the
 * elapsed-time label, and onProgress and onMisTap update the current-number label. onFinish stops
 * the timer, folds the round's duration into today's record and the all-time best, saves the
 * record, posts a SchultePlaceholder event and shows a result dialog. The record, accumulate and
 * date fields live across rounds, so a replayed round updates the same record object.
 */
package com.pritedor.module.schulte;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.data.repository.SchulteGridRepository;
import app.data.local.SchulteRecordRepositoryImpl;
import app.calendar.DateUtils;

import com.pritedor.appbase.ui.BaseNoActionBarActivity;
import com.pritedor.appbase.utils.BarUtils;
import com.pritedor.appbase.utils.SoundPlayUtils;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.pritedor.data.bean.SchulteGridAccumulate;
import com.pritedor.data.dao.bean.SchulteGridRecord;
import com.pritedor.module.schulte.event.SchultePlaceholder;
import com.pritedor.module.schulte.game.GameState;
import com.pritedor.module.schulte.game.listener.GameListener;
import com.pritedor.module.schulte.manager.PreferenceManager;
import com.pritedor.module.schulte.schulte.view.SchulteView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 舒尔特方格游戏  ui界面
 */

public class SchulteGridActivity extends BaseNoActionBarActivity {
    private SchulteView schulteView;
    private TextView numbersText;
    private TextView timeText;
    private TextView currentNumText;
    private GameState game;
    /**
     * Set in onStart at the beginning of each round and read by both the timer and onFinish to
     * compute elapsed milliseconds.
     */
    private Calendar startCalendar;
    /**
     * Formatted once in initTodayRecord, so every round played in this activity instance is filed
     * under that same day string.
     */
    private String recordDate;
    /**
     * Today's record for this grid type, null when the entry screen found none; after the first
     * finished round inserts it, the same object is kept, so later rounds take the update branch.
     */
    private SchulteGridRecord gridRecord;
    private String schulteType;
    private CompositeDisposable disposables;
    /**
     * Totals handed over from the entry screen; here only totalBestCostTime is changed, and 0
     * means no all-time best exists yet.
     */
    private SchulteGridAccumulate accumulate;
    private SchulteGridRepository recordRepository;
    private PreferenceManager preferences;

    // 格式化耗费的时间
    private String formatCostTime(long cost) {
        // cost is in milliseconds and the remainder is padded to three digits, e.g. 5007 gives s1
        // 5 and s2 7, "0007" keeps its last three characters "007", so the result is "5.007s".
        long s1 = cost / 1000;
        long s2 = cost % 1000;
        /**
         *
         *  假如 耗费时间为 12345 ->  12.345
         *  则 这里的 ---> 12 + "." + "000345" 再截取后3位---> 12.345s
         */
        return s1 + "." + ("000" + s2).substring(("000" + s2).length() - 3) + "s";
    }

    // 启动舒尔特方格游戏
    public static void start(Context context, String schulteType, SchulteGridAccumulate accumulate) {
        // The extra keys "schulteGridAccumulate" and "schulteType" must match the keys read back
        // in initTodayRecord and initViews.
        Intent intent = new Intent(context, SchulteGridActivity.class);
        Bundle bundle = new Bundle();
        // A null accumulate is accepted here, because initTodayRecord replaces a missing extra with a
        // new empty SchulteGridAccumulate.
        bundle.putSerializable("schulteGridAccumulate", accumulate);
        bundle.putString("schulteType", schulteType);

        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    // 开始声音播放
    private void playSound(int soundId) {
        // The preference is read on every call, so toggling sound on the entry screen takes effect
        // in the next game.
        if (preferences.isMusicOn()) {
            // 如果是音效打开状态
            SoundPlayUtils.play(soundId);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before initViews so that the timer's onSubscribe always has a container to add
        // to.
        disposables = new CompositeDisposable();
        /**
         * 因为 所有的rxjava2操作都会返回一个 Disposable  ,  这就如同runnable一样 手动取消和释放 , 防止泄漏
         */

        recordRepository = new SchulteRecordRepositoryImpl();
        preferences = new PreferenceManager(activity);

        setContentView(LayoutIds.schulte_activity_schulte_grid);

        // Sounds are loaded before the grid is shown so the first taps can play them.
        SoundPlayUtils.loadSchulteGridSound();

        // initViews builds the game and resets the grid, while initTodayRecord fills recordDate,
        // accumulate and gridRecord, which onGameFinish needs only after a round ends.
        initViews();
        onPostInit();
        initTodayRecord();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    protected void initTodayRecord() {
        recordDate = DateUtils.formatDay(new Date());

        // A missing extra yields null, which is replaced by an empty SchulteGridAccumulate below.
        accumulate = (SchulteGridAccumulate) getIntent().getSerializableExtra("schulteGridAccumulate");
        if (accumulate == null) {
            accumulate = new SchulteGridAccumulate();
        }
        // May be null, which onFinish treats as no record yet for today.
        gridRecord = accumulate.schulteGridRecord;
    }

    /**
     * Empty hook that runs after the views and game are set up and before today's record is read.
     */
    protected void onPostInit() { }

    protected void initViews() {
        /**
         * 从intent中取出方格类型，如 "5x5"
         * */
        schulteType = getIntent().getStringExtra("schulteType");
        // Falls back to "5x5" when the extra is missing or empty.
        if (TextUtils.isEmpty(schulteType)) {
            schulteType = "5x5";
        }
        Toolbar toolbar = (Toolbar) findViewById(SchulteId.toolbar);
        setSupportActionBar(toolbar);
        ((AppCompatActivity) activity).setSupportActionBar(toolbar);
        ((ViewGroup.MarginLayoutParams) toolbar.getLayoutParams()).topMargin = BarUtils.getStatusBarHeight(activity);

        numbersText = (TextView) findViewById(SchulteId.tv_numbers);
        timeText = (TextView) findViewById(SchulteId.tv_time);
        currentNumText = (TextView) findViewById(SchulteId.tv_current_num);
        schulteView = (SchulteView) findViewById(SchulteId.schulteView);

            /*将练习配置信息转换成练习方格*/
        String[] splits = schulteType.split("x");
        int i = Integer.parseInt(splits[0]);
        int m = Integer.parseInt(splits[1]);
        // 设置文本                       数字乘以
        numbersText.setText("依次由1点到" + i * m);

        // game实体类
        game = new GameState();
        game.setRows(i);
        game.setColumns(m);
        // Only grids with six or more rows get the smaller gap scale.
        if (i >= 6) {
            game.getStyle().setGapScale(0.1f); //Padding ratio
        }
        game.getStyle().setPadding(0);
        game.setListener(new GameListener() {
            @Override
            public void onStart() {  //游戏开始监听

                // 游戏开始时间
                startCalendar = Calendar.getInstance();

                startTimer();
            }

            @Override
            public void onTick(long time) {

            }

            @Override
            public void onProgress(int current, int total) {//设置当前的数字

                playSound(2);
                // 设置可见
                currentNumText.setVisibility(View.VISIBLE);
                currentNumText.setText(String.valueOf(current));
            }

            @Override
            public void onFinish(int clickCount, int correctCount) {//游戏结束监听

                timeText.setVisibility(View.INVISIBLE);
                // clear disposes the running interval but leaves the container usable, so the next
                // round's timer can still be added.
                disposables.clear();
                // (1)游戏花费时间
                long cost = Calendar.getInstance().getTimeInMillis() - startCalendar.getTimeInMillis();

                boolean bestToday = false;
                boolean bestTotal = false;

                if (gridRecord == null) {
                    // 今日还没有记录，新建一条
                    gridRecord = new SchulteGridRecord();
                    gridRecord.setTimes(1);
                    gridRecord.setRecordDate(recordDate);
                    gridRecord.setAvgCostTime(cost);
                    gridRecord.setBestCostTime(cost);
                    gridRecord.setSchulteType(schulteType);
                    // With no all-time best yet, the first round simply sets it and is not
                    // announced as a record.
                    if (accumulate.totalBestCostTime == 0) {
                        accumulate.totalBestCostTime = cost;
                    } else if (cost < accumulate.totalBestCostTime) {
                        bestTotal = true;
                        accumulate.totalBestCostTime = cost;
                    }

                    // (2) 保存本次记录
                    recordRepository.insert(gridRecord);

                    // (3) 今日首次成绩即为今日最佳
                    bestToday = true;
                } else {
                    // (2) 已有今日记录，更新次数、平均与最佳耗时
                    long avgCostTime = (gridRecord.getAvgCostTime() * gridRecord.getTimes() + cost) / (gridRecord.getTimes() + 1);
                    gridRecord.setSchulteType(schulteType);
                    gridRecord.setTimes(gridRecord.getTimes() + 1);
                    gridRecord.setRecordDate(recordDate);
                    gridRecord.setAvgCostTime(avgCostTime);
                    if (cost < gridRecord.getBestCostTime()) {
                        bestToday = true;
                        // 本次耗时小于今日最佳，更新今日最佳
                        gridRecord.setBestCostTime(cost);
                    }

                    // An all-time best of 0 is left untouched in this branch.
                    if (accumulate.totalBestCostTime != 0 && cost < accumulate.totalBestCostTime) {
                        bestTotal = true;
                        accumulate.totalBestCostTime = cost;
                    }
                    recordRepository.update(gridRecord);
                }

                // The entry screen subscribes to this event and reloads its statistics.
                EventBus.getDefault().post(new SchultePlaceholder());

                // 成绩弹窗
                String costTimeFormatted = formatCostTime(cost);
                StringBuilder contentBuilder = new StringBuilder();
                contentBuilder.append("耗时" + costTimeFormatted);
                // Both flags can be set in the same round, in which case the same sound is played
                // twice.
                if (bestToday) {
                    contentBuilder.append("  今日最佳");
                    playSound(4);
                }
                if (bestTotal) {
                    contentBuilder.append("\n恭喜破记录啦，历史最佳成绩");
                    playSound(4);
                }
                // Not cancelable, so the dialog closes only through one of its two buttons.
                new MaterialDialog.Builder(activity)
                        .title("成绩")
                        .content(contentBuilder.toString())
                        .positiveText("再来一局")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction action) {
                                dialog.dismiss();
                                // Reuses the same GameState; after resetGame the next first tap
                                // fires onStart again, which restarts the timer.
                                schulteView.setGame(game);
                                schulteView.resetGame();
                            }
                        })
                        .negativeText("退出")
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction action) {
                                dialog.dismiss();
                                finish();
                            }
                        })
                        .cancelable(false)
                        .show();

            }


            @Override
            public void onMisTap(int num, int expected) {
                playSound(3);
                // Hides the last correct number after a wrong tap until the next correct one shows
                // it again.
                currentNumText.setVisibility(View.INVISIBLE);
            }
        });

        schulteView.setGame(game);
        schulteView.resetGame();
    }

    // 开始  游戏计时器

    public void startTimer() {
        timeText.setVisibility(View.VISIBLE);
        // Emits at 0 ms and then every 50 ms off the main thread, and observeOn moves each tick to
        // the main thread before touching the label.
        Observable.interval(0, 50, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>( ) {
            @Override
            public void onNext(Long aLong) {
                // 开始时间的  以及现在时间 的差距
                long cost = Calendar.getInstance().getTimeInMillis() - startCalendar.getTimeInMillis();
                // Shows only tenths, e.g. cost 12345 gives 12 and 345 / 100 = 3, so "12.3s".
                timeText.setText(cost / 1000 + "." + cost % 1000 / 100 + "s");
            }

            @Override
            public void onError(Throwable e) { }

            @Override
            public void onComplete() { }

            @Override
            public void onSubscribe(Disposable disposable) {
                // Each round adds its interval to the container, which is cleared when the round
                // finishes and disposed in onDestroy.
                disposables.add(disposable);
            }
        });

    }
}
