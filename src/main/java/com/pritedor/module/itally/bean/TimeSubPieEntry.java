/*
 * Pie chart entry that also carries its MoneyType, so code handling the entry can read the type
 * back through getType.
 */
package com.pritedor.module.itally.bean;

import com.github.mikephil.charting.data.PieEntry;
import com.pritedor.data.dao.bean.MoneyType;

public class TimeSubPieEntry extends PieEntry {
    private MoneyType type;

    public TimeSubPieEntry(MoneyType type,float value, String label) {
        super(value, label);
        this.type = type;
    }
    
    public MoneyType getType() {
        return type;
    }
}
