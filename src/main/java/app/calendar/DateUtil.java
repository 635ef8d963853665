package app.calendar;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.pritedor.data.bean.RepeatRule;
import com.pritedor.data.dao.bean.HabitHit;
import com.pritedor.data.dao.db.DBManager;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Date helpers of the habits: the formats and day/month differences of CalendarUtils, the
 * date-time text of DateUtils, and whether a habit is due on a day.
 */
public class DateUtil extends CalendarUtils {

    public static String formatDateTime(Date date) {
        return DateUtils.formatDateTime(date);
    }

    public static String formatDate(Date date, String format) {
        return DateUtils.formatDate(date, format);
    }

    public static Date parseDateTime(String dateStr) {
        return DateUtils.parseDateTime(dateStr);
    }

    /**
     * Whether the habit falls on the day of calCell by its repeat rule. Sets hit.status for that
     * day: 1 when a check-in record exists, else 0.
     *
     * @param checkCheck true: only habits not yet checked in that day count
     */
    public static boolean isHitDue(Context context, Calendar calCell, HabitHit hit, boolean checkCheck) {
        RepeatRule repeatRule = JSON.parseObject(hit.repeatRule, RepeatRule.class);
        if (!matchesRepeatRule(calCell, repeatRule)) {
            return false;
        }
        List<?> records = DBManager.getInstance().getHabitHitRecords(hit.id, dateFormat.format(calCell.getTime()));
        if (records == null || records.size() <= 0) {
            hit.status = 0;
            return true;
        }
        hit.status = 1;
        return !checkCheck;
    }
}
