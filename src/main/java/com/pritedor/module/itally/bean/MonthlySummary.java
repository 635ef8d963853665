/*
 * Serializable per-month record of expense, income and balance totals held as longs, plus a month
 * number. The balance has its own setter and is never computed from income and expense here, so
 * callers must keep the three consistent.
 */
package com.pritedor.module.itally.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape, and changing its
 * fields changes that id.
 */
public class MonthlySummary implements Serializable {
    private long expandMoney;
    private long incomeMoney;
    private long balanceMoney;//结余
    private int month;

    public long getBalanceMoney() {
        return balanceMoney;
    }

    public long getExpandMoney() {
        return expandMoney;
    }

    public long getIncomeMoney() {
        return incomeMoney;
    }

    public int getMonth() {
        return month;
    }

    public void setBalanceMoney(long balanceMoney) {
        this.balanceMoney = balanceMoney;
    }

    public void setExpandMoney(long expandMoney) {
        this.expandMoney = expandMoney;
    }

    public void setIncomeMoney(long incomeMoney) {
        this.incomeMoney = incomeMoney;
    }

    public void setMonth(int month) {
        this.month = month;
    }

}
