package com.pritedor.data.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Repeat rule of a to-do or habit, stored as JSON. type: 0 day, 1 week, 2 month; num: interval
 * minus one; ruleType 1 means repeating; endDateType 0 never, 1 until endDate, 2 repeatTimes + 1
 * times; monthType 1 picks days of the month from monthCheckList; weekCheckList holds 0-based
 * week days from Monday.
 */
public class RepeatRule implements Serializable, Cloneable {

    private static final long serialVersionUID = 1L;
    public int type;
    public int num;
    public int ruleType;
    public String startDate;
    public String endDate;
    public int endDateType;
    public int repeatTimes;
    public int monthType;
    public List<Integer> monthCheckList;
    public List<Integer> weekCheckList;

    @Override
    public Object clone() throws CloneNotSupportedException {
        RepeatRule rule = (RepeatRule) super.clone();
        if (monthCheckList != null) rule.monthCheckList = new ArrayList<>(monthCheckList);
        if (weekCheckList != null) rule.weekCheckList = new ArrayList<>(weekCheckList);
        return rule;
    }
}
