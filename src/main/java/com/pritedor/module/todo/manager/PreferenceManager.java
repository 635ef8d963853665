/*
 * Wraps the private SharedPreferences file "module_todo" with typed getters and setters for list
 * options, guide flags, timing state and tomato clock settings. Every getter reads through
 * getPreferences() and returns a fixed default when its key is absent. Every setter goes through
 * newEditor(), puts one value and commits it before returning. Nothing is cached in the object, so
 * any two instances read and write the same stored values. A value written by a setter is visible
 * to the next getter call.
 */
package com.pritedor.module.todo.manager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 首选项管理器
 */
public class PreferenceManager {

    /**
     * Used only to open the preferences file, so every getter and setter dereferences it; a null
     * Context fails on the first read or write, not in the constructor.
     */
    private Context context;


    /**
     * A fresh editor per setter means each setter commits exactly one key; writes from separate
     * setter calls are never batched together.
     */
    private SharedPreferences.Editor newEditor() {
        return getPreferences().edit();
    }

    public PreferenceManager(Context context) {
        this.context = context;
    }

    /**
     * The file is looked up by name on every call rather than kept in a field. All keys below
     * share this one file, so each key string must be unique within it.
     */
    public  SharedPreferences getPreferences() {
        return context.getSharedPreferences("module_todo", Context.MODE_PRIVATE);
    }


    /**
     * 清单显示的分组id
     */
    public void setTodoGroupId(long groupId) {
        SharedPreferences.Editor editor = newEditor();
        editor.putLong("todo_group_id", groupId);
        // commit() writes synchronously and returns a success flag, which is ignored here. Every
        // setter in this class follows the same put-then-commit pattern.
        editor.commit();
    }


    /**
     * Keys for three guide flags. Their defaults differ when never set: the switch-music guide
     * reads true, while the slide-menu and press-sort guides read false.
     */
    private static final String SWITCH_MUSIC_GUIDE = "switch_music_guide";

    private static final String SLIDE_MENU_GUIDE = "slide_menu_guide";

    private static final String TODO_PRESS_SORT_GUIDE = "todo_press_sort_guide";

    public boolean isHideDone() {
        // Returns false until setHideDone has stored a value.
        return getPreferences().getBoolean("is_hide_done", false);
    }

    public void setHideDone(boolean isHideDone) {
        SharedPreferences.Editor editor = newEditor();
        editor.putBoolean("is_hide_done", isHideDone);
        editor.commit();
    }

    /**
     * 主活动是否存活
     */
    public boolean isMainActivityAlive() {
        // Returns false whenever "isMainActivityAlive" has not been stored.
        return getPreferences().getBoolean("isMainActivityAlive", false);
    }

    public void setMainActivityAlive(boolean alive) {
        SharedPreferences.Editor editor = newEditor();
        editor.putBoolean("isMainActivityAlive", alive);
        editor.commit();
    }

    public boolean isSwitchMusicGuide() {
        // The default is true, unlike the other two guide flags, so it reads true until
        // setSwitchMusicGuide(false) has been committed.
        return getPreferences().getBoolean(SWITCH_MUSIC_GUIDE, true);
    }

    public void setSwitchMusicGuide(boolean isDisplay) {
        SharedPreferences.Editor editor = newEditor();
        editor.putBoolean(SWITCH_MUSIC_GUIDE, isDisplay);
        editor.commit();

    }

    public boolean isSlideMenuGuide() {
        return getPreferences().getBoolean(SLIDE_MENU_GUIDE, false);
    }

    public void setSlideMenuGuide(boolean slideMenuGuide) {
        SharedPreferences.Editor editor = newEditor();
        editor.putBoolean(SLIDE_MENU_GUIDE, slideMenuGuide);
        editor.commit();
    }


    public boolean isTodoPressSortGuide() {
        return getPreferences().getBoolean(TODO_PRESS_SORT_GUIDE, false);
    }

    public void setTodoPressSortGuide(boolean todoPressSortGuide) {
        SharedPreferences.Editor editor = newEditor();
        editor.putBoolean(TODO_PRESS_SORT_GUIDE, todoPressSortGuide);
        editor.commit();
    }



    public void setTimingType(int timingType) {
        SharedPreferences.Editor editor = newEditor();
        editor.putInt("timingType", timingType);
        editor.commit();
    }


    public int getTimingType() {
        // Returns 1 when no timing type has been stored.
        return getPreferences().getInt("timingType", 1);
    }



    public void setTimingInvestId(long investId) {
        SharedPreferences.Editor editor = newEditor();
        editor.putLong("timingInvestId", investId);
        editor.commit();
    }


    public long getTimingInvestId() {
        // Returns -1 when no id was stored, so an unset id can be told apart from any stored id
        // other than -1.
        return getPreferences().getLong("timingInvestId", -1);
    }


    public void setTimingTime(long timingTime) {
        SharedPreferences.Editor editor = newEditor();
        editor.putLong("timingTime", timingTime);
        editor.commit();
    }


    public long getTimingTime() {
        // Returns 0 when no timing time has been stored.
        return getPreferences().getLong("timingTime", 0);
    }


    public void setTimingStartDate(String timingStartDate) {
        SharedPreferences.Editor editor = newEditor();
        editor.putString("timingStartDate", timingStartDate);
        editor.commit();
    }


    public String getTimingStartDate() {
        return getPreferences().getString("timingStartDate", "");
    }


    public void setTimingEndDate(String timingEndDate) {
        SharedPreferences.Editor editor = newEditor();
        editor.putString("timingEndDate", timingEndDate);
        editor.commit();
    }



    public String getTimingEndDate() {
        return getPreferences().getString("timingEndDate", "");
    }


    public void setTimingMusic(boolean timingMusic) {
        SharedPreferences.Editor editor = newEditor();
        editor.putBoolean("timingMusic", timingMusic);
        editor.commit();
    }

    public boolean isTimingMusic() {
        // Returns true when unset, so this reads as on until setTimingMusic(false) is stored.
        return getPreferences().getBoolean("timingMusic", true);
    }


    public void setTimingBgMusic(int musicIndex) {
        SharedPreferences.Editor editor = newEditor();
        // The index is stored as given under "timingBgMusic", and the getter
        // returns 0 when unset.
        editor.putInt("timingBgMusic", musicIndex);
        editor.commit();
    }

    public int getTimingBgMusic() {
        return getPreferences().getInt("timingBgMusic", 0);
    }

    public void setTimedTime(long currentTimeMillis) {
        SharedPreferences.Editor editor = newEditor();
        editor.putLong("timedTime", currentTimeMillis);
        editor.commit();
    }

    public long getTimedTime() {
        return getPreferences().getLong("timedTime", 0);
    }

    public void setTomatoCurrentStatus(int status) {
        SharedPreferences.Editor editor = newEditor();
        editor.putInt("tomatoCurrentStatus", status);
        editor.commit();
    }

    /**
     * 获取番茄时钟的当前状态
     */
    public int getTomatoCurrentStatus() {
        // Returns 0 when no status has been stored.
        return getPreferences().getInt("tomatoCurrentStatus", 0);
    }

    /**
     * This is an instance field, neither static nor final. It is used only as the fallback for
     * getTimngCountDown, and the setter never changes it.
     */
    private long DEFAULT_TIMNG_COUNT_DOWN = 1500;

    public void setTimngCountDown(long timngCountDown) {
        SharedPreferences.Editor editor = newEditor();
        editor.putLong("timngCountDown", timngCountDown);
        editor.commit();
    }

    /**
     * 获取番茄时钟的时间
     */
    public long getTimngCountDown() {
        return getPreferences().getLong("timngCountDown", DEFAULT_TIMNG_COUNT_DOWN);
    }


    /**
     * Like the other DEFAULT_ fields below (5, 15, 4 and 1), this only supplies a getter's
     * fallback. The setters write to preferences and never to these fields.
     */
    private int DEFAULT_TOMATO_WORK_SESSION_DURATION = 25;

    public void setTomatoWorkSessionDuration(int status) {
        SharedPreferences.Editor editor = newEditor();
        editor.putInt("tomatoWorkSessionDuration", status);
        editor.commit();
    }

    /**
     * 番茄时钟工作时间
     */
    public int getTomatoWorkSessionDuration() {
        return getPreferences().getInt("tomatoWorkSessionDuration", DEFAULT_TOMATO_WORK_SESSION_DURATION);
    }


    private int DEFAULT_TOMATO_SMALL_BREAK_DURATION = 5;

    public void setTomatoSmallBreakDuration(int status) {
        SharedPreferences.Editor editor = newEditor();
        editor.putInt("tomatoSmallBreakDuration", status);
        editor.commit();
    }

    /**
     * 番茄时钟休息时间
     */
    public int getTomatoSmallBreakDuration() {
        return getPreferences().getInt("tomatoSmallBreakDuration", DEFAULT_TOMATO_SMALL_BREAK_DURATION);
    }


    private int DEFAULT_TOMATO_BIG_BREAK_DURATION = 15;

    public void setTomatoBigBreakDuration(int status) {
        SharedPreferences.Editor editor = newEditor();
        editor.putInt("tomatoBigBreakDuration", status);
        editor.commit();
    }

    public int getTomatoBigBreakDuration() {
        return getPreferences().getInt("tomatoBigBreakDuration", DEFAULT_TOMATO_BIG_BREAK_DURATION);
    }


    private int DEFAULT_TOMATO_WORK_SETTIONS_UNTIL_BIG_BREAK = 4;

    public void setTomatoWorkSettionsUntilBigBreak(int status) {
        SharedPreferences.Editor editor = newEditor();
        editor.putInt("tomatoWorkSettionsUntilBigBreak", status);
        editor.commit();
    }

    public int getTomatoWorkSettionsUntilBigBreak() {
        return getPreferences().getInt("tomatoWorkSettionsUntilBigBreak", DEFAULT_TOMATO_WORK_SETTIONS_UNTIL_BIG_BREAK);
    }


    private int DEFAULT_TOMATO_CURRENT_SETTION = 1;

    public void setTomatoCurrentSettion(int status) {
        SharedPreferences.Editor editor = newEditor();
        editor.putInt("tomatoCurrentSettion", status);
        editor.commit();
    }

    public int getTomatoCurrentSettion() {
        return getPreferences().getInt("tomatoCurrentSettion", DEFAULT_TOMATO_CURRENT_SETTION);
    }



    public void setTimingStatus(int timgingStatus) {
        SharedPreferences.Editor editor = newEditor();
        // The value is written under the key "timgingStatus", and getTimingStatus reads it back
        // with that same spelling.
        editor.putInt("timgingStatus", timgingStatus);
        editor.commit();
    }

    public int getTimingStatus(int defaultvalue) {
        // Unlike the other getters, the fallback comes from the caller, so an unset key gives
        // whatever each call site passes. For example, getTimingStatus(0) returns 0 and
        // getTimingStatus(2) returns 2.
        return getPreferences().getInt("timgingStatus", defaultvalue);
    }

    public String getCheckInRecordJson() {
        return getPreferences().getString("checkInRecord", "");
    }

    public void saveCheckInRecordJson(String json) {
        SharedPreferences.Editor editor = newEditor();
        editor.putString("checkInRecord", json);
        editor.commit();
    }

    public String getStartDateRecordJson() {
        return getPreferences().getString("startDateRecord", "");
    }

    public void saveStartDateRecordJson(String json) {
        SharedPreferences.Editor editor = newEditor();
        editor.putString("startDateRecord", json);
        editor.commit();
    }
}
