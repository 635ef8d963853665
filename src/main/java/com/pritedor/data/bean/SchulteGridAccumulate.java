package com.pritedor.data.bean;

import com.pritedor.data.dao.bean.SchulteGridRecord;

import java.io.Serializable;

/**
 * Totals over all Schulte grid records of one type, plus today's record when there is one.
 */
public class SchulteGridAccumulate implements Serializable {

    private static final long serialVersionUID = 1L;
    public int totalDays;
    public int totalTimes;
    public long totalAvgCostTime;
    public long totalBestCostTime;
    public SchulteGridRecord schulteGridRecord;
}
