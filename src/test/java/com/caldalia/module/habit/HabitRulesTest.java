/*
 * Checks the habit rules against the app's own code under Robolectric. It covers
 * DateUtil.matchesRepeatRule for each repeat rule type, DateUtil.isHitDue, the repository's list
 * for a day, and the detail screen's statistics row, calendar marks and make-up check-ins. Each
 * habit test seeds its own group, habits and records through HabitTestSupport, counted in days
 * from today. setUp must run before each test so background loads finish at once and the shared
 * date formats use this run's zone, and tearDown undoes those scheduler hooks.
 */
package com.caldalia.module.habit;

import static com.caldalia.module.habit.HabitTestSupport.checkIn;
import static com.caldalia.module.habit.HabitTestSupport.day;
import static com.caldalia.module.habit.HabitTestSupport.everyDay;
import static com.caldalia.module.habit.HabitTestSupport.idle;
import static com.caldalia.module.habit.HabitTestSupport.records;
import static com.caldalia.module.habit.HabitTestSupport.seedGroup;
import static com.caldalia.module.habit.HabitTestSupport.seedHabit;
import static com.caldalia.module.habit.HabitTestSupport.stored;
import static com.caldalia.module.habit.HabitTestSupport.weekIndex;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.caldalia.module.habit.ui.activity.HabitDetailActivity;
import com.haibin.calendarview.CalendarView;
import com.pritedor.data.bean.RepeatRule;
import com.pritedor.data.dao.bean.HabitHit;
import com.pritedor.data.dao.bean.HabitHitGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import app.calendar.DateUtil;
import app.data.local.HabitHitRepositoryImpl;
import app.habit.model.HabitInfo;
import app.res3.ViewIds;

/**
 * The rules the habit jobs rest on: which habits are due on a day for each repeat rule, current
 * and best streak on the detail screen, and make-up check-ins from its calendar.
 */
@RunWith(RobolectricTestRunner.class)
public class HabitRulesTest {

    private Context context;

    @Before
    public void setUp() {
        // Runs before the activity is built, so its Rx loads finish on the calling thread and the
        // date texts it parses match the records seeded here.
        HabitTestSupport.setUp();
        context = ApplicationProvider.getApplicationContext();
    }

    @After
    public void tearDown() {
        HabitTestSupport.tearDown();
    }

    private static Calendar date(int year, int month, int dayOfMonth) {
        Calendar c = Calendar.getInstance();
        // Calendar months are zero-based, hence month - 1, and the hour is pinned to noon instead
        // of keeping the run's current time.
        c.set(year, month - 1, dayOfMonth, 12, 0, 0);
        return c;
    }

    /**
     * Asks the app's rule matcher about one calendar day, built by date(), so each assertion reads
     * as a plain day.
     */
    private static boolean due(RepeatRule rule, int year, int month, int dayOfMonth) {
        return DateUtil.matchesRepeatRule(date(year, month, dayOfMonth), rule);
    }

    // ---- due days of a repeat rule ----

    @Test
    public void aWeeklyRuleIsDueOnItsWeekDaysOnly() {
        RepeatRule rule = new RepeatRule();
        rule.type = 1;
        // Indexes count from Monday 0 to Sunday 6, the same scheme HabitTestSupport.weekIndex
        // produces.
        rule.weekCheckList = Arrays.asList(0, 2, 4); // Monday, Wednesday, Friday
        rule.startDate = "2024年01月01日"; // a Monday
        assertTrue(due(rule, 2024, 1, 1));
        assertFalse(due(rule, 2024, 1, 2));
        assertTrue(due(rule, 2024, 1, 3));
        assertTrue(due(rule, 2024, 1, 5));
        // The first Sunday has index 6, which is not in the list.
        assertFalse(due(rule, 2024, 1, 7));
        // A week later the Monday matches again, so the rule repeats each week rather than ending
        // after its first week.
        assertTrue(due(rule, 2024, 1, 8));
        // before the start nothing is due
        assertFalse(due(rule, 2023, 12, 29));
    }

    @Test
    public void theRuleTheAppStoresForNewHabitsIsDueEveryDay() {
        // AddHabitActivity and the habit library store the week rule without a start date
        RepeatRule rule = new RepeatRule();
        rule.type = 1;
        // num and ruleType are set as the app stores them, and startDate is left unset.
        rule.num = 0;
        rule.ruleType = 1;
        rule.weekCheckList = everyDay();
        for (int d = 1; d <= 7; d++) {
            assertTrue("day " + d, due(rule, 2024, 1, d));
        }
        // With no week list the rule matches no day at all, including a Monday.
        rule.weekCheckList = null; // every week day unticked
        assertFalse(due(rule, 2024, 1, 1));
    }

    @Test
    public void aDayIntervalRuleSkipsTheDaysBetween() {
        RepeatRule rule = new RepeatRule();
        rule.type = 0;
        // With num 1 the rule matches the start day, skips one day, then matches again: the first,
        // third, fifth day and so on.
        rule.num = 1; // every other day
        rule.startDate = "2024年01月01日";
        assertTrue(due(rule, 2024, 1, 1));
        assertFalse(due(rule, 2024, 1, 2));
        assertTrue(due(rule, 2024, 1, 3));
        // A day before the start is never due, even though it is two days from it.
        assertFalse(due(rule, 2023, 12, 30));
    }

    @Test
    public void aMonthlyRuleIsDueOnItsDaysOfTheMonth() {
        RepeatRule rule = new RepeatRule();
        rule.type = 2;
        rule.monthType = 1;
        // Month days are zero-based too: 0 is the 1st and 14 is the 15th.
        rule.monthCheckList = Arrays.asList(0, 14); // the 1st and the 15th
        rule.startDate = "2024年01月01日";
        assertTrue(due(rule, 2024, 2, 1));
        assertTrue(due(rule, 2024, 2, 15));
        assertFalse(due(rule, 2024, 2, 2));
    }

    @Test
    public void aRuleWithAnEndDateStopsAfterIt() {
        RepeatRule rule = new RepeatRule();
        rule.type = 0;
        rule.startDate = "2024年01月01日";
        // endDateType 1 turns on endDate, and the end day itself is still due.
        rule.endDateType = 1;
        rule.endDate = "2024年01月10日";
        assertTrue(due(rule, 2024, 1, 10));
        assertFalse(due(rule, 2024, 1, 11));
    }

    @Test
    public void aDueHabitTakesItsDoneStateFromTheDaysRecords() {
        HabitHitGroup group = seedGroup();
        HabitHit habit = seedHabit(group, "喝水", 3, everyDay(), 0);
        // With the last argument true, isHitDue also writes the day's done state into
        // habit.status, which is 0 while no record exists.
        assertTrue(DateUtil.isHitDue(context, day(0), habit, true));
        assertEquals(0, habit.status);
        checkIn(habit, 0);
        assertTrue(DateUtil.isHitDue(context, day(0), habit, false));
        assertEquals(1, habit.status);
        // checkCheck: a habit already checked in that day is not listed
        assertFalse(DateUtil.isHitDue(context, day(0), habit, true));
        // The record seeded above is for today only, so yesterday is due but not done and status
        // falls back to 0.
        assertTrue(DateUtil.isHitDue(context, day(-1), habit, false));
        assertEquals(0, habit.status);
    }

    @Test
    public void todaysListHoldsOnlyActiveHabitsDueToday() {
        HabitHitGroup group = seedGroup();
        seedHabit(group, "每天", 5, everyDay(), 0);
        // This habit is due only on today's week day. The next one is due only on tomorrow's, so
        // it must be left off today's list.
        seedHabit(group, "今天", 5, new ArrayList<>(Arrays.asList(weekIndex(day(0)))), 1);
        seedHabit(group, "明天", 5, new ArrayList<>(Arrays.asList(weekIndex(day(1)))), 2);
        HabitHit done = seedHabit(group, "已完成", 5, everyDay(), 3);
        // Setting active to 1 takes the habit off the list even though it is due every day.
        done.active = 1;
        HabitTestSupport.db().getHabitHitDao().update(done);

        List<HabitHit> today = new HabitHitRepositoryImpl().getHitsForDate(context, day(0), group.id, false);
        // Two of the four habits remain, expected in the order of their orderNum.
        assertEquals(2, today.size());
        assertEquals("每天", today.get(0).content);
        assertEquals("今天", today.get(1).content);
    }

    // ---- streaks (counted by the detail screen) ----

    private HabitDetailActivity openDetail(HabitHit habit) {
        // The detail screen reads the habit from the "memoTodo" extra, and idle() runs its posted
        // loads before the test reads the screen.
        Intent intent = new Intent(context, HabitDetailActivity.class).putExtra("memoTodo", habit);
        HabitDetailActivity detail = Robolectric.buildActivity(HabitDetailActivity.class, intent).setup().get();
        idle();
        return detail;
    }

    /** The statistics row: [days done, current streak, best streak, start date]. */
    private static String[] stats(HabitDetailActivity detail) {
        // Row 1 of the detail list holds the HabitInfo whose title, subtitle, icon and note fields
        // carry the four statistics.
        RecyclerView list = detail.findViewById(ViewIds.recyclerView);
        HabitInfo info = (HabitInfo) HabitTestSupport.rows(list).get(1);
        return new String[]{info.getTitle(), info.getSubtitle(), info.getIcon(), info.getNote()};
    }

    @SuppressWarnings("unchecked")
    private static Map<String, com.haibin.calendarview.Calendar> marks(HabitDetailActivity detail) throws Exception {
        // schemeMap is private, so reflection reads the marks the screen gives each calendar day,
        // keyed by key().
        Field field = HabitDetailActivity.class.getDeclaredField("schemeMap");
        field.setAccessible(true);
        return (Map<String, com.haibin.calendarview.Calendar>) field.get(detail);
    }

    private static String key(int days) {
        Calendar c = day(days);
        // Builds the same key shape the marks use: a four-digit year, then month and day padded to
        // two digits, with Calendar's zero-based month moved up by one.
        return String.format("%04d%02d%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }

    /** Taps a day of the detail's month calendar. */
    private static void tapDay(HabitDetailActivity detail, int days) throws Exception {
        CalendarView calendarView = detail.findViewById(ViewIds.calendarView);
        // The select listener is invoked directly through reflection instead of a touch on the
        // calendar view. The library's Calendar uses one-based months, hence MONTH + 1.
        Field field = CalendarView.class.getDeclaredField("mSelectListener");
        field.setAccessible(true);
        Calendar c = day(days);
        com.haibin.calendarview.Calendar cell = new com.haibin.calendarview.Calendar();
        cell.setYear(c.get(Calendar.YEAR));
        cell.setMonth(c.get(Calendar.MONTH) + 1);
        cell.setDay(c.get(Calendar.DAY_OF_MONTH));
        ((CalendarView.OnCalendarSelectListener) field.get(calendarView)).onCalendarSelect(cell, true);
        idle();
    }

    @Test
    public void aMissedDueDayEndsTheRunAndTheBestRunIsKept() {
        HabitHit habit = seedHabit(seedGroup(), "早起", 5, everyDay(), 0);
        // Day 2 ago is skipped, leaving runs of 3 (days 5 to 3 ago) and 2 (yesterday and today).
        // That gives 5 days done, current 2, best 3, and a start date 5 days ago.
        for (int daysAgo : new int[]{5, 4, 3, 1, 0}) {
            checkIn(habit, daysAgo);
        }
        String[] stats = stats(openDetail(habit));
        assertEquals("5天", stats[0]);
        assertEquals("2天", stats[1]);
        assertEquals("3天", stats[2]);
        assertEquals(DateUtil.formatDate(day(-5).getTime(), "yyyy-MM-dd"), stats[3]);
    }

    @Test
    public void daysThatAreNotDueNeitherBreakNorExtendAStreak() {
        List<Integer> weekDays = new ArrayList<>();
        // Due every other day, so days 5, 3 and 1 ago are not due. The four check-ins then form a
        // single run of 4.
        for (int days : new int[]{-6, -4, -2, 0}) {
            weekDays.add(weekIndex(day(days)));
        }
        HabitHit habit = seedHabit(seedGroup(), "跑步", 6, weekDays, 0);
        for (int daysAgo : new int[]{6, 4, 2, 0}) {
            checkIn(habit, daysAgo);
        }
        String[] stats = stats(openDetail(habit));
        assertEquals("4天", stats[1]);
        assertEquals("4天", stats[2]);
    }

    @Test
    public void theCurrentRunIsTheOneOpenTodaySoAnUncheckedTodayShowsZero() {
        // Yesterday and the day before make a best run of 2, but today has no check-in, so the
        // current run shows 0.
        HabitHit habit = seedHabit(seedGroup(), "阅读", 2, everyDay(), 0);
        checkIn(habit, 2);
        checkIn(habit, 1);
        String[] stats = stats(openDetail(habit));
        assertEquals("0天", stats[1]);
        assertEquals("2天", stats[2]);
    }

    @Test
    public void theCalendarMarksDoneAndMissedDueDays() throws Exception {
        // Due only on the week days of 2 days ago and yesterday. The first is checked in, the
        // second is missed, and today is not due, so today gets no mark.
        List<Integer> weekDays = new ArrayList<>(Arrays.asList(weekIndex(day(-2)), weekIndex(day(-1))));
        HabitHit habit = seedHabit(seedGroup(), "背单词", 2, weekDays, 0);
        checkIn(habit, 2);
        Map<String, com.haibin.calendarview.Calendar> marks = marks(openDetail(habit));
        assertEquals("签", marks.get(key(-2)).getScheme());
        assertEquals("补", marks.get(key(-1)).getScheme());
        assertNull(marks.get(key(0)).getScheme()); // today is not due
    }

    // ---- make-up check-ins ----

    @Test
    public void tappingAMissedDueDayChecksItInAndTappingItAgainUndoesIt() throws Exception {
        // Check-ins 3 and 2 days ago, then yesterday missed and today unchecked, so the current
        // run starts at 0.
        HabitHit habit = seedHabit(seedGroup(), "冥想", 3, everyDay(), 0);
        checkIn(habit, 3);
        checkIn(habit, 2);
        HabitDetailActivity detail = openDetail(habit);
        assertEquals("0天", stats(detail)[1]);

        // The make-up check-in adds a record, raises the stored completeDay to 3, changes
        // yesterday's mark, and joins days 3 to 1 ago into a best run of 3.
        tapDay(detail, -1);
        assertEquals("补打卡成功", ShadowToast.getTextOfLatestToast());
        assertEquals(3, records(habit).size());
        assertEquals(3, stored(habit).completeDay);
        assertEquals("签", marks(detail).get(key(-1)).getScheme());
        assertEquals("3天", stats(detail)[0]);
        assertEquals("3天", stats(detail)[2]);

        // A second tap on the same day removes that record, and both the count and the mark return
        // to their earlier values.
        tapDay(detail, -1);
        assertEquals("取消打卡成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, records(habit).size());
        assertEquals(2, stored(habit).completeDay);
        assertEquals("补", marks(detail).get(key(-1)).getScheme());
    }

    @Test
    public void daysBeforeTheStartInTheFutureOrNotDueCannotBeCheckedIn() throws Exception {
        // Due on the week days of 2 days ago and tomorrow, starting 2 days ago. Day 3 ago lies
        // before the start, and yesterday's week day is not in the list.
        HabitHit habit = seedHabit(seedGroup(), "练字", 2, new ArrayList<>(Arrays.asList(weekIndex(day(-2)), weekIndex(day(1)))), 0);
        HabitDetailActivity detail = openDetail(habit);
        tapDay(detail, -3); // before the start
        tapDay(detail, 1); // tomorrow
        tapDay(detail, -1); // not a due week day
        assertEquals(0, records(habit).size());
        assertEquals(0, stored(habit).completeDay);

        tapDay(detail, -2);
        assertEquals(1, records(habit).size());
        // The stored record carries the tapped day in the app's day text format, not today.
        assertEquals(DateUtil.dateFormat.format(day(-2).getTime()), records(habit).get(0).excuteDate);
    }
}
