// Stand-in for haibin CalendarView (com.haibin.calendarview, not served): one day cell of the calendar.
package com.haibin.calendarview;

import java.io.Serializable;

/**
 * This stub does not override equals, so two cells for the same day are equal only by identity;
 * the library's Calendar compares year, month and day in equals, while here only sameDay does
 * that.
 */
public final class Calendar implements Serializable {

    private int year;
    private int month;
    private int day;
    private String scheme;
    private int schemeColor;
    private String lunar = "";
    private boolean currentDay;
    private boolean currentMonth;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    /** 1-based month */
    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public String getLunar() {
        return lunar;
    }

    void setLunar(String lunar) {
        this.lunar = lunar;
    }

    public boolean isCurrentDay() {
        return currentDay;
    }

    void setCurrentDay(boolean currentDay) {
        this.currentDay = currentDay;
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }

    void setCurrentMonth(boolean currentMonth) {
        this.currentMonth = currentMonth;
    }

    /** Copies scheme text and colour of a marked day onto this cell. */
    void mergeScheme(Calendar marked) {
        scheme = marked.scheme == null ? "" : marked.scheme;
        schemeColor = marked.schemeColor;
    }

    void clearScheme() {
        scheme = null;
        schemeColor = 0;
    }

    boolean sameDay(Calendar other) {
        return other != null && year == other.year && month == other.month && day == other.day;
    }

    /** yyyyMMdd: the key of the map handed to CalendarView.setSchemeDate */
    @Override
    public String toString() {
        return year + "" + (month < 10 ? "0" + month : month) + (day < 10 ? "0" + day : day);
    }
}
