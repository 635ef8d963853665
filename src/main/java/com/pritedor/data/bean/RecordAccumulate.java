package com.pritedor.data.bean;

/**
 * One row of a money sum grouped by type: totalMinites holds the summed money (in cents), typeId
 * the MoneyType id.
 */
public class RecordAccumulate {

    private int totalMinites;
    private long typeId;

    public int getTotalMinites() {
        return totalMinites;
    }

    public void setTotalMinites(int totalMinites) {
        this.totalMinites = totalMinites;
    }

    public long getTypeId() {
        return typeId;
    }

    public void setTypeId(long typeId) {
        this.typeId = typeId;
    }
}
