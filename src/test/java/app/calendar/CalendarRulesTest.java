/*
 * Checks CalendarUtils and DateUtils: day, Monday-based week and calendar-month distances between
 * date texts, which days a RepeatRule matches, weekly and monthly repeat counts, the rule summary
 * text, and DateUtils formatting. Tests build midnight calendars with day() and rules with rule(),
 * then assert on matchesRepeatRule, the distance helpers or describeRepeat. The time-zone test
 * changes both the JVM default zone and the zone of the static CalendarUtils.dateFormat, and
 * restores both in finally so later tests are not affected.
 */
package app.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pritedor.data.bean.RepeatRule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * Date arithmetic and the repeat rules not already covered by the to-do tests: week intervals on
 * Monday-based weeks, weekly repeat counts, monthly repeats on the start day, the rule summary.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarRulesTest {

    /**
     * Month is 1-based here and shifted to Calendar's 0-based month, so day(2024, 1, 7) is 7
     * January.
     */
    private static Calendar day(int year, int month, int dayOfMonth) {
        Calendar c = Calendar.getInstance();
        // clear() zeroes every field, including the time of day, so the calendar lands on local
        // midnight of the set date rather than on the current time.
        c.clear();
        c.set(year, month - 1, dayOfMonth);
        return c;
    }

    /**
     * The same checked values go into both weekCheckList and monthCheckList, so one helper serves
     * weekly (type 1) and monthly (type 2) rules; with no checked values both lists are empty.
     */
    private static RepeatRule rule(int type, int num, String startDate, Integer... checked) {
        RepeatRule rule = new RepeatRule();
        rule.ruleType = 1;
        rule.type = type;
        rule.num = num;
        rule.startDate = startDate;
        rule.weekCheckList = new ArrayList<>(Arrays.asList(checked));
        rule.monthCheckList = new ArrayList<>(Arrays.asList(checked));
        return rule;
    }

    @Test
    public void distancesCountDaysMondayWeeksAndCalendarMonths() {
        // The result is the first date minus the second: 1 March minus 28 February 2024 is 2
        // because of the leap day, and swapping the arguments gives -2.
        assertEquals(2, CalendarUtils.daysBetween("2024年03月01日", "2024年02月28日"));
        assertEquals(-2, CalendarUtils.daysBetween("2024年02月28日", "2024年03月01日"));
        // 2024-01-07 is a Sunday, the last day of the week that starts on Monday 2024-01-01
        assertEquals(0, CalendarUtils.weeksBetween("2024年01月07日", "2024年01月01日"));
        // The two dates are one day apart but fall in different Monday-based weeks, so the week
        // distance is 1.
        assertEquals(1, CalendarUtils.weeksBetween("2024年01月08日", "2024年01月07日"));
        // Months are counted by calendar month, so 31 January to 1 February is one month although
        // only one day apart.
        assertEquals(1, CalendarUtils.monthsBetween("2024年02月01日", "2024年01月31日"));
        // Unparseable text gives 0 rather than an exception.
        assertEquals(0, CalendarUtils.daysBetween("bad", "2024年01月01日"));
    }

    @Test
    public void everyOtherWeekCountsWholeMondayWeeksFromTheStart() {
        // starts Wednesday 2024-01-03, every 2 weeks on Monday (0) and Sunday (6)
        RepeatRule r = rule(1, 1, "2024年01月03日", 0, 6);
        // With num 1 the rule repeats every second week, counted from the week of Monday 1
        // January. 1 January is a checked Monday but lies before the start date 3 January, so it
        // does not match.
        assertFalse(CalendarUtils.matchesRepeatRule(day(2024, 1, 1), r));
        // Sunday 7 January is still in week 0, counted from the start, so it matches.
        assertTrue(CalendarUtils.matchesRepeatRule(day(2024, 1, 7), r));
        // Monday 8 January is in week 1, which the every-second-week interval skips.
        assertFalse(CalendarUtils.matchesRepeatRule(day(2024, 1, 8), r));
        // Monday 15 January is in week 2, an even week, so it matches again.
        assertTrue(CalendarUtils.matchesRepeatRule(day(2024, 1, 15), r));
    }

    @Test
    public void weeklyRepeatCountStopsAfterItsOccurrences() {
        RepeatRule r = rule(1, 0, "2024年01月01日", 0, 2);
        // End type 2 ends the rule after a count; repeatTimes counts the repeats after the first
        // occurrence.
        r.endDateType = 2;
        r.repeatTimes = 2; // three occurrences: Jan 1, Jan 3, Jan 8
        assertTrue(CalendarUtils.matchesRepeatRule(day(2024, 1, 3), r));
        assertTrue(CalendarUtils.matchesRepeatRule(day(2024, 1, 8), r));
        // Wednesday 10 January would be the fourth occurrence, one past the count.
        assertFalse(CalendarUtils.matchesRepeatRule(day(2024, 1, 10), r));
    }

    @Test
    public void plainMonthlyRepeatKeepsTheStartDayAndSkipsShorterMonths() {
        // No days are checked, so the plain monthly rule repeats on the start day, 31.
        RepeatRule r = rule(2, 0, "2024年01月31日");
        assertTrue(CalendarUtils.matchesRepeatRule(day(2024, 3, 31), r));
        // February 2024 has 29 days and April has 30, so neither month has an occurrence; the day
        // is not moved to the month's end.
        assertFalse(CalendarUtils.matchesRepeatRule(day(2024, 2, 29), r));
        assertFalse(CalendarUtils.matchesRepeatRule(day(2024, 4, 30), r));
    }

    @Test
    public void daysAndWeeksAcrossASpringDaylightSavingChangeAreWhole() {
        // Both the JVM default zone and the static format's zone are saved, because the finally
        // block must restore each.
        TimeZone zone = TimeZone.getDefault();
        TimeZone formatZone = CalendarUtils.dateFormat.getTimeZone();
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
            // dateFormat parses in its own zone, so it is switched too; otherwise parsing and
            // calendar arithmetic would use different zones.
            CalendarUtils.dateFormat.setTimeZone(TimeZone.getDefault());
            // clocks go forward on Sunday 2024-03-10
            assertEquals(1, CalendarUtils.daysBetween("2024年03月11日", "2024年03月10日"));
            // 4 and 11 March are consecutive Mondays, one on each side of the change.
            assertEquals(1, CalendarUtils.weeksBetween("2024年03月11日", "2024年03月04日"));
        } finally {
            TimeZone.setDefault(zone);
            CalendarUtils.dateFormat.setTimeZone(formatZone);
        }
    }

    @Test
    public void plainMonthlyRepeatCountStopsAfterItsOccurrences() {
        RepeatRule r = rule(2, 0, "2024年01月15日");
        r.endDateType = 2;
        // With a count of 1 there are two occurrences, so 15 March is the third and is refused.
        r.repeatTimes = 1; // two occurrences: Jan 15, Feb 15
        assertTrue(CalendarUtils.matchesRepeatRule(day(2024, 2, 15), r));
        assertFalse(CalendarUtils.matchesRepeatRule(day(2024, 3, 15), r));
    }

    @Test
    public void ruleSummaryNamesIntervalWeekdaysAndMonthDays() {
        // Type 0 with num 2 reads as every 3 days, so the interval is num + 1.
        assertEquals("每3天", CalendarUtils.describeRepeat(rule(0, 2, "2024年01月01日")).toString());
        // Weekday indexes 0, 2 and 4 are Monday, Wednesday and Friday in the summary.
        assertEquals("每周一、三、五", CalendarUtils.describeRepeat(rule(1, 0, "2024年01月01日", 0, 2, 4)).toString());
        RepeatRule monthly = rule(2, 1, "2024年01月01日", 4, 31);
        // monthType 1 makes the summary list month days. Here index 4 shows as day 5, and 31 shows
        // as the word for last; num 1 shows as every 2 months.
        monthly.monthType = 1;
        assertEquals("每2月5、最后", CalendarUtils.describeRepeat(monthly).toString());
    }

    @Test
    public void compactDateIsZeroPaddedAndDurationReadsMinutesAndSeconds() {
        // Month and day are padded to two digits. 125 seconds reads as 2 minutes 5 seconds, and 60
        // seconds drops the zero seconds part.
        assertEquals("20171205", DateUtils.formatCompactDate(2017, 12, 5));
        assertEquals("2分钟5秒", DateUtils.formatDuration(125));
        assertEquals("1分钟", DateUtils.formatDuration(60));
        // Formatting a parsed date-time gives back the same text.
        assertEquals("2024-01-02 03:04:05", DateUtils.formatDateTime(DateUtils.parseDateTime("2024-01-02 03:04:05")));
    }
}
