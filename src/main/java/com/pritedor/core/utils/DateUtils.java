/*
 * Formats dates around two shared SimpleDateFormat instances. formatDateStyle parses a "yyyy-MM-dd
 * HH:mm:ss" string with dateTimeFormat and renders it in one of eight styles, using getWeekdayName
 * for the weekday style. formatDate renders epoch milliseconds with any given format.
 */
package com.pritedor.core.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    /**
     * Also serves as the parser in formatDateStyle, so strings passed there must follow this
     * pattern.
     */
    public static final SimpleDateFormat dateTimeFormat =
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static final SimpleDateFormat compactDateFormat =
            new SimpleDateFormat("yyyyMMdd");

    static {
        new SimpleDateFormat("yyyy.MM.dd");
        new SimpleDateFormat("MM/dd HH:mm");
        new SimpleDateFormat("yyyy.MM.dd HH:mm");
        new SimpleDateFormat("MM月dd日");
        new SimpleDateFormat("HH:mm");
        new SimpleDateFormat("yyyy年MM月dd日");
        new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        new SimpleDateFormat("yyyyMMdd_HH:mm:ss");
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * Takes a zero-based weekday, 0 for Sunday through 6 for Saturday, and returns an empty string
     * for any value outside 0 to 6.
     */
    public static String getWeekdayName(int weekday) {
        String name = "";
        switch (weekday) {
            case 0:
                name = "周日";
                break;
            case 1:
                name = "周一";
                break;
            case 2:
                name = "周二";
                break;
            case 3:
                name = "周三";
                break;
            case 4:
                name = "周四";
                break;
            case 5:
                name = "周五";
                break;
            case 6:
                name = "周六";
                break;
        }
        return name;
    }

    /**
     * Reads the millisecond value as an epoch time and renders it in the format's own time zone.
     */
    public static String formatDate(long datetime, SimpleDateFormat format) {
        return format.format(new Date(datetime));
    }

    /**
     * Styles 0 to 7 select a weekday name or a pattern; style 4, for example, puts the month
     * before the four-digit year. Any other style, or an input that fails to parse, leaves the
     * builder empty, so an empty string is returned.
     */
    public static String formatDateStyle(String date, int style) {
        StringBuilder formatDate = new StringBuilder();
        try {
            Date d = dateTimeFormat.parse(date);
            Calendar c = Calendar.getInstance();
            c.setTime(d);
            String formatDateStr = "";
            SimpleDateFormat sdf = null;
            switch (style) {
                case 0:
                    // Calendar.DAY_OF_WEEK counts Sunday as 1, so subtracting 1 gives the 0 to 6
                    // index getWeekdayName expects; a Saturday yields 7 minus 1, which is 6.
                    formatDateStr = getWeekdayName(c.get(Calendar.DAY_OF_WEEK) - 1);
                    formatDate.append(formatDateStr);
                    break;
                case 1:
                    sdf = new SimpleDateFormat("MM/dd");
                    formatDateStr = sdf.format(d);
                    formatDate.append(formatDateStr);
                    break;
                case 2:
                    sdf = new SimpleDateFormat("MM月");
                    formatDateStr = sdf.format(d);
                    formatDate.append(formatDateStr);
                    break;
                case 3:
                    sdf = new SimpleDateFormat("dd");
                    formatDateStr = sdf.format(d);
                    formatDate.append(formatDateStr);
                    break;
                case 4:
                    sdf = new SimpleDateFormat("MM月yyyy");
                    formatDateStr = sdf.format(d);
                    formatDate.append(formatDateStr);
                    break;
                case 5:
                    sdf = new SimpleDateFormat("MM月dd日");
                    formatDateStr = sdf.format(d);
                    formatDate.append(formatDateStr);
                    break;
                case 6:
                    sdf = new SimpleDateFormat("yyyy/MM/dd");
                    formatDateStr = sdf.format(d);
                    formatDate.append(formatDateStr);
                    break;
                case 7:
                    sdf = new SimpleDateFormat("MM.dd");
                    formatDateStr = sdf.format(d);
                    formatDate.append(formatDateStr);
                    break;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formatDate.toString();
    }
}
