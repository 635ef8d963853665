/*
 * Builds the preset habit library as one flat list: each group title string is followed by that
 * group's HabitHitWrapper entries, none of them selected. Three parallel resource arrays feed it,
 * namely comma-separated habit names per group, a group title per group, and colors per habit.
 * Icons come from the iconNames table in this class. Every preset habit starts today and repeats
 * on all seven week days.
 */
package com.caldalia.module.habit.repository.impl;

import android.content.Context;

import app.habit.data.HabitDataSource;
import app.calendar.DateUtil;
import app.habit.model.HabitHitWrapper;
import app.habit.ArrayIds;

import com.alibaba.fastjson.JSON;

import com.pritedor.data.bean.RepeatRule;
import com.pritedor.data.dao.bean.HabitHit;

import me.drakeet.multitype.Items;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HabitLibRepositoryImpl implements HabitDataSource {
    /**
     * Held only to read the string-array resources in loadHabits.
     */
    private Context context;

    public HabitLibRepositoryImpl(Context context) {
        this.context = context;
    }


    @Override
    public List<?> loadHabits() {
        // Row i of this array pairs with titleArr[i]; colorArr and iconNames are indexed by group
        // and position together.
        String[] strArr = context.getResources().getStringArray(ArrayIds.habit_lib_list);
        String[] titleArr = context.getResources().getStringArray(ArrayIds.habit_lib_title);
        String[] colorArr = context.getResources().getStringArray(ArrayIds.habit_array_colors);
        String groupName = "";
        String[][] mArrayString = null;
        for (int i = 0, len = strArr.length; i < len; i++) {
            String str = strArr[i];

            String[] content = str.split(",");
            // the first row decides the column count of the whole table
            if (mArrayString == null) {
                mArrayString = new String[strArr.length][content.length];
            }
            // A later row with more names than the first throws ArrayIndexOutOfBoundsException; a
            // shorter row leaves null cells, which the loop below still turns into habits with
            // null content.
            for (int j = 0, count = content.length; j < count; j++) {
                mArrayString[i][j] = content[j];
            }
        }

        List<Object> items = new Items();

        // An empty habit_lib_list leaves mArrayString null, so at least one row is required here.
        for (int i = 0, len = mArrayString.length; i < len; i++) {
            String[] content = mArrayString[i];
            groupName = titleArr[i];


            // The title goes in just before its habits, so a consumer tells headers from habits by
            // element type.
            items.add(groupName);

            for (int j = 0; j < content.length; j++) {
                String s = content[j];
                HabitHitWrapper habitHit = new HabitHitWrapper();
                HabitHit hit = new HabitHit();
                hit.setContent(s);


                // The index assumes six habits per group: group i=1, position j=2 gives 1*6+2=8,
                // which is "habit_4"; the 24 icon names cover four groups.
                hit.setIcon(iconNames[i * 6 + j]);
                hit.setColor(colorArr[i * 6 + j]);
                hit.setRepeatType(1);
                hit.setStartDate(DateUtil.formatDateTime(Calendar.getInstance().getTime()));

                RepeatRule repeatRule = new RepeatRule();
                repeatRule.type = 1;
                repeatRule.num = 0;
                repeatRule.ruleType = 1;
                repeatRule.weekCheckList = new ArrayList<>();
                repeatRule.weekCheckList.add(0);
                repeatRule.weekCheckList.add(1);
                repeatRule.weekCheckList.add(2);
                repeatRule.weekCheckList.add(3);
                repeatRule.weekCheckList.add(4);
                repeatRule.weekCheckList.add(5);
                repeatRule.weekCheckList.add(6);
                // The rule is stored on the habit as a string, the same form that AddHabitActivity
                // parses back.
                String ruleJson = JSON.toJSONString(repeatRule);
                hit.setRepeatRule(ruleJson);

                habitHit.hit = hit;
                habitHit.selected = false;

                items.add(habitHit);

            }
        }
        return items;
    }

    private String[] iconNames = new String[]{"habit_12", "habit_51", "habit_56", "habit_16", "habit_57", "habit_62",
            "habit_8", "habit_3", "habit_4", "habit_9", "habit_48", "habit_43",
            "habit_22", "habit_5", "habit_52", "habit_58", "habit_2", "habit_13",
            "habit_35", "habit_68", "habit_7", "habit_14", "habit_64", "habit_54",
    };


}
