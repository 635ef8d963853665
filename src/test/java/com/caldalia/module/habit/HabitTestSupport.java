package com.caldalia.module.habit;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pritedor.data.bean.RepeatRule;
import com.pritedor.data.dao.DaoSession;
import com.pritedor.data.dao.bean.HabitHit;
import com.pritedor.data.dao.bean.HabitHitGroup;
import com.pritedor.data.dao.bean.HabitHitRecord;
import com.pritedor.data.dao.db.DBManager;

import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import app.calendar.DateUtil;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import me.drakeet.multitype.MultiTypeAdapter;

/** Seeds habits straight into the app's database and reaches rows of the app's lists. */
final class HabitTestSupport {

    /** Explicit ids: the app's own inserts take the clock as id. */
    private static long nextId = 5000;

    private HabitTestSupport() {
    }

    /** Background loads run at once; the shared date formats follow the zone of this run. */
    static void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(s -> Schedulers.trampoline());
        DateUtil.dateFormat.setTimeZone(TimeZone.getDefault());
        DateUtil.timeFormat.setTimeZone(TimeZone.getDefault());
    }

    static void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    static void idle() {
        ShadowLooper.idleMainLooper();
    }

    static DaoSession db() {
        return DBManager.getInstance().getDaoSession();
    }

    /** Today moved by {@code days} (negative: past). */
    static Calendar day(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        return c;
    }

    /** The app's day text, e.g. 2024年01月05日. */
    static String dayText(int days) {
        return DateUtil.dateFormat.format(day(days).getTime());
    }

    /** Column of the week-day chips: Monday 0 .. Sunday 6. */
    static int weekIndex(Calendar c) {
        return (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
    }

    static HabitHitGroup seedGroup() {
        HabitHitGroup group = new HabitHitGroup();
        group.id = ++nextId;
        group.content = "";
        group.color = "";
        group.createDate = DateUtil.formatDateTime(new Date());
        db().getHabitHitGroupDao().insert(group);
        return group;
    }

    static List<Integer> everyDay() {
        return new ArrayList<>(Arrays.asList(0, 1, 2, 3, 4, 5, 6));
    }

    /** A habit of the group, repeating weekly on the given week days, started {@code startDaysAgo} days ago. */
    static HabitHit seedHabit(HabitHitGroup group, String name, int startDaysAgo, List<Integer> weekDays, int orderNum) {
        RepeatRule rule = new RepeatRule();
        rule.type = 1;
        rule.num = 0;
        rule.ruleType = 1;
        rule.weekCheckList = weekDays;
        HabitHit habit = new HabitHit();
        habit.id = ++nextId;
        habit.groupId = group.id;
        habit.content = name;
        habit.detail = "";
        habit.icon = "habit_7";
        habit.color = "#AEDCD0";
        habit.repeatType = 1;
        habit.repeatRule = JSON.toJSONString(rule);
        habit.startDate = DateUtil.formatDateTime(day(-startDaysAgo).getTime());
        habit.createDate = habit.startDate;
        habit.orderNum = orderNum;
        db().getHabitHitDao().insert(habit);
        return habit;
    }

    /** A check-in record of the habit, {@code daysAgo} days ago; completeDay follows. */
    static void checkIn(HabitHit habit, int daysAgo) {
        HabitHitRecord record = new HabitHitRecord();
        record.id = ++nextId;
        record.todoId = habit.id;
        record.content = habit.content;
        record.createDate = DateUtil.formatDateTime(new Date());
        record.excuteDate = dayText(-daysAgo);
        record.excuteTime = "08:00";
        db().getHabitHitRecordDao().insert(record);
        habit.completeDay++;
        db().getHabitHitDao().update(habit);
    }

    static HabitHit stored(HabitHit habit) {
        db().clear();
        return db().getHabitHitDao().load(habit.id);
    }

    static List<HabitHitRecord> records(HabitHit habit) {
        db().clear();
        List<HabitHitRecord> result = new ArrayList<>();
        for (HabitHitRecord record : db().getHabitHitRecordDao().loadAll()) {
            if (record.todoId == habit.id) {
                result.add(record);
            }
        }
        return result;
    }

    static List<?> rows(RecyclerView list) {
        return ((MultiTypeAdapter) list.getAdapter()).getItems();
    }

    /** The row's holder as the list shows it (laid out, so it knows its adapter position). */
    static RecyclerView.ViewHolder shownRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 4000, 4000);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** A holder bound outside the list, for rows whose clicks do not use the position. */
    static RecyclerView.ViewHolder boundRow(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }
}
