package com.pritedor.data.dao.bean;

import java.io.Serializable;

public class HabitHitRecord implements Serializable {
    private static final long serialVersionUID = -1L;
    public Long id;
    /**
     * Primitive long, so a record built with the no-argument constructor points at 0 until set.
     */
    public long todoId;//关联习惯id
    public String content;//习惯内容
    public String detail;//习惯备注
    public String createDate;//创建时间
    public String excuteDate;//执行时间
    /**
     * minites is stored as given; nothing here derives it from startDate and endDate, so it can
     * disagree with them.
     */
    public int minites;//持续时间
    public String startDate;//开始时间
    public String endDate;//结束时间
    /**
     * excuteDate and excuteTime are separate strings with no link enforced here; callers decide
     * what each holds.
     */
    public String excuteTime;//执行时间

    public HabitHitRecord() {
    }

    public HabitHitRecord(Long id, long todoId, String content, String detail, String createDate, String excuteDate, int minites, String startDate, String endDate, String excuteTime) {
        this.id = id;
        this.todoId = todoId;
        this.content = content;
        this.detail = detail;
        this.createDate = createDate;
        this.excuteDate = excuteDate;
        this.minites = minites;
        this.startDate = startDate;
        this.endDate = endDate;
        this.excuteTime = excuteTime;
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

    public String getEndDate() {
        return endDate;
    }

    public String getExcuteDate() {
        return excuteDate;
    }

    public String getExcuteTime() {
        return excuteTime;
    }

    public Long getId() {
        return id;
    }

    public int getMinites() {
        return minites;
    }

    public String getStartDate() {
        return startDate;
    }

    public long getTodoId() {
        return todoId;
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

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setExcuteDate(String excuteDate) {
        this.excuteDate = excuteDate;
    }

    public void setExcuteTime(String excuteTime) {
        this.excuteTime = excuteTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMinites(int minites) {
        this.minites = minites;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTodoId(long todoId) {
        this.todoId = todoId;
    }

}
