/*
 * Keeps the module's settings in one private SharedPreferences file named "module_normalfunc". The
 * settings cover timing state, tomato-clock session lengths, scroll text, prompter text,
 * divergence lists and the clock's seconds flag. Each setter opens a fresh editor and writes
 * synchronously with commit. Each getter reads one key with a fixed default, so a value read
 * before any write is that default. Nothing is cached: every call goes through getPreferences, so
 * separate instances, such as the several the timing service creates, all see the same data. A
 * setter and its getter must use the identical key string, so keys like "timgingStatus" or
 * "tomatoCurrentSettion" must stay exactly as spelled, or stored values are no longer found.
 */
package com.pritedor.module.normalfunc.manager;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceManager {


    /**
     * Held for the manager's lifetime and used for every lookup, so an Activity passed here stays
     * referenced as long as the manager is.
     */
    private Context context;

    public PreferenceManager(Context context) {
        this.context = context;
    }

    /**
     * Each setter gets a new editor, so each write is committed on its own.
     */
    private SharedPreferences.Editor createEditor() {
        return getPreferences().edit();
    }

    public SharedPreferences getPreferences() {
        // MODE_PRIVATE limits the file to this app, and the framework returns the same instance
        // for the same name within a process, so repeated calls stay cheap.
        return context.getSharedPreferences("module_normalfunc", Context.MODE_PRIVATE);

    }


    /**
     * 设置 时光读秒 背景音乐
     */
    public void setTimingBgMusic(int bgMusicindex) {
        SharedPreferences.Editor editor = createEditor();
        editor.putInt("timingBgMusic", bgMusicindex);
        // commit writes synchronously, so the value is stored before the setter returns. Every
        // setter below follows the same pattern.
        editor.commit();
    }

    public int getTimingBgMusic() {
        SharedPreferences preferences = getPreferences();
        // Default 0 selects the first track. The timing service maps indexes 0, 1 and 2 to tracks
        // and keeps its ocean fallback for any other index.
        return preferences.getInt("timingBgMusic", 0);

    }

    /**
     * 获取 时光读秒声音开关
     */
    public boolean isTimingMusic() {
        SharedPreferences preferences = getPreferences();
        // Defaults to true, so music is on until the key holds false.
        return preferences.getBoolean("timingMusic", true);
    }

    /**
     * 设置开始计时时间
     */
    public void setTimingTime(long startTime) {
        SharedPreferences.Editor editor = createEditor();
        // This is a millisecond timestamp. The service's tick subtracts it from the current
        // Calendar millis, and the default 0 makes the tick do nothing.
        editor.putLong("timingTime", startTime);
        editor.commit();
    }

    /**
     * 获取计时开始时间
     */
    public long getTimingTime() {
        SharedPreferences preferences = getPreferences();
        return preferences.getLong("timingTime", 0);
    }

    /**
     * 设置timing计时暂停时候已经计时的时间。
     */
    public void setTimedTime(long timedTime) {
        SharedPreferences.Editor editor = createEditor();
        // These are seconds counted before the latest start. The tick adds them to the seconds
        // since getTimingTime; for example, 60 stored plus 30,000 ms since the start gives 90.
        editor.putLong("timedTime", timedTime);
        editor.commit();
    }

    /**
     * 获取计时暂停时候已经计时的时间。
     */
    public long getTimedTime() {
        SharedPreferences preferences = getPreferences();
        return preferences.getLong("timedTime", 0);
    }

    /**
     * 设置时光计时状态
     */
    public void setTimingStatus(int opType) {
        SharedPreferences.Editor edit = createEditor();
        // Same key as getTimingStatus. The service reads 0 as started, 2 as paused and 1 as
        // stopped.
        edit.putInt("timgingStatus", opType);
        edit.commit();
    }


    /**
     * 设置当时光计类型
     */
    public void setTimingType(int type) {
        SharedPreferences.Editor edit = createEditor();
        edit.putInt("timingType", type);
        edit.commit();
    }

    /**
     * 获取当前时光计类型
     */
    public int getTimingType() {
        SharedPreferences preferences = getPreferences();
        // Default 1 is a countdown. The service and TimingDurationHelper treat 1 and 2 as
        // countdowns and any other value as counting up.
        return preferences.getInt("timingType", 1);
    }

    /**
     * 获取时光计时状态
     */
    public int getTimingStatus(int defValueInt) {


        SharedPreferences preferences = getPreferences();
        // The caller supplies the default; the timing service passes 0, which it reads as the
        // started state.
        return preferences.getInt("timgingStatus", defValueInt);
    }

    /**
     * 设置开启时光计时的investId
     */
    public void setTimingInvestId(long investId) {
        SharedPreferences.Editor edit = createEditor();
        edit.putLong("timingInvestId", investId);
        edit.commit();
    }

    /**
     * 获取开启时光计时的investId
     */
    public long getTimingInvestId() {
        SharedPreferences preferences = getPreferences();
        // Returns -1 when never set. That differs from 0, the value that makes the timing service
        // stop itself on creation.
        return preferences.getLong("timingInvestId", -1);
    }


    /**
     * 设置读秒模式的时间
     */
    public void setTimingCountDown(long countDownTime) {
        SharedPreferences.Editor edit = createEditor();
        // The value is in seconds and uses the same "timngCountDown" key as the getter.
        edit.putLong("timngCountDown", countDownTime);
        edit.commit();
    }


    /**
     * 获取读秒模式的时间
     */
    public long getTimingCountDown() {
        //默认25分钟
        long defaultTime = 25 * 60;
        // The default 25 * 60 = 1500 seconds is used directly by TimingDurationHelper as the
        // countdown length.
        SharedPreferences preferences = getPreferences();
        return preferences.getLong("timngCountDown", defaultTime);
    }


    /**
     * 设置开始计时的日期
     */
    public void setTimingStartDate(String startDate) {
        SharedPreferences.Editor edit = createEditor();
        // Dates are stored as plain strings with no format check, and this class has no getter for
        // them.
        edit.putString("timingStartDate", startDate);
        edit.commit();
    }

    /**
     * 设置计时截至的日期
     */
    public void setTimingEndDate(String endDate) {
        SharedPreferences.Editor edit = createEditor();
        edit.putString("timingEndDate", endDate);
        edit.commit();
    }

    /**
     * 设置小喇叭显示的文字
     */
    public void setScrollText(String text) {
        SharedPreferences.Editor edit = createEditor();
        edit.putString("scroll_text_text", text);
        edit.commit();
    }

    /**
     * 获取小喇叭显示的文字
     */
    public String getScrollText() {
        SharedPreferences preferences = getPreferences();
        // This text is returned until some text has been saved.
        return preferences.getString("scroll_text_text",
                "一个宝盒，真的是太好用了，" +
                        "我要把它推荐给所有我认识的人~~~");
    }

    /**
     * 设置小喇叭文字颜色。
     */
    public void setScrollTextColor(String color) {
        SharedPreferences.Editor edit = createEditor();
        edit.putString("scroll_text_text_color", color);
        edit.commit();
    }

    /**
     * 获取小喇叭文字颜色
     */
    public String getScrollTextColor() {
        SharedPreferences preferences = getPreferences();
        // The color is kept as a string in the "#rrggbb" form of the default, not as an int.
        return preferences.getString("scroll_text_text_color", "#d9d9e9");
    }

    /**
     * 设置小喇叭的文字大小
     */
    public void setScrollTextSize(int size) {
        SharedPreferences.Editor edit = createEditor();
        edit.putInt("scroll_text_text_size", size);
        edit.commit();
    }

    /**
     * 获取小喇叭文字大小，默认为32
     */
    public int getScrollTextSize() {
        SharedPreferences preferences = getPreferences();
        // Default size 32 when unset.
        return preferences.getInt("scroll_text_text_size", 32);
    }

    /**
     * 设置小喇叭文字滚动速度
     */

    public void setScrollTextSpeed(int speed) {
        SharedPreferences.Editor edit = createEditor();
        edit.putInt("scroll_text_text_speed", speed);
        edit.commit();
    }

    /**
     * 获取小喇叭的滚动速度，默认为4
     */
    public int getScrollTextSpeed() {
        SharedPreferences preferences = getPreferences();
        // Default speed 4 when unset.
        return preferences.getInt("scroll_text_text_speed", 4);
    }

    /**
     * 设置提词器的文字
     */
    public void setPrompterText(String text) {
        SharedPreferences.Editor edit = createEditor();
        edit.putString("prompter_text_text", text);
        edit.commit();
    }

    /**
     * 获取提词器的文字
     */
    public String getPrompterText() {
        SharedPreferences preferences = getPreferences();
        return preferences.getString("prompter_text_text", "这是一个提词器，开启后将显示在手机屏幕最上层。");
    }


    /**
     * 设置偏执成员
     */
    public void setDivergenceMember(String member) {
        SharedPreferences.Editor edit = createEditor();
        edit.putString("divergence_member", member);
        edit.commit();
    }

    /**
     * 获取当前偏执成员
     */
    public String getDivergenceMember() {
        SharedPreferences preferences = getPreferences();
        // The members are held as one string; the default separates names with single spaces.
        return preferences.getString("divergence_member", "紫霞 白晶晶 牛夫人 青霞 唐三藏");
    }

    /**
     * 设置偏执的标题
     */
    public void setDivergenceTitle(String title) {
        SharedPreferences.Editor edit = createEditor();
        edit.putString("divergence_title", title);
        edit.commit();
    }

    /**
     * 获取偏执的标题
     */
    public String getDivergenceTitle() {
        SharedPreferences preferences = getPreferences();
        return preferences.getString("divergence_title", "至尊宝应该选谁？");
    }


    //============================== 番茄钟会话===================================


    public int getTomatoCurrentStatus() {
        SharedPreferences preferences = getPreferences();
        // Tomato status: TimingDurationHelper treats 0 as working and 1 as resting.
        return preferences.getInt("tomatoCurrentStatus", 0);
    }

    public void setTomatoCurrentSession(int currentSession) {
        SharedPreferences.Editor edit = createEditor();
        // Session numbering starts at 1 by default. TimingDurationHelper compares this value with
        // getTomatoWorkSessionsUntilBigBreak to choose the big break.
        edit.putInt("tomatoCurrentSettion", currentSession);
        edit.commit();
    }

    public int getTomatoCurrentSession() {
        SharedPreferences preferences = getPreferences();
        return preferences.getInt("tomatoCurrentSettion", 1);
    }

    public void setTomatoCurrentStatus(int currentStatus) {
        SharedPreferences.Editor edit = createEditor();
        edit.putInt("tomatoCurrentStatus", currentStatus);
        edit.commit();


    }


    /**
     * 获取工作时长
     */
    public int getTomatoWorkSessionDuration() {
        SharedPreferences preferences = getPreferences();
        // The value is in minutes; TimingDurationHelper multiplies it by 60.
        return preferences.getInt("tomatoWorkSessionDuration", 25);//默认25分钟。
    }

    /**
     * 获取工作几轮后开始大休息
     */
    public int getTomatoWorkSessionsUntilBigBreak() {
        SharedPreferences preferences = getPreferences();
        // The big break is chosen only when the current session equals this count exactly.
        return preferences.getInt("tomatoWorkSettionsUntilBigBreak", 4);//默认工作4轮后开始大休息
    }


    /**
     * 获取小休息时长
     */
    public int getTomatoSmallBreakDuration() {
        SharedPreferences preferences = getPreferences();
        // In minutes; the default 5 gives 300 seconds.
        return preferences.getInt("tomatoSmallBreakDuration", 5);//默认5分钟.
    }


    /**
     * 获取大休息时长
     */
    public int getTomatoBigBreakDuration() {
        SharedPreferences preferences = getPreferences();
        // In minutes; the default 15 gives 900 seconds.
        return preferences.getInt("tomatoBigBreakDuration", 15);//默认15分钟
    }


    public void setClockShowSecond(boolean isShowSecond) {
        SharedPreferences.Editor editor = createEditor();
        editor.putBoolean("clock_show_second", isShowSecond);
        editor.commit();
    }

    public boolean isClockShowSecond() {
        SharedPreferences preferences = getPreferences();
        // Defaults to showing seconds.
        return preferences.getBoolean("clock_show_second", true);
    }


}
