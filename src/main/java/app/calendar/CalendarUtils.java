package app.calendar;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.pritedor.data.bean.RepeatRule;
import com.pritedor.data.dao.bean.MemoTodo;
import com.pritedor.data.dao.db.DBManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import app.base.Attrs;
import app.base.Colors;

public class CalendarUtils {
    /**
     * Indexed by the rule's weekday index, so 0 is Monday and 6 is Sunday, matching the conversion
     * in matchesRepeatRule.
     */
    public static final String[] weekNames = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    public static final String[] shortWeekNames = {"一", "二", "三", "四", "五", "六", "日"};

    /**
     * 格式化时间： yyyy年MM月dd日
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");

    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    /**
     * 获取主题颜色
     */
    public static int getThemeColor(Context context) {
        // Resolves the theme's colorPrimary attribute, following references, and returns the raw
        // data of the resolved value, which is the color int when the attribute resolves to a
        // color.
        TypedValue tv = new TypedValue();
        context.getTheme().resolveAttribute(Attrs.colorPrimary, tv, true);
        return tv.data;
    }

    /**
     * dateStr1 - dateStr2
     *
     * @param dateStr1 日期1
     * @param dateStr2 日期2
     * @return day 天数
     */
    public static int daysBetween(String dateStr1, String dateStr2) {
        // The result is dateStr1 minus dateStr2 in days, so it is positive when the first date is
        // later. If either string fails to parse, the exception is printed and 0 is returned.
        long between_days = 0;

        try {
            Calendar cal = Calendar.getInstance();
            cal.setTime(dateFormat.parse(dateStr1));
            long time1 = cal.getTimeInMillis();
            cal.setTime(dateFormat.parse(dateStr2));
            long time2 = cal.getTimeInMillis();
            // Rounded to the nearest day, so a 23- or 25-hour day across a daylight-saving change
            // still counts as one day.
            between_days = Math.round((time1 - time2) / (1000.0 * 3600 * 24));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The long is narrowed through its decimal text, so a difference outside the int range
        // throws NumberFormatException instead of wrapping.
        return Integer.parseInt(String.valueOf(between_days));
    }

    /**
     * 描述重复日期时间简要 每28天、每周一、三、五、每月等
     *
     * @param repeat 重复设置对象
     */
    public static SpannableString describeRepeat(RepeatRule repeat) {
        // A null rule renders as an empty string.
        if (repeat == null)
            return new SpannableString("");
        StringBuilder repeatBuilder = new StringBuilder();
        repeatBuilder.append("每");

        // num stores the interval minus one and is printed only when non-zero, so num 27 renders
        // 每28天 and num 0 renders 每天.
        if(repeat.num != 0){
            repeatBuilder.append(repeat.num + 1);
        }

        switch (repeat.type) {
            case 0:
                repeatBuilder.append("天");
                break;
            case 1:
                repeatBuilder.append("周");
                if (repeat.weekCheckList != null) {
                    for (int i = 0; i < repeat.weekCheckList.size(); i++) {
                        // Each stored weekday index picks its one-character name, from 0 for
                        // Monday to 6 for Sunday. An index outside 0..6 throws
                        // ArrayIndexOutOfBoundsException.
                        repeatBuilder.append(shortWeekNames[repeat.weekCheckList.get(i)]);
                        if (i < repeat.weekCheckList.size() - 1)
                            repeatBuilder.append("、");
                    }
                }
                break;
            case 2:
                int monthType = repeat.monthType;
                repeatBuilder.append("月");
                // With a monthType other than 1, nothing follows 月, since the repeat day is then
                // the start date's day and is not shown.
                if (monthType == 1) {
                    if (repeat.monthCheckList != null) {
                        for (int i = 0; i < repeat.monthCheckList.size(); i++) {
                            // Day indexes are zero-based, so index 4 prints as 5. Index 31 stands
                            // for the month's last day and prints 最后 with no separator after it.
                            if(repeat.monthCheckList.get(i) != 31){
                                repeatBuilder.append(repeat.monthCheckList.get(i) + 1);
                                if (i < repeat.monthCheckList.size() - 1)
                                    repeatBuilder.append("、");
                            }else{
                                repeatBuilder.append("最后");
                            }

                        }
                    }
                    break;
                }
        }

        return new SpannableString(repeatBuilder.toString());
    }



    /**
     * 描述重复日期时间详细 如：从(开始日期)开始，每天/每周于~/每月于第(«number»)天/最后一天重复 直至~
     *
     * @param repeat 重复设置对象
     */
    public static SpannableString describeRepeatWithStart(RepeatRule repeat, Context context) {
        // Keywords collect the connector words to grey later. Each one is matched at its first
        // occurrence in the final text, so if a keyword also appears earlier, the span lands there
        // instead.
        List<String> keywords = new ArrayList<>();



        StringBuilder repeatBuilder = new StringBuilder();
        repeatBuilder.append("从");
        keywords.add("从");
        //显示开始日期
        repeatBuilder.append(repeat.startDate);

        repeatBuilder.append("开始，每");
        keywords.add("开始，");
        if(repeat.num != 0){
            repeatBuilder.append(repeat.num + 1);
        }
        // 显示重复周期
        switch (repeat.type) {
            case 0:
                repeatBuilder.append("天");
                break;
            case 1:
                // Weekly rules use the full names from weekNames, so days [0, 2] give 每周于周一、周三.
                repeatBuilder.append("周于");
                keywords.add("于");
                if (repeat.weekCheckList != null) {
                    for (int i = 0; i < repeat.weekCheckList.size(); i++) {
                        repeatBuilder.append(weekNames[repeat.weekCheckList.get(i)]);
                        if (i < repeat.weekCheckList.size() - 1)
                            repeatBuilder.append("、");
                    }
                }
                break;
            case 2:
                int monthType = repeat.monthType;
                if (monthType == 1) {
                    repeatBuilder.append("月于");
                    keywords.add("于");
                    if (repeat.monthCheckList != null) {
                        for (int i = 0; i < repeat.monthCheckList.size(); i++) {
                            // Each index other than 31 prints as 第N, with N one higher than the
                            // index, and 天 follows only the final list item. For [0, 14] the text
                            // is 每月于第1、第15天.
                            if (repeat.monthCheckList.get(i) != 31) {
                                repeatBuilder.append("第");
                                repeatBuilder.append(repeat.monthCheckList.get(i) + 1);
                                if (i < repeat.monthCheckList.size() - 1)
                                    repeatBuilder.append("、");
                                else
                                    repeatBuilder.append("天");
                            } else {
                                repeatBuilder.append("最后一天");
                            }
                        }
                    }
                    break;
                } else {
                    // When monthType is not 1, the day comes from the start date, so only 月 is
                    // added.
                    repeatBuilder.append("月");
                    break;
                }
        }
        repeatBuilder.append("重复");
        keywords.add("重复");
        //显示结束时间
        switch (repeat.endDateType) {
            // A count end prints repeatTimes + 1 as the number of repetitions, so repeatTimes 4
            // gives 直至重复5次. Only the first 重复 in the text gets the grey span.
            case 2:
                repeatBuilder.append(" 直至");
                keywords.add("直至");
                repeatBuilder.append("重复");
                repeatBuilder.append(repeat.repeatTimes+1);
                repeatBuilder.append("次");
                break;
            // endDateType 1 appends the stored end date string. Any other value adds no end
            // clause, which matches matchesRepeatRule applying no limit for those values.
            case 1:
                repeatBuilder.append(" 直至");
                keywords.add("直至");
                repeatBuilder.append(repeat.endDate);
                break;
        }

        // 高亮显示关键字
        SpannableString span = highlightKeywords(keywords, repeatBuilder.toString(), context);

        return span;
    }

    private static SpannableString highlightKeywords(List<String> keywords, String target, Context context) {
        // Greys the first occurrence of each non-empty keyword with core_dark_gray. setSpan needs
        // indexOf to find the word, so every keyword passed in must appear in target.
        SpannableString span = new SpannableString(target);
        for (String word: keywords) {
            if (!TextUtils.isEmpty(word))
                span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, Colors.core_dark_gray))
                        , target.indexOf(word), target.indexOf(word) + word.length()
                        , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return span;
    }

    /**
     * 根据日期获得星期
     *
     * @param dayOfWeek
     */
    public static String getWeekdayName(int dayOfWeek) {
        // Maps 0 to 周日 through 6 to 周六, the order of Calendar.DAY_OF_WEEK minus one, unlike
        // weekNames, which starts at Monday. Any other value yields an empty string.
        String DayOfWeek = "";
        switch (dayOfWeek) {
            case 0:
                DayOfWeek = "周日";
                break;
            case 1:
                DayOfWeek = "周一";
                break;
            case 2:
                DayOfWeek = "周二";
                break;
            case 3:
                DayOfWeek = "周三";
                break;
            case 4:
                DayOfWeek = "周四";
                break;
            case 5:
                DayOfWeek = "周五";
                break;
            case 6:
                DayOfWeek = "周六";
                break;
        }
        return DayOfWeek;
    }
    /**
     * 根据类型格式化日期
     *
     * @param dateStr 日期
     * @param type    日历种类
     * @return text
     */
    public static String formatDateForType(String dateStr, int type) {
        Calendar calendar = null;
        Date date = null;
        StringBuilder formatBuilder = new StringBuilder();
        try {
            // Parses the shared yyyy年MM月dd日 format. A parse failure is printed and leaves the
            // builder empty.
            date = dateFormat.parse(dateStr);
            calendar = Calendar.getInstance();
            calendar.setTime(date);
            switch (type) {
                case 0:
                    // Calendar.DAY_OF_WEEK runs from Sunday 1 to Saturday 7, so subtracting one
                    // gives the zero-based index that getWeekdayName expects.
                    formatBuilder.append(getWeekdayName(calendar.get(Calendar.DAY_OF_WEEK) - 1));
                    break;
                case 3:
                    // Types 1 to 5 each format with their own pattern: the fifth of March gives 05
                    // for type 3 and 03/05 for type 1.
                    formatBuilder.append(new SimpleDateFormat("dd").format(date));
                    break;
                case 2:
                    formatBuilder.append(new SimpleDateFormat("MM月").format(date));
                    break;
                case 4:
                    formatBuilder.append(new SimpleDateFormat("MM月yyyy").format(date));
                    break;
                case 1:
                    formatBuilder.append(new SimpleDateFormat("MM/dd").format(date));
                    break;
                case 5:
                    formatBuilder.append(new SimpleDateFormat("MM月dd日").format(date));
                    break;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A type not handled above returns an empty string.
        return formatBuilder.toString();
    }

    /**
     * 格式化时间成年月日
     *
     * @param date 日期
     * @return text
     */
    public static String formatDate(Date date) {

        return dateFormat.format(date);
    }
    /**
     * 解析日期字符串
     *
     * @param dateStr 日期字符串
     * @return date
     */
    public static Date parseDate(String dateStr) {
        // The variable starts as the current time, so a string that fails to parse yields now
        // rather than null.
        Date date = new Date();
        try {

            date = dateFormat.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }

    /**
     * 判断todo是否适应日期
     *
     * @param calCell    日历格
     * @param memoTodo   事务
     * @param checkCheck true情况下只显示未完成的memoTodo，false情况下也显示已完成的memoTodo
     */
    public static boolean shouldShowTodo(Context context, Calendar calCell, MemoTodo memoTodo, boolean checkCheck) {

        // 0-单次事项；1-重复事项；
        if (memoTodo.repeatType == 0) {

            String dateOfTodo = dateFormat.format(DateUtils.parseDateTime(memoTodo.startDate));
            //日历的日期 和当前日期的差值
            if (CalendarUtils.daysBetween(CalendarUtils.dateFormat.format(calCell.getTime())
                    , CalendarUtils.dateFormat.format(new Date())) == 0) {
                if (CalendarUtils.daysBetween(CalendarUtils.dateFormat.format(calCell.getTime()), dateOfTodo) >= 0) {
                    if (memoTodo.status == 0) {
                        return true;
                    } else {
                        boolean record = CalendarUtils.daysBetween(memoTodo.excuteDate, CalendarUtils.dateFormat.format(calCell.getTime())) == 0;
                        if (!checkCheck && record) {
                            return true;
                        }
                    }
                }
            } else if (CalendarUtils.daysBetween(CalendarUtils.dateFormat.format(calCell.getTime()), CalendarUtils.dateFormat.format(new Date())) < 0) {
                //schedule date < today
                if (CalendarUtils.daysBetween(CalendarUtils.dateFormat.format(calCell.getTime()), dateOfTodo) >= 0) {
                    if (memoTodo.status == 0) {
                        return true;
                    } else {
                        boolean record = CalendarUtils.daysBetween(memoTodo.excuteDate, CalendarUtils.dateFormat.format(calCell.getTime())) == 0;
                        if (!checkCheck && record) {
                            return true;
                        }
                    }
                }
            } else {
                //日历日期在今天之后，只在开始当天显示
                if (CalendarUtils.daysBetween(CalendarUtils.dateFormat.format(calCell.getTime()), dateOfTodo) == 0) {
                    if (memoTodo.status == 0) {
                        return true;
                    } else {
                        boolean record = CalendarUtils.daysBetween(memoTodo.excuteDate, CalendarUtils.dateFormat.format(calCell.getTime())) == 0;
                        if (!checkCheck && record) {
                            return true;
                        }
                    }
                }
            }
            // 1-重复事项；
        } else if (memoTodo.repeatType == 1) {
            //重复事项：判断日期是否符合重复规则

            RepeatRule repeatRule = JSON.parseObject(memoTodo.repeatRule, RepeatRule.class);

            boolean shouldAdd = CalendarUtils.matchesRepeatRule(calCell, repeatRule);

            if (shouldAdd) {
                //是否有执行数据
                //通过 memoId  日期 获取 执行数据
                List<?> todoRecords = DBManager.getInstance().getMemoTodoRecords(memoTodo.id
                        ,CalendarUtils.dateFormat.format(calCell.getTime()));

                if (todoRecords == null || todoRecords.size() <= 0) {
                    // The MemoTodo's status is overwritten for each cell checked. It becomes 0
                    // when the rule fires with no completion record for that date and 1 when a
                    // record exists, so status reflects the last cell checked.
                    memoTodo.status = 0;
                    return true;
                } else {
                    //是否显示以完成的数据
                    memoTodo.status = 1;
                    // Completed occurrences show only when checkCheck is false.
                    if (!checkCheck) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * 确定重复日期
     *
     * @param cellDay 日历日期
     * @param repeat  重复设置对象
     */
    public static boolean matchesRepeatRule(Calendar cellDay, RepeatRule repeat) {
        // Rejects days before the start or after an end date, then applies the interval to the
        // days, weeks or months since the start. For count-limited rules it also counts earlier
        // occurrences and rejects the cell once repeatTimes + 1 of them precede it.
        if (repeat == null)
            return false;
        Calendar startCalendar = Calendar.getInstance();

        try {
            // If the start date fails to parse, startCalendar keeps the current time.
            startCalendar.setTime(dateFormat.parse(repeat.startDate));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This also sets the first day of the week on the Calendar object that the caller passed
        // in.
        cellDay.setFirstDayOfWeek(Calendar.MONDAY);
        startCalendar.setFirstDayOfWeek(Calendar.MONDAY);


        int day_of_week = cellDay.get(Calendar.DAY_OF_WEEK) - 1;
        int day_of_month = cellDay.get(Calendar.DAY_OF_MONTH) - 1;
        int start_of_week = startCalendar.get(Calendar.DAY_OF_WEEK) - 1;
        int start_of_month = startCalendar.get(Calendar.DAY_OF_MONTH) - 1;
        // Converts Calendar's Sunday-first 0..6 into the rule's Monday-first index: Sunday 0
        // becomes 6, Monday 1 becomes 0, and Saturday 6 becomes 5.
        if (day_of_week == 0)
            day_of_week += 6;
        else
            day_of_week--;

        if (start_of_week == 0)
            start_of_week += 6;
        else
            start_of_week--;

        String cellDate = dateFormat.format(cellDay.getTime());
        String startDate = repeat.startDate;

        // A positive daysBetween(start, cell) means the start is later, so cells before the start
        // never match; the start day itself can.
        if (daysBetween(startDate, cellDate) > 0)
            return false;

        // With an end date (endDateType 1), a cell after endDate is rejected, while the end day
        // itself can still match.
        if(repeat.endDateType == 1 && daysBetween(repeat.endDate, cellDate) < 0)
            return false;
        // num holds the interval minus one, so num 0 means every period.
        int interval = repeat.num + 1;

        switch (repeat.type) {
            // In a daily rule, the cell matches when the days since the start are a multiple of
            // interval.
            case 0:
                //按照用户设置的间隔循环
                if (daysBetween(cellDate,startDate) % interval != 0)
                    return false;

                //在结束日期内,按照重复次数展示
                if (repeat.endDateType == 2) {
                    // For a count limit, the cell's occurrence index is days / interval. With num
                    // 1 and repeatTimes 2, days 0, 2 and 4 give indexes 0, 1 and 2 and match,
                    // while day 6 gives 3 and is rejected.
                    int finalCount = daysBetween(cellDate,startDate) / (repeat.num+1);
                    return finalCount < repeat.repeatTimes + 1;
                }

                return true;

            case 1:
                // For a weekly count limit, finalCount becomes the number of occurrences strictly
                // before the cell. It adds the start week's selected days on or after the start
                // weekday, the full active weeks in between, and the earlier selected days in the
                // cell's own week.
                if (repeat.endDateType == 2) {
                    int finalCount = 0;
                    int ccw = weeksBetween(cellDate, startDate);
                    if (ccw > 0) {
                        // When the cell is in an active week, (ccw / interval - 1) full active
                        // weeks lie in between. Take [0, 2, 4] weekly from a Wednesday with
                        // repeatTimes 2: the next Friday has ccw 1 and counts 2 + 0 + 2 = 4, so it
                        // is rejected, while the next Monday counts 2 and still matches.
                        if (weeksBetween(cellDate, startDate) % interval == 0) {
                            for (int day_of_weekInWeek : repeat.weekCheckList)
                                if (day_of_weekInWeek >= start_of_week)
                                    finalCount++;

                            finalCount = finalCount + (ccw / interval - 1) * repeat.weekCheckList.size();

                            for (int day_of_weekInWeek : repeat.weekCheckList)
                                if (day_of_weekInWeek < day_of_week)
                                    finalCount++;
                        } else {
                            for (int day_of_weekInWeek : repeat.weekCheckList)
                                if (day_of_weekInWeek >= start_of_week)
                                    finalCount++;

                            // When the cell is in an inactive week, every active week up to ccw /
                            // interval is full. The cell cannot match anyway, because the week
                            // check below fails.
                            finalCount = finalCount + (ccw / interval) * repeat.weekCheckList.size();
                        }
                    } else {

                        // When the cell is in the start week, only selected days from the start
                        // weekday up to, but not including, the cell's day have occurred.
                        if (weeksBetween(cellDate, startDate) == 0) {
                            for (int day_of_weekInWeek : repeat.weekCheckList)
                                if (day_of_weekInWeek < day_of_week && day_of_weekInWeek >= start_of_week)
                                    finalCount++;
                        } else {
                            for (int day_of_weekInWeek : repeat.weekCheckList)
                                if (day_of_weekInWeek >= start_of_week)
                                    finalCount++;
                        }
                    }

                    // repeatTimes + 1 is the total number of occurrences allowed, so the cell is
                    // rejected once that many precede it.
                    if (finalCount >= repeat.repeatTimes + 1)
                        return false;
                }


                // The cell matches when its week is a multiple of interval weeks from the start
                // week and its weekday is selected.
                if (weeksBetween(cellDate, startDate) % interval == 0) {
                    if (repeat.weekCheckList != null) {
                        if (repeat.weekCheckList.contains(day_of_week)) {
                            return true;
                        }
                    }
                }
                break;
            case 2:


                if (repeat.endDateType == 2) {
                    int finalCount = 0;
                    // The monthly count limit counts the same way as the weekly one. Without a day
                    // list (monthType not 1), the single repeat day is the start's day of month.
                    List<Integer> monthDays = repeat.monthType == 1 ? repeat.monthCheckList : Collections.singletonList(start_of_month);

                    if (monthsBetween(cellDate, startDate) > 0) {
                        // When the cell is in an active month, the count adds the start month's
                        // days on or after the start day, (months / interval - 1) full months, and
                        // the earlier selected days in the cell's month.
                        if (monthsBetween(cellDate, startDate) % interval == 0) {
                            for (int day_of_dayInMonth : monthDays)
                                if (day_of_dayInMonth >= start_of_month)
                                    finalCount++;

                            finalCount = finalCount + (monthsBetween(cellDate, startDate) / interval - 1) * monthDays.size();

                            for (int day_of_dayInMonth : monthDays)
                                if (day_of_dayInMonth < day_of_month)
                                    finalCount++;
                        } else {
                            for (int day_of_dayInMonth : monthDays)
                                if (day_of_dayInMonth >= start_of_month)
                                    finalCount++;

                            finalCount = finalCount + (monthsBetween(cellDate, startDate) / interval) * monthDays.size();
                        }
                    } else if (monthsBetween(cellDate, startDate) == 0) {
                        for (int day_of_dayInMonth : monthDays)
                            if (day_of_dayInMonth < day_of_month && day_of_dayInMonth >= start_of_month)
                                finalCount++;
                    } else {
                        for (int day_of_dayInMonth : monthDays)
                            if (day_of_dayInMonth >= start_of_month)
                                finalCount++;
                    }

                    if (finalCount >= repeat.repeatTimes + 1)
                        return false;
                }

                // In a monthly rule, the months since the start must be a multiple of interval.
                if (monthsBetween(cellDate, startDate) % interval == 0) {
                    switch (repeat.monthType) {
                        case 1:
                            if (repeat.monthCheckList != null) {
                                // A listed zero-based day matches directly. Otherwise a listed 31
                                // matches the month's actual last day, such as the 30th of a
                                // 30-day month or the 28th or 29th of February.
                                if (repeat.monthCheckList.contains(day_of_month))
                                    return true;
                                else if (repeat.monthCheckList.contains(31)) {
                                    if (cellDay.get(Calendar.DAY_OF_MONTH) == cellDay.getActualMaximum(Calendar.DAY_OF_MONTH))
                                        return true;
                                }
                            }
                            break;
                        default:
                            // Without a day list, the cell must fall on the start's day of month,
                            // so a start on the 31st only matches months that have 31 days.
                            if (day_of_month == start_of_month)
                                return true;
                    }
                }
                break;
        }
        return false;
    }

    /*
    * 对比两个日期之间相差的月份
    * */

    public static int monthsBetween(String dateStr1, String dateStr2) {
        // Counts calendar-month boundaries only and ignores the day, so the last day of one month
        // and the first day of the next differ by 1. A parse failure gives 0.
        int between_months = 0;
        try {
            Calendar cal = Calendar.getInstance();
            Calendar cal2 = Calendar.getInstance();
            cal.setTime(dateFormat.parse(dateStr1));
            cal2.setTime(dateFormat.parse(dateStr2));
            int yearInterval = cal.get(Calendar.YEAR) - cal2.get(Calendar.YEAR);

            // For example, December of one year against March of the year before gives 1 * 12 + 11
            // - 2 = 21.
            between_months = yearInterval * 12 + cal.get(Calendar.MONTH) - cal2.get(Calendar.MONTH);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return between_months;
    }

    /**
     * 描述重复日期时间简要 每28天、每周于周一、周三、每月于第1天等
     *
     * @param repeat 重复设置对象
     */
    public static SpannableString describeRepeatShort(RepeatRule repeat, Context context) {
        // Produces the same text as describeRepeatWithStart without the start date and end clause.
        // For num 1 and days [0, 4] it gives 每2周于周一、周五重复, and a null rule gives an empty string.
        if (repeat == null)
            return new SpannableString("");
        List<String> keywords = new ArrayList<>();
        StringBuilder repeatBuilder = new StringBuilder();
        repeatBuilder.append("每");

        if(repeat.num != 0){
            repeatBuilder.append(repeat.num + 1);
        }

        switch (repeat.type) {
            case 0:
                repeatBuilder.append("天");
                break;
            case 1:
                repeatBuilder.append("周于");
                keywords.add("于");
                if (repeat.weekCheckList != null) {
                    for (int i = 0; i < repeat.weekCheckList.size(); i++) {
                        repeatBuilder.append(weekNames[repeat.weekCheckList.get(i)]);
                        if (i < repeat.weekCheckList.size() - 1)
                            repeatBuilder.append("、");
                    }
                }
                break;
            case 2:
                int monthType = repeat.monthType;
                if (monthType == 1) {
                    repeatBuilder.append("月于");
                    keywords.add("于");
                    if (repeat.monthCheckList != null) {
                        for (int i = 0; i < repeat.monthCheckList.size(); i++) {
                            if(repeat.monthCheckList.get(i) != 31){
                                repeatBuilder.append("第");
                                repeatBuilder.append(repeat.monthCheckList.get(i) + 1);
                                if (i < repeat.monthCheckList.size() - 1)
                                    repeatBuilder.append("、");
                                else
                                    repeatBuilder.append("天");
                            }else{
                                repeatBuilder.append("最后一天");
                            }

                        }
                    }
                    break;
                } else {
                    repeatBuilder.append("月");
                    break;
                }
        }
        repeatBuilder.append("重复");
        keywords.add("重复");
        // 高亮显示关键字
        SpannableString span = highlightKeywords(keywords,repeatBuilder.toString(), context);
        return span;
    }

    /**
     * dateStr1 - dateStr2
     *
     * @param dateStr1 日期1
     * @param dateStr2 日期2
     * @return weeks 周数
     */
    public static int weeksBetween(String dateStr1, String dateStr2) {
        // Counts the weeks from dateStr2's week to dateStr1's week, positive when dateStr1 is
        // later. Any two days in the same Monday-started week give 0, and a parse failure gives 0.
        long weeks = 0;
        try {
            Calendar calendar1 = Calendar.getInstance();
            Calendar calendar2 = Calendar.getInstance();

            calendar1.setTime(dateFormat.parse(dateStr1));
            calendar2.setTime(dateFormat.parse(dateStr2));

            calendar1.setFirstDayOfWeek(Calendar.MONDAY);
            calendar2.setFirstDayOfWeek(Calendar.MONDAY);

            // Setting DAY_OF_WEEK to the same value on both calendars moves each date to the same
            // position within its own Monday-started week. The millisecond difference is then a
            // whole number of weeks, apart from daylight-saving shifts.
            calendar1.set(Calendar.DAY_OF_WEEK, 0);
            calendar2.set(Calendar.DAY_OF_WEEK, 0);
            long time1 = calendar1.getTimeInMillis();
            long time2 = calendar2.getTimeInMillis();

            // Rounded to the nearest week, so a daylight-saving shift of one hour does not change
            // the result.
            weeks = Math.round((time1 - time2) / (7 * 24 * 60 * 60 * 1000.0));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // As in daysBetween, a value outside the int range throws NumberFormatException.
        return Integer.parseInt(String.valueOf(weeks));
    }
}
