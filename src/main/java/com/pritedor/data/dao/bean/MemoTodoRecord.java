package com.pritedor.data.dao.bean;

import java.io.Serializable;

public class MemoTodoRecord implements Serializable {
	
	private static final long serialVersionUID = -1L;
	public long id;
	public long todoId;
	public String content;
	public String detail;
	public String createDate;
	public String excuteDate;
	/**
	 * A plain int with no sign check, so a negative value is stored as given.
	 */
	public int minites;
	public String startDate;
	public String endDate;
	
	public MemoTodoRecord(){
		
	}
	
	public MemoTodoRecord(long id,long todoId,String content,String detail,String createDate,String excuteDate,int minites,String startDate,String endDate){
		this.id = id;
		this.todoId = todoId;
		this.content = content;
		this.detail = detail;
		this.createDate = createDate;
		this.excuteDate = excuteDate;
		this.minites = minites;
		this.startDate = startDate;
		this.endDate = endDate;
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
	public long getId() {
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
	public void setId(long id) {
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
