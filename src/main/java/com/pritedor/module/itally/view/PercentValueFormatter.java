/*
 * Formats MPAndroidChart value labels as percentages of a fixed total given at construction,
 * blanking labels for small shares.
 */
package com.pritedor.module.itally.view;

import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import com.github.mikephil.charting.data.Entry;
import com.pritedor.appbase.utils.StringUtil;

public class PercentValueFormatter implements IValueFormatter {

    private int total;

    public PercentValueFormatter(int total) {
        this.total = total;
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        // Labels appear only when total is non-zero and value is at least 4% of it. Example: with
        // total 200, value 7 (3.5%) is blank and value 8 (4%) is shown, formatted by
        // StringUtil.getPercent with the value truncated to an int.
        if (total != 0 && !((100*value)/total < 4)){
            return StringUtil.getPercent(total, (int) value);
        }
        return "";
    }
}
