/*
 * A serializable bean linking an int widgetId to a nullable Long sourceId, with an int type and
 * its own nullable id. The getters and setters only read and write the public fields.
 */
package com.pritedor.data.dao.bean;

import java.io.Serializable;

public class SunAppWidget implements Serializable{
	private static final long serialVersionUID = -7511391777303871133L;
	public Long id;

	public Long sourceId;

	/**
	 * widgetId is a primitive int, so an instance from the no-arg constructor reports 0 rather
	 * than null.
	 */
	public int widgetId;
	public int type;

	public SunAppWidget(){
		
	}
	
	public SunAppWidget(Long id, Long sourceId, int widgetId, int type){
		this.id = id;
		this.sourceId = sourceId;
		this.widgetId = widgetId;
		this.type = type;
	}
	
	public Long getId() {
		return this.id;
	}

	public Long getSourceId() {
		return this.sourceId;
	}

	public int getType() {
		return this.type;
	}

	public int getWidgetId() {
		return this.widgetId;
	}


	public void setId(Long id) {
		this.id = id;
	}

	public void setSourceId(Long sourceId) {
		this.sourceId = sourceId;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setWidgetId(int widgetId) {
		this.widgetId = widgetId;
	}
}
