/*
 * Holds one habit item with its text, status, dates kept as strings, priority, color, repeat type
 * and rule, condition settings, icon, active flag, a start and end time window, completeDay, note
 * display settings and links to a group and a tag. The 25-argument constructor fills every field
 * but memoTodoGroup, which has no accessor either, so it holds a HabitHitGroup object only when
 * code sets the public field. groupId is a primitive long while memoTagId is a nullable Long, so
 * an unset group reads as 0 but an unset tag as null. It is a plain Serializable bean.
 */
package com.pritedor.data.dao.bean;

import java.io.Serializable;

public class HabitHit implements Serializable{

    private static final long serialVersionUID = 8994014218042452892L;

    public Long id;
    /**
     * Primitive long, so an instance built with the no-argument constructor has groupId 0 until
     * set.
     */
    public long groupId;
    public String content;
    public String detail;
    public int status;
    public int orderNum;
    public String createDate;
    public String updateDate;

    /**
     * startDate, like createDate, updateDate and excuteDate, is a String; nothing here checks or
     * parses its format.
     */
    public String startDate;
    public int priority;

    public String color;

    public int repeatType;
    public String repeatRule;
    public String excuteDate;
    /**
     * conditionsType, conditionsTimes and conditionsMinite are three independent ints; nothing
     * here enforces which of them apply for a given type.
     */
    public int conditionsType;
    public int conditionsTimes;
    public int conditionsMinite;
    public String icon;
    public int active;
    /**
     * Not filled by the constructor and without getter or setter, so it is null until assigned
     * directly; since HabitHitGroup is Serializable too, serializing a HabitHit with this set also
     * writes the linked group.
     */
    public HabitHitGroup memoTodoGroup;
    /**
     * areaStartTime and areaEndTime are separate strings; nothing here checks that the start comes
     * before the end.
     */
    public String areaStartTime;
    public String areaEndTime;
    public int completeDay;
    public int showNote;
    public int noteSize;
    /**
     * Nullable Long, unlike groupId, so code reading it must handle null; unboxing a null into a
     * long throws NullPointerException.
     */
    public Long memoTagId;
    public HabitHit() {
    }

    /**
     * Parameters follow field declaration order and skip memoTodoGroup; with 25 positional
     * parameters, many of them int or String, a swapped pair still compiles, so arguments must be
     * matched to names with care.
     */
    public HabitHit(Long id, long groupId, String content, String detail, int status, int orderNum, String createDate, String updateDate, String startDate, int priority, String color, int repeatType, String repeatRule, String excuteDate, int conditionsType, int conditionsTimes, int conditionsMinite, String icon, int active, String areaStartTime, String areaEndTime, int completeDay, int showNote, int noteSize, Long memoTagId) {
        this.id = id;
        this.groupId = groupId;
        this.content = content;
        this.detail = detail;
        this.status = status;
        this.orderNum = orderNum;
        this.createDate = createDate;
        this.updateDate = updateDate;
        this.startDate = startDate;
        this.priority = priority;
        this.color = color;
        this.repeatType = repeatType;
        this.repeatRule = repeatRule;
        this.excuteDate = excuteDate;
        this.conditionsType = conditionsType;
        this.conditionsTimes = conditionsTimes;
        this.conditionsMinite = conditionsMinite;
        this.icon = icon;
        this.active = active;
        this.areaStartTime = areaStartTime;
        this.areaEndTime = areaEndTime;
        this.completeDay = completeDay;
        this.showNote = showNote;
        this.noteSize = noteSize;
        this.memoTagId = memoTagId;
    }

    public int getActive() {
        return active;
    }

    public String getAreaEndTime() {
        return areaEndTime;
    }

    public String getAreaStartTime() {
        return areaStartTime;
    }

    public String getColor() {
        return color;
    }

    public int getCompleteDay() {
        return completeDay;
    }

    public int getConditionsMinite() {
        return conditionsMinite;
    }

    public int getConditionsTimes() {
        return conditionsTimes;
    }

    public int getConditionsType() {
        return conditionsType;
    }

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getDetail() {
        return detail;
    }

    public String getExcuteDate() {
        return excuteDate;
    }

    public long getGroupId() {
        return groupId;
    }

    public String getIcon() {
        return icon;
    }

    public Long getId() {
        return id;
    }

    /**
     * Returns null when no tag was set, as the field has no default.
     */
    public Long getMemoTagId() {
        return memoTagId;
    }

    public int getNoteSize() {
        return noteSize;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public int getPriority() {
        return priority;
    }

    public String getRepeatRule() {
        return repeatRule;
    }

    public int getRepeatType() {
        return repeatType;
    }

    public int getShowNote() {
        return showNote;
    }

    public String getStartDate() {
        return startDate;
    }

    public int getStatus() {
        return status;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public void setAreaEndTime(String areaEndTime) {
        this.areaEndTime = areaEndTime;
    }

    public void setAreaStartTime(String areaStartTime) {
        this.areaStartTime = areaStartTime;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setCompleteDay(int completeDay) {
        this.completeDay = completeDay;
    }

    public void setConditionsMinite(int conditionsMinite) {
        this.conditionsMinite = conditionsMinite;
    }

    public void setConditionsTimes(int conditionsTimes) {
        this.conditionsTimes = conditionsTimes;
    }

    public void setConditionsType(int conditionsType) {
        this.conditionsType = conditionsType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setExcuteDate(String excuteDate) {
        this.excuteDate = excuteDate;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMemoTagId(Long memoTagId) {
        this.memoTagId = memoTagId;
    }

    public void setNoteSize(int noteSize) {
        this.noteSize = noteSize;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setRepeatRule(String repeatRule) {
        this.repeatRule = repeatRule;
    }

    public void setRepeatType(int repeatType) {
        this.repeatType = repeatType;
    }

    public void setShowNote(int showNote) {
        this.showNote = showNote;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }
}
