package com.pritedor.data.bean;

/**
 * One row of a money sum grouped by type: totalMoney holds the summed money (in cents), typeId
 * the MoneyType id.
 */
public class RecordAccumulate {

    private int totalMoney;
    private long typeId;

    public int getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(int totalMoney) {
        this.totalMoney = totalMoney;
    }

    public long getTypeId() {
        return typeId;
    }

    public void setTypeId(long typeId) {
        this.typeId = typeId;
    }
}
