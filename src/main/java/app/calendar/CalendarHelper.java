package app.calendar;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.pritedor.data.bean.RepeatRule;
import com.pritedor.data.dao.bean.MemoTodo;
import com.pritedor.data.dao.bean.Reminder;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Reminders as events of the system calendar.
 */
public class CalendarHelper {

    /**
     * BYDAY codes indexed by weekCheckList entries, Monday first; an entry outside 0 to 6 throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final String[] WEEK_DAYS = {"MO", "TU", "WE", "TH", "FR", "SA", "SU"};

    /**
     * The todo's start day at the reminder's hour and minute.
     */
    public static long getReminderMillis(MemoTodo todo, Reminder reminder) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DateUtils.parseDateTime(todo.startDate));
        calendar.set(Calendar.HOUR_OF_DAY, reminder.hour);
        calendar.set(Calendar.MINUTE, reminder.minite);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * The RRULE of a repeat rule (JSON of RepeatRule), or null for none.
     */
    public static String buildRRule(String repeatRuleJson) {
        if (TextUtils.isEmpty(repeatRuleJson)) {
            return null;
        }
        // A parse that yields no object counts as no repeat.
        RepeatRule repeat = JSON.parseObject(repeatRuleJson, RepeatRule.class);
        if (repeat == null) {
            return null;
        }
        StringBuilder rule = new StringBuilder();
        // Type 0 is daily, 1 weekly, 2 monthly; any other type gives null, so addEvent makes a
        // single event.
        switch (repeat.type) {
            case 0:
                rule.append("FREQ=DAILY");
                break;
            case 1:
                rule.append("FREQ=WEEKLY");
                if (repeat.weekCheckList != null && repeat.weekCheckList.size() > 0) {
                    rule.append(";BYDAY=");
                    for (int i = 0; i < repeat.weekCheckList.size(); i++) {
                        // Days are joined in list order: [0, 4] gives BYDAY=MO,FR.
                        rule.append(i == 0 ? "" : ",").append(WEEK_DAYS[repeat.weekCheckList.get(i)]);
                    }
                }
                break;
            case 2:
                rule.append("FREQ=MONTHLY");
                // Days are listed only when monthType is 1; otherwise plain FREQ=MONTHLY repeats
                // on the start date's day of month.
                if (repeat.monthType == 1 && repeat.monthCheckList != null && repeat.monthCheckList.size() > 0) {
                    rule.append(";BYMONTHDAY=");
                    for (int i = 0; i < repeat.monthCheckList.size(); i++) {
                        // Stored days count from 0, so [0, 14, 31] gives BYMONTHDAY=1,15,-1.
                        int day = repeat.monthCheckList.get(i);
                        // 31 stands for the last day of the month
                        rule.append(i == 0 ? "" : ",").append(day == 31 ? -1 : day + 1);
                    }
                }
                break;
            default:
                return null;
        }
        // num counts skipped periods: 0 gives INTERVAL=1, every period; 1 gives every second
        // period.
        rule.append(";INTERVAL=").append(repeat.num + 1);
        // endDateType 1 ends after endDate's whole day, 2 after repeatTimes + 1 occurrences; any
        // other value leaves the rule open-ended.
        if (repeat.endDateType == 1 && !TextUtils.isEmpty(repeat.endDate)) {
            java.util.Date end = CalendarUtils.parseDate(repeat.endDate);
            rule.append(";UNTIL=").append(DateUtils.formatDate(end, "yyyyMMdd")).append("T235959");
        } else if (repeat.endDateType == 2) {
            rule.append(";COUNT=").append(repeat.repeatTimes + 1);
        }
        // For example type 1, [0, 4], num 1, endDateType 2, repeatTimes 9 gives
        // FREQ=WEEKLY;BYDAY=MO,FR;INTERVAL=2;COUNT=10.
        return rule.toString();
    }

    /**
     * Adds an event at millis to the first calendar, with an alert priDay days before. Returns the
     * event id, or -1 without calendar permission or calendar.
     */
    public static long addEvent(Context context, String title, String content, long millis, int priDay, String rrule) {
        if (!hasPermission(context)) {
            return -1;
        }
        // Whichever calendar row the provider lists first receives the event.
        long calendarId = getCalendarId(context);
        if (calendarId < 0) {
            return -1;
        }
        ContentResolver resolver = context.getContentResolver();
        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        event.put(CalendarContract.Events.TITLE, title);
        event.put(CalendarContract.Events.DESCRIPTION, content);
        event.put(CalendarContract.Events.DTSTART, millis);
        // The provider requires a time zone on insert; the device zone is used.
        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        // A recurring event must give DURATION instead of DTEND, so PT1H keeps the same one-hour
        // length as a single event.
        if (TextUtils.isEmpty(rrule)) {
            event.put(CalendarContract.Events.DTEND, millis + 60 * 60 * 1000L);
        } else {
            event.put(CalendarContract.Events.DURATION, "PT1H");
            event.put(CalendarContract.Events.RRULE, rrule);
        }
        event.put(CalendarContract.Events.HAS_ALARM, 1);
        Uri uri = resolver.insert(CalendarContract.Events.CONTENT_URI, event);
        if (uri == null) {
            return -1;
        }
        // The new row's id is the last segment of the returned content URI.
        long eventId = Long.parseLong(uri.getLastPathSegment());
        ContentValues alert = new ContentValues();
        alert.put(CalendarContract.Reminders.EVENT_ID, eventId);
        // Alert offset in minutes before start: priDay 1 gives 1440, priDay 0 alerts at the start.
        alert.put(CalendarContract.Reminders.MINUTES, priDay * 24 * 60);
        alert.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        resolver.insert(CalendarContract.Reminders.CONTENT_URI, alert);
        return eventId;
    }

    /**
     * Deletes every event with this title. Returns how many.
     */
    public static int deleteEventsByTitle(Context context, String title) {
        // Matches the exact title, so every event carrying it goes, whatever created it.
        if (!hasPermission(context) || TextUtils.isEmpty(title)) {
            return 0;
        }
        return context.getContentResolver().delete(CalendarContract.Events.CONTENT_URI,
                CalendarContract.Events.TITLE + "=?", new String[]{title});
    }

    private static long getCalendarId(Context context) {
        // Only _ID is read; -1 marks no cursor or no calendar row.
        Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null);
        if (cursor == null) {
            return -1;
        }
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : -1;
        } finally {
            cursor.close();
        }
    }

    /**
     * Both are needed: getCalendarId reads the provider, while the inserts and delete write it.
     */
    private static boolean hasPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED;
    }
}
