// Stand-in for haibin CalendarView (com.haibin.calendarview, not served): date arithmetic of the stand-in.
package com.haibin.calendarview;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class CalendarUtil {

    private CalendarUtil() {
    }

    /** 0 = Sunday .. 6 = Saturday; month is 1-based */
    static int dayOfWeek(int year, int month, int day) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    static int daysInMonth(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    static Calendar today() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        return make(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH));
    }

    static Calendar make(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    /** Adds days to a date (negative goes back). */
    static Calendar addDays(Calendar from, int days) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(from.getYear(), from.getMonth() - 1, from.getDay());
        c.add(java.util.Calendar.DAY_OF_MONTH, days);
        return make(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH));
    }

    static String lunarText(int year, int month, int day) {
        try {
            Lunar lunar = Solar.fromYmd(year, month, day).getLunar();
            String term = lunar.getJieQi();
            if (term != null && term.length() > 0) {
                return term;
            }
            // Lunar text in this stub is only the solar term, the lunar month on its first day, or
            // the lunar day, and any lookup error gives an empty string; the library can also show
            // festivals there.
            return lunar.getDay() == 1 ? lunar.getMonthInChinese() + "月" : lunar.getDayInChinese();
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** Offset (0..6) of the first day of the month from the first column. */
    static int monthOffset(int year, int month, int weekStart) {
        int first = weekStart == 1 ? 0 : weekStart == 2 ? 1 : 6;
        return (dayOfWeek(year, month, 1) - first + 7) % 7;
    }

    static int monthRows(int year, int month, int weekStart) {
        // Pages in this stub have only the rows the month needs, four to six; the library's
        // default month mode always shows six rows.
        return (monthOffset(year, month, weekStart) + daysInMonth(year, month) + 6) / 7;
    }

    /** The cells of a month page: days of the month with the leading/trailing days of its neighbours. */
    static List<Calendar> monthItems(int year, int month, int weekStart, Map<String, Calendar> schemes) {
        Calendar first = make(year, month, 1);
        Calendar start = addDays(first, -monthOffset(year, month, weekStart));
        int count = monthRows(year, month, weekStart) * 7;
        List<Calendar> items = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            Calendar day = addDays(start, i);
            fill(day, schemes);
            day.setCurrentMonth(day.getYear() == year && day.getMonth() == month);
            items.add(day);
        }
        return items;
    }

    /** The seven cells of the week holding the given day. */
    static List<Calendar> weekItems(Calendar of, int weekStart, Map<String, Calendar> schemes) {
        int first = weekStart == 1 ? 0 : weekStart == 2 ? 1 : 6;
        int offset = (dayOfWeek(of.getYear(), of.getMonth(), of.getDay()) - first + 7) % 7;
        Calendar start = addDays(of, -offset);
        List<Calendar> items = new ArrayList<>(7);
        for (int i = 0; i < 7; i++) {
            Calendar day = addDays(start, i);
            fill(day, schemes);
            day.setCurrentMonth(day.getYear() == of.getYear() && day.getMonth() == of.getMonth());
            items.add(day);
        }
        return items;
    }

    private static void fill(Calendar day, Map<String, Calendar> schemes) {
        day.setLunar(lunarText(day.getYear(), day.getMonth(), day.getDay()));
        day.setCurrentDay(day.sameDay(today()));
        Calendar marked = schemes == null ? null : schemes.get(day.toString());
        if (marked != null) {
            day.mergeScheme(marked);
        } else {
            day.clearScheme();
        }
    }
}
