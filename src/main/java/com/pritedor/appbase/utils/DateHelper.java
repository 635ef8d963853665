/*
 * Static date helpers for a habit app: they parse and format dates, measure gaps between them, and
 * compute a habit's next due date in either the Gregorian or the lunar calendar. Most helpers
 * build a fresh SimpleDateFormat per call, while DEFAULT_DATE_FORMAT and SDF are shared static
 * formatters for the "yyyy-MM-dd HH:mm:ss" and year-month-day-with-Chinese-units inputs. To get
 * midnight today, nowDate and createNewDate format a date without its time and parse it back.
 * Parse failures are caught and printed, and the method then returns a fallback value.
 */
package com.pritedor.appbase.utils;

import android.annotation.SuppressLint;
import android.content.Context;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarMonth;
import com.nlf.calendar.LunarYear;
import com.nlf.calendar.Solar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.ocpsoft.prettytime.PrettyTime;

/**
 * Holds only static members and keeps no state apart from the shared formatter and PrettyTime
 * constants.
 */
@SuppressLint("SimpleDateFormat")
public class DateHelper {

    /**
     * Year-month-day pattern with Chinese unit characters; used by SDF and by getDateString case
     * 7.
     */
    public static final String FORMATE_DATE = "yyyy年MM月dd日";

    /**
     * Parses the timer strings passed to getDateString, so callers must supply both the date and
     * the time of day.
     */
    public static final SimpleDateFormat DEFAULT_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Shared by every getGridDate call.
     */
    private static final PrettyTime PRETTY_TIME = new PrettyTime();

    /**
     * 转换为Date
     *
     * @param date
     * @return
     */
    @SuppressLint("SimpleDateFormat")
    public static Date converToDate(String date) {

        // Only the date part is read, so the result is midnight local time of that day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Fallback: if parsing fails, the caller gets the current instant, time included, instead
        // of null.
        Date result = new Date();
        try {
            result = sdf.parse(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 转换为String
     *
     * @param date
     * @return
     */
    @SuppressLint("SimpleDateFormat")
    public static String converToString(Date date) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    /**
     * 获取时间间隔天数
     *
     * @param millisecond
     * @return
     */
    public static int dayInterval(long millisecond) {

        // Rounded to the nearest day, so a 23- or 25-hour day across a daylight saving change
        // still counts as one; e.g. 90,000,000 ms gives 1 day and -90,000,000 gives -1.
        long day = Math.round(millisecond / (double) (1000 * 60 * 60 * 24));
        return (int) day;
    }

    /**
     * 计算距离当前时间的毫秒数(lastModify-当前时间)
     *
     * @param lastModify
     * @return
     */
    public static long millisecondInterval(Date lastModify) {
        // Positive when lastModify is after midnight today, negative when it is before.
        long result = 0;
        try {
            Date current = nowDate();
            // A null lastModify, or a null from nowDate, throws here and is reported as 0.
            result = lastModify.getTime() - current.getTime();
        } catch (Exception e) {
            e.printStackTrace();
            result = 0;
        }
        return result;
    }

    /**
     * 返回当前日期
     *
     * @return Date
     */
    public static Date nowDate() {
        Date date = null;
        try {
            // Format-then-parse round trip drops hours, minutes, seconds and milliseconds, giving
            // midnight today.
            date = converToDate(converToString(new Date()));
        } catch (Exception e) {
            e.printStackTrace();
            date = null;
        }
        return date;
    }

    /**
     * 创建新日期
     *
     * @param isGregorianCalendar 是否公历
     * @param selectedDate        选定日期
     * @param newHabitFrequencyId 新习惯频率类型
     * @return
     */
    public static Date createNewDate(boolean isGregorianCalendar, Date selectedDate, int newHabitFrequencyId) {

        // Frequency ids: 0 daily, 1 monthly, 2 yearly; any other id leaves the date as selected,
        // like daily.
        Date selectDate = selectedDate;
        // Zeroing the time fields lets the comparisons below work by whole days against today's
        // midnight.
        Calendar selectCalender = Calendar.getInstance();
        selectCalender.setTime(selectDate);
        selectCalender.set(Calendar.HOUR_OF_DAY, 0);
        selectCalender.set(Calendar.MINUTE, 0);
        selectCalender.set(Calendar.SECOND, 0);
        selectCalender.set(Calendar.MILLISECOND, 0);

        Date nowDate;
        Calendar nowCalender = Calendar.getInstance();
        int year = nowCalender.get(Calendar.YEAR);
        int month = nowCalender.get(Calendar.MONTH) + 1;
        int day = nowCalender.get(Calendar.DAY_OF_MONTH);

        // 使用字符串 -> 去掉时间部分
        String date = makeDateString(year, month, day);
        nowDate = converToDate(date);
        nowCalender.setTime(nowDate);

        if (isGregorianCalendar) {
            /**
             * 公历计算新日期
             */
            switch (newHabitFrequencyId) {
                case 0: // 每日
                    break;
                case 1: // 每月
                    // Keeps the selected day of month but moves it into the current year and
                    // month; e.g. selected day 5 with today on day 20 gives this month's 5th,
                    // which is earlier than today, so it advances to next month's 5th.
                    int monthlyDay = selectCalender.get(Calendar.DAY_OF_MONTH);
                    selectCalender.set(Calendar.DAY_OF_MONTH, 1);
                    selectCalender.set(Calendar.YEAR, nowCalender.get(Calendar.YEAR));
                    selectCalender.set(Calendar.MONTH, nowCalender.get(Calendar.MONTH));
                    selectCalender.set(Calendar.DAY_OF_MONTH, Math.min(monthlyDay, selectCalender.getActualMaximum(Calendar.DAY_OF_MONTH)));
                    if (selectCalender.getTimeInMillis() < nowCalender.getTimeInMillis()) {
                        // 下月
                        selectCalender.set(Calendar.DAY_OF_MONTH, 1);
                        selectCalender.add(Calendar.MONTH, 1);
                        selectCalender.set(Calendar.DAY_OF_MONTH, Math.min(monthlyDay, selectCalender.getActualMaximum(Calendar.DAY_OF_MONTH)));
                    }
                    break;
                case 2: // 每年
                    // Same idea per year: the selected month and day are placed in the current
                    // year and pushed one year ahead if already passed.
                    int yearlyDay = selectCalender.get(Calendar.DAY_OF_MONTH);
                    selectCalender.set(Calendar.DAY_OF_MONTH, 1);
                    selectCalender.set(Calendar.YEAR, nowCalender.get(Calendar.YEAR));
                    selectCalender.set(Calendar.DAY_OF_MONTH, Math.min(yearlyDay, selectCalender.getActualMaximum(Calendar.DAY_OF_MONTH)));
                    if (selectCalender.getTimeInMillis() < nowCalender.getTimeInMillis()) {
                        // 下一年
                        selectCalender.set(Calendar.DAY_OF_MONTH, 1);
                        selectCalender.add(Calendar.YEAR, 1);
                        selectCalender.set(Calendar.DAY_OF_MONTH, Math.min(yearlyDay, selectCalender.getActualMaximum(Calendar.DAY_OF_MONTH)));
                    }
                    break;
            }

            return selectCalender.getTime();
        } else {
            /**
             * 本土算法
             * 依据公历日期设定初始本土日期
             */
            Lunar localDate = toLunar(selectCalender.getTime());
            int localYear = localDate.getYear();
            int localMonth = localDate.getMonth();
            int localDay = localDate.getDay();
            Lunar nowLocalDate = toLunar(nowDate);
            int nowLocalYear = nowLocalDate.getYear();
            int nowLocalMonth = nowLocalDate.getMonth();
            int nowLocalDay = nowLocalDate.getDay();
            // Leap month number of the current lunar year, used to decide whether the month after
            // the current one is its leap twin.
            int nowYearLeapLocalMonth = LunarYear.fromYear(nowLocalYear).getLeapMonth();
            switch (newHabitFrequencyId) {
                case 0:// 每日
                    break;
                case 1: // 每月
                    if (localDay < nowLocalDay) {
                        // 下月
                        nowLocalMonth = nowLocalMonth == nowYearLeapLocalMonth ? -nowLocalMonth : Math.abs(nowLocalMonth) + 1;
                        if (nowLocalMonth == 13) {
                            // 下一年正月
                            nowLocalMonth = 1;
                            nowLocalYear += 1;
                        }
                    }
                    localMonth = nowLocalMonth;
                    localYear = nowLocalYear;

                    // Keeps the selected lunar day but moves it to the chosen lunar month of the
                    // current lunar year, clamped to that month's length.
                    localDate = getLunar(localDay, localYear, localMonth);
                    break;
                case 2: // 每年
                    // Months are compared by absolute value so a leap month counts as the same
                    // month as its regular namesake; the date has passed if its month is earlier,
                    // or the same month with an earlier day.
                    if ((Math.abs(localMonth) < Math.abs(nowLocalMonth)) || (Math.abs(localMonth) == Math.abs(nowLocalMonth) && localDay < nowLocalDay)) {
                        // 下一年
                        nowLocalYear += 1;

                        localYear = nowLocalYear;
                        // Moving to next year drops any leap sign, since the leap month need not
                        // exist in that year.
                        localMonth = Math.abs(localMonth);
                        localDate = getLunar(localDay, localYear, localMonth);
                    } else {
                        // Within the same lunar year the signed month is kept, so a leap-month
                        // habit stays in the leap month.
                        if (localYear == nowLocalYear) {
                            localDate = getLunar(localDay, nowLocalYear, localMonth);
                        } else {
                            // 年份不同时按月份的绝对值计算
                            localDate = getLunar(localDay, nowLocalYear, Math.abs(localMonth));
                        }
                    }
                    break;
            }

            // Converts the lunar result back to a Gregorian date through the solar form and a
            // Calendar.
            return toCalendar(localDate.getSolar()).getTime();
        }
    }

    /**
     * The solar date of a calendar's day, by its year, month and day: the lunar library converts
     * instants in China time, so only a date built from fields gives the same lunar day in any zone.
     */
    public static Solar toSolar(Calendar calendar) {
        return Solar.fromYmd(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * The lunar date of the day that {@code date} falls on in the device's zone.
     */
    public static Lunar toLunar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return toSolar(calendar).getLunar();
    }

    /**
     * Midnight of a solar date in the device's zone (the calendar the lunar library gives is in
     * China time).
     */
    public static Calendar toCalendar(Solar solar) {
        return new GregorianCalendar(solar.getYear(), solar.getMonth() - 1, solar.getDay());
    }

    /**
     * @param day   day
     * @param year  year
     * @param month month
     * @return Lunar
     */
    private static Lunar getLunar(int day, int year, int month) {

        // Day count of the target lunar month; a larger requested day is clamped, e.g. day 30 in a
        // 29-day month becomes 29.
        int newDays = LunarMonth.fromYm(year, month).getDayCount();
        return Lunar.fromYmd(year, month, day >= newDays ? newDays : day);
    }

    /**
     * 阿拉伯数字转化汉字
     *
     * @param number number
     */
    public static String getDaXie(int number) {

        // Covers only 0 to 12, enough for single digits and month numbers; any other value yields
        // an empty string.
        String result;
        switch (number) {
            case 0:
                result = "零";
                break;
            case 1:
                result = "一";
                break;
            case 2:
                result = "二";
                break;
            case 3:
                result = "三";
                break;
            case 4:
                result = "四";
                break;
            case 5:
                result = "五";
                break;
            case 6:
                result = "六";
                break;
            case 7:
                result = "七";
                break;
            case 8:
                result = "八";
                break;
            case 9:
                result = "九";
                break;
            case 10:
                result = "十";
                break;
            case 11:
                result = "十一";
                break;
            case 12:
                result = "十二";
                break;
            default:
                result = "";
                break;

        }

        return result;
    }

    /**
     * 根据timer类型返回日期格式
     *
     * @param timer
     * @param timeType
     * @return
     */

    public static String getDateString(String timer, int timeType) {

        // An unparsable timer or an unknown timeType yields an empty string.
        StringBuilder sb = new StringBuilder();
        try {
            // 字符串时间转换成Date
            Date date = DEFAULT_DATE_FORMAT.parse(timer);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            switch (timeType) {
                case 0:// 获取日期几
                    // DAY_OF_WEEK is 1 for Sunday, so subtracting 1 gives the 0-based index where
                    // 0 is "周日".
                    int index = calendar.get(Calendar.DAY_OF_WEEK) - 1;
                    String dayOfWeek = getDayOfWeekString(index);
                    sb.append(dayOfWeek);
                    break;
                case 1:// 获取日期几号
                    String dayOfMonth = new SimpleDateFormat("dd").format(date);
                    sb.append(dayOfMonth);
                    break;

                case 2:// 获取哪一月 - 大写
                    int month = calendar.get(Calendar.MONTH) + 1;
                    sb.append(getDaXie(month));
                    sb.append("月");
                    break;
                case 3:// 获取时分
                    String hm = new SimpleDateFormat("HH:mm").format(date);
                    sb.append(hm);
                    break;
                case 4:// 获取哪一年 - 大写
                    // Each year digit is converted separately and followed by a space, so the
                    // output has a trailing space.
                    char[] singleYear = new SimpleDateFormat("yyyy").format(date).toCharArray();
                    for (int i = 0; i < singleYear.length; i++) {
                        sb.append(getDaXie(Integer.parseInt(String.valueOf(singleYear[i]))));
                        sb.append(" ");
                    }
                    break;
                case 5:// 获取哪一年月
                    String year1 = new SimpleDateFormat("yyyy-MM").format(date);
                    sb.append(year1);
                    break;
                case 6:
                    // 获取哪一年月 - 显示大写
                    char[] yearData = new SimpleDateFormat("yyyy").format(date).toCharArray();
                    for (int i = 0; i < yearData.length; i++) {
                        sb.append(getDaXie(Integer.parseInt(String.valueOf(yearData[i]))));
                    }
                    sb.append(" ");
                    sb.append(getDaXie(calendar.get(Calendar.MONTH) + 1));
                    sb.append("月");
                    break;
                case 7:// 获取哪一年月日
                    String year = new SimpleDateFormat(FORMATE_DATE).format(date);
                    sb.append(year);
                    break;
                case 8:// 获取哪一年月日
                    String yearMonthDay = new SimpleDateFormat("yyyy-MM-dd").format(date);
                    sb.append(yearMonthDay);
                    break;


            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * 根据int获取每周
     *
     * @param index
     * @return
     */
    public static String getDayOfWeekString(int index) {

        String dayOfWeek;
        switch (index) {
            case 0:
                dayOfWeek = "周日";
                break;
            case 1:
                dayOfWeek = "周一";
                break;
            case 2:
                dayOfWeek = "周二";
                break;
            case 3:
                dayOfWeek = "周三";
                break;
            case 4:
                dayOfWeek = "周四";
                break;
            case 5:
                dayOfWeek = "周五";
                break;
            case 6:
                dayOfWeek = "周六";
                break;
            default:
                dayOfWeek = "";
        }
        return dayOfWeek;

    }

    /**
     * Shared parser for the day, month and week gap methods; their inputs must match FORMATE_DATE.
     */
    public static final SimpleDateFormat SDF = new SimpleDateFormat(FORMATE_DATE);

    /**
     * 获取日期间隔
     *
     * @param startTime
     * @param endTime
     * @return
     */
    public static int getDaySpace(String startTime, String endTime) {

        long daySpace = 0L;
        try {
            Calendar cal_s = Calendar.getInstance();
            // One Calendar is reused: the start time is read out before the end date overwrites
            // it.
            cal_s.setTime(SDF.parse(startTime));
            long time1 = cal_s.getTimeInMillis();

            cal_s.setTime(SDF.parse(endTime));
            long time2 = cal_s.getTimeInMillis();
            // Start minus end, so the result is positive when startTime is later; rounding
            // absorbs daylight saving hour shifts between the two midnights.
            long betweenDays = Math.round((time1 - time2) / (double) (1000 * 3600 * 24));

            daySpace = betweenDays;

        } catch (Exception e) {
            e.printStackTrace();
            daySpace = 0L;
        }
        return Integer.parseInt(String.valueOf(daySpace));

    }


    public static int getMonthSpace(String startTime, String endTime) {
        int result = 0;
        try {
            Calendar cal_s = Calendar.getInstance();
            Calendar cal_e = Calendar.getInstance();
            cal_s.setTime(SDF.parse(startTime));
            cal_e.setTime(SDF.parse(endTime));

            // Counts calendar-month boundaries and ignores the day of month, e.g. start in March
            // of year Y and end in November of Y-1 give 12*1 + (2-10) = 4.
            int year = cal_s.get(Calendar.YEAR) - cal_e.get(Calendar.YEAR);
            int month = cal_s.get(Calendar.MONTH) - cal_e.get(Calendar.MONTH);
            result = 12 * year + month;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;

    }


    /**
     * 获取周间距
     *
     * @param startTime
     * @param endTime
     * @return
     */
    public static int getWeekSpace(String startTime, String endTime) {

        long result = 0;
        try {
            Calendar cal_s = Calendar.getInstance();
            Calendar cal_e = Calendar.getInstance();
            cal_s.setTime(SDF.parse(startTime));
            cal_e.setTime(SDF.parse(endTime));
            // The first day of the week must be set before DAY_OF_WEEK, because how Calendar
            // resolves the day within a week depends on it.
            cal_s.setFirstDayOfWeek(Calendar.MONDAY); // 周日在最后一天
            cal_e.setFirstDayOfWeek(Calendar.MONDAY); // 周日在最后一天
            // Both dates get the same week settings, so each is aligned the same way inside its
            // own week before the difference is divided by one week in milliseconds.
            cal_s.set(Calendar.DAY_OF_WEEK, 0);
            cal_e.set(Calendar.DAY_OF_WEEK, 0);

            long time1 = cal_s.getTimeInMillis();
            long time2 = cal_e.getTimeInMillis();

            long betweenWeek = Math.round((time1 - time2) / (double) (1000 * 3600 * 24 * 7));
            result = betweenWeek;

        } catch (Exception e) {
            e.printStackTrace();
            result = 0;
        }
        return Integer.parseInt(String.valueOf(result));
    }

    /**
     * 创建日期
     *
     * @param year  年
     * @param month 月
     * @param day   日
     * @return
     */
    public static String makeDateString(int year, int month, int day) {
        // Month and day are zero-padded to two digits while the year is left as is, e.g. (year, 3,
        // 7) gives "year-03-07", matching the "yyyy-MM-dd" pattern of converToDate.
        String date = "";
        date += year;
        date += "-";
        if (month < 10) {
            date += "0" + month;
        } else {
            date += month;
        }
        date += "-";
        if (day < 10) {
            date += "0" + day;
        } else {
            date += day;
        }

        return date;
    }

    //获取格式化时间
    public static String getFormatTime(long second) {
        // Splits a second count into parts, e.g. 3725 gives hour 1, minute 2, seconds 5.
        long hour = second / 3600;
        long minute = second % 3600 / 60;
        long seconds = second % 60;

        // Prepending "00" and keeping the last two characters pads single digits, e.g. 5 becomes
        // "05".
        String sec = ("00" + seconds).substring(("00" + seconds).length() - 2);
        String min = ("00" + minute).substring(("00" + minute).length() - 2);
        String hor = ("00" + hour).substring(("00" + hour).length() - 2);

        // Hours are shown only when non-zero: 3725 gives "01:02:05" and 125 gives "02:05".
        if (hour > 0) {
            return hor + ":" + min + ":" + sec;
        } else {
            return min + ":" + sec;
        }

    }

    /**
     * 获取grid显示日期
     *
     * @param context   context
     * @param timestamp t
     * @return
     */
    public static String getGridDate(Context context, long timestamp) {
        Date date = new Date(timestamp);
        // PrettyTime renders the timestamp as a phrase relative to now, in the locale that
        // PRETTY_TIME was created with.
        return PRETTY_TIME.format(date);
    }

}
