package com.pritedor.module.itally.settings;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Money amounts are whole cents: format(1205) gives "12.05" and format(-5) gives "-0.05". Dates are
 * written as "yyyy-MM-dd HH:mm:ss", the form MoneyRecord.date is stored in.
 */
public class DurationFormat {

    public static String format(int cents) {
        int abs = Math.abs(cents);
        int decs = abs % 100;
        return (cents < 0 ? "-" : "") + abs / 100 + "." + (decs < 10 ? "0" + decs : decs + "");
    }

    public static String formatAmount(int cents) {
        return format(cents);
    }

    /** Whole yuan only: 150000 gives "1500". */
    public static String formatIntegerAmount(int cents) {
        return cents / 100 + "";
    }

    /** First moment of the month; month is 0-based as in Calendar.MONTH. */
    public static Date monthStart(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1, 0, 0, 0);
        return calendar.getTime();
    }

    /** Last second of the month; month is 0-based as in Calendar.MONTH. */
    public static Date monthEnd(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1, 23, 59, 59);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return calendar.getTime();
    }

    public static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }
}
