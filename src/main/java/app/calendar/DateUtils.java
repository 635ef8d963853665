/*
 * String conversions for dates and durations: compact yyyyMMdd strings, minute-and-second
 * durations, and yyyy-MM-dd HH:mm:ss or caller-given patterns. The methods that format or parse
 * dates build a new SimpleDateFormat on each call.
 */
package app.calendar;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期帮助类
 */

public class DateUtils {

    /**
     * 获取紧凑的日期格式，如 20171205
     */
    public static String formatCompactDate(int year, int month, int day) {
        // Month and day are zero-padded to two digits, so month 3 and day 7 append 0307. The year
        // is written as given, without padding.
        String date = "" + year;
        if (month < 10) {
            date += "0" + month;
        } else {
            date += month;
        }
        if (day < 10) {
            date += "0" + day;
        } else {
            date += day;
        }
        return date;
    }

    public static String formatDuration(long  duration){
        String ret = "";
        // duration is in seconds, so 125 gives 2分钟5秒, 60 gives 1分钟, and 0 gives an empty string.
        long  min  = duration / 60;
        if (min > 0) {
            ret += min + "分钟";
        }

        long  second = duration % 60;
        if (second > 0) {
            ret += second + "秒";
        }

        return ret;
    }

    /**
     * 格式化日期时间
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatDateTime(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatDate(Date date, String format) {
        return new SimpleDateFormat(format).format(date);
    }

    /**
     * 解析时间
     */
    public static Date parseDateTime(String date_str) {


        // An empty string, or one that fails to parse, yields the current time rather than null.
        if (TextUtils.isEmpty(date_str)) {
            return new Date();
        }
        Date date = new Date();

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            date = simpleDateFormat.parse(date_str);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return date;
    }

    /**
     * 获取日期
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatDay(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }
}
