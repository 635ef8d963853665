/*
 * A serializable bean for one item of a note, tied to it through the nullable noteId, with type,
 * content, styles, position and sync stored as passed. Beyond the constructor's values it holds a
 * new NoteStyle plus isFocurs and focursPosition, which start as false and 0 and have no
 * accessors.
 */
package com.pritedor.data.dao.bean;

import com.pritedor.data.bean.NoteStyle;

import java.io.Serializable;

public class NoteItem implements Serializable{
	private static final long serialVersionUID = 1L;
	public Long id;
	public Long noteId;
	public int type;
	public String content;
	public String styles;
	public int position;
	public int sync;
	public NoteItem(){
		
	}
	public NoteItem(Long id, Long noteId, int type, String content, String styles, int position, int sync){
		this.id = id;
		this.noteId = noteId;
		this.type = type;
		this.content = content;
		this.styles = styles;
		this.position = position;
		this.sync = sync;
	}
	
	/**
	 * This object is not built from styles here, so the string and the object change independently
	 * unless a caller copies between them.
	 */
	public NoteStyle noteStyle = new NoteStyle();
	
	public boolean isFocurs = false;
	public int focursPosition = 0;

	public String getContent() {
		return this.content;
	}

	public Long getId() {
		return this.id;
	}

	public Long getNoteId() {
		return this.noteId;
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

	public void setId(Long id) {
		this.id = id;
	}

	public void setNoteId(Long noteId) {
		this.noteId = noteId;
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
