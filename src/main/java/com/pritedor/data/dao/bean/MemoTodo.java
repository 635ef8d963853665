package com.pritedor.data.dao.bean;

import java.io.Serializable;

public class MemoTodo implements Serializable {

	/**
	 * A stream written with a different serialVersionUID fails to deserialize with
	 * InvalidClassException, so keep this value fixed while fields change if stored data must
	 * still load.
	 */
	private static final long serialVersionUID = -1L;
	public MemoTodoGroup memoTodoGroup;
	public long id;
	public long groupId;
	public String content;
	public String detail;
	public int status;
	public int orderNum;
	public String createDate;
	public String updateDate;
	public String startDate;
	public int priority;
	public String color;
	public int repeatType;
	public String repeatRule;
	public String excuteDate;
	public int conditionsType;
	public int conditionsTimes;
	public int conditionsMinite;
	
	/**
	 * Leaves the numeric fields at 0 and every string, including the dates, at null, so callers
	 * must set them before use.
	 */
	public MemoTodo(){
		
	}
	
	/**
	 * Takes seventeen values in the same order as the fields declared after memoTodoGroup and
	 * copies them unchanged, with no null or range checks. A swapped pair of date strings still
	 * compiles.
	 */
	public MemoTodo(long id,long groupId,String content,String detail,int status,int orderNum,String createDate,String updateDate,String startDate,int priority,String color,int repeatType,String repeatRule,String excuteDate,int conditionsType,int conditionsTimes,int conditionsMinite){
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
	}
	
	public String getColor() {
		return color;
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
	public long getId() {
		return id;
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
	public String getStartDate() {
		return startDate;
	}
	public int getStatus() {
		return status;
	}
	public String getUpdateDate() {
		return updateDate;
	}
	public void setColor(String color) {
		this.color = color;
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
	public void setId(long id) {
		this.id = id;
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
