/*
 * Checks how DateHelper turns a countdown card's stored date and repeat type into a count of days
 * left. createNewDate moves the date to its next occurrence, millisecondInterval measures that
 * against now, and dayInterval turns the gap into whole days. The helpers build every date from
 * local midnight, so expected counts come from calendar arithmetic and not from the clock's hours.
 * The assertions pin repeat type 0 to no repeat, 1 to monthly and 2 to yearly. Passing false for
 * solar makes the same rules keep the lunar month and day.
 */
package com.pritedor.module.decday;

import static org.junit.Assert.assertEquals;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.pritedor.appbase.utils.DateHelper;

import org.junit.Test;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/** The day-count rules of the countdown cards: days left for solar and lunar dates and the repeats. */
public class DecDayRulesTest {

    /**
     * Midnight of the current day in the default zone; zeroing every field below the day lets
     * dates built from it differ by whole days.
     */
    private static Calendar today() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    /**
     * Adds calendar days to today's midnight, so a negative count gives a past date; for example
     * -17 is the midnight seventeen days ago.
     */
    private static Date daysFromToday(int days) {
        Calendar c = today();
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTime();
    }

    /** The lunar date of a day by its fields, which doesn't depend on the zone. */
    private static Lunar lunarOf(Calendar c) {
        // Solar.fromYmd takes a 1-based month, so Calendar's 0-based MONTH is raised by one.
        return Solar.fromYmd(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)).getLunar();
    }

    /**
     * The chain the cards use: next occurrence of target under repeatType, then its millisecond
     * distance from now, then that distance in days.
     */
    private static int daysLeft(boolean solar, Date target, int repeatType) {
        return DateHelper.dayInterval(DateHelper.millisecondInterval(DateHelper.createNewDate(solar, target, repeatType)));
    }

    @Test
    public void aSolarDateWithoutRepeatCountsTheDaysLeftOrPassed() {
        // With no repeat the date stays put, so today gives 0, a future date a positive count and
        // a past date a negative one.
        assertEquals(0, daysLeft(true, daysFromToday(0), 0));
        assertEquals(42, daysLeft(true, daysFromToday(42), 0));
        assertEquals(-17, daysLeft(true, daysFromToday(-17), 0));
    }

    @Test
    public void aYearlyRepeatMovesAPassedDateToItsNextAnniversary() {
        // Yesterday, twenty years back, has already passed this year, so the yearly repeat must
        // carry it to yesterday's date next year.
        Calendar birthday = today();
        birthday.add(Calendar.DAY_OF_MONTH, -1);
        birthday.add(Calendar.YEAR, -20);
        Calendar next = today();
        next.add(Calendar.DAY_OF_MONTH, -1);
        next.add(Calendar.YEAR, 1);
        // The expected count comes from the same dayInterval rather than a fixed 364 or 365, so a
        // leap day in the next year cannot break it.
        int expected = DateHelper.dayInterval(next.getTimeInMillis() - today().getTimeInMillis());
        assertEquals(expected, daysLeft(true, birthday.getTime(), 2));

        // Tomorrow three years back has not come round yet this year, so its anniversary is
        // tomorrow and the count is exactly 1.
        Calendar tomorrowLongAgo = today();
        tomorrowLongAgo.add(Calendar.DAY_OF_MONTH, 1);
        tomorrowLongAgo.add(Calendar.YEAR, -3);
        assertEquals(1, daysLeft(true, tomorrowLongAgo.getTime(), 2));
    }

    @Test
    public void aMonthlyRepeatKeepsTheDayOfMonthInThisOrTheNextMonth() {
        Calendar first = today();
        first.set(Calendar.DAY_OF_MONTH, 1);
        first.add(Calendar.YEAR, -1);
        Date target = DateHelper.createNewDate(true, first.getTime(), 1);
        Calendar got = Calendar.getInstance();
        got.setTime(target);
        assertEquals(1, got.get(Calendar.DAY_OF_MONTH));
        int left = daysLeft(true, first.getTime(), 1);
        // On the first of the month the occurrence is today, so the count is 0; on any other day
        // it is the first of next month.
        if (today().get(Calendar.DAY_OF_MONTH) == 1) {
            assertEquals(0, left);
        } else {
            Calendar nextMonth = today();
            nextMonth.set(Calendar.DAY_OF_MONTH, 1);
            nextMonth.add(Calendar.MONTH, 1);
            assertEquals(DateHelper.dayInterval(nextMonth.getTimeInMillis() - today().getTimeInMillis()), left);
        }
    }

    @Test
    public void aLunarDateCountsToTheSolarDayOfThatLunarDate() {
        Date target = daysFromToday(30);
        assertEquals(30, daysLeft(false, target, 0));

        // Yearly lunar repeat: the lunar birthday of a past year falls on this lunar date next time.
        Lunar lunarToday = lunarOf(today());
        // Day 1 of the current lunar month ten lunar years back, converted to a solar date;
        // Math.abs drops the minus sign the library puts on a leap lunar month.
        Solar passed = Lunar.fromYmd(lunarToday.getYear() - 10, Math.abs(lunarToday.getMonth()), 1).getSolar();
        // GregorianCalendar takes a 0-based month, so the library's 1-based solar month is lowered
        // by one.
        Date next = DateHelper.createNewDate(false, new GregorianCalendar(passed.getYear(), passed.getMonth() - 1, passed.getDay()).getTime(), 2);
        Calendar nextDay = Calendar.getInstance();
        nextDay.setTime(next);
        Lunar nextLunar = lunarOf(nextDay);
        assertEquals(1, nextLunar.getDay());
        assertEquals(Math.abs(lunarToday.getMonth()), Math.abs(nextLunar.getMonth()));
        int left = DateHelper.dayInterval(DateHelper.millisecondInterval(next));
        // If today is lunar day 1, the next occurrence is today. Otherwise that day has passed,
        // and the next one falls in the following lunar year, more than 300 days away.
        if (lunarToday.getDay() == 1) {
            assertEquals(0, left);
        } else {
            assertEquals(lunarToday.getYear() + 1, nextLunar.getYear());
            assertEquals(true, left > 300);
        }
    }
}
