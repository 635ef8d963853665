/*
 * Works out how many seconds the next countdown should run, using the timing mode and phase values
 * stored in preferences. It also adds the current timestamp to two histories, check-ins and start
 * dates, which are stored as JSON in the same PreferenceManager. The methods are static and keep
 * no state of their own. Everything they read or write lives in preferences, so callers must pass
 * a manager or context that points at the same store.
 */
package com.pritedor.module.todo.repeat;

import android.content.Context;
import android.text.TextUtils;

import app.calendar.DateUtils;

import com.pritedor.module.todo.manager.PreferenceManager;
import com.pritedor.module.todo.model.CheckInRecord;
import com.pritedor.module.todo.model.StartDateInfo;

import java.util.ArrayList;
import java.util.Date;

public class TimingCalculator {
    public static long getRemindDuration(Context context) {
        PreferenceManager preferenceManager = new PreferenceManager(context);
        // Mode 2 is a phased cycle and mode 1 is a fixed duration. Any other mode skips both
        // branches and returns 0.
        int mode = preferenceManager.getTimingType();
        long sec = 0;
        // minute values are converted to seconds
        if (mode == 2) {
            int phase = preferenceManager.getTomatoCurrentStatus();
            int roundIndex = preferenceManager.getTomatoCurrentSettion();
            int roundCount = preferenceManager.getTomatoWorkSettionsUntilBigBreak();
            // A phase other than 0 or 1 matches neither branch, so sec stays 0.
            if (phase == 0) {
                sec = preferenceManager.getTomatoWorkSessionDuration() * 60;
            }
            if (phase == 1) {
                // The last round, where the index equals the count, uses the separate last-rest
                // length. For example, a rest of 5 gives 300 s and a last rest of 15 gives 900 s.
                if (roundIndex == roundCount) {
                    sec = preferenceManager.getTomatoBigBreakDuration() * 60;
                } else {
                    sec = preferenceManager.getTomatoSmallBreakDuration() * 60;
                }
            }
        } else if (mode == 1) {
            // This value is already in seconds, so it needs no conversion.
            sec = preferenceManager.getTimngCountDown();
        }
        return sec;
    }

    public static void recordCheckIn(PreferenceManager preferenceManager) {
        String date = DateUtils.formatDateTime(new Date());
        String checkInStr = preferenceManager.getCheckInRecordJson();
        CheckInRecord checkInRecord;
        // When there is no stored history, a fresh record with an empty list is built. lastDate is
        // set only when an earlier record is parsed.
        if (TextUtils.isEmpty(checkInStr)) {
            checkInRecord = new CheckInRecord();
            checkInRecord.dates = new ArrayList<>();
        } else {
            checkInRecord = com.alibaba.fastjson.JSON.parseObject(checkInStr, CheckInRecord.class);
            checkInRecord.lastDate = date;
        }
        // Every call appends, so repeated check-ins leave duplicate entries in the list.
        checkInRecord.dates.add(date);
        preferenceManager.saveCheckInRecordJson(com.alibaba.fastjson.JSON.toJSONString(checkInRecord));
    }


    public static void recordStartDate(PreferenceManager preferenceManager) {
        String date = DateUtils.formatDateTime(new Date());
        String startDateStr = preferenceManager.getStartDateRecordJson();
        StartDateInfo startDate;
        // startDate is written only on the first call, so it keeps the earliest start while
        // startDates grows on every call.
        if (TextUtils.isEmpty(startDateStr)) {
            startDate = new StartDateInfo();
            startDate.startDate = date;
            startDate.startDates = new ArrayList<>();
        } else {
            startDate = com.alibaba.fastjson.JSON.parseObject(startDateStr, StartDateInfo.class);
        }
        startDate.startDates.add(date);
        preferenceManager.saveStartDateRecordJson(com.alibaba.fastjson.JSON.toJSONString(startDate));
    }
}
