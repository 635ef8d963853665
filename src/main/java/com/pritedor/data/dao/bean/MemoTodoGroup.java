package com.pritedor.data.dao.bean;

import java.io.Serializable;

public class MemoTodoGroup implements Serializable {

	private static final long serialVersionUID = -1L;
	public long id;
	public String content;
	public String color;
	public int status;
	public String createDate;
	public int orderNum;
	public int repeatType;
	public String repeatRule;
	
	public MemoTodoGroup(){
		
	}
	
	public MemoTodoGroup(long id,String content,String color,int status,String createDate,int orderNum,int repeatType,String repeatRule){
		this.id = id;
		this.content = content;
		this.color = color;
		this.status = status;
		this.createDate = createDate;
		this.orderNum = orderNum;
		this.repeatType = repeatType;
		this.repeatRule = repeatRule;
	}
	
	/**
	 * This field is not a constructor parameter and is never reset here, so a reused instance
	 * keeps whatever count a caller last wrote. It is not transient, so it is written out on
	 * serialization.
	 */
	public int numbers;
	
	public String getColor() {
		return color;
	}
	public String getContent() {
		return content;
	}
	public String getCreateDate() {
		return createDate;
	}
	public long getId() {
		return id;
	}
	public int getOrderNum() {
		return orderNum;
	}
	public String getRepeatRule() {
		return repeatRule;
	}
	public int getRepeatType() {
		return repeatType;
	}
	public int getStatus() {
		return status;
	}
	public void setColor(String color) {
		this.color = color;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
	public void setId(long id) {
		this.id = id;
	}
	public void setOrderNum(int orderNum) {
		this.orderNum = orderNum;
	}
	public void setRepeatRule(String repeatRule) {
		this.repeatRule = repeatRule;
	}
	public void setRepeatType(int repeatType) {
		this.repeatType = repeatType;
	}
	public void setStatus(int status) {
		this.status = status;
	}
}
