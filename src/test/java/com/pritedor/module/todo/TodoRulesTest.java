/*
 * Checks the to-do rules under Robolectric through the app's own calls.
 * CalendarUtils.matchesRepeatRule is tested against RepeatRule objects built by rule() and
 * midnight dates from day(). CalendarUtils.shouldShowTodo is tested for single and repeating
 * to-dos; a repeating to-do's done state comes from completion records written through
 * DaoMemoRepository. TimingCalculator is tested on the timer settings stored with
 * PreferenceManager. Each test builds its own data, and only the Application context set before
 * every test is shared.
 */
package com.pritedor.module.todo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.fastjson.JSON;
import com.pritedor.data.bean.RepeatRule;
import com.pritedor.data.dao.bean.MemoTodo;
import com.pritedor.data.dao.bean.MemoTodoRecord;
import com.pritedor.data.dao.db.DBManager;
import com.pritedor.module.todo.manager.PreferenceManager;
import com.pritedor.module.todo.repeat.TimingCalculator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import app.calendar.CalendarUtils;
import app.calendar.DateUtils;
import app.data.local.DaoMemoRepository;

/** The rules the to-do jobs rest on: on which days a to-do shows, completion records, pomodoro lengths. */
@RunWith(RobolectricTestRunner.class)
public class TodoRulesTest {

    /**
     * Application context passed to shouldShowTodo, PreferenceManager and TimingCalculator; set
     * anew before each test.
     */
    private Application app;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
    }

    /**
     * Builds a date at midnight. clear() zeroes every field, including the time of day, so the
     * current clock does not leak in. The month argument is 1-based while Calendar counts from 0,
     * so day(2024, 2, 29) sets month 1.
     */
    private static Calendar day(int year, int month, int dayOfMonth) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, dayOfMonth);
        return c;
    }

    /**
     * Builds a rule with ruleType 1, an end date equal to its start and empty week and month
     * lists, so tests add only the days they check and never meet a null list; dates are given as
     * text in the same form the tests use.
     */
    private static RepeatRule rule(int type, int num, String startDate) {
        RepeatRule rule = new RepeatRule();
        rule.ruleType = 1;
        rule.type = type;
        rule.num = num;
        rule.startDate = startDate;
        rule.endDate = startDate;
        rule.weekCheckList = new ArrayList<>();
        rule.monthCheckList = new ArrayList<>();
        return rule;
    }

    /**
     * Type 0 repeats by day interval. With num 1 the test expects January 1 and 3 to match and the
     * 2nd not to, a step of num + 1 days; this fits num 0 matching every day in the end-rule test.
     * A day before the start, 2023-12-30, does not match.
     */
    @Test
    public void everyOtherDayFromTheStartDate() {
        // 2024-01-01 is a Monday
        RepeatRule rule = rule(0, 1, "2024年01月01日");
        assertTrue(CalendarUtils.matchesRepeatRule(day(2024, 1, 1), rule));
        assertFalse(CalendarUtils.matchesRepeatRule(day(2024, 1, 2), rule));
        assertTrue(CalendarUtils.matchesRepeatRule(day(2024, 1, 3), rule));
        assertFalse(CalendarUtils.matchesRepeatRule(day(2023, 12, 30), rule));
    }

    @Test
    public void weeklyOnTheCheckedWeekdays() {
        RepeatRule rule = rule(1, 0, "2024年01月01日");
        // Week indices start at Monday = 0, so 2 is Wednesday. The 8th and 10th match; Tuesday the
        // 9th and Sunday the 14th do not.
        rule.weekCheckList.addAll(Arrays.asList(0, 2)); // Monday and Wednesday
        assertTrue(CalendarUtils.matchesRepeatRule(day(2024, 1, 8), rule));
        assertFalse(CalendarUtils.matchesRepeatRule(day(2024, 1, 9), rule));
        assertTrue(CalendarUtils.matchesRepeatRule(day(2024, 1, 10), rule));
        assertFalse(CalendarUtils.matchesRepeatRule(day(2024, 1, 14), rule));
    }

    @Test
    public void monthlyOnCheckedDaysAndOnTheLastDay() {
        RepeatRule rule = rule(2, 0, "2024年01月01日");
        // With monthType 1 the month list holds 0-based day indices, so 14 is the 15th, and 31 is
        // expected to mean the last day. 29 February of leap year 2024 and 30 April match; 28
        // February does not.
        rule.monthType = 1;
        rule.monthCheckList.addAll(Arrays.asList(14, 31)); // the 15th, and "last day of the month"
        assertTrue(CalendarUtils.matchesRepeatRule(day(2024, 2, 15), rule));
        assertTrue(CalendarUtils.matchesRepeatRule(day(2024, 2, 29), rule));
        assertFalse(CalendarUtils.matchesRepeatRule(day(2024, 2, 28), rule));
        assertTrue(CalendarUtils.matchesRepeatRule(day(2024, 4, 30), rule));
    }

    @Test
    public void endDateAndRepeatCountStopTheRule() {
        RepeatRule byDate = rule(0, 0, "2024年01月01日");
        // endDateType 1 stops the daily rule after its end date: the 5th still matches and the 6th
        // does not.
        byDate.endDateType = 1;
        byDate.endDate = "2024年01月05日";
        assertTrue(CalendarUtils.matchesRepeatRule(day(2024, 1, 5), byDate));
        assertFalse(CalendarUtils.matchesRepeatRule(day(2024, 1, 6), byDate));

        RepeatRule byCount = rule(0, 0, "2024年01月01日");
        // endDateType 2 bounds the rule by a count of repeats instead of a date, so the 4th falls
        // past it.
        byCount.endDateType = 2;
        byCount.repeatTimes = 2; // the start day and two repeats
        assertTrue(CalendarUtils.matchesRepeatRule(day(2024, 1, 3), byCount));
        assertFalse(CalendarUtils.matchesRepeatRule(day(2024, 1, 4), byCount));
    }

    /**
     * A to-do with repeatType 0 that started three days ago is still open, so it is expected on
     * today's list. Two days ahead it is not, because in the future it shows only on its own start
     * day.
     */
    @Test
    public void singleTodoShowsFromItsStartUntilDoneAndInTheFutureOnlyOnItsDay() {
        Calendar today = Calendar.getInstance();
        MemoTodo todo = new MemoTodo();
        todo.repeatType = 0;
        todo.status = 0;
        Calendar started = Calendar.getInstance();
        started.add(Calendar.DAY_OF_MONTH, -3);
        todo.startDate = DateUtils.formatDateTime(started.getTime());
        // still open: it stays on today's list
        assertTrue(CalendarUtils.shouldShowTodo(app, today, todo, false));

        Calendar future = Calendar.getInstance();
        future.add(Calendar.DAY_OF_MONTH, 2);
        assertFalse(CalendarUtils.shouldShowTodo(app, future, todo, false));
        // Moving the start to that future day makes the to-do show there.
        todo.startDate = DateUtils.formatDateTime(future.getTime());
        assertTrue(CalendarUtils.shouldShowTodo(app, (Calendar) future.clone(), todo, false));

        // done today: shown with the done ones, hidden when done ones are hidden
        todo.startDate = DateUtils.formatDateTime(started.getTime());
        // Status 1 plus an excuteDate formatted by CalendarUtils.dateFormat as today marks it done
        // today. The last argument of shouldShowTodo hides done to-dos.
        todo.status = 1;
        todo.excuteDate = CalendarUtils.dateFormat.format(today.getTime());
        assertTrue(CalendarUtils.shouldShowTodo(app, today, todo, false));
        assertFalse(CalendarUtils.shouldShowTodo(app, today, todo, true));
    }

    /**
     * Stores a daily repeating to-do, then adds a single completion record for today through the
     * repository.
     */
    @Test
    public void completionRecordMarksARepeatingTodoDoneForThatDayOnly() throws Exception {
        DaoMemoRepository repository = new DaoMemoRepository();
        MemoTodo todo = new MemoTodo();
        todo.groupId = 1;
        todo.content = "跑步";
        todo.repeatType = 1;
        RepeatRule daily = rule(0, 0, "2024年01月01日");
        todo.repeatRule = JSON.toJSONString(daily);
        todo.createDate = DateUtils.formatDateTime(new Date());
        todo.startDate = todo.createDate;
        // insert returns the new row id, and the record links to the to-do through it.
        todo.id = repository.insert(todo);

        Calendar today = Calendar.getInstance();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        MemoTodoRecord record = new MemoTodoRecord();
        record.todoId = todo.id;
        record.content = todo.content;
        record.createDate = DateUtils.formatDateTime(new Date());
        record.excuteDate = CalendarUtils.dateFormat.format(today.getTime());
        repository.insertRecord(record);

        // shouldShowTodo also writes the to-do's status for the day asked about. It is 1 after
        // asking about today, which has a record, and 0 after asking about yesterday, which has
        // none. So the hide-done flag hides the to-do only today.
        assertEquals(1, DBManager.getInstance().getMemoTodoRecords(todo.id, record.excuteDate).size());
        assertTrue(CalendarUtils.shouldShowTodo(app, today, todo, false));
        assertEquals(1, todo.status);
        assertFalse(CalendarUtils.shouldShowTodo(app, (Calendar) today.clone(), todo, true));
        assertTrue(CalendarUtils.shouldShowTodo(app, yesterday, todo, true));
        assertEquals(0, todo.status);

        // deleting the record from the history reopens the day, restoring it closes it again
        repository.deleteRecord(record);
        assertTrue(CalendarUtils.shouldShowTodo(app, (Calendar) today.clone(), todo, true));
        repository.restoreRecord(record);
        assertFalse(CalendarUtils.shouldShowTodo(app, (Calendar) today.clone(), todo, true));
    }

    /**
     * Timing type 2 is the pomodoro. Status 0 is a work phase of 25 minutes by default; status 1
     * is a break of 5 minutes after round 1 and 15 after round 4. Results are in seconds, so a
     * work length set to 40 minutes gives 2400.
     */
    @Test
    public void pomodoroLengthsFollowThePhaseAndTheRound() {
        PreferenceManager prefs = new PreferenceManager(app);
        prefs.setTimingType(2);
        prefs.setTomatoCurrentStatus(0);
        assertEquals(25 * 60, TimingCalculator.getRemindDuration(app));

        prefs.setTomatoCurrentStatus(1);
        prefs.setTomatoCurrentSettion(1);
        assertEquals(5 * 60, TimingCalculator.getRemindDuration(app));
        prefs.setTomatoCurrentSettion(4);
        assertEquals(15 * 60, TimingCalculator.getRemindDuration(app));

        prefs.setTomatoWorkSessionDuration(40);
        prefs.setTomatoCurrentStatus(0);
        assertEquals(40 * 60, TimingCalculator.getRemindDuration(app));

        // Type 1 is a countdown whose stored length is already in seconds, so 90 gives 90. Type 0
        // has no reminder length and gives 0.
        prefs.setTimingType(1);
        prefs.setTimngCountDown(90);
        assertEquals(90, TimingCalculator.getRemindDuration(app));

        prefs.setTimingType(0);
        assertEquals(0, TimingCalculator.getRemindDuration(app));
    }

    /**
     * Each recordStartDate call adds one entry to the startDates array of the stored JSON, and
     * each recordCheckIn adds one to dates. Two starts and one check-in therefore give sizes 2 and
     * 1.
     */
    @Test
    public void checkInAndStartHistoriesGrowPerSession() {
        PreferenceManager prefs = new PreferenceManager(app);
        TimingCalculator.recordStartDate(prefs);
        TimingCalculator.recordStartDate(prefs);
        TimingCalculator.recordCheckIn(prefs);
        assertEquals(2, JSON.parseObject(prefs.getStartDateRecordJson()).getJSONArray("startDates").size());
        assertEquals(1, JSON.parseObject(prefs.getCheckInRecordJson()).getJSONArray("dates").size());
    }
}
