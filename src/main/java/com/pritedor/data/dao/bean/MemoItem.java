/*
 * A mutable, serializable bean for one item of a memo, linked to its memo only through the memoId
 * value. Every field is public and also reachable through plain getters and setters, so both paths
 * read and write the same state. The full constructor fills the stored values but not noteStyle or
 * isFocurs.
 */
package com.pritedor.data.dao.bean;

import com.pritedor.data.bean.NoteStyle;

import java.io.Serializable;

public class MemoItem implements Serializable {

	private static final long serialVersionUID = 1L;
	public long id;
	public long memoId;
	public int type;
	public String content;
	public String styles;

	public int position;

	public int sync;

	public MemoItem(){

	}

	public MemoItem(long id, long memoId, int type, String content, String styles, int position, int sync) {
		this.id = id;
		this.memoId = memoId;
		this.type = type;
		this.content = content;
		this.styles = styles;
		this.position = position;
		this.sync = sync;
	}

	/**
	 * A new NoteStyle is created for every instance and is never built from the styles string
	 * here, so the two can differ until a caller copies one into the other.
	 */
	public NoteStyle noteStyle = new NoteStyle();
	public boolean isFocurs = false;

	public String getContent() {
		return this.content;
	}

	public long getId() {
		return this.id;
	}

	public long getMemoId() {
		return this.memoId;
	}

	public int getPosition() {
		return this.position;
	}

	public String getStyles() {
		return this.styles;
	}

	public int getSync() {
		return this.sync;
	}

	public int getType() {
		return this.type;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setMemoId(long memoId) {
		this.memoId = memoId;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setStyles(String styles) {
		this.styles = styles;
	}

	public void setSync(int sync) {
		this.sync = sync;
	}

	public void setType(int type) {
		this.type = type;
	}
}
