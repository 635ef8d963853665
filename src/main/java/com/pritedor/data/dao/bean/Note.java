/*
 * A serializable note bean that points to its group through a nullable groupId. It keeps title,
 * content, image and background image strings, a status int, an orderNum for sorting, and create
 * and update dates as strings. The getters and setters only read and write the public fields, so
 * nothing here stamps updateDate when content or title changes.
 */
package com.pritedor.data.dao.bean;

import java.io.Serializable;

public class Note implements Serializable{
	
	private static final long serialVersionUID = 1L;
	/**
	 * id and groupId are boxed Longs, so a note built with the no-arg constructor has null for
	 * both instead of 0. Unboxing either into a long then throws NullPointerException.
	 */
	public Long id;
	public Long groupId;
	public String title;
	public String content;
	public int status;
	public String imgUrl;
	public int orderNum;
	public String createDate;
	public String updateDate;
	public String bgImageUrl;

	public Note(){
		
	}
	public Note(Long id, Long groupId, String title, String content, int status, String imgUrl, int orderNum, String createDate, String updateDate, String bgImageUrl) {
		this.id = id;
		this.groupId = groupId;
		this.title = title;
		this.content = content;
		this.status = status;
		this.imgUrl = imgUrl;
		this.orderNum = orderNum;
		this.createDate = createDate;
		this.updateDate = updateDate;
		this.bgImageUrl = bgImageUrl;
	}

	public String getBgImageUrl() {
		return this.bgImageUrl;
	}

	public String getContent() {
		return this.content;
	}

	public String getCreateDate() {
		return this.createDate;
	}

	public Long getGroupId() {
		return this.groupId;
	}

	public Long getId() {
		return this.id;
	}

	public String getImgUrl() {
		return this.imgUrl;
	}

	public int getOrderNum() {
		return this.orderNum;
	}

	public int getStatus() {
		return this.status;
	}

	public String getTitle() {
		return this.title;
	}

	public String getUpdateDate() {
		return this.updateDate;
	}

	public void setBgImageUrl(String bgImageUrl) {
		this.bgImageUrl = bgImageUrl;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public void setGroupId(Long groupId) {
		this.groupId = groupId;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setOrderNum(int orderNum) {
		this.orderNum = orderNum;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUpdateDate(String updateDate) {
		this.updateDate = updateDate;
	}
}
