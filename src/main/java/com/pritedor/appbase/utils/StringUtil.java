/*
 * Static helpers that format dates, percentages and month labels, some with Chinese suffixes, and
 * parse timestamps in the "yyyy-MM-dd HH:mm:ss" pattern.
 */
package com.pritedor.appbase.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class StringUtil {
  @SuppressLint("SimpleDateFormat")
  public static String converToString(Date date) {
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    return simpleDateFormat.format(date);
  }

  @SuppressLint("SimpleDateFormat")
  public static String converToString(Date date, String format){
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
    return simpleDateFormat.format(date);
  }

  /**
   * Works in tenths of a percent with integer division, so the result is truncated, not rounded:
   * sum 3, sub 1 gives 1000/3 = 333, then "33.3%". A sum of 0 throws ArithmeticException.
   */
  public static String getPercent(int sum, int sub){
    int a = sub * 1000/sum;
    int c = a % 10;
    int b = a / 10;

    return b+"."+c+"%";
  }

  /**
   * Zero-pads month and day to two digits, so (2024, 3, 5) gives "2024-03-05".
   */
  public static String makeDateString(int year, int month, int day){
    String str = year + "-";
    str +=  month < 10 ? "0" + month : month;
    str += "-";
    str += day < 10 ? "0" + day : day;

    return str;
  }

  public static String makeMonthDayString(int month, int day){
    String str = "" ;
    str += month < 10 ? "0" + month : month;
    str += "月";
    str +=  day < 10 ? "0" + day : day;

    str +=  "日";

    return str;
  }

  /**
   * Month is 1-based, and the wrap handles only a single step past either end: y 2023, m 1, aim -1
   * gives m 0, then 2022 and 12, shown as "12月" unless that is the current month.
   */
  public static String makePreOrNextMonthString(int y, int m, int aim) {
    m += aim;
    Calendar calendar = Calendar.getInstance();
    int nowY = calendar.get(Calendar.YEAR);
    // Calendar.MONTH is 0-based, so one is added to compare it with the 1-based m.
    int nowM = calendar.get(Calendar.MONTH) + 1;
    if (m == 0) {
      y--;
      m = 12;
    }
    if (m == 13) {
      y++;
      m = 1;
    }
    if (y == nowY && m == nowM) return "本月";

    return m+"月";
  }

  public static String makeYearMonthString(int y, int m, int aim) {
    m += aim;
    Calendar calendar = Calendar.getInstance();
    int nowY = calendar.get(Calendar.YEAR);
    int nowM = calendar.get(Calendar.MONTH) + 1;
    if (m == 0) {
      y--;
      m = 12;
    }
    if (m == 13) {
      y++;
      m = 1;
    }
    if (y == nowY && m == nowM) return "本月";
    // The year is left out only for months in the current year.
    if (y == nowY && m != nowM) return m+"月";

    return y+"年" + m +"月";
  }

  /**
   * Empty input and unparseable text both yield the current time, since date is set to new Date()
   * before parsing.
   */
  public static Date stringToDate(String time ){
    if (TextUtils.isEmpty(time)) { //如果是空项目

      return new Date();
    }

    Date date = new Date();
    SimpleDateFormat smp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    try {
      date = smp.parse(time);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return date;
  }
}
