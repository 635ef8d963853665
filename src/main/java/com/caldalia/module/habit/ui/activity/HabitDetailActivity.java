/*
 * Shows one habit's check-in screen: a list with a title, a statistics summary and the habit's
 * action row, above a month calendar whose days carry check-in markers. initListener rereads the
 * habit from the repository by the id passed in the intent, rebuilds the list items, empties the
 * marker map and calls loadSummary. loadSummary walks the days from the start date, fills
 * schemeMap and computes the streak figures, then hands them to the calendar and the summary item.
 * Tapping an eligible calendar day either adds a make-up check-in record or removes that day's
 * records, changes completeDay, and reruns the same empty-then-load sequence. The completion and
 * delete dialogs save the change and close the screen.
 */
package com.caldalia.module.habit.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar.DateUtil;
import app.data.local.HabitHitRepositoryImpl;
import app.res3.LayoutIds;
import app.res3.ViewIds;
import app.habit.model.HabitInfo;
import app.habit.model.event.HabitAlarmEvent;
import app.habit.model.event.HabitChangeEvent;
import app.habit.model.event.HabitUpdateEvent;

import com.pritedor.appbase.ui.BaseActivity;
import com.pritedor.appbase.utils.SoundPlayUtils;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.pritedor.core.utils.ToastUtils;
import com.pritedor.core.utils.UiThreadUtils;
import com.pritedor.data.dao.bean.HabitHit;
import com.pritedor.data.dao.bean.HabitHitRecord;
import com.haibin.calendarview.CalendarView;
import com.caldalia.module.habit.ui.provider.CommonTitleProvider;
import com.caldalia.module.habit.ui.provider.DeleteArchiveProvider;
import com.caldalia.module.habit.ui.provider.HabitHistoryProvider;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

/**
 * 习惯打卡页
 * 习惯打卡日历、统计
 */
public class HabitDetailActivity extends BaseActivity {

    /**
     * Replaced in initListener by the repository copy, then changed in place by day taps and the
     * completion dialog before each updateHabit call.
     */
    private HabitHit habit;
    /**
     * Set by month scrolling and by day taps; only the tap handler reads it back.
     */
    private Calendar selectedDate;
    private io.reactivex.disposables.CompositeDisposable disposables;
    private RecyclerView recyclerView;
    private CalendarView calendarView;
    private TextView monthText;
    private MultiTypeAdapter adapter;
    /**
     * Day markers keyed by the library Calendar's toString; resetSchemeMap swaps in an empty map
     * before every loadSummary call.
     */
    private Map<String, com.haibin.calendarview.Calendar> schemeMap;
    /**
     * Habit start date parsed in initListener; loadSummary works on a copy, so this stays fixed
     * and serves the tap handler as its lower bound.
     */
    private Calendar startCalendar;
    /**
     * The same object is placed in items, so changing its fields and notifying the adapter
     * refreshes the statistics row.
     */
    private HabitInfo summary;
    private int habitColor;
    /**
     * Cleared and refilled in initListener, which can run more than once.
     */
    private Items items;
    private HabitHitRepositoryImpl habitRepository;

    /**
     * The habit travels as an extra under "memoTodo", the key initListener reads back.
     */
    public static void start(Context context, HabitHit entity) {
        Intent intent = new Intent(context, HabitDetailActivity.class);
        intent.putExtra("memoTodo", entity);
        context.startActivity(intent);
    }

    /**
     * Copies the given calendar because the loop below advances its input one day per pass with
     * add; without the copy startCalendar itself would be moved to the last visited day.
     */
    private void loadSummary(Calendar calendar) {
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(calendar.getTime());
        final Map<String, com.haibin.calendarview.Calendar> markers = schemeMap;
        //日历需要显示的部分：逐日生成标记，并统计最长与当前连续打卡天数
        disposables.add(Observable.just(startCalendar).map(new Function<Calendar, HabitInfo>() {
            @Override
            public HabitInfo apply(Calendar calendar) {
                // On each due day, status 0 ends the current run (kept in maxStreak if it is the
                // longest) and restarts it at 0, while any other status extends it; e.g. status 1
                // with 4 due days visited gives streak 4, so icon and subtitle both become "4天".
                int maxStreak = 0;
                int streak = 0;
                // The loop visits betweenDay + 1 days starting at the start date, and none at all
                // if betweenDay is negative.
                int betweenDay = DateUtil.daysBetween(DateUtil.dateFormat.format(Calendar.getInstance().getTime()), DateUtil.dateFormat.format(calendar.getTime()));
                for (int i = 0; i <= betweenDay; i++) {
                    boolean isHitDay = DateUtil.isHitDue(HabitDetailActivity.this, calendar, habit, false);

                    if (isHitDay) {
                        if (habit.status == 0) {
                            maxStreak = Math.max(maxStreak, streak);
                            streak = 0;
                        } else {
                            streak++;
                        }
                    }


                    // Each visited day becomes a library Calendar whose toString is the schemeMap
                    // key; its month is stored 1-based.
                    com.haibin.calendarview.Calendar calendarDay = new com.haibin.calendarview.Calendar();
                    calendarDay.setYear(calendar.get(Calendar.YEAR));
                    calendarDay.setMonth(calendar.get(Calendar.MONTH) + 1);
                    calendarDay.setDay(calendar.get(Calendar.DATE));
                    calendarDay.setSchemeColor(-10066330);
                    // The day's key is tried with each of the three marker colors in turn; a match
                    // on any of them ends the whole loop rather than skipping the day, so the map
                    // must be empty before this runs or later days are never marked.
                    com.haibin.calendarview.Calendar missedMarker = markers.get(calendarDay.toString());
                    if (missedMarker != null) break;

                    calendarDay.setSchemeColor(Color.parseColor(habit.getColor()));
                    com.haibin.calendarview.Calendar signedMarker = markers.get(calendarDay.toString());
                    if (signedMarker != null) break;

                    calendarDay.setSchemeColor(-1);
                    com.haibin.calendarview.Calendar notDueMarker = markers.get(calendarDay.toString());
                    if (notDueMarker != null) break;

                    // Both lists hold at most this one habit, so exactly one outcome applies: due
                    // with status 0 gets "补" in color -10066330, due with any other status gets
                    // "签" in the habit's color, and a day that is not due gets color -1 and no
                    // text.
                    ArrayList<HabitHit> tasks = new ArrayList<HabitHit>();
                    ArrayList<HabitHit> over = new ArrayList<HabitHit>();
                    boolean show = DateUtil.isHitDue(activity, calendar, habit, false);
                    if (show) {
                        if (habit.status == 0) {
                            tasks.add(habit);
                        } else {
                            over.add(habit);
                        }
                    }
                    int size = tasks.size() + over.size();
                    if (size > 0) {
                        if (tasks.size() > 0) {
                            calendarDay.setSchemeColor(-10066330);
                            calendarDay.setScheme("补");
                        } else {
                            calendarDay.setSchemeColor(Color.parseColor(habit.getColor()));
                            calendarDay.setScheme("签");
                        }
                    } else {
                        calendarDay.setSchemeColor(-1);
                    }
                    markers.put(calendarDay.toString(), calendarDay);
                    // Advances the copy made at the top, which is what moves the walk forward.
                    calendar.add(Calendar.DAY_OF_YEAR, 1);
                }
                // Icon holds the longest run including the one still open; subtitle holds only the
                // run open at the last visited day.
                HabitInfo spaceInfo = new HabitInfo();
                spaceInfo.setIcon(Math.max(maxStreak, streak) + "天");
                spaceInfo.setSubtitle(streak + "天");
                return spaceInfo;
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.computation()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer<HabitInfo>() {
            @Override
            public void accept(HabitInfo spaceInfo) {
                // Writes into the summary object already in items, then refreshes the list and
                // gives the rebuilt marker map to the calendar.
                summary.setSubtitle(spaceInfo.getSubtitle());
                summary.setIcon(spaceInfo.getIcon());
                adapter.notifyDataSetChanged();
                calendarView.setSchemeDate(markers);
            }
        }));
    }


    /**
     * Sound 1 plays in every case; success only chooses a 500 ms delay over none, and the tap
     * handler passes false.
     */
    private void playSound(boolean success) {
        UiThreadUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                SoundPlayUtils.play(1);
            }
        }, success ? 500L : 0L);
    }


    /**
     * A new formatter per call; the pattern puts a four-digit year and a zero-padded month between
     * the 年 and 月 units.
     */
    private void showMonth(Calendar calendar) {
        SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy年MM月");
        String month = monthFormat.format(calendar.getTime());
        monthText.setText(month);
    }

    /**
     * Opens the completion dialog reached from onArchive; confirming sets active to 1, saves,
     * posts a new HabitChangeEvent on EventBus.getDefault() and closes the screen, while cancel leaves the
     * habit unchanged.
     */
    private void confirmComplete() {
        new MaterialDialog.Builder(this).title("完成习惯").content("确定完成该习惯？（完成后将不再在每日习惯中显示可在已完成习惯中重新激活。）").positiveText("确定").onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                habit.setActive(1);
                habitRepository.updateHit(habit);
                EventBus.getDefault().post(new HabitChangeEvent());
                materialDialog.dismiss();
                finish();
            }
        }).negativeText("取消").show();
    }

    /**
     * Deletes by habit id, then finishes at once since no habit is left to show.
     */
    private void showDeleteDialog() {
        new MaterialDialog.Builder(this).title("删除习惯").content("确定要删除该习惯吗？").positiveText("确定").onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                habitRepository.deleteHabitHitById(habit.id.longValue());
                EventBus.getDefault().post(new HabitChangeEvent());
                materialDialog.dismiss();
                finish();
            }
        }).negativeText("取消").show();
    }

    /**
     * Empty; all loading happens in initListener.
     */
    @Override
    protected void initData() {

    }

    /**
     * Creates everything initListener relies on (disposables, habitRepository, adapter, items,
     * calendarView), so initListener would hit null fields if it ran before this.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        disposables = new io.reactivex.disposables.CompositeDisposable();
        habitRepository = new HabitHitRepositoryImpl();
        recyclerView = findViewById(ViewIds.recyclerView);
        monthText = findViewById(ViewIds.tv_month);
        adapter = new MultiTypeAdapter();
        adapter.register(HabitInfo.class, new HabitHistoryProvider());
        adapter.register(String.class, new CommonTitleProvider());
        // Action row callbacks: archive opens the completion dialog, delete opens the delete
        // dialog, edit reopens the habit in AddHabitActivity with its group id and true.
        adapter.register(HabitHit.class, new DeleteArchiveProvider(new DeleteArchiveProvider.DeleteArchiveListener() {
            @Override
            public void onArchive() {
                confirmComplete();
            }

            @Override
            public void onDelete() {
                showDeleteDialog();
            }

            @Override
            public void onEdit() {
                AddHabitActivity.start(HabitDetailActivity.this, habit.getGroupId(), habit, true);
            }
        }, DeleteArchiveProvider.ALL_SOURCE));

        items = new Items();
        adapter.setItems(items);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Today until a month scroll or a tap replaces it.
        selectedDate = Calendar.getInstance();
        calendarView = findViewById(ViewIds.calendarView);
        //月份改变
        calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                // The current month keeps today's day of month, any other month starts at day 1;
                // the result is kept for the tap handler and the header follows the scrolled
                // month.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.DATE, 1);
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month - 1);
                int monthBetweenDay = DateUtil.monthsBetween(DateUtil.dateFormat.format(calendar.getTime()), DateUtil.dateFormat.format(Calendar.getInstance().getTime()));
                if (monthBetweenDay == 0) {
                    calendar.set(Calendar.DATE, Calendar.getInstance().get(Calendar.DATE));
                } else {
                    calendar.set(Calendar.DATE, 1);
                }
                selectedDate = calendar;
                showMonth(calendar);
            }
        });
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {

            @Override
            public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

            }

            //点击某天：未打卡则补打卡，已打卡则取消打卡
            @Override
            public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
                // Selections not caused by a tap are ignored, so programmatic changes never check
                // in or out.
                if (!isClick) return;
                // Converts the library's 1-based month to the 0-based field; the time of day stays
                // at the current moment.
                Calendar selected = Calendar.getInstance();
                selected.set(Calendar.YEAR, calendar.getYear());
                selected.set(Calendar.MONTH, calendar.getMonth() - 1);
                selected.set(Calendar.DATE, calendar.getDay());
                selectedDate = selected;

                int betweenDay = DateUtil.daysBetween(DateUtil.dateFormat.format(Calendar.getInstance().getTime()), DateUtil.dateFormat.format(selectedDate.getTime()));
                int diffDays = DateUtil.daysBetween(DateUtil.dateFormat.format(selectedDate.getTime()), DateUtil.dateFormat.format(startCalendar.getTime()));
                // Both differences, today against the tapped day and the tapped day against the
                // start date, must be non-negative; otherwise, and on days isHitDue rejects, the
                // tap changes nothing.
                if (diffDays >= 0 && betweenDay >= 0) {
                    boolean isHitDay = DateUtil.isHitDue(activity, selectedDate, habit, false);
                    if (isHitDay) {
                        // Status 0 records a make-up check-in: the tapped date becomes excuteDate
                        // and updateDate, completeDay grows by one and the habit is saved, then a
                        // record for that date is inserted whose createDate is the real current
                        // time.
                        if (habit.status == 0) {
                            habit.excuteDate = DateUtil.dateFormat.format(selectedDate.getTime());
                            habit.updateDate = DateUtil.dateFormat.format(selectedDate.getTime());
                            habit.completeDay++;
                            //更新统计
                            habitRepository.updateHit(habit);
                            EventBus.getDefault().post(new HabitAlarmEvent(habit.id, habit.completeDay));
                            HabitHitRecord todoRecord = new HabitHitRecord();
                            todoRecord.todoId = habit.id;
                            todoRecord.content = habit.content;
                            todoRecord.createDate = DateUtil.formatDateTime(new Date());
                            todoRecord.excuteDate = DateUtil.dateFormat.format(selectedDate.getTime());
                            todoRecord.excuteTime = DateUtil.timeFormat.format(selectedDate.getTime());
                            habitRepository.insertRecord(todoRecord);
                            ToastUtils.show("补打卡成功");
                            // false means the sound plays with no delay.
                            playSound(false);
                        } else {
                            // Any other status undoes the day: every record of this habit on the
                            // tapped date is deleted, however many exist, but completeDay drops by
                            // exactly one, and only when a record was deleted.
                            boolean removed = false;
                            for (HabitHitRecord todoRecord : habitRepository.getRecords(habit.id.longValue(), DateUtil.dateFormat.format(selectedDate.getTime()))) {
                                habitRepository.deleteRecord(todoRecord);
                                removed = true;
                            }
                            habit.updateDate = DateUtil.dateFormat.format(selectedDate.getTime());
                            if (removed) habit.completeDay--;
                            habitRepository.updateHit(habit);
                            ToastUtils.show("取消打卡成功");
                        }
                        // The marker map is emptied before reloading; left full, the start day's
                        // key would already be present and loadSummary would stop at once.
                        resetSchemeMap();
                        loadSummary(startCalendar);
                        EventBus.getDefault().post(new HabitChangeEvent());
                    }
                }


            }
        });
        // The header shows the current month before any scroll event arrives.
        showMonth(Calendar.getInstance());

    }


    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // Null when destroyed before initView ran; disposal is skipped when already done.
        if (disposables != null) {
            if (!disposables.isDisposed()) {
                disposables.dispose();
            }
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHabitChangeEvent(HabitChangeEvent event) {
        // Reruns initListener, which rereads the habit from the repository and rebuilds the list,
        // markers and statistics.
        initListener();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHabitChangeEvent(HabitUpdateEvent event) {
        // Same method name with a different event type; a HabitUpdateEvent closes this screen.
        finish();
    }


    @Override
    public int getLayoutId() {
        return LayoutIds.habit_activity_habit_detail;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Toolbar home closes the screen; other items go to the base class.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initListener() {

        // The intent copy only supplies the id; the stored habit replaces it, so changes saved
        // elsewhere appear when this reruns.
        habit = (HabitHit) getIntent().getSerializableExtra("memoTodo");
        habit = habitRepository.getById(habit.id);
        // Deleted here: the HabitChangeEvent of the delete dialog arrives before it finishes the screen.
        if (habit == null) return;
        setTitle(habit.content);
        summary = new HabitInfo();
        // Title shows completeDay; subtitle and icon read "0天" until loadSummary's result arrives.
        summary.setTitle(habit.getCompleteDay() + "天");
        summary.setSubtitle("0天");
        summary.setIcon("0天");
        String note = DateUtil.formatDate(DateUtil.parseDateTime(habit.startDate), "yyyy-MM-dd");
        summary.setNote(note);
        // Cleared first because events rerun this method; the order is title, statistics, then the
        // action row.
        items.clear();
        items.add("打卡统计");
        items.add(summary);
        items.add(habit);
        adapter.notifyDataSetChanged();
        //习惯开始日历

        startCalendar = Calendar.getInstance();
        startCalendar.setTime(DateUtil.parseDateTime(habit.startDate));
        // Must come before loadSummary so the walk starts from an empty marker map.
        resetSchemeMap();
        loadSummary(startCalendar);
        habitColor = Color.parseColor(habit.getColor());
        calendarView.setSchemeColor(-1, habitColor, habitColor);

    }

    /**
     * Only replaces schemeMap with an empty map; every caller runs it directly before loadSummary.
     */
    public void resetSchemeMap() {
        schemeMap = new HashMap<>();
    }


}
