/*
 * A serializable bean holding avgCostTime, bestCostTime, a times count, a recordDate string and a
 * schulteType string in private fields behind plain getters and setters, with no checks or derived
 * values.
 */
package com.pritedor.data.dao.bean;

import java.io.Serializable;

public class SchulteGridRecord implements Serializable{

	private static final long serialVersionUID = -5443020331224448288L;
	
	private Long id;
	/**
	 * These boxed Longs are null after the no-arg constructor, and nothing here recomputes
	 * avgCostTime or bestCostTime when times changes.
	 */
	private Long avgCostTime;
	private Long bestCostTime;
	private int times;
	private String recordDate;
	private String schulteType;
	
	public SchulteGridRecord(){
		
	}
	
	public SchulteGridRecord(Long id, Long avgCostTime, Long bestCostTime, int times, String recordDate, String schulteType){
		this.id = id;
		this.avgCostTime = avgCostTime;
		this.bestCostTime = bestCostTime;
		this.times = times;
		this.recordDate = recordDate;
		this.schulteType = schulteType;
	}
	
	
	public Long getAvgCostTime() {
		return this.avgCostTime;
	}
	public Long getBestCostTime() {
		return this.bestCostTime;
	}
	public Long getId() {
		return this.id;
	}
	public String getRecordDate() {
		return this.recordDate;
	}
	public String getSchulteType() {
		return this.schulteType;
	}
	public int getTimes() {
		return this.times;
	}
	public void setAvgCostTime(Long avgCostTime) {
		this.avgCostTime = avgCostTime;
	}
	public void setBestCostTime(Long bestCostTime) {
		this.bestCostTime = bestCostTime;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public void setRecordDate(String recordDate) {
		this.recordDate = recordDate;
	}
	public void setSchulteType(String schulteType) {
		this.schulteType = schulteType;
	}
	public void setTimes(int times) {
		this.times = times;
	}

}
