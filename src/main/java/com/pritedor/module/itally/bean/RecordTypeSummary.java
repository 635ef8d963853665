/*
 * Serializable pairing of a MoneyType with an integer total stored under totalMinite, plus a
 * selection flag. Every field is mutable through setters, so instances are not fixed after
 * construction.
 */
package com.pritedor.module.itally.bean;

import com.pritedor.data.dao.bean.MoneyType;

import java.io.Serializable;

/**
 * 用于统计的记账类型总分钟数
 */
public class RecordTypeSummary implements Serializable {
    /**
     * A fixed serialVersionUID keeps previously serialized instances readable while the field
     * layout stays compatible.
     */
    private static final long serialVersionUID = -1642322458143249072L;

    private MoneyType recordType;
    private int totalMinite;

    /**
     * The constructor leaves this flag alone, so every new summary starts unselected.
     */
    private boolean isCheck = false;

    public RecordTypeSummary(MoneyType recordType, int totalMinite) {
        super();
        this.recordType = recordType;
        this.totalMinite = totalMinite;
    }

    public MoneyType getRecordType() {
        return recordType;
    }

    public int getTotalMinite() {
        return totalMinite;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public void setRecordType(MoneyType recordType) {
        this.recordType = recordType;
    }

    public void setTotalMinite(int totalMinite) {
        this.totalMinite = totalMinite;
    }

}
